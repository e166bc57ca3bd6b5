/*
 * All three constructors end in init, which loads and sizes the icon and adds a text watcher and a
 * focus listener that both call updateClearButton. The icon lives in the right compound drawable
 * slot, and the other three slots are passed through unchanged. onTouchEvent treats a release over
 * that slot as a tap on the icon.
 */
package com.obbelia.ui.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.obbelia.R;

/**
 * The app's search and name field: an EditText that shows a clear button at its end while it holds
 * text; tapping the button empties the field.
 */
public class ClearableEditText extends AppCompatEditText {

    /**
     * Null when the drawable cannot be loaded; then the button is never shown.
     */
    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clear_text);
        if (clearDrawable != null) {
            int size = getResources().getDimensionPixelSize(R.dimen.clearable_edit_text_icon);
            // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws with the bounds the drawable already has.
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Sets the starting state for text already given from XML or the constructor.
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText("") of a clear tap, which hides the
                // button again.
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearButton();
            }
        });
    }

    /** Shows the clear button while the field has text and is enabled. */
    private void updateClearButton() {
        // The array is ordered left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        boolean show = clearDrawable != null && isEnabled() && getText() != null && getText().length() > 0;
        // Any right drawable set elsewhere is replaced by the clear icon or removed.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // Hit test: x must be at least width − paddingRight − iconWidth; with width 600, padding
        // 20 and a 48 px icon, any release at x ≥ 532 clears. Only ACTION_UP is caught, so down
        // and move still go to the EditText.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            // Consumes the release so it does not also move the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
