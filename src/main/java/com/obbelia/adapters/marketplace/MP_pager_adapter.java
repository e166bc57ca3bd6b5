/*
 * Feeds a pager with one image page per URL in images. instantiateItem inflates a page, asks the
 * Util helper to load the URL with a placeholder and adds the page to the container. The page view
 * itself is returned as the key that isViewFromObject compares and destroyItem removes. Tapping a
 * page image opens a full-screen dialog of the same URL, unless that URL is non-null and contains
 * "no-image.jpg".
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.PagerAdapter;

import com.obbelia.R;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class MP_pager_adapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    // list of images
    private ArrayList<String> images;
    public MP_pager_adapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        return images.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated page layout itself as the key
        // object.
        return view.equals(object);
    }
    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.mp_pager_imageview, view, false);
        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);
        final ViewAnimator animator = (ViewAnimator)imageLayout
                .findViewById(R.id.animator);
        String url_view=images.get(position);
        Util.showImageWithPicassoWithPlacholder(imageView, url_view, context, animator, context.getResources().getDrawable(R.drawable.placeholder_image));
        // Index 0 puts the new page ahead of the container's existing children.
        view.addView(imageLayout, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null URL also opens the popup, because the null test is OR'd ahead of the
                // exclusion; only a non-null URL containing "no-image.jpg" is skipped.
                if (images.get(position)==null || !images.get(position).contains("no-image.jpg")){
                    imagepopup(context,images.get(position));
                }
            }
        });
        return imageLayout;
    }
    /**
     * Builds a full-screen, cancellable dialog from mp_item_imagezoom. A touch outside or a tap on
     * IV_cancel dismisses it, and the Util helper loads the URL centre-inside into IV_imagePop
     * with VW_animator and the placeholder.
     */
    private void imagepopup(Context context, String url) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.mp_item_imagezoom);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        ImageView IV_imagePop = (ImageView) dialog.findViewById(R.id.IV_imagePop);
        ImageView IV_cancel = (ImageView) dialog.findViewById(R.id.IV_cancel);

        ViewAnimator animator = (ViewAnimator)dialog.findViewById(R.id.VW_animator);

        Util.showImageWithPicassoWithcenterinside(IV_imagePop, url, context, animator, context.getResources().getDrawable(R.drawable.placeholder_image));
        IV_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
