/*
 * Shows marketplace ad banners as a list of clickable images. On each bind, a short-lived thread
 * posts the banner load to a Handler, so Util loads the image with a placeholder on the binding
 * thread. The bind also wires the image's click so the listener receives the item, holder,
 * position and clicked view id.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_Campaign_model;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class MP_campaign_adapter extends RecyclerView.Adapter<MP_campaign_adapter.ViewHolder> {
    public ArrayList<MP_Campaign_model.MarketplaceadList> arrayList;
    private Context context;
    private long mLastClickTime = 0;
    private OnItemClickListener listener = null;
    private Handler mHandler;
    private Integer position;


    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    public MP_campaign_adapter(Context context, ArrayList<MP_Campaign_model.MarketplaceadList> arrayList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        listener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketplace_campaign_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while binding, such as an index outside the list, is printed and not
        // rethrown.
        try {
            startCollectionThread(arrayList.get(position), holder);
            holder.bindClick(arrayList.get(position), listener, holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCollectionThread(final MP_Campaign_model.MarketplaceadList row,
                                       final ViewHolder holder) {
        // The Handler is tied to the thread running onBindViewHolder, which RecyclerView uses as
        // the main thread. The worker reads mHandler only when it runs, so it may post through a
        // newer Handler from a later bind, which is on the same thread.
        mHandler = new Handler();

        new Thread() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        Util.showImageWithPicassoWithPlacholder(holder.IV_listimage,
                                row.getBanner_image(), context, holder.animator, context.getResources().getDrawable(R.drawable.mp_banner_placeholder));
                    }
                });
            }
        }.start();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as the view type, every row has its own type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * In this adapter, id is always the banner image view's id.
         */
        void onItemClick(MP_Campaign_model.MarketplaceadList item, ViewHolder mainholder, int pos, int id);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewAnimator animator;
        public ImageView IV_listimage;

        public ViewHolder(View itemView) {
            super(itemView);
            // These views are looked up directly with findViewById, without ButterKnife.
            animator = itemView.findViewById(R.id.animator);
            IV_listimage = itemView.findViewById(R.id.IV_listimage);
        }

        public void bindClick(final MP_Campaign_model.MarketplaceadList item,
                              final OnItemClickListener listener, final ViewHolder mainholder, final int pos) {
            mainholder.IV_listimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item, mainholder, pos, R.id.IV_listimage);
                }
            });


        }
    }
}
