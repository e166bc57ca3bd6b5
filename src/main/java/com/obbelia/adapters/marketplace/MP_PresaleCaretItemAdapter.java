/*
 * Feeds a RecyclerView with the presale items of one cart, drawing each row's title, price pair,
 * condition, quantities, image, fulfilment date and discount text. onCreateViewHolder inflates the
 * row, onBindViewHolder fills it from the list entry at that position, and the holder's bind wires
 * the delete, add, subtract and title taps. Taps are not handled here: they go to the
 * OnPresaleItemClickListener as an action string with the row position, the item and parentPos,
 * the index of the cart this list belongs to. The add tap instead opens a local alert when the
 * quantity already equals the available amount.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_GetCartModel;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MP_PresaleCaretItemAdapter extends RecyclerView.Adapter<MP_PresaleCaretItemAdapter.PreferencesViewHolder>
{

    private final Context context;
    private List<MP_GetCartModel.PresaleItems> list;
    private final OnPresaleItemClickListener listener;
    private List<MP_GetCartModel.CartDetails> listOfOrder;
    private int parentPos;
    private int selectedPostion = -1;

    /**
     * pos is stored as parentPos and handed back unchanged with every listener call, so the
     * receiver can tell which cart the row sits in. The list reference itself is kept, so
     * getItemCount follows its current size.
     */
    public MP_PresaleCaretItemAdapter(List<MP_GetCartModel.PresaleItems> list, Context context, int pos, List<MP_GetCartModel.CartDetails> listOfOrder,
                                      OnPresaleItemClickListener listener)
    {
        this.list = list;
        this.listOfOrder = listOfOrder;
        this.context = context;
        parentPos = pos;
        this.listener = listener;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View v_type = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marketplace_cartdetails_adapter, parent, false);
        return new PreferencesViewHolder(v_type);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, final int position)
    {

        // Any exception while filling the row is logged and swallowed. The steps after the failing
        // one are skipped, including the click wiring at the end, so those views keep whatever the
        // recycled holder showed before.
        try
        {
            MP_GetCartModel.PresaleItems itemlist = list.get(position);

            holder.TV_title.setText(itemlist.item_title);

            // A price of "0" means there is no separate price, and actual_sale_price is shown
            // alone. Otherwise price is shown with actual_sale_price struck through beside it,
            // e.g. price "8.00" and actual_sale_price "10.00" give "$8.00" and a crossed-out
            // "$10.00". Both values appear as received, without reformatting.
            if (list.get(position).price.equals("0"))
            {
                holder.TV_price.setText("$" + list.get(position).actual_sale_price);
                // Both branches set the strike view's visibility because holders are reused across
                // rows.
                holder.TV_strikeprice.setVisibility(View.GONE);
            }
            else
            {
                holder.TV_price.setText("$" + list.get(position).price);
                holder.TV_strikeprice.setVisibility(View.VISIBLE);
                holder.TV_strikeprice.setText("$" + list.get(position).actual_sale_price);
                holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            holder.TV_condition.setText("Condition: " + list.get(position).condition_name);
            holder.TV_qty.setText(list.get(position).qty);
            holder.TV_qtyavailable.setText("Qty Available: " + list.get(position).quantity_available);

            // A row with an image URL loads it through Util, passing the animator and placeholder.
            // Without one, the placeholder is set directly and the animator is reset to its first
            // child, so a recycled row does not keep the previous item's image.
            if (list.get(position).front_image_url != null && !list.get(position).front_image_url.isEmpty())
            {
                Util.showImageWithPicassoWithPlacholder(holder.IV_item, list.get(position).front_image_url, context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));

            }
            else
            {
                holder.IV_item.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }

            // An empty date hides the presale banner, and a non-empty one is reformatted by
            // formatDate. A date that fails to parse still shows the banner, with nothing after
            // the label. A null date throws here and ends in the catch below.
            if (!list.get(position).expected_fulfillment_date.equals(""))
            {
                holder.RL_presale.setVisibility(View.VISIBLE);
                String formattedData = formatDate(list.get(position).expected_fulfillment_date);
                holder.TV_presalefullfillment.setText("PRESALE- Expected Fullfillment Date: " + formattedData);
            }
            else
            {
                holder.RL_presale.setVisibility(View.GONE);
            }

            holder.TV_discount.setText(list.get(position).discount.d_txt);
            // Listeners are set again on every bind because the holder may last have served
            // another position and item.
            holder.bind(listener, position, itemlist);

        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder
    {

        public TextView TV_title;

        public TextView TV_price;
        public TextView TV_strikeprice;
        public TextView TV_condition;
        public TextView TV_qty;
        public TextView TV_qtyavailable;

        public TextView TV_discount;

        public TextView TV_presalefullfillment;
        public RelativeLayout RL_presale;

        ImageView IV_item;
        public ViewAnimator animator;
        public ImageView IV_delete;
        public Button BT_add;
        public Button BT_subtract;


        public PreferencesViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Each listener captures pos and itemlist as they were at bind time, and every callback
         * also carries parentPos from the enclosing adapter.
         */
        public void bind(final OnPresaleItemClickListener listener, final int pos, MP_GetCartModel.PresaleItems itemlist)
        {


            IV_delete.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    listener.onPresaleItemClick(pos, "delete", itemlist, parentPos);
                }
            });

            BT_add.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Quantities are compared as strings, ignoring case. qty "2" with
                    // quantity_available "3" asks the listener to "update", while "3" with "3"
                    // opens the max quantity alert and makes no callback.
                    if (!itemlist.quantity_available.equalsIgnoreCase(itemlist.qty))
                    {
                        listener.onPresaleItemClick(pos, "update", itemlist, parentPos);

                    }
                    else
                        QuantityAlert(context, context.getString(R.string.max_quantity));

                }
            });

            BT_subtract.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Only quantities above one are reduced: qty "1" does nothing, and "4" sends
                    // "deletequantity".
                    if (Integer.parseInt(itemlist.qty) > 1)
                    {
                        listener.onPresaleItemClick(pos, "deletequantity", itemlist, parentPos);

                    }

                }
            });

            TV_title.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    listener.onPresaleItemClick(pos, "itemdetail", itemlist, parentPos);

                }
            });

        }
    }

    public interface OnPresaleItemClickListener
    {
        void onPresaleItemClick(int position, String Action, MP_GetCartModel.PresaleItems itemlist, int cartPos);
    }

    /**
     * Shows a one-button notice built from custom_popup. The no button is hidden, and the yes
     * button, labelled Ok, closes the dialog.
     */
    private void QuantityAlert(Context context, String msg)
    {

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();

        // This later call replaces the white background set above with a transparent one.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);
        // Back can still cancel the dialog, while touches outside it stay disabled by the earlier
        // call.
        dialog.setCancelable(true);

        TextView TV_message = dialog.findViewById(R.id.TV_message);
        TextView TV_ok = dialog.findViewById(R.id.TV_ok);
        TV_message.setText(msg);
        TV_ok.setText("Ok");
        RelativeLayout RLyts_no = dialog
                .findViewById(R.id.no);



        RelativeLayout RLyts_yes = dialog
                .findViewById(R.id.yes);

        RLyts_yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

            }
        });

        RLyts_no.setVisibility(View.GONE);
        RLyts_no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Turns a yyyy-MM-dd date into MM/dd/yyyy using the default locale. Parsing reads from the
     * start and need not consume the whole text, so anything after the day is ignored. Input that
     * does not parse is printed as a stack trace and yields an empty string.
     */
    private String formatDate(String dateToformat)
    {
        String formatedDate = "";
        SimpleDateFormat formatterOld = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterNew = new SimpleDateFormat("MM/dd/yyyy");
        try
        {

            Date oldDate = formatterOld.parse(dateToformat);
            formatedDate = formatterNew.format(oldDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return formatedDate;
    }
}
