/*
 * Shows the items of one cart group in a RecyclerView and turns taps on each row into actions for
 * the screen that owns the adapter. onBindViewHolder fills a row from the list entry at its
 * position, choosing prices, strike-through text and sale labels, and deciding whether the
 * quantity and delete controls are live. PreferencesViewHolder.bind then attaches click handlers
 * that report the row position, an action string, the item and parentPos to the
 * OnItemClickListener. The adapter keeps the caller's list reference, so the next bind shows any
 * changes the caller makes to that list.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_GetCartModel;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MP_cartItem_Adapter extends RecyclerView.Adapter<MP_cartItem_Adapter.PreferencesViewHolder> {
    private final Context context;
    private ArrayList<MP_GetCartModel.Items> list;
    private final OnItemClickListener listener;
    private int selectedPostion = -1;
    /**
     * Given at construction and handed back unchanged with every click the listener receives.
     */
    private int parentPos;

    public MP_cartItem_Adapter(ArrayList<MP_GetCartModel.Items> list, Context context, int parentPos, OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.parentPos = parentPos;
        this.listener = listener;
    }


    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout and create the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketplace_cartdetails_adapter, parent, false);
        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, int position) {

        try {
            // Bind the data to the ViewHolder
            final MP_GetCartModel.Items getCartRequestModels = list.get(position);
            // Called first so the click listeners capture this position and this model instance
            // even if a later step throws.
            holder.bind(listener, position, getCartRequestModels);

            holder.TV_title.setText(getCartRequestModels.item_title);
            // price is compared as the string "0". When it equals "0", only sale_price is shown.
            // Otherwise price is shown with actual_sale_price struck through beside it; for
            // example, price "12" and actual_sale_price "15" give "$12" and a struck "$15".
            if (list.get(position).price.equals("0")) {
                holder.TV_price.setText("$" + list.get(position).sale_price);
                holder.TV_strikeprice.setVisibility(View.GONE);
            } else {
                holder.TV_price.setText("$" + list.get(position).price);
                holder.TV_strikeprice.setVisibility(View.VISIBLE);
                holder.TV_strikeprice.setText("$" + list.get(position).actual_sale_price);
                // OR-ing keeps the view's other paint flags, and setting the flag again on a
                // recycled row that already has it changes nothing.
                holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            holder.TV_condition.setText(list.get(position).condition_name);
            // quantity_available and qty are Strings (the add and subtract handlers call
            // equalsIgnoreCase and parseInt on them), so setText shows them as text rather than
            // treating them as resource ids.
            holder.TV_qtyavailable.setText(list.get(position).quantity_available);
            holder.TV_qty.setText(list.get(position).qty);
            // Only a non-null, non-empty URL goes to the Util image helper, together with the
            // animator and the no-image drawable. Otherwise the no-image drawable is set directly
            // and the animator is switched to child 0.
            if (list.get(position).front_image_url != null && !list.get(position).front_image_url.isEmpty()) {
                Util.showImageWithPicassoMarketplaceCart(holder.IV_item, list.get(position).front_image_url, context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
            } else {
                holder.IV_item.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }
            // discount must be non-null. If it is null, the exception is caught below and the
            // views after this line keep whatever the recycled row last showed.
            holder.TV_discount.setText(list.get(position).discount.d_txt);
            // The null test comes first, so a missing on_sale falls through to the else branch and
            // hides the sale views; "1".equals also treats a null status as not on sale.
            if (list.get(position).on_sale != null && "1".equals(list.get(position).on_sale.status)) {
                if (list.get(position).on_sale.status.equals("1")) {
                    holder.IV_onsale.setVisibility(View.VISIBLE);
                    holder.TV_onsalediscount.setVisibility(View.VISIBLE);
                    // sale_end_timestamp is appended as received, with no formatting.
                    holder.TV_onsalediscount.setText("Sale ends on " + list.get(position).on_sale.sale_end_timestamp);
                    // During a sale with price "0", TV_price and TV_strikeprice are given new text
                    // that replaces what the top of the method set, and the SRP line is hidden.
                    if (list.get(position).price.equals("0")) {
                        holder.TV_price.setText(list.get(position).sale_price);
                        holder.TV_onsaleprice.setVisibility(View.GONE);
                        holder.TV_strikeprice.setVisibility(View.VISIBLE);
                        holder.TV_strikeprice.setText(list.get(position).actual_sale_price);
                        holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {

                        // Otherwise three prices are shown. For example, price 8, sale_price 10
                        // and actual_sale_price 12 give "Disc P: $8" in TV_price, "SRP $10" in
                        // TV_onsaleprice and " MRP $12" struck through in TV_strikeprice.
                        holder.TV_onsaleprice.setVisibility(View.VISIBLE);
                        holder.TV_onsaleprice.setText("SRP $" + list.get(position).sale_price);
                        holder.TV_onsaleprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.TV_price.setText("Disc P: $" + list.get(position).price);
                        holder.TV_strikeprice.setVisibility(View.VISIBLE);
                        holder.TV_strikeprice.setText(" MRP $" + list.get(position).actual_sale_price);
                        holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    }
                }
            } else {
                // The sale views are hidden unless the sale status is "1".
                holder.IV_onsale.setVisibility(View.GONE);
                holder.TV_onsalediscount.setVisibility(View.GONE);
                holder.TV_onsaleprice.setVisibility(View.GONE);
            }
            // When true, the button backgrounds and text colors the holder saved from the layout
            // at creation are restored. A recycled holder may have been faded by the else branch
            // for another item, and without this it would keep that look.
            if (list.get(position).show_remove_btn == true) {
                holder.IV_delete.setEnabled(true);
                holder.BT_add.setBackground(holder.addBackground);
                holder.BT_add.setTextColor(holder.addTextColors);
                holder.BT_subtract.setBackground(holder.subtractBackground);
                holder.BT_subtract.setTextColor(holder.subtractTextColors);
                holder.BT_add.setEnabled(true);
                holder.BT_subtract.setEnabled(true);

            } else {
                // When false, both buttons get the faded shape and White_20 text, and delete, add
                // and subtract are disabled so their click handlers do not run on taps.
                holder.BT_add.setBackgroundResource(R.drawable.fade_add_circleshape);
                holder.BT_add.setTextColor(context.getResources().getColor(R.color.White_20));
                holder.BT_subtract.setBackgroundResource(R.drawable.fade_add_circleshape);
                holder.BT_subtract.setTextColor(context.getResources().getColor(R.color.White_20));
                holder.IV_delete.setEnabled(false);
                holder.BT_add.setEnabled(false);
                holder.BT_subtract.setEnabled(false);
            }
        } catch (Exception ex) {
            // Any exception in the steps above is logged and swallowed, so a bad item leaves its
            // row partly filled instead of stopping the whole list.
            BeckettCustomLog.error(ex);
        }

    }


    @Override
    public int getItemCount() {
        // Return the size of the list
        return list.size();
    }

    /**
     * Receives every row action. actionTake is "delete", "update", "deletequantity" or
     * "itemdetail", as set in PreferencesViewHolder.bind; position is the bind-time position and
     * parentPos is the constructor value.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String actionTake, MP_GetCartModel.Items getCartRequestModels, int parentPos);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Shows a centred, wrap-content popup from custom_popup with the message and an "Ok" label.
     * The no button is hidden, and yes dismisses the dialog. The add button calls this when qty
     * already equals quantity_available.
     */
    private void QuantityAlert(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent background replaces the one set above, so only the popup layout's own
        // drawing is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_message.setText(message);
        TV_ok.setText("Ok");
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        public TextView TV_title;
        public TextView TV_price;
        public TextView TV_strikeprice;
        public TextView TV_qtyavailable;
        public TextView TV_condition;
        public TextView TV_qty;
        public TextView TV_discount;
        ImageView IV_item;
        public ViewAnimator animator;
        public ImageView IV_delete, IV_onsale;
        public Button BT_add, BT_subtract;
        public TextView TV_onsaleprice, TV_onsalediscount;
        /**
         * Copies of the buttons' layout-defined backgrounds and text colors, taken once per holder
         * so onBindViewHolder can undo the faded look after recycling.
         */
        private Drawable addBackground, subtractBackground;
        private ColorStateList addTextColors, subtractTextColors;

        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read immediately after ButterKnife.bind, which fills BT_add and BT_subtract; before
            // that call these fields are null.
            addBackground = BT_add.getBackground();
            subtractBackground = BT_subtract.getBackground();
            addTextColors = BT_add.getTextColors();
            subtractTextColors = BT_subtract.getTextColors();
        }

        /**
         * Each call replaces the previous listeners on these four views, so a recycled holder does
         * not report an earlier item. parentPos is read from the enclosing adapter when a click
         * happens.
         */
        public void bind(final OnItemClickListener listener, int pos, MP_GetCartModel.Items itemlist) {
            IV_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, "delete", itemlist, parentPos);
                }
            });
            BT_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // add reports "update" only while qty and quantity_available differ as
                    // strings. For example, qty "3" with quantity_available "3" shows the
                    // max_quantity alert instead. The adapter itself never changes qty.
                    if (!itemlist.quantity_available.equalsIgnoreCase(itemlist.qty)) {
                        listener.onItemClick(pos, "update", itemlist, parentPos);
                    } else {
                        QuantityAlert(context, context.getString(R.string.max_quantity));
                    }
                }
            });
            BT_subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // subtract reports "deletequantity" only when qty parses above 1, so a qty of
                    // "1" does nothing. A non-integer qty makes parseInt throw inside this click
                    // handler, which is outside the try in onBindViewHolder.
                    if (Integer.parseInt(itemlist.qty) > 1) {
                        listener.onItemClick(pos, "deletequantity", itemlist, parentPos);
                    }

                }
            });
            TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, "itemdetail", itemlist, parentPos);
                }
            });
        }
    }

    /**
     * Downloads the image at URL on a new thread, scales it to 50 by 80 pixels and sets it on
     * IV_item through runOnUiThread, which requires context to be an AppCompatActivity. For
     * example, a 100x160 source gives scale factors of 0.5 and 0.5.
     */
    private void showImage(final String URL, final ImageView IV_item) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(URL);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                Bitmap bmp = null;
                try {
                    bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int width = bmp.getWidth();
                int height = bmp.getHeight();
                int newWidth = 50;
                int newHeight = 80;
                // Casting to float first avoids integer division: 50 / 100 would be 0 in int
                // arithmetic, whereas here it is 0.5.
                float scaleWidth = ((float) newWidth) / width;
                float scaleHeight = ((float) newHeight) / height;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                final Bitmap resizeBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height,
                        matrix, false);
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IV_item.setImageBitmap(resizeBitmap);
                    }
                });
            }
        });

        thread.start();
    }
}
