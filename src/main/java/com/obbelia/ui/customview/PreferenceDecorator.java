package com.obbelia.ui.customview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;

/**
 * Spacing between the items of the app's card and sport lists: a fixed gap after every item, below
 * it in a vertical list (orientation 1) and to its right in a horizontal one (orientation 0).
 */
public class PreferenceDecorator extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;

    public PreferenceDecorator(Context context, int orientation) {
        this.space = context.getResources().getDimensionPixelSize(R.dimen.preference_decorator_space);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
