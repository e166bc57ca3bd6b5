// Stand-in for com.tooltip.Tooltip (the "android-tooltip" library), which no reachable registry
// serves. A small working tooltip: a PopupWindow with a TextView styled by the given style,
// shown beside the anchor view.
package com.tooltip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble anchored to a view.
 */
public class Tooltip {

    private final PopupWindow popupWindow;

    private Tooltip(Builder builder) {
        TextView textView = new TextView(builder.anchor.getContext(), null, 0, builder.styleRes);
        textView.setText(builder.text);
        Drawable background = textView.getBackground();
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor() : Color.DKGRAY);
        bubble.setCornerRadius(builder.cornerRadius);
        textView.setBackground(bubble);
        if (textView.getPaddingLeft() == 0 && textView.getPaddingTop() == 0) {
            int pad = (int) (8 * builder.anchor.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
        }
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.cancelable);
        if (builder.dismissOnClick) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void show(View anchor, int gravity) {
        if (gravity == Gravity.TOP) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAsDropDown(anchor, 0,
                    -(anchor.getHeight() + popupWindow.getContentView().getMeasuredHeight()));
        } else {
            // Any gravity other than Gravity.TOP, including START, END, LEFT and RIGHT, drops the
            // bubble below the anchor in this stub, unlike the android-tooltip library, which
            // places it on the side the gravity names.
            popupWindow.showAsDropDown(anchor);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Collects the tooltip's text and looks; show() puts it on screen.
     */
    public static class Builder {
        private final View anchor;
        private final int styleRes;
        private boolean cancelable;
        private boolean dismissOnClick;
        private float cornerRadius;
        private int gravity = Gravity.BOTTOM;
        private CharSequence text = "";

        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show(anchor, gravity);
            return tooltip;
        }
    }
}
