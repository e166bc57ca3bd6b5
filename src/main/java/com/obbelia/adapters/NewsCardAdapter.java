/*
 * Shows news items as cards and reports two events back to the caller: a tap on a card, and
 * binding of the last card. onCreateViewHolder inflates item_news_paywall for every row.
 * onBindViewHolder fills the date and title from the NewsVo at that position, then hands the item
 * to the holder's bind, which wires the card's click to OnItemClickListener. Binding the final
 * position calls OnScrollLast.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.database.NewsVo;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class NewsCardAdapter extends RecyclerView.Adapter<NewsCardAdapter.NewsCardHolder> {
    /**
     * Held by reference, not copied, so getItemCount and binding always read the caller's current
     * list.
     */
    private final ArrayList<NewsVo> cards;
    private final OnItemClickListener listener;
    private Context context;
    private OnScrollLast onScrollLastlistener;


    public NewsCardAdapter(Context context, ArrayList<NewsVo> cards, OnItemClickListener listener,
                           OnScrollLast onScrollLastlistener) {
        this.cards = cards;
        this.listener = listener;
        this.context = context;
        this.onScrollLastlistener = onScrollLastlistener;
    }

    @Override
    public NewsCardHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_paywall, parent, false);
        return new NewsCardHolder(view);

    }

    @Override
    public void onBindViewHolder(final NewsCardHolder holder, int position) {
        // Any exception while filling the row is logged, and the end-of-list check below still
        // runs.
        try {
            NewsVo cc = cards.get(position);
            holder.txt_date_paywall.setText(Util.convert_YYYY_MM_DD_Into_Day_Month__Year_Format(cc.getPost_date()));
            holder.txt_news_title.setText(cc.getPostTitle());
            holder.bind(cards.get(position), listener, position);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        // Fires when the last row is bound. For example, with 10 cards, binding position 9 calls
        // onScrollEnd(10, 0). It fires again whenever that row is rebound, such as after scrolling
        // away and back.
        if (position >= getItemCount() - 1) {
            onScrollLastlistener.onScrollEnd(getItemCount(), 0);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public interface OnItemClickListener {
        void onItemClick(NewsVo item);
    }

    public static class NewsCardHolder extends RecyclerView.ViewHolder {
        ViewAnimator animator;

        public TextView txt_date_paywall;
        public TextView txt_news_title;
        public ImageView img_news_image;
        public CardView card_view_paywall;

        /**
         * A binding failure is logged rather than thrown and leaves the view fields null. The
         * later bind call then throws inside onBindViewHolder's try, where it is logged too.
         */
        public NewsCardHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }

        /**
         * Replaces the card's click listener on every bind, so a recycled holder reports the item
         * it now shows; position is not read.
         */
        public void bind(final NewsVo item, final OnItemClickListener listener, final int position) {

            card_view_paywall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item);
                }
            });

        }

    }

}
