/*
 * Shows the presale items of one storefront order on the cart review screen, one row per item.
 * Each row has its prices, an optional discount and fulfillment date, shipping, tax and final
 * total, and a spinner of that item's presale shipping methods. Each bind reads the order at
 * parentPos from listOfOrder and the methods already chosen in shippingslectedmethods. Picking a
 * spinner entry is reported to the caller's OnItemClickListener together with the parent adapter's
 * listener. When the order has no presale methods, a one-time alert offers to reload the cart
 * screen.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_ReviewCartModel;
import com.obbelia.entity.marketplace.MP_Shipping_Spinner;
import com.obbelia.ui.marketplace.MarketPlaceCartFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MP_ReviewCartPresaleAdapter extends RecyclerView.Adapter<MP_ReviewCartPresaleAdapter.PreferencesViewHolder> {

    private final Context context;
    /**
     * Presale items shown as rows; the adapter position indexes this list.
     */
    private List<MP_ReviewCartModel.PresaleItems> list;
    /**
     * Only the entry at parentPos is ever read, so parentPos must be a valid index here.
     */
    private List<MP_ReviewCartModel.CartDetails> listOfOrder;
    /**
     * Chosen shipping methods for the cart. They are matched to rows by shopping_cart_item_id, and
     * in setShippingmethod also by storefront and method type.
     */
    private List<MP_ReviewCartModel.SelectedMethods> shippingslectedmethods;
    private OnItemClickListener listener = null;
    private MP_reviewCartAdapter.OnItemClickListener parentlistener = null;
    /**
     * Overwritten on every bind with the same order, listOfOrder.get(parentPos), so all rows share
     * it.
     */
    private MP_ReviewCartModel.CartDetails cartDetails;
    private int parentPos = 0;
    private FragmentManager fragmentManager;
    /**
     * Set to 1 after the cart-refreshed alert, so the alert appears once per adapter instead of
     * once per bound row.
     */
    private int shippingitemsize = 0;
    private int count=0;

    public MP_ReviewCartPresaleAdapter(List<MP_ReviewCartModel.PresaleItems> list,Context context,int parentPos,List<MP_ReviewCartModel.CartDetails> listOfOrder,List<MP_ReviewCartModel.SelectedMethods> shippingslectedmethods,OnItemClickListener listener, MP_reviewCartAdapter.OnItemClickListener parentlistener,FragmentManager fragmentManager) {

        this.list = list;
        this.listOfOrder = listOfOrder;
        this.shippingslectedmethods = shippingslectedmethods;
        this.context = context;
        this.listener = listener;
        this.parentlistener = parentlistener;
        this.parentPos = parentPos;
        this.fragmentManager=fragmentManager;
        this.count=0;
    }

    @NonNull
    @Override
    public PreferencesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_cartreviewpresale_adapter, parent, false);
        return new PreferencesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferencesViewHolder holder, int position) {
        try {

            final MP_ReviewCartModel.PresaleItems item = list.get(position);
            cartDetails = listOfOrder.get(parentPos);

            holder.TV_itemtitle.setText(item.item_title);
            holder.TV_type.setText(item.inventory_item_type);
            holder.TV_condition.setText(item.condition_name);
            holder.TV_quantity.setText(item.qty);
            holder.TV_sport.setText(item.sport);
            // A plain string compare: only exactly "0" takes this branch, and a value such as
            // "0.00" shows the strike-through prices instead.
            if (list.get(position).price.equals("0")){
                holder.TV_price.setText("$" +list.get(position).sale_price);
                // Both branches set the strike views' visibility explicitly because recycled
                // holders keep the state of the row they showed before.
                holder.TV_strikeprice.setVisibility(View.GONE);
                holder.TV_strikeTotalprice.setVisibility(View.GONE);
                holder.TV_total.setText("$" + item.sub_total);
            }else {

                holder.TV_price.setText("$" +list.get(position).price);
                holder.TV_strikeprice.setVisibility(View.VISIBLE);
                holder.TV_strikeprice.setText("$"+list.get(position).actual_sale_price);
                // OR-ing the flag into the current paint flags adds the strike-through without
                // dropping flags already set.
                holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.TV_strikeTotalprice.setVisibility(View.VISIBLE);
                holder.TV_strikeTotalprice.setText("$"+list.get(position).sale_actual_total);
                holder.TV_strikeTotalprice.setPaintFlags(holder.TV_strikeTotalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.TV_total.setText("$" + item.sub_total);

            }

            // expected_fulfillment_date must be non-null. formatDate returns an empty string for
            // an unparseable date, which leaves only the prefix text visible.
            if (!list.get(position).expected_fulfillment_date.equals("")) {
                holder.TV_expectedfullfillment.setVisibility(View.VISIBLE);
                String resdate =  formatDate(list.get(position).expected_fulfillment_date);
                holder.TV_expectedfullfillment.setText("PRESALE- Expected Fullfillment Date: " + resdate);
            } else {
                holder.TV_expectedfullfillment.setVisibility(View.GONE);
            }

            // The discount object itself must be non-null; only its text is checked.
            if (list.get(position).discount.d_txt != null){
                holder.TV_discount.setText(list.get(position).discount.d_txt);
                holder.TV_discount.setVisibility(View.VISIBLE);
            }else {
                holder.TV_discount.setVisibility(View.GONE);
            }

            holder.Tv_subtotal.setText("$"+item.sub_total);
            // Stays 0 when no chosen method matches this item, so the final total then depends
            // only on the tax.
            double shippinfcost = 0;

            // If several selected methods match this item, the last one sets both the label and
            // the cost. The label is reset to $0.0 first, so it stays there when nothing matches.
            holder.Tv_shippingnxt.setText("$" + "0.0");
            if (shippingslectedmethods.size()>0) {
                for (int i = 0; i < shippingslectedmethods.size(); i++) {

                    if (item.shopping_cart_item_id.equalsIgnoreCase(shippingslectedmethods.get(i).shopping_cart_item_id)) {

                        holder.Tv_shippingnxt.setText("$" + shippingslectedmethods.get(i).shipping_total);
                        shippinfcost = Double.parseDouble(shippingslectedmethods.get(i).shipping_total);
                    }
                }
            }else {
                holder.Tv_shippingnxt.setText("$" + "0.0");
            }
            holder.Tv_tax.setText("$"+cartDetails.storefront.cart_tax);
            // The storefront-wide cart_tax is added to every row's total, not split between rows.
            if (shippinfcost>0 || cartDetails.storefront.cart_tax>0) {

                // Example: shipping_total "5.0", cart_tax 1.25 and sub_total "10" give 16.25,
                // shown as "$16.25".
                double finaltotal = shippinfcost + cartDetails.storefront.cart_tax + Double.parseDouble(item.sub_total);

                holder.Tv_finaltotal.setText("$" + String.format("%.2f", finaltotal));
            }else {

                // The raw sub_total string is shown unformatted, so "10" appears as "$10", while
                // the summed branch always shows two decimals.
                holder.Tv_finaltotal.setText("$" + item.sub_total);

            }

            // The message is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            if (!cartDetails.storefront.freeShippingMessage.equals("")){
                holder.Tv_shipping_message.setText(Html.fromHtml(cartDetails.storefront.freeShippingMessage));
            }else {
                holder.Tv_shipping_message.setText("");
            }

            // The policy link is shown only when there is policy text for the dialog to display.
            if (cartDetails.shipping_policy!=null && !cartDetails.shipping_policy.equals("")){
                holder.Tv_shipping.setVisibility(View.VISIBLE);
            }else {
                holder.Tv_shipping.setVisibility(View.GONE);
            }


            // The spinner adapter is rebuilt on every bind, so it reflects the current contents of
            // shippingslectedmethods.
            setShippingmethod(parentPos,holder,cartDetails.storefront.shipping_methods.presale,item.shopping_cart_item_id);

            // Listeners are attached again on each bind so they capture this row's position and
            // order, not those of a recycled row.
            holder.bind(parentlistener,listener,position,holder,cartDetails,parentPos);



        } catch (Exception e) {
            // Any exception is logged, and the row keeps whatever was set before it. Examples are
            // a NumberFormatException from parsing sub_total or shipping_total, or a null field.
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    
    /**
     * Arguments are: the parent adapter's listener, the order, the row position, an action tag
     * ("Shipping_select_presale" here), the chosen shipping_method_id, and the order's position.
     */
    public interface OnItemClickListener {
        void onItemClick(MP_reviewCartAdapter.OnItemClickListener listener, MP_ReviewCartModel.CartDetails length,  int position,String inventry,String selectedvalue,int parentsPos);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_type;
        public TextView TV_condition;
        public TextView TV_quantity;
        public TextView TV_sport;
        public TextView TV_price;
        public TextView TV_total;
        public TextView TV_itemtitle;
        public TextView TV_expectedfullfillment;
        public TextView TV_discount;
        public Spinner spinner_shippingmethod;
        TextView Tv_subtotal;
        TextView Tv_shippingnxt;
        TextView Tv_finaltotal;
        TextView Tv_tax;
        TextView Tv_shipping_message;
        TextView Tv_shipping;
        public TextView TV_strikeprice;
        public TextView TV_strikeTotalprice;

        /**
         * ButterKnife.bind fills every view field through this holder's ViewBinder before any bind
         * call.
         */
        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Uses the holder argument rather than this; the adapter passes the same holder, so the
         * two refer to the same views.
         */
        public void bind(MP_reviewCartAdapter.OnItemClickListener parentlistener,OnItemClickListener listener, int pos,PreferencesViewHolder holder, MP_ReviewCartModel.CartDetails mpreviewdetails,int parentpos) {

            holder.spinner_shippingmethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder entry, or the already chosen method shown in
                    // that slot. Skipping it also keeps the initial selection a Spinner reports
                    // after setAdapter from calling the listener.
                    if (position != 0) {
                        MP_Shipping_Spinner item = (MP_Shipping_Spinner) parent.getItemAtPosition(position);
                        // The total is a string; for example "0.0" parses to 0 and hides the
                        // free-shipping message, while any other value shows it.
                        if (Double.valueOf(item.getShipping_total())==0){
                            holder.Tv_shipping_message.setVisibility(View.GONE);
                        }else {
                            holder.Tv_shipping_message.setVisibility(View.VISIBLE);
                        }
                        String selectedName = item.getShipping_method_id();
                        listener.onItemClick(parentlistener, mpreviewdetails,pos,"Shipping_select_presale",selectedName,parentpos);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            holder.Tv_shipping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads shipping_policy from the order captured at the last bind of this
                    // holder.
                    shippingPolicypopup(context,mpreviewdetails.shipping_policy);
                }
            });


        }
    }

    /**
     * Reformats a yyyy-MM-dd date as MM/dd/yyyy, using new formatters on each call in the default
     * locale. A parse failure prints the trace and returns an empty string.
     */
    private String formatDate(String dateString) {
        String resdate = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date d = inputFormat.parse(dateString);

            SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy");
            resdate = displayFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
            resdate = "";
        }

        return resdate;
    }

    /**
     * Builds the spinner entries for one item from the order's presale methods. When that list is
     * empty it shows the cart-refreshed alert instead and leaves the spinner's previous adapter in
     * place.
     */
    private void setShippingmethod(int orderpos, PreferencesViewHolder holder,ArrayList<MP_ReviewCartModel.Presale> list,String shopping_cart_item_id){

        try {


            if (list.size() > 0) {

            List<MP_Shipping_Spinner> mp_shippinglist = new ArrayList<>();
            // Entry 0 starts as the placeholder. The loop below replaces its text and id with an
            // already chosen method, and since the spinner stays at position 0 after setAdapter,
            // that choice is what the closed spinner shows.
            MP_Shipping_Spinner mp_shipping_spinner = new MP_Shipping_Spinner();

            mp_shipping_spinner.setShipping_show("---Select shipping method---");
            mp_shipping_spinner.setShipping_method_id("");

            for(int x=0;x<shippingslectedmethods.size();x++){

                // Only selections with method_type "presale" for this order's storefront and this
                // cart item count.
                // The match is by method id against the whole presale list, not only this item's
                // entries.
                if (listOfOrder.get(orderpos).storefront.storefront_id.equalsIgnoreCase(shippingslectedmethods.get(x).storefront_id)
                        && shippingslectedmethods.get(x).method_type.equalsIgnoreCase("presale")
                        && shopping_cart_item_id.equalsIgnoreCase(shippingslectedmethods.get(x).shopping_cart_item_id)){

                        for (int j = 0; j < list.size(); j++) {

                            if (list.get(j).shipping_method_id.equalsIgnoreCase(shippingslectedmethods.get(x).method_id)) {

                                // If several selections match, the last one found wins.
                                mp_shipping_spinner.setShipping_show(list.get(j).shipping_carrier + "-" + list.get(j).shipping_method + " $" + String.format("%.2f", list.get(j).shipping_total));
                                mp_shipping_spinner.setShipping_method_id(list.get(j).shipping_method_id);

                            }
                        }

                }
            }

            // The placeholder goes in first so that it is position 0, which the listener and
            // isEnabled treat specially.
            mp_shippinglist.add(mp_shipping_spinner);

            // Adds one entry per presale method of this item. For example, carrier "C", method
            // "Ground" and total 4.5 show as "C-Ground $4.50".
            for (int i = 0; i < list.size(); i++) {

                if (list.get(i).shopping_cart_item_id.equalsIgnoreCase(shopping_cart_item_id)) {
                    MP_Shipping_Spinner mp_shippingspinner = new MP_Shipping_Spinner();

                    mp_shippingspinner.setShipping_show(list.get(i).shipping_carrier + "-" + list.get(i).shipping_method+ " $" + String.format("%.2f", list.get(i).shipping_total));
                    mp_shippingspinner.setShipping_method_id(list.get(i).shipping_method_id);
                    mp_shippingspinner.setShipping_method(list.get(i).shipping_method);
                    mp_shippingspinner.setShipping_carrier(list.get(i).shipping_carrier);
                    mp_shippingspinner.setShopping_cart_item_id(list.get(i).shopping_cart_item_id);
                    mp_shippingspinner.setShipping_total(String.valueOf(list.get(i).shipping_total));
                    mp_shippinglist.add(mp_shippingspinner);
                }
            }
                // getView sets the text from shipping_show directly instead of relying on toString
                // of MP_Shipping_Spinner.
                ArrayAdapter arrayadapter = new ArrayAdapter<MP_Shipping_Spinner>(context, R.layout.spinner_left_align_item, R.id.tvCustom, mp_shippinglist) {
                    @Override
                    public int getCount() {
                        return mp_shippinglist.size();
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                        tv.setGravity(Gravity.LEFT);
                        tv.setTextColor(Color.WHITE);

                        tv.setText(mp_shippinglist.get(position).shipping_show);

                        return v;

                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        v.setBackgroundColor(Color.BLACK);

                        TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(Color.WHITE);

                        // In the open list, row 0 always reads as the placeholder, even when the
                        // closed spinner shows the chosen method stored in that entry.
                        String select = mp_shippinglist.get(position).shipping_show;
                        if (position == 0 && !select.equalsIgnoreCase("---Select shipping method---")) {
                            tv.setText("---Select shipping method---");
                        } else {
                            tv.setText(select);
                        }

                        return v;

                    }

                    @Override
                    public boolean isEnabled(int position) {
                        // Row 0 is disabled so the placeholder cannot be picked from the dropdown.
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
                holder.spinner_shippingmethod.setAdapter(arrayadapter);
            }else {
                // shippingitemsize is never reset, so later binds with an empty list show nothing.
                if (shippingitemsize==0) {
                    AlertMessage(context,context.getString(R.string.cart_refreshed));
                    shippingitemsize=1;
                }
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Shows the order's shipping policy in a full-screen dialog that closes via the cancel icon, a
     * touch outside, or back.
     */
    private void shippingPolicypopup(Context context,String shipping_policy) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.mp_shipping_popup);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        // Replaces the white background set above, so the dialog window ends up transparent and
        // only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);

        TextView Tv_shippingmesage = (TextView) dialog.findViewById(R.id.TV_shippingmesage);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.IV_cancel);

        // A coloured heading is prepended and the policy is rendered as HTML.
        Tv_shippingmesage.setText(Html.fromHtml("<font color='#0f5b8b'>Shipping Policies </font>"+shipping_policy));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    private void AlertMessage(Context context, String message){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        // A touch outside does not close this alert, but setCancelable(true) still lets back
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);

        TextView tvmessage = (TextView) dialog.findViewById(R.id.TV_message);
        TextView tvok = (TextView) dialog.findViewById(R.id.TV_ok);
        tvmessage.setText(message);
        tvok.setText("Ok");

        RelativeLayout rl_no = (RelativeLayout) dialog.findViewById(R.id.no);
        // Only the OK button is visible, so the listener set on rl_no below cannot be reached
        // while the button is hidden.
        rl_no.setVisibility(View.GONE);
        RelativeLayout rl_yes = (RelativeLayout) dialog.findViewById(R.id.yes);

        rl_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Pops the current back stack entry, then puts a fresh cart fragment into
                // homeFragmentContainer on the back stack, which reloads the cart.
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment())
                        .addToBackStack(null).commit();
            }
        });


        rl_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
