/*
 * Shows the adapter's views as one horizontal row inside a scroll view, one child of an inner
 * LinearLayout per adapter position. setAdapter moves the data-set observer to the new adapter and
 * calls populate. populate rebuilds every child and wires its click to setSelection, and the
 * observer calls populate again on any data change. setSelection records the index, posts a smooth
 * scroll to that child and reports to the listener. populate falls back to index 0 or reports that
 * nothing is selected.
 */
package com.obbelia.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

/**
 * Horizontal gallery of thumbnails. Each adapter view is one item; tapping an item selects it and
 * scrolls it into view, and the listener hears of every selection. A data change rebuilds the
 * strip and keeps the selection when it is still in range.
 */
public class EcoGallery extends EcoGalleryAdapterView<SpinnerAdapter> {
    private final LinearLayout strip;
    private SpinnerAdapter adapter;
    /**
     * -1 means nothing is selected, and populate treats any value outside 0..count-1 as needing a
     * new selection.
     */
    private int selected = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public EcoGallery(Context context) {
        this(context, null);
    }

    public EcoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes a single direct child, so every item goes into the strip
        // rather than into this view.
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(SpinnerAdapter newAdapter) {
        if (adapter != null) {
            // Detaches from the old adapter so its later changes no longer rebuild this gallery.
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        // Resetting forces populate to select item 0 of a non-empty new adapter and report it.
        selected = -1;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    @Override
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        selected = position;
        // Strip children line up with adapter positions because populate adds one per position.
        // This is null if the strip holds fewer views than the adapter now reports, and then the
        // listener gets a null view.
        final View child = strip.getChildAt(position);
        if (child != null) {
            // Posted so the scroll runs after layout; right after populate the new children are
            // not laid out yet and getLeft would still be 0.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(child.getLeft(), 0);
                }
            });
        }
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null) {
            listener.onItemSelected(this, child, position, adapter.getItemId(position));
        }
    }

    private void populate() {
        strip.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null convertView means each item view is created fresh on every rebuild.
            View child = adapter.getView(i, null, strip);
            // Final copy of the index for the click listener to capture.
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(position);
                }
            });
            strip.addView(child);
        }
        if (count == 0) {
            selected = -1;
            OnItemSelectedListener listener = getOnItemSelectedListener();
            if (listener != null) {
                listener.onNothingSelected(this);
            }
        } else if (selected < 0 || selected >= count) {
            setSelection(0);
        }
    }

    /**
     * Size of one gallery item.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
