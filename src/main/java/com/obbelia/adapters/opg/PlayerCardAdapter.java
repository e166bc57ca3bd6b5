package com.obbelia.adapters.opg;

import android.content.Context;

import com.obbelia.listner.OnScrollLast;

import java.util.List;

/**
 * The player's pricing grid. Rows, clicks (CARD_VIEW, IMAGE_VIEW, BUY_PRICING) and the holder are
 * those of BeckettFeedAdapter; only the end-of-list report differs: it carries the request code
 * given here, so the caller can tell which list reached its end.
 */
public class PlayerCardAdapter extends BeckettFeedAdapter {

    public PlayerCardAdapter(List list, Context context,
                             OnItemClickListener listener,
                             OnItemLongClickListener onItemLongClickListener,
                             final OnScrollLast onScrollLastlistener, final int reqCode) {
        super(list, context, listener, onItemLongClickListener, new OnScrollLast() {
            @Override
            public void onScrollEnd(int scrolledTo, int scrolledFigure) {
                onScrollLastlistener.onScrollEnd(scrolledTo, reqCode);
            }
        });
    }
}
