/*
 * Works in two passes: getItemOffsets adds a strip of indicatorHeight below every item, and
 * onDrawOver draws the dots centred across the list inside that strip. The filled dot follows the
 * LinearLayoutManager's first visible position; any other layout manager leaves it at 0.
 */
package com.obbelia.ui.customview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that draws a row of dots under a horizontal RecyclerView (the marketplace
 * banner strip): one dot an item, the first visible item's dot filled and the others faint.
 */
public class CircleRecyclerIndicator extends RecyclerView.ItemDecoration {

    /**
     * Density comes from the system metrics, so dp sizes are converted without a Context.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * A 16 dp strip; at density 2 it is 32 px, and the dots sit 16 px above the list's bottom.
     */
    private final int indicatorHeight = (int) (16 * density);
    private final float radius = 3 * density;
    private final float spacing = 10 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // With zero or one item no dots are drawn, though the bottom strip is still reserved.
        if (count < 2) {
            return;
        }
        int active = 0;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Returns -1 when nothing is visible, and then no dot is filled.
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }
        // Centres the row: 5 items at density 2 gives spacing 20 px and a width of 80, so in a
        // 1080 px list the first dot is at x = 500.
        float totalWidth = (count - 1) * spacing;
        float startX = (parent.getWidth() - totalWidth) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.WHITE : Color.argb(110, 255, 255, 255));
            c.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every item, so the strip is reserved whatever the item count.
        outRect.bottom = indicatorHeight;
    }
}
