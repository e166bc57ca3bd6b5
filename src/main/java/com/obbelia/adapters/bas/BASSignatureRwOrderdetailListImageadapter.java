/*
 * Binds each entry of the given image list to one cell of the certificate_image_item layout. The
 * Holder finds the image and animator views once, and each bind hands both to
 * Util.showImageWithPicasso along with the full URL. Constants.BASE_IMAGE_URL is a static read at
 * every bind, so a change to it only reaches rows bound after the change.
 */
package com.obbelia.adapters.bas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.entity.bas.BasSignaturereviewOrderDetailResp;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.Util;

import java.util.ArrayList;

/**
 * Horizontal strip of the photos of one signature review order item. Each thumbnail is loaded
 * from the order's image base URL (Constants.BASE_IMAGE_URL, set by the order detail screen)
 * followed by the image's image_thumb_url.
 */
public class BASSignatureRwOrderdetailListImageadapter extends RecyclerView.Adapter<BASSignatureRwOrderdetailListImageadapter.Holder> {

    private final Context context;
    private final ArrayList<BasSignaturereviewOrderDetailResp.itemsImages> imageList;

    /**
     * The list is kept by reference, not copied, so the caller's later edits show up once the
     * adapter is notified.
     */
    public BASSignatureRwOrderdetailListImageadapter(Context context, ArrayList<BasSignaturereviewOrderDetailResp.itemsImages> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.certificate_image_item, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            // A null base becomes "" so the URL is the thumb path alone instead of starting with
            // the text "null". For example, base null and image_thumb_url "a.jpg" give "a.jpg".
            String base = Constants.BASE_IMAGE_URL == null ? "" : Constants.BASE_IMAGE_URL;
            Util.showImageWithPicasso(holder.ivImage, base + imageList.get(position).image_thumb_url, context, holder.animator);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return imageList == null ? 0 : imageList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ViewAnimator animator;

        public Holder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.ivCertificate);
            animator = v.findViewById(R.id.animator);
        }
    }
}
