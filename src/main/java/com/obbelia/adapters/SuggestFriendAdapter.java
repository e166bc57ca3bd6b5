/*
 * Shows suggested friends with an avatar, a display name and a follow or unfollow button, and
 * forwards taps on the row or the button to the item listener with the id of the tapped view.
 * Binding the final row also notifies the scroll-end listener with the current count. Errors
 * during inflation, holder setup and binding are logged instead of thrown.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.home.HomeFriendListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.List;

/**
 * Suggested friend adapter
 */

public class SuggestFriendAdapter extends RecyclerView.Adapter<SuggestFriendAdapter.SuggestFriendViewHolder> {

    /**
     * May be null or empty, in which case getItemCount reports 0.
     */
    private final List<HomeFriendListResp.entHomeFriend> list;

    private final Context context;
    private final OnScrollLast onScrollLastlistener;
    private final SuggestFriendAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(HomeFriendListResp.entHomeFriend item, int buttonName, SuggestFriendViewHolder suggestFriendViewHolder, int position);
    }

    /**
     * friendList is a raw List stored unchecked; its entries are cast to entHomeFriend only when
     * read in onBindViewHolder, where a wrong type fails inside the try.
     */
    public SuggestFriendAdapter(Context context, List friendList, SuggestFriendAdapter.OnItemClickListener listener, final OnScrollLast onScrollLastlistener) {
        this.list = friendList;
        this.context = context;
        this.listener = listener;
        this.onScrollLastlistener = onScrollLastlistener;
    }

    @Override
    public SuggestFriendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Stays null if inflating the layout throws, and that null is what gets returned to the
        // RecyclerView.
        SuggestFriendViewHolder viewHolder = null;
        try {
            View view =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_friend_list_item,
                            viewGroup, false);
            viewHolder = new SuggestFriendViewHolder(view);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SuggestFriendViewHolder holder, final int i) {
        try {
            final HomeFriendListResp.entHomeFriend entHomeFriend = list.get(i);
            // Only an exact "1" loads the remote avatar; any other value shows the default image.
            // A null has_avatar or is_following is treated like any other non-matching value.
            if ("1".equals(entHomeFriend.has_avatar)) {
                Util.showImageWithPicasso(holder.imageView, entHomeFriend.avatar, context, holder.animator);
            } else {
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_image));
            }
            // Display name fallback: a full_name that is non-blank after trimming wins, then a
            // non-empty username, then email. For example, full_name "  " with username "user1"
            // shows "user1". The username check does not trim, so a username of spaces is still
            // shown.
            if (null != entHomeFriend.full_name && !"".equalsIgnoreCase(entHomeFriend.full_name.trim())) {
                holder.tvName.setText(entHomeFriend.full_name);
            } else if (null != entHomeFriend.username && !"".equalsIgnoreCase(entHomeFriend.username)) {
                holder.tvName.setText(entHomeFriend.username);
            } else {
                holder.tvName.setText(entHomeFriend.email);
            }

            // Only an exact "false" shows the follow image; "true", "False" or any other text
            // shows the unfollow image.
            if ("false".equals(entHomeFriend.is_following)) {
                holder.imageButton.setImageResource(R.drawable.follow_button);
            } else {
                holder.imageButton.setImageResource(R.drawable.unfollow_button);
            }
            // Listeners are reattached on every bind, so a recycled holder reports this row's item
            // and position.
            holder.bindClick(entHomeFriend, listener, holder, i);
            // With 20 friends this fires when i is 19, passing 20 and 0; rebinding that row fires
            // it again.
            if (i >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(getItemCount(), 0);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both map to 0.
        return null != list && !list.isEmpty() ? list.size() : 0;
    }

    /**
     * Row views, filled by ButterKnife in the constructor; a failed bind there is only logged and
     * leaves the fields null, so binding that holder later throws inside onBindViewHolder and is
     * logged there.
     */
    public class SuggestFriendViewHolder extends RecyclerView.ViewHolder {
        ViewAnimator animator;

        public ImageView imageView;

        public TextView tvName;

        public ImageButton imageButton;

        RelativeLayout mainLayout;

        public SuggestFriendViewHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }

        /**
         * Both listeners use one callback and tell taps apart by the view id passed as buttonName:
         * R.id.friend_item_layout for the whole row and R.id.follow_unfollow_button for the
         * button. The holder is passed back too, which gives the listener access to that row's
         * views.
         */
        public void bindClick(final HomeFriendListResp.entHomeFriend item, final SuggestFriendAdapter.OnItemClickListener clickListener, final
                              SuggestFriendViewHolder holder, final int pos) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(item, R.id.friend_item_layout, holder, pos);


                }
            });
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(item, R.id.follow_unfollow_button, holder, pos);
                }
            });

        }
    }

}
