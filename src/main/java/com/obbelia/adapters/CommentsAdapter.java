/*
 * Lists comments in a RecyclerView from one of two sources, chosen once by the constructor: feed
 * comments in list2 or home comments in list. isCalledFromFeed decides which list both
 * getItemCount and onBindViewHolder read, and the other list stays empty. Each row gets the
 * username, the comment text, a relative creation time from Util.getDateDiff, a background color
 * and an avatar loaded with Picasso. A fixed image is used when the avatar is missing. Binding
 * errors are logged, not thrown.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.feed.FeedGetCommentRes;
import com.obbelia.entity.home.HomeGetCommentRes;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentsHolder> {

    private List<HomeGetCommentRes.HomeGetCommentsItem> list = Collections.emptyList();
    private List<FeedGetCommentRes.FeedGetComments_Feed> list2 = Collections.emptyList();
    /**
     * Fixed at construction, and it must match the list that was filled, because no method reads
     * both lists.
     */
    private final boolean isCalledFromFeed;
    private final Context context;

    public CommentsAdapter(List<FeedGetCommentRes.FeedGetComments_Feed> list, Context context) {
        this.list2 = list;
        this.isCalledFromFeed = true;
        this.context = context;
    }
    /**
     * Passing true here leaves list2 empty while the adapter reads only list2, so it shows zero
     * rows; home comments appear only when false is passed.
     */
    public CommentsAdapter(List<HomeGetCommentRes.HomeGetCommentsItem> list, Context context,
                           boolean isCalledFromFeed) {
        this.list = list;
        this.isCalledFromFeed = isCalledFromFeed;
        this.context = context;
    }


    @Override
    public CommentsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_comment_layout, viewGroup, false);
        return new CommentsHolder(v);
    }


    @Override
    public void onBindViewHolder(final CommentsHolder holder, final int position) {
        try {
            if (isCalledFromFeed) {
                holder.title.setText(list2.get(position).getUsername());
                holder.description.setText(list2.get(position).getComments());
                holder.tvCreated.setText(Util.getDateDiff(list2.get(position).getCreated()));
                // A color of 0 restores the row's original layout background.
                if (list2.get(position).getColorInt() != 0) {
                    holder.rl_main.setBackgroundColor(list2.get(position).getColorInt());
                } else {
                    holder.rl_main.setBackground(holder.defaultBackground);
                }
                // A null or empty avatar uses the fixed stock image, so every row still loads a
                // picture.
                if (list2.get(position).getAvatar() != null && !list2.get(position).getAvatar().isEmpty()) {
                    Util.showImageWithPicasso(holder.imageView, list2.get(position).getAvatar(), context,
                            holder.animator);
                } else {
                    Util.showImageWithPicasso(holder.imageView, "http://images.example/images/items_stock/185223/8003992/8003997/front.jpg", context,
                            holder.animator);
                }
            } else {
                holder.title.setText(list.get(position).getUsername());
                holder.tvCreated.setText(Util.getDateDiff(list.get(position).getCreated()));
                holder.description.setText(list.get(position).getComments());
                // Home items expose colorInt as a field, while feed items use getColorInt(); here
                // too, 0 means the cached layout background.
                if (list.get(position).colorInt != 0) {
                    holder.rl_main.setBackgroundColor(list.get(position).colorInt);
                } else {
                    holder.rl_main.setBackground(holder.defaultBackground);
                }
                if (list.get(position).getAvatar() != null && !list.get(position).getAvatar().isEmpty()) {
                    Util.showImageWithPicasso(holder.imageView, list.get(position).getAvatar(), context,
                            holder.animator);
                } else {
                    Util.showImageWithPicasso(holder.imageView, "http://images.example/images/items_stock/185223/8003992/8003997/front.jpg", context,
                            holder.animator);
                }
            }


        } catch (Exception exception) {
            BeckettCustomLog.error(exception);
        }
    }


    @Override
    public int getItemCount() {
        if (isCalledFromFeed) {
            return list2.size();
        } else {
            return list.size();
        }
    }

    public static class CommentsHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public transient RelativeLayout rl_main;
        public TextView title;
        public TextView tvCreated;
        public TextView description;
        ViewAnimator animator;
        /**
         * The background the row had right after inflation, kept so that a recycled row that was
         * recolored can be reset when its next item has color 0.
         */
        Drawable defaultBackground;

        public CommentsHolder(View v) {
            super(v);
                ButterKnife.bind(this, v);
            // This must run after ButterKnife.bind, which is what sets rl_main. Read before that,
            // rl_main would be null and nothing would be cached.
            defaultBackground = rl_main != null ? rl_main.getBackground() : null;
        }
    }

}
