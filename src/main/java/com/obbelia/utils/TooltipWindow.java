/*
 * Builds one PopupWindow around a padded, centred TextView holding the auto-renew text, and reuses
 * it for each showing. showToolTip drops it below the anchor and posts a delayed dismiss on the
 * anchor. A tap on the text, or outside it, closes it sooner.
 */
package com.obbelia.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obbelia.R;

/**
 * Small popup below a view telling how auto-renewal of a subscription is managed. It closes on a
 * tap outside it or after a few seconds.
 */
public class TooltipWindow {
    /**
     * Time in milliseconds before the posted task closes a tip still showing.
     */
    private static final long SHOW_MILLIS = 4000;
    private final PopupWindow tipWindow;

    public TooltipWindow(Context context) {
        TextView text = new TextView(context);
        text.setText(R.string.tooltip_auto_renew);
        text.setTextColor(ContextCompat.getColor(context, R.color.white));
        text.setBackgroundColor(ContextCompat.getColor(context, R.color.tooltip_bg));
        // 8dp converted to pixels; at density 2.0 this is 16 px on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        tipWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lets touches outside the popup reach it, so a tap elsewhere closes it.
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipWindow.dismiss();
            }
        });
    }

    public boolean isTooltipShown() {
        return tipWindow.isShowing();
    }

    /**
     * Shows the tip under the anchor and dismisses it after SHOW_MILLIS.
     */
    public void showToolTip(View anchor) {
        try {
            tipWindow.showAsDropDown(anchor);
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The tip may already be closed by a tap by the time this runs.
                    if (tipWindow.isShowing()) {
                        tipWindow.dismiss();
                    }
                }
            }, SHOW_MILLIS);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}
