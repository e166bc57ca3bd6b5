/*
 * Shows a thank-you screen's order summary as one card per storefront, each with a nested list of
 * that storefront's items, amount rows and refund rows, and opens a storefront page when its name
 * is tapped. onBindViewHolder fills a recycled holder from the row's data. It shows or hides rows
 * based on string amounts, parsed as doubles after commas are removed, and builds a fresh child
 * adapter through setOrderListAdapter. A tap passes a one-second click guard shared by all cards
 * and reaches StorefrontListAPICall. That call's answer returns to onResponseSuccess with request
 * code 104 and becomes a fragment transaction on the given fragment manager. screenType is fixed
 * at construction and picks the labels and the subtotal and offer handling.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MPThankyouOrderListResp;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own server callback, so the request started in StorefrontListAPICall is answered
 * through onResponseSuccess and onConnectionTimeout on this same object.
 */
public class MPThankYouOrderListingAdapter extends RecyclerView.Adapter<MPThankYouOrderListingAdapter.MPOrderHolder> implements ParserCallbackInterface {

    /**
     * Holds the rows as the caller gave them. The adapter reads from the list but never adds or
     * removes entries, and getItemCount treats a null list as empty.
     */
    private final List<MPThankyouOrderListResp.MPOrderStoreFronts> mpOrderStoreFrontsList;
    private HomeLauncherActivity activity;

    private Context context;
    private SrvEngine eng;
    /**
     * Request code passed to the server call and matched in onResponseSuccess. Responses with any
     * other code are ignored.
     */
    private static final int REQ_CODE_STOREFRONT_LIST = 104;
    private FragmentManager fragmentManager;
    /**
     * The constructor overwrites this value. A value of 1 turns on the offer subtotal row, the
     * savings label and the struck-through original subtotal. Any other value uses the plain
     * labels.
     */
    private int screenType = -1;
    /**
     * Groups the dealer order count in thousands with no decimals, e.g. 12345 becomes 12,345.
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");
    /**
     * Time of the last accepted storefront tap, on the elapsedRealtime clock. There is one field
     * for the whole adapter, so a tap on one card also blocks taps on every other card for a
     * second.
     */
    private long mLastClickTime = 0;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     */
    public MPThankYouOrderListingAdapter(Context context, List<MPThankyouOrderListResp.MPOrderStoreFronts> mpOrderStoreFrontsList, FragmentManager fragmentManager, int screenType) {
        this.mpOrderStoreFrontsList = mpOrderStoreFrontsList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.screenType = screenType;
        eng = new SrvEngine(context);
        // The context must be a HomeLauncherActivity, otherwise this cast throws and construction
        // fails. The activity is used for the network check before each storefront request.
        activity = (HomeLauncherActivity) context;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MPOrderHolder onCreateViewHolder(ViewGroup parent,
                                            int viewType) {
        // create a new view
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.mp_thankyou_order,
                        parent, false);
        // The row comes from mp_thankyou_order, inflated without attaching to parent because the
        // RecyclerView adds it itself. Constructing the holder binds all its views at once.
        return new MPOrderHolder(v);
    }

    @Override
    public void onBindViewHolder(MPThankYouOrderListingAdapter.MPOrderHolder holder, final int position) {
        // Any exception during binding, such as a NumberFormatException from a non-numeric amount,
        // ends the whole bind at the catch below. Later rows of this card then keep whatever a
        // previous bind left in the recycled holder.
        try {

            holder.txtShippedFromValue.setText(mpOrderStoreFrontsList.get(position).getStorefront_name());

            setOrderListAdapter(holder, mpOrderStoreFrontsList.get(position).getOrder_storefront_items());

            holder.tvOrderStatusShipped.setText(mpOrderStoreFrontsList.get(position).getApproval_message());

            holder.txtTaxValue.setText("$" + mpOrderStoreFrontsList.get(position).getTax());

            // The amount is colored orange by finding its first occurrence in the label. Example:
            // name Acme and total 12.50 give "Total for Acme:  $12.50". There "$12.50" starts at
            // index 17 and has length 6, so the span covers indexes 17 to 23.
            String getTotal = "Total for " + mpOrderStoreFrontsList.get(position).getStorefront_name() + ":  " + "$" + mpOrderStoreFrontsList.get(position).getTotal();
            Spannable spannable1 = new SpannableString(getTotal);
            spannable1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange)), getTotal.indexOf("$" + mpOrderStoreFrontsList.get(position).getTotal()),
                    getTotal.indexOf("$" + mpOrderStoreFrontsList.get(position).getTotal()) + String.valueOf("$" + mpOrderStoreFrontsList.get(position).getTotal()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.txtTotal.setText(spannable1, TextView.BufferType.SPANNABLE);


            // The shipping text is built as HTML, with the price wrapped by getColoredSpanned. A
            // non-empty method shows carrier and method. Otherwise a method id of "255" shows the
            // Free Shipping label, and anything else falls back to the carrier and method format.
            if(mpOrderStoreFrontsList.get(position).getShipping_method() != null && mpOrderStoreFrontsList.get(position).getShipping_method().length()>0) {
                holder.txtShipping.setText(Html.fromHtml("Shipping (" + mpOrderStoreFrontsList.get(position).getShipping_carrier() + " "+mpOrderStoreFrontsList.get(position).getShipping_method()+") : " + getColoredSpanned("$" + mpOrderStoreFrontsList.get(position).getShipping_total(), "#fa891f")));
            }else if(mpOrderStoreFrontsList.get(position).getShipping_method_id() != null && mpOrderStoreFrontsList.get(position).getShipping_method_id().equalsIgnoreCase("255"))
                holder.txtShipping.setText(Html.fromHtml("Shipping (Free Shipping) : " + getColoredSpanned("$" + mpOrderStoreFrontsList.get(position).getShipping_total(), "#fa891f")));
            else
                holder.txtShipping.setText(Html.fromHtml("Shipping (" + mpOrderStoreFrontsList.get(position).getShipping_carrier()+ " "+mpOrderStoreFrontsList.get(position).getShipping_method()+") : " + getColoredSpanned("$" + mpOrderStoreFrontsList.get(position).getShipping_total(), "#fa891f")));

            // Only screen type 1 manages the offer subtotal row. It appears when both the offer id
            // and the undiscounted subtotal parse above zero. On other screens the row keeps its
            // layout visibility.
            if (screenType == 1) {
                if (mpOrderStoreFrontsList.get(position).getOffer_id() != null && !mpOrderStoreFrontsList.get(position).getOffer_id().isEmpty() && Double.parseDouble(mpOrderStoreFrontsList.get(position).getOffer_id().replaceAll(",", "")) > 0 && Double.parseDouble(mpOrderStoreFrontsList.get(position).getSubtotal_without_discount().replaceAll(",", "")) > 0) {
                    holder.rlOfferSubtotal.setVisibility(View.VISIBLE);
                    holder.txtOfferSubTotalValue.setText("$" + mpOrderStoreFrontsList.get(position).getSubtotal_without_discount());
                } else {
                    holder.rlOfferSubtotal.setVisibility(View.GONE);
                }
            }

            // This block only chooses the discount label. Each branch makes the row visible, but
            // the promo discount check below decides its final visibility.
            if (mpOrderStoreFrontsList.get(position).getOffer_id() != null && !mpOrderStoreFrontsList.get(position).getOffer_id().isEmpty() && Double.parseDouble(mpOrderStoreFrontsList.get(position).getOffer_id().replaceAll(",", "")) > 0) {
                if (screenType == 1) {
                    holder.rlPromoCodeDiscount.setVisibility(View.VISIBLE);
                    holder.txtPromocode.setText("Your Savings:");
                } else {

                    holder.rlPromoCodeDiscount.setVisibility(View.VISIBLE);
                    holder.txtPromocode.setText("Offer Discount: (-)");
                }
            } else {
                holder.rlPromoCodeDiscount.setVisibility(View.VISIBLE);
                holder.txtPromocode.setText("Promo Code Discount: (-)");
            }

            // Compares the exact string against "0.00" after removing commas, so a zero written
            // another way, such as "0", still shows the row. A null promo discount hides it.
            if (mpOrderStoreFrontsList.get(position).getPromo_discount() != null && !mpOrderStoreFrontsList.get(position).getPromo_discount().replaceAll(",", "").equalsIgnoreCase("0.00")) {
                holder.rlPromoCodeDiscount.setVisibility(View.VISIBLE);
                holder.txtPromocodeValue.setText("$" + mpOrderStoreFrontsList.get(position).getPromo_discount());
            } else {
                holder.rlPromoCodeDiscount.setVisibility(View.GONE);
            }

            if (screenType == 1) {
                if (mpOrderStoreFrontsList.get(position).getShipping_carrier() + mpOrderStoreFrontsList.get(position).getShipping_method() != null) {
                    // When an undiscounted subtotal exists, the subtotal is shown as the original
                    // price in red and struck through. The else branch restores the colors saved
                    // in the holder and clears the strike flag. Without that reset, a recycled
                    // holder would carry both over from another card.
                    if (mpOrderStoreFrontsList.get(position).getSubtotal_without_discount() != null && Double.parseDouble(mpOrderStoreFrontsList.get(position).getSubtotal_without_discount().replaceAll(",", "")) > 0) {
                        holder.txtSubtotal.setText(" Original Subtotal : ");
                        holder.txtSubTotalValue.setText("$" + mpOrderStoreFrontsList.get(position).getSubtotal());
                        holder.txtSubTotalValue.setTextColor(Color.RED);
                        holder.txtSubTotalValue.setPaintFlags(holder.txtSubTotalValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    } else {
                        holder.txtSubtotal.setText("Subtotal : ");
                        holder.txtSubTotalValue.setText("$" + mpOrderStoreFrontsList.get(position).getSubtotal());
                        holder.txtSubTotalValue.setTextColor(holder.subTotalDefaultColors);
                        holder.txtSubTotalValue.setPaintFlags(holder.txtSubTotalValue.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            } else {
                // On other screen types both branches set the same label and value. The offer test
                // still parses the subtotal, so a non-numeric subtotal ends the bind here.
                if (mpOrderStoreFrontsList.get(position).getOffer_id() != null && !mpOrderStoreFrontsList.get(position).getOffer_id().isEmpty() && Double.parseDouble(mpOrderStoreFrontsList.get(position).getOffer_id().replaceAll(",", "")) > 0 && Double.parseDouble(mpOrderStoreFrontsList.get(position).getSubtotal().replaceAll(",", "")) > 0) {
                    holder.txtSubtotal.setText("Subtotal : ");
                    holder.txtSubTotalValue.setText("$" + mpOrderStoreFrontsList.get(position).getSubtotal());
                } else {
                    holder.txtSubtotal.setText("Subtotal : ");
                    holder.txtSubTotalValue.setText("$" + mpOrderStoreFrontsList.get(position).getSubtotal());

                }
            }

            // Totals are compared as parsed doubles, so "12.50" and "12.5" match. A null
            // total_refunded counts as no refund.
            if (mpOrderStoreFrontsList.get(position).getTotal() != null && mpOrderStoreFrontsList.get(position).getTotal_refunded() != null && Double.parseDouble(mpOrderStoreFrontsList.get(position).getTotal().replaceAll(",", "")) == Double.parseDouble(mpOrderStoreFrontsList.get(position).getTotal_refunded().replaceAll(",", ""))) {
                holder.txtFullRefunded.setVisibility(View.VISIBLE);
                holder.txtFullRefunded.setText(mpOrderStoreFrontsList.get(position).getStorefront_name() + " has fully refunded their portion of this order.");
            } else {
                holder.txtFullRefunded.setVisibility(View.GONE);
            }

            // Full refund: only the total refund row is filled, with commas removed. The item, tax
            // and shipping refund rows are hidden in this branch.
            if (mpOrderStoreFrontsList.get(position).getTotal_refunded() != null && Double.parseDouble(mpOrderStoreFrontsList.get(position).getTotal_refunded().replaceAll(",", "")) > 0 && Double.parseDouble(mpOrderStoreFrontsList.get(position).getTotal().replaceAll(",", "")) == Double.parseDouble(mpOrderStoreFrontsList.get(position).getTotal_refunded().replaceAll(",", ""))) {
                holder.rlTotalRefunded.setVisibility(View.VISIBLE);
                holder.txtTotalRefunded.setText("Total Refunded Amount : ");
                holder.txtTotalRefundedValue.setText("(-)$" + mpOrderStoreFrontsList.get(position).getTotal_refunded().replaceAll(",", ""));
                holder.rlItemRefunded.setVisibility(View.GONE);
                holder.rlTaxRefunded.setVisibility(View.GONE);
                holder.rlShippingRefunded.setVisibility(View.GONE);

            } else {

                // Partial refunds fill each part separately. A row appears only when its amount is
                // present and parses above zero, and these values keep their commas as received.
                if (mpOrderStoreFrontsList.get(position).getRefunded_amount() != null && Double.parseDouble(mpOrderStoreFrontsList.get(position).getRefunded_amount().replaceAll(",", "")) > 0) {
                    holder.rlItemRefunded.setVisibility(View.VISIBLE);
                    holder.txtItemRefundedValue.setText("(-)$" + mpOrderStoreFrontsList.get(position).getRefunded_amount());
                } else {
                    holder.rlItemRefunded.setVisibility(View.GONE);
                }
                if (mpOrderStoreFrontsList.get(position).getTax_refunded() != null && Double.parseDouble(mpOrderStoreFrontsList.get(position).getTax_refunded().replaceAll(",", "")) > 0) {
                    holder.rlTaxRefunded.setVisibility(View.VISIBLE);
                    holder.txtTaxRefundedValue.setText("(-)$" + mpOrderStoreFrontsList.get(position).getTax_refunded());
                } else {
                    holder.rlTaxRefunded.setVisibility(View.GONE);
                }
                if (mpOrderStoreFrontsList.get(position).getShipping_refunded() != null && Double.parseDouble(mpOrderStoreFrontsList.get(position).getShipping_refunded().replaceAll(",", "")) > 0) {
                    holder.rlShippingRefunded.setVisibility(View.VISIBLE);
                    holder.txtShippingRefundedValue.setText("(-)$" + mpOrderStoreFrontsList.get(position).getShipping_refunded());
                } else {
                    holder.rlShippingRefunded.setVisibility(View.GONE);
                }
                // The total refund row here keeps the server's commas, unlike the full-refund
                // branch above.
                if (mpOrderStoreFrontsList.get(position).getTotal_refunded() != null && Double.parseDouble(mpOrderStoreFrontsList.get(position).getTotal_refunded().replaceAll(",", "")) > 0) {
                    holder.rlTotalRefunded.setVisibility(View.VISIBLE);
                    holder.txtTotalRefunded.setText("Total Refunded Amount : ");
                    holder.txtTotalRefundedValue.setText("(-)$" + mpOrderStoreFrontsList.get(position).getTotal_refunded());

                } else {
                    holder.rlTotalRefunded.setVisibility(View.GONE);
                }


            }


            // Each bind sets a new listener, replacing the one left from the card this holder
            // showed before. The listener looks up the storefront id by the position captured at
            // bind time.
            holder.txtShippedFromValue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last recorded tap are dropped. Example: with the
                    // last tap at 5000 ms, a tap at 5600 gives 600 and is ignored, while a tap at
                    // 6200 gives 1200 and goes on to the call.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // Records this tap's time before starting the request, so taps in the next
                    // second are dropped by the check above.
                    MPThankYouOrderListingAdapter.this.checkmultipleclick();

                    StorefrontListAPICall(mpOrderStoreFrontsList.get(position).storefront_id);
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Returns a font tag for Html.fromHtml, e.g. ("$5.00", "#fa891f") gives <font
     * color=#fa891f>$5.00</font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }



    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list gives 0 instead of throwing, so the RecyclerView shows no cards.
        if (mpOrderStoreFrontsList != null && !mpOrderStoreFrontsList.isEmpty()) {
            return mpOrderStoreFrontsList.size();
        } else {
            return 0;
        }
    }


    /**
     * Called on every bind. A new layout manager and a new child adapter are created each time, so
     * the nested list shows only this card's items. setHasFixedSize tells the nested list that its
     * own size does not change with its content. Errors are logged and leave the nested list as it
     * was.
     */
    private void setOrderListAdapter(MPOrderHolder adapterView, List<MPThankyouOrderListResp.OrderStorefrontItems> orderStorefrontItems) {
        try {
            adapterView.rvOrderItems.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            adapterView.rvOrderItems.setLayoutManager(layoutManager);

            // The child adapter receives the same fragment manager and screen type as this
            // adapter.
            MPThankYouOrderItemListingAdapter mAdapter = new MPThankYouOrderItemListingAdapter(orderStorefrontItems, fragmentManager, screenType);
            adapterView.rvOrderItems.setAdapter(mAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class MPOrderHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills these public fields in the constructor through the holder's view
         * binder. Each field maps to the id of the same name in mp_thankyou_order.
         */
        public TextView txtShippedFromValue;
        public RecyclerView rvOrderItems;
        public TextView txtSubTotalValue;
        public TextView txtShippingValue;
        public TextView txtTaxValue;
        public TextView txtTotalValue;
        public RelativeLayout rlPromoCodeDiscount;
        public TextView txtPromocodeValue;
        public TextView txtPromocode;
        public TextView txtShipping;
        public TextView txtTotal;
        public TextView tvOrderStatusShipped;
        public RelativeLayout rlOfferSubtotal;
        public TextView txtOfferSubTotalValue;
        public TextView txtTaxRefundedValue;
        public TextView txtShippingRefundedValue;
        public TextView txtTotalRefundedValue;
        public TextView txtSubtotal;
        public TextView txtTotalRefunded;
        public TextView txtFullRefunded;

        public RelativeLayout rlTotalRefunded;
        public RelativeLayout rlItemRefunded;
        public TextView txtItemRefundedValue;
        public RelativeLayout rlShippingRefunded;
        public RelativeLayout rlTaxRefunded;
        /**
         * Text colors of the subtotal value as inflated. onBindViewHolder uses them to undo the
         * red color set for an original subtotal.
         */
        public ColorStateList subTotalDefaultColors;

        public MPOrderHolder(View v) {
            super(v);
            // Binding must come before the colors are read below, because txtSubTotalValue is null
            // until bind fills it.
            ButterKnife.bind(this, v);
            subTotalDefaultColors = txtSubTotalValue.getTextColors();

        }
    }

    /**
     * Starts the storefront lookup on the server engine with this adapter as the callback and
     * request code 104. The result arrives later in onResponseSuccess. With no network, or if
     * starting the call throws, the user sees the same No Internet Connection dialog.
     */
    private void StorefrontListAPICall(String storefront_id) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.StorefrontListApiCall(context, true, this, REQ_CODE_STOREFRONT_LIST,storefront_id);
            } else {
                alertDialog(context, "No Internet Connection");

            }
        } catch (Exception ex) {
            alertDialog(context, "No Internet Connection");
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Shows a centered one-button popup from custom_popup with the message. The No button is
     * hidden and the Yes area dismisses the dialog. Back presses and outside taps do not cancel
     * it, so the Yes area is the user's way to close it.
     */
    private void alertDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent background replaces the white one set above, since the later call sets
        // the drawable again.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView tvText = (TextView) dialog.findViewById(R.id.TV_message);
        tvText.setText(message);
        RelativeLayout layout_no = (RelativeLayout) dialog.findViewById(R.id.no);
        layout_no.setVisibility(View.GONE);
        RelativeLayout layout_yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView tvOk = (TextView) dialog.findViewById(R.id.TV_ok);
        tvOk.setText("Ok");
        layout_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResponseSuccess(int reqCode, Object result) {

        try {
            // The raw result is parsed twice: once into CommonResponseVo for the status, and again
            // as a JSONObject for the result array when the status is "true".
            String JSON = result.toString();
            Gson gson = new Gson();
            CommonResponseVo commonResp = gson.fromJson(JSON, CommonResponseVo.class);
            // A forced logout comes first. When loginFromOtherDevice matches, the logout dialog is
            // shown and the response is not used.
            if (loginFromOtherDevice(result.toString())) {
                BaseFragment.dialgueForLogout(context);
            } else {
                switch (reqCode) {
                    case REQ_CODE_STOREFRONT_LIST:
                        JSONObject jsonResponse;
                        JSONArray jsonMainNode;
                        if (commonResp.getStatus().equalsIgnoreCase("true")) {
                            jsonResponse = new JSONObject(JSON);
                            jsonMainNode = jsonResponse.optJSONArray("result");
                            // Only the first entry of result is read, at index 0, and the break
                            // below leaves the loop after one pass. An empty array means no
                            // navigation.
                            for (int i = 0; i < jsonMainNode.length(); i++) {
                                String storefrontId, storefront_name, storefront_busines_name, storefront_theme_color, storefront_logo_url, stroefront_description, storefront_tag_line, street_1, street_2, city, state, country, zipcode, dealer_order_total, dealer_total_item_filled, dealer_since,vacation,vacationstart,vacationend,vacationmsg;

                                JSONObject innerResponse = jsonMainNode.getJSONObject(0);
                                // optString gives an empty string for a missing key, so absent
                                // fields reach the bundle as empty strings rather than null.
                                storefrontId = innerResponse.optString("storefront_id");
                                storefront_name = innerResponse.optString("name");
                                storefront_busines_name = innerResponse.optString("business_name");
                                storefront_theme_color = innerResponse.optString("theme_color");
                                storefront_logo_url = innerResponse.optString("logo_url");
                                stroefront_description = innerResponse.optString("description");
                                storefront_tag_line = innerResponse.optString("tagline");
                                street_1 = innerResponse.optString("street_1");
                                street_2 = innerResponse.optString("street_2");
                                city = innerResponse.optString("city");
                                state = innerResponse.optString("state");
                                country = innerResponse.optString("country");
                                zipcode = innerResponse.optString("zipcode");
                                vacation = innerResponse.optString("storefront_vacation");
                                vacationstart = innerResponse.optString("vacation_start");
                                vacationend = innerResponse.optString("vacation_end");
                                vacationmsg = innerResponse.optString("vacation_message");
                                dealer_since = innerResponse.optString("dealer_since");
                                dealer_order_total = innerResponse.optString("dealer_order_total");
                                dealer_total_item_filled = innerResponse.optString("dealer_total_item_filled");
                                // Parts are joined with fixed spaces and commas. For example,
                                // parts A, empty, C, D, E, F give "A , C D, E F".
                                String fulladdress = street_1 + " " + street_2 + ", " + city + " " + state + ", " + country + " " + zipcode;
                                String dealerorder = "";
                                // The order count is formatted only when present. A value that is
                                // not a whole number throws NumberFormatException here, the outer
                                // catch logs it, and the storefront page is not opened.
                                if (dealer_order_total != null && !dealer_order_total.equals("")) {
                                    dealerorder = numberformat.format(Integer.parseInt(dealer_order_total));
                                }
                                MPCollectibleList mpCommonTagsFragment = new MPCollectibleList();
                                Bundle bundle = new Bundle();
                                bundle.putString("store_id", storefrontId);
                                bundle.putString("storefront_name", storefront_name);
                                bundle.putString("storefront_business_name", storefront_busines_name);
                                bundle.putString("theme_color_code", storefront_theme_color);
                                bundle.putString("storefront_logo", storefront_logo_url);
                                bundle.putString("storefrontdescription", stroefront_description);
                                bundle.putString("storefronttagline", storefront_tag_line);
                                bundle.putString("storefrontaddress", fulladdress);
                                bundle.putString("dealersince", dealer_since);
                                bundle.putString("orderfilled", dealerorder);
                                bundle.putString("itemsfilled", dealer_total_item_filled);
                                bundle.putString("storefrontvacation",vacation);
                                bundle.putString("vacationstart",vacationstart);
                                bundle.putString("vacationend",vacationend);
                                bundle.putString("vacationmessage",vacationmsg);
                                bundle.putString("hide_additional_information", innerResponse.optString("hide_additional_information"));
                                mpCommonTagsFragment.setArguments(bundle);
                                // The storefront page replaces whatever is in
                                // homeFragmentContainer and is added to the back stack, so back
                                // returns to this order summary.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpCommonTagsFragment).addToBackStack(null).commit();
                                break;
                            }
                            break;
                        }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }

    }

    /**
     * Called from the tap handler after that handler's own check has passed, so on that path the
     * time is always recorded.
     */
    public void checkmultipleclick() {
        // Records the click time unless the previous click was less than 1 second ago
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }


    /**
     * Timeouts get no handling: no dialog or retry is shown.
     */
    @Override
    public void onConnectionTimeout(int timeOutRequestCode, String message, String status, String statusCode, String refreshToken) {

    }

    public interface OnItemClickListener {
        public void onItemClick(int viewId);

    }


    /**
     * Returns true only when the response has status "false", status code "E_105" and exactly the
     * given message, ignoring case. A parse failure or a missing status is logged and gives false,
     * so such responses are handled as normal ones.
     */
    protected boolean loginFromOtherDevice(String response) {
        boolean loginFromOtherDevice = false;
        CommonResponseVo genRespVO = null;
        try {
            Gson gson = new Gson();
            genRespVO = gson.fromJson(response, CommonResponseVo.class);
            if (genRespVO.getStatus_code() != null && genRespVO.getStatus().equalsIgnoreCase("false") && genRespVO.getStatus_code().equalsIgnoreCase("E_105") && "It seems like you are logged in from some other device, please login again.".equalsIgnoreCase(genRespVO.getMsg())) {
                loginFromOtherDevice = true;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return loginFromOtherDevice;
    }
}
