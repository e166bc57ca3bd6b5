/*
 * Feeds a RecyclerView with public feed posts, filling each row's user name, comment, like,
 * comment and share counts, age and an optional linked item card. onBindViewHolder sets text at
 * once, then hands image and card setup to startThread, which posts that work back to the binding
 * thread so it runs after the bind returns. Likes, share counts and a single selected row change
 * by mutating the shared list in place and calling notifyDataSetChanged, which rebinds every
 * visible row. Taps go through the holder's bindClick to one OnItemClickListener, along with the
 * tapped view's id, and binding the last row asks OnScrollLast for more data.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.feed.PublicFeedDataVo;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.List;

public class PublicFeedAdapter extends RecyclerView.Adapter<PublicFeedAdapter.PublicFeedHolder> {

    /**
     * Index of the one row whose share panel is open, or -1 when none is open; addItem and
     * removeItem keep it in step with the items' selected flags.
     */
    private int selectedPostion = -1;
    /**
     * Kept by reference, so the caller's list and this adapter see the same items and the same
     * edits made by likedItem and the other mutators.
     */
    private final List<PublicFeedDataVo> list;
    /**
     * Context passed to this adapter's constructor.
     */
    private Context context;
    private final OnItemClickListener listener;
    /**
     * Set to null by removeListener; after that, reaching the last row no longer requests more
     * items.
     */
    private OnScrollLast onScrollLastlistener;
    /**
     * Replaced with a new Handler on every bind, so it always refers to the looper of the thread
     * that last bound a row.
     */
    private Handler mHandler;

    public PublicFeedAdapter(Context context, List<PublicFeedDataVo> list, OnItemClickListener listener, OnScrollLast onScrollLastlistener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.onScrollLastlistener = onScrollLastlistener;
    }

    /**
     * Overwrites the stored share count and redraws. An out-of-range position throws, and the
     * exception is only logged, leaving the list unchanged.
     */
    public void updateShareCount(int postion, String shareCount) {
        try {
            list.get(postion).setShareCount(shareCount);
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void removeListener() {
        onScrollLastlistener = null;
    }

    @Override
    public PublicFeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicFeedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false));
    }

    /**
     * Fills one row from the item at position. Any exception is logged, and the row keeps whatever
     * it showed before. The end-of-list check sits outside the try, so it runs even when filling
     * fails.
     */
    @Override
    public void onBindViewHolder(final PublicFeedHolder holder, final int position) {
        try {
            final PublicFeedDataVo publicFeedDataVo = list.get(position);
            startThread(publicFeedDataVo, holder);
            holder.tvUserTitle.setText(publicFeedDataVo.getUserName());
            holder.tvComment.setText(publicFeedDataVo.getComments());
            holder.tvLike.setText("Like (" + publicFeedDataVo.getLikeCount() + ")");
            // isLiked is a string. Boolean.parseBoolean gives true only for "true" in any case, so
            // null, "1" or "yes" all show the white, not-liked color.
            if (Boolean.parseBoolean(publicFeedDataVo.getIsLiked())) {
                holder.tvLike.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                holder.tvLike.setTextColor(context.getResources().getColor(R.color.white));
            }
            holder.tvComments.setText("Comment (" + publicFeedDataVo.getCommentCount() + ")");
            holder.tvShare.setText("Share (" + publicFeedDataVo.getShareCount() + ")");
            // The share panel shows only for the selected item, so when addItem moves the
            // selection and rebinds, the old row closes and the new one opens.
            if (list.get(position).isSelected()) {
                holder.rlShareFeed.setVisibility(View.VISIBLE);
            } else {
                holder.rlShareFeed.setVisibility(View.GONE);
            }
            holder.tvTime.setText(Util.getDateDiff(list.get(position).getCreated()));
            holder.bindClick(publicFeedDataVo, listener, holder, position);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        // Fires every time the last position is bound, not just once. With 20 items, binding
        // position 19 calls onScrollEnd(20, 0), and so does each later rebind of that row.
        if (onScrollLastlistener != null && position >= getItemCount() - 1)
            onScrollLastlistener.onScrollEnd(getItemCount(), 0);
    }

    /**
     * new Handler() attaches to the looper of the calling thread, the one running
     * onBindViewHolder. The spawned thread only posts a Runnable to that handler, so all the view
     * changes below run on the binding thread after the current bind has finished.
     */
    private void startThread(final PublicFeedDataVo publicFeedDataVo, final PublicFeedHolder holder) {
        mHandler = new Handler();
        Thread thread = new Thread() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        OpgSearch.OpgSearchResultRows itemData = publicFeedDataVo.getItemData();
                        if (itemData != null) {
                            holder.rlShareCard.setVisibility(View.VISIBLE);
                            setOtherAttributes(itemData.flags, holder);
                            holder.tvCardTitle.setText(itemData.disp_title);
                            // The card image loads only for a non-empty photo_url that differs
                            // from one fixed placeholder address, and the path is appended to a
                            // fixed host. Any other value clears the image and shows the
                            // animator's first child.
                            if (itemData.photo_url != null && !itemData.photo_url.isEmpty()
                                    && !itemData.photo_url.equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg")) {
                                Util.showImageWithPicassoWithPlacholder(holder.ivCardImage, "https://img.cardvault.example/" + itemData.photo_url,
                                        context, holder.animatorCard, context.getResources().getDrawable(R.drawable.no_image_beckett));
                            } else {
                                holder.ivCardImage.setImageDrawable(null);
                                holder.animatorCard.setDisplayedChild(0);
                            }

                        } else {
                            holder.rlShareCard.setVisibility(View.GONE);
                        }
                        holder.animator.setVisibility(View.GONE);
                        holder.feedProgreesBar.setVisibility(View.GONE);
                        // The null check comes first so the string comparisons cannot throw; a
                        // literal "null" string also counts as no image.
                        if (publicFeedDataVo.getImgUrl() == null || publicFeedDataVo.getImgUrl().equalsIgnoreCase("null") || publicFeedDataVo.getImgUrl().isEmpty()) {
                            holder.ivFeed.setImageDrawable(null);
                            holder.animator.setDisplayedChild(0);
                            holder.animator.setVisibility(View.GONE);
                        } else {
                            holder.animator.setVisibility(View.VISIBLE);
                            holder.feedProgreesBar.setVisibility(View.VISIBLE);
                            Util.showImageWithPicassoWithPlacholder(holder.ivFeed, publicFeedDataVo.getImgUrl(),
                                    context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
                        }
                        // Only null counts as no avatar here; an empty string still goes to the
                        // image loader.
                        if (publicFeedDataVo.getAvatar() != null) {
                            Util.showImageWithPicassoWithPlacholder(holder.ivUserImage, publicFeedDataVo.getAvatar(),
                                    context, holder.animatorUserImage, context.getResources().getDrawable(R.drawable.user_no_image));
                        } else {
                            holder.ivUserImage.setImageDrawable(null);
                            holder.animatorUserImage.setDisplayedChild(0);
                        }
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Shows one label per flag that is not "0". An exception, such as a null flags object or flag
     * value, is logged and leaves the views as they were set up to that point.
     */
    private void setOtherAttributes(OpgSearch.OpgSearchResultRowsFlags flags, PublicFeedHolder holder) {
        try {
            holder.tvAU.setVisibility(View.GONE);
            holder.attrLayout.setVisibility(View.VISIBLE);
            if (!flags.AU.equalsIgnoreCase("null") && !flags.AU.equalsIgnoreCase("0")) {
                holder.tvAU.setVisibility(View.VISIBLE);
            }

            holder.tvSer.setVisibility(View.GONE);
            if (!flags.SN.equalsIgnoreCase("0")) {
                holder.tvSer.setVisibility(View.VISIBLE);
            }

            holder.tvRc.setVisibility(View.GONE);
            if (!flags.RC.equalsIgnoreCase("0")) {
                holder.tvRc.setVisibility(View.VISIBLE);
            }
            // The attribute block is hidden only when AU, SN and MEM are all "0".
            if (flags.AU.equalsIgnoreCase("0") && flags.SN.equalsIgnoreCase("0") && flags.MEM.equalsIgnoreCase("0")) {
                holder.attrLayout.setVisibility(View.GONE);
            }

            holder.tvMem.setVisibility(View.GONE);
            if (!flags.MEM.equalsIgnoreCase("0")) {
                holder.tvMem.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Marks the item liked and adds one to its string count, so "5" becomes "6". A non-numeric
     * count throws in parseInt after the liked flag is already set, and the exception is only
     * logged.
     */
    public void likedItem(int postion) {
        try {
            list.get(postion).setIsLiked("true");
            list.get(postion).setLikeCount(String.valueOf(Integer.parseInt(list.get(postion).getLikeCount()) + 1));
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Marks the item not liked and subtracts one unless the count is exactly "0", so "3" becomes
     * "2" and "0" stays "0".
     */
    public void unlikedItem(int postion) {
        try {
            list.get(postion).setIsLiked("false");
            if (!list.get(postion).getLikeCount().equalsIgnoreCase("0")) {
                list.get(postion).setLikeCount(String.valueOf(Integer.parseInt(list.get(postion).getLikeCount()) - 1));
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Keeps at most one item selected. With row 2 selected, addItem(5) clears row 2 and selects
     * row 5; calling addItem(5) again just keeps row 5 selected.
     */
    public void addItem(int postion) {
        try {
            if (selectedPostion != -1 && selectedPostion != postion)
                list.get(selectedPostion).setSelected(false);
            selectedPostion = postion;
            list.get(postion).setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Clears the given item and resets the selection to none, whichever position was selected
     * before.
     */
    public void removeItem(int postion) {
        try {
            selectedPostion = -1;
            list.get(postion).setSelected(false);
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fields are public, protected or package-private so the ViewBinder in this package can assign
     * them; all are filled in the constructor.
     */
    public class PublicFeedHolder extends RecyclerView.ViewHolder {
        public TextView tvUserTitle;

        public TextView tvComment;

        public TextView tvLike;

        public TextView tvTime;

        public TextView tvComments;

        public TextView tvShare;

        ViewAnimator animatorUserImage;

        public ImageView ivUserImage;

        ViewAnimator animator;

        public ImageView ivFeed;

        public LinearLayout llLike;

        public LinearLayout llShare;

        public LinearLayout llComments;

        public RelativeLayout rlShareFeed;

        public LinearLayout llFbShare;

        public LinearLayout llTwitterShare;

        public LinearLayout llPintrestShare;

        public RelativeLayout rlShareCard;

        ViewAnimator animatorCard;

        public ImageView ivCardImage;

        public TextView tvCardTitle;

        public TextView tvAU;

        public TextView tvMem;

        public TextView tvRc;

        public TextView tvSer;

        protected RelativeLayout attrLayout;

        protected RelativeLayout mainLayout;

        protected ProgressBar feedProgreesBar;

        public PublicFeedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each tap reports the item, this holder, the position captured at bind time and the
         * tapped view's id, so one listener tells the actions apart by id. Every bind sets the
         * listeners again, replacing those from the row's previous item.
         */
        public void bindClick(final PublicFeedDataVo item, final OnItemClickListener
                listener, final PublicFeedHolder holder, final int postion) {
            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.ll_share);
                }
            });
            llFbShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.llFbShare);
                }
            });

            llTwitterShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.llTwitterShare);
                }
            });

            llPintrestShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.llPintrestShare);
                }
            });

            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.ll_like);
                }
            });

            llComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.ll_comment);
                }
            });

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.mainLayout);
                }
            });
            tvCardTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, holder, postion, R.id.tvCardTitle);
                }
            });
        }
    }

    /**
     * viewId is one of the R.id values passed by bindClick, such as R.id.ll_like or
     * R.id.llFbShare.
     */
    public interface OnItemClickListener {
        void onItemClick(PublicFeedDataVo item, PublicFeedHolder holder, int postion, int viewId);
    }
}
