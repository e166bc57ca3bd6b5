/*
 * Feeds a list of NewsVo items into a RecyclerView, one row per item showing an image and a title.
 * onCreateViewHolder inflates news_items_list, and the holder binds its views with ButterKnife.
 * onBindViewHolder fills those views, wires the row click to OnItemClickListener and asks
 * OnScrollLast for more when the last row is bound. The adapter keeps the caller's list by
 * reference, so changes to that list show only after the adapter is notified.
 */
package com.obbelia.adapters.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.database.NewsVo;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private List<NewsVo> cards;
    private Context context;
    private OnScrollLast onScrollLastlistener;
    private OnItemClickListener listener;

    public NewsAdapter(List<NewsVo> cards, Context context, OnScrollLast onScrollLastlistener, OnItemClickListener listener) {
        try {
            this.cards = cards;
            this.context = context;
            this.onScrollLastlistener = onScrollLastlistener;
            this.listener = listener;
        }catch (IndexOutOfBoundsException e){
            BeckettCustomLog.error(e);
        }
        catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    public interface OnItemClickListener {
        /**
         * Reports the clicked item, the tag NEWS_ID, the holder and the position the row was bound
         * at.
         */
        void onItemClick(NewsVo item,String tag,NewsViewHolder newsViewHolder,int position);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_NewsImage;
        TextView tv_NewsTittle;
        ViewAnimator animator;

        public NewsViewHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            }catch (Exception e){
                BeckettCustomLog.error(e);
            }
        }

        public void bind(final NewsVo newsVo, final OnItemClickListener listener, NewsViewHolder newsViewHolder,int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // position is the value captured at the last bind, so it can be stale if rows
                    // move without being rebound.
                    listener.onItemClick(newsVo,"NEWS_ID",newsViewHolder,position);
                }
            });
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_items_list, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position){
        try {
            NewsVo newsVo = cards.get(position);
            // The guid is turned into a String and handed to Util to load into the image view,
            // with news_no_image as the placeholder and the row's animator passed along.
            Util.showImageWithPicassoWithPlacholder(holder.iv_NewsImage, "" + newsVo.getGuid(), context,holder.animator,(context.getResources().getDrawable(R.drawable.news_no_image)));
            holder.tv_NewsTittle.setText(newsVo.getPostTitle());
            holder.bind(newsVo, listener,holder,position);
            // Fires on the final row: with 20 items, binding position 19 calls onScrollEnd(20, 0),
            // and it fires again each time that row is rebound.
            if (position >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(getItemCount(), 0);
            }
        }catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return (cards != null && !cards.isEmpty()) ? cards.size() : 0;
    }
}
