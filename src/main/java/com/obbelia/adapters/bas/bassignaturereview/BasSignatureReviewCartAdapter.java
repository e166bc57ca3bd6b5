/*
 * Shows signature review cart items with a description, a price, an optional eBay link label and a
 * thumbnail, and forwards delete, edit and link taps to the OnItemClickListener given to the
 * constructor. getView reuses rows through the view holder and then binds text and handlers. The
 * thumbnail is set through startCollectionThread, which marks the holder with its current row and
 * posts the image work to the Handler's thread. That boundRow mark lets a posted job notice that
 * its recycled holder now shows another row, and skip itself.
 */
package com.obbelia.adapters.bas.bassignaturereview;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.obbelia.R;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCartResp;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class BasSignatureReviewCartAdapter extends ArrayAdapter<SignatureReviewCartResp.SigCartItemList> {
    private LayoutInflater inflater = null;
    private Context context;
    private ArrayList<SignatureReviewCartResp.SigCartItemList> listOfOrder;
    private OnItemClickListener listener = null;
    /**
     * Replaced on each startCollectionThread call; it is created inside getView, so it posts to
     * that calling thread's looper.
     */
    private Handler mHandler;

    public BasSignatureReviewCartAdapter(Context context, int resource, ArrayList<SignatureReviewCartResp.SigCartItemList> listOfAlbum, OnItemClickListener onItemClickListener) {
        super(context, resource, listOfAlbum);
        try {
            this.context = context;
            this.listOfOrder = listOfAlbum;
            this.listener = onItemClickListener;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getCount() {
        return listOfOrder.size();
    }

    /**
     * Overload returning its argument unchanged; it takes a SigCartItem and does not override
     * ArrayAdapter.getItem(int).
     */
    public SignatureReviewCartResp.SigCartItem getItem(SignatureReviewCartResp.SigCartItem position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {
            BasSignatureReviewCartViewHolder holder = null;
        try {

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_signaturereview_cart, null);
                holder = new BasSignatureReviewCartViewHolder();
                holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
                holder.tvTotalPrice = (TextView) convertView.findViewById(R.id.tvTotalPrice);
                holder.imgEdit = (ImageView) convertView.findViewById(R.id.imgEdit);
                holder.imgDelete = (ImageView) convertView.findViewById(R.id.imgDelete);
                holder.feedImageView = (ImageView) convertView.findViewById(R.id.feedImageView);
                holder.animator = (ViewAnimator) convertView.findViewById(R.id.animator);
                holder.TV_view_link = (TextView) convertView.findViewById(R.id.TV_view_link);
                convertView.setTag(holder);
            } else {
                holder = (BasSignatureReviewCartViewHolder) convertView.getTag();
            }


            // Called before the text binding, so boundRow is updated for this position even if a
            // later step throws.
            startCollectionThread(listOfOrder.get(position), holder);

            holder.titleTv.setText(listOfOrder.get(position).getItem_description());

            // An empty link hides the label. A null link makes equals throw, and the catch logs
            // it, skipping the price and handlers for this row.
            if (!listOfOrder.get(position).getEbay_link().equals("")){
                holder.TV_view_link.setVisibility(View.VISIBLE);
            }else {
                holder.TV_view_link.setVisibility(View.GONE);
            }

            // The amount string is parsed and shown with two decimals, e.g. 12.5 becomes $12.50.
            // String.format uses the default locale, so the decimal separator follows it. A
            // non-numeric amount throws NumberFormatException, and the catch skips bindClick for
            // this row.
            double doubleValue = Double.valueOf(listOfOrder.get(position).getAmount());
            holder.tvTotalPrice.setText("$"+ String.format("%.2f",doubleValue));

            holder.bindClick(listOfOrder.get(position), listener, holder, position);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return convertView;
    }

    /**
     * Stores row in holder.boundRow, then starts a thread whose only work is posting a Runnable to
     * mHandler; the image itself is set inside that Runnable, on the Handler's thread.
     */
    private void startCollectionThread(final SignatureReviewCartResp.SigCartItemList row, final BasSignatureReviewCartViewHolder holder) {

          mHandler = new Handler();
          holder.boundRow = row;
          new Thread() {
            public void run() {
                mHandler.post(new Runnable() {
                  @Override
                  public void run() {
                      // Identity check: if getView rebound this holder to another row before the
                      // job ran, this stale job exits and leaves the newer image alone.
                      if (holder.boundRow != row) {
                          return;
                      }
                      // With at least one image and a non-empty first thumb url, Util loads it
                      // with the grey placeholder. Otherwise the placeholder is set directly and
                      // the animator shows child 0.
                      if (row.getImage_arr().size()>0){
                          if (row.getImage_arr().get(0).getImage_thumb_url()!=null && !row.getImage_arr().get(0).getImage_thumb_url().isEmpty()){
                              Util.showImageWithPicassoWithPlacholder(holder.feedImageView, row.getImage_arr().get(0).getImage_thumb_url(), context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_grey_beckett));
                          }else {
                              holder.feedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_grey_beckett));
                              holder.animator.setDisplayedChild(0);
                          }
                      }else{
                          holder.feedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_grey_beckett));
                          holder.animator.setDisplayedChild(0);
                      }
                  }
              }
              );
            }
        }.start();
    }


    public static class BasSignatureReviewCartViewHolder {
        public TextView titleTv,tvTotalPrice,TV_view_link;
        public ImageView feedImageView,imgEdit,imgDelete;
        public ViewAnimator animator;
        /**
         * The last row bound to this holder; only startCollectionThread writes it, and only its
         * posted image job reads it.
         */
        private SignatureReviewCartResp.SigCartItemList boundRow;

        /**
         * Re-attached on each getView so a recycled holder reports its current item and position;
         * none of the three handlers is debounced.
         */
        public void bindClick(final SignatureReviewCartResp.SigCartItemList item, final OnItemClickListener listener, final BasSignatureReviewCartViewHolder mainholder, final int pos) {
            mainholder.imgDelete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onItemClick(item, mainholder, pos, R.id.imgDelete);
                }
            });

            mainholder.imgEdit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onItemClick(item, mainholder, pos, R.id.imgEdit);
                }
            });

            mainholder.TV_view_link.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onItemClick(item, mainholder, pos, R.id.TV_view_link);
                }
            });

        }
    }

    /**
     * id is R.id.imgDelete, R.id.imgEdit or R.id.TV_view_link, matching the tapped control.
     */
    public interface OnItemClickListener {
        void onItemClick(SignatureReviewCartResp.SigCartItemList albumTitle, BasSignatureReviewCartViewHolder holder, int pos, int id);
    }


}
