/*
 * Shows a list of certificate images in a RecyclerView. onCreateViewHolder inflates a row whose
 * holder fills its views through ButterKnife. onBindViewHolder loads the row's image with Picasso
 * through Util, and uses a fixed fallback image when the path is null or empty. It also sends a
 * tap on the row's animator to the OnImageClickListener given to the constructor. Any exception
 * while binding is logged, and the row keeps whatever it showed before.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.database.CertificateImagesVo;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.Collections;
import java.util.List;

public class BasCertificateImageAdapter extends RecyclerView.Adapter<BasCertificateImageAdapter.Holder> {

    private List<CertificateImagesVo> imageList = Collections.emptyList();
    private final Context context;
    private final OnImageClickListener onImageClickListener;

    public BasCertificateImageAdapter(List<CertificateImagesVo> list, Context context, OnImageClickListener onImageClickListener) {
        // The caller's list is stored as given, not copied, and must not be null, since
        // getItemCount calls size on it.
        this.imageList = list;
        this.context = context;
        this.onImageClickListener = onImageClickListener;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.certificate_image_item, viewGroup, false);
        return new Holder(v);
    }


    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        try {

            String imgPath = imageList.get(position).getImageUrl();
            if (imgPath != null && !imgPath.isEmpty()) {
                // A non-empty path is appended to the fixed certificate base address before it is
                // loaded.
                Util.showImageWithPicasso(holder.ivCertificate, "https://certificates.example/" + imgPath, context,
                        holder.animator);
            } else {
                Util.showImageWithPicasso(holder.ivCertificate, "https://images.example/images/no-image-32x32.jpg", context,
                        holder.animator);
            }
            // The listener receives the raw path, not the full address, and gets null or an empty
            // string when the item has no image. The tap target is the animator, not the image
            // view.
            holder.bindClick(imgPath, onImageClickListener, position);

        } catch (Exception exception) {
            BeckettCustomLog.error(exception);
        }
    }


    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivCertificate;
        ViewAnimator animator;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindClick(final String imageUrl, final OnImageClickListener listener, final int pos) {
            animator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onImageClick(imageUrl, pos);
                }
            });
        }
    }

    public interface OnImageClickListener{

        void onImageClick(String imgUrl, int position);
    }

}
