/*
 * Shows a storefront's feedback entries as RecyclerView rows, one Mp_Storefrontfeedback per row,
 * with comment, username, date, order id and a star rating. Each bind tints the name and filled
 * stars with theme_color_code. A separate step tells the OnScrollLast listener when the last row
 * is bound.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_feedbackListModel;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;

public class MP_feedbackPopupAdapter extends RecyclerView.Adapter<MP_feedbackPopupAdapter.PreferencesViewHolder> {
    private final Context context;
    /**
     * Must parse with Color.parseColor. An invalid value throws after the text and rating are set,
     * leaving the name and stars untinted.
     */
    private String theme_color_code="";

    private ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> list ;
    private OnScrollLast onScrollLastlistener;


    public MP_feedbackPopupAdapter(ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> list, String theme_color_code,Context context, OnScrollLast onScrollLast) {
        this.list = list;
        this.context = context;
        this.onScrollLastlistener = onScrollLast;
        this.theme_color_code=theme_color_code;

    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.storefront_feedback_listadapter, parent, false);
        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, final int position) {

        try {
            final MP_feedbackListModel.Mp_Storefrontfeedback storefrontonsalelist = this.list.get(position);

            holder.TV_comment.setText(storefrontonsalelist.comment);
            holder.TV_name.setText(storefrontonsalelist.username);
            // Fixed prefixes: created "X" shows as "posted on X", and order_id 42 as "Order Id:
            // 42". A null value prints as "null" through string concatenation.
            holder.TV_date.setText("posted on "+storefrontonsalelist.created);
            holder.TV_orderid.setText("Order Id: "+storefrontonsalelist.order_id);
            // rating_overall is parsed as a float; "4.5" shows four and a half stars. A null or
            // non-numeric value shows no stars.
            holder.ratingbar.setRating(parseRating(storefrontonsalelist.rating_overall));
            // The cast expects the progress drawable to be a LayerDrawable, and anything else
            // throws into the catch. Layer 2 is the filled-star layer of the standard rating bar,
            // so only filled stars are tinted.
            LayerDrawable stars = (LayerDrawable) holder.ratingbar.getProgressDrawable();

            holder.TV_name.setTextColor(Color.parseColor(theme_color_code));
            stars.getDrawable(2).setColorFilter(Color.parseColor(theme_color_code), PorterDuff.Mode.SRC_ATOP);

        } catch (Exception e) {
            BeckettCustomLog.error(e);

        }

        // Kept in its own try so a failure while filling the row never stops the last-row
        // callback. With 15 entries, binding position 14 still calls onScrollEnd(15, 1).
        try {


            if (position >= getItemCount() - 1) {

                onScrollLastlistener.onScrollEnd(getItemCount(), 1);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);

        }
    }


    private static float parseRating(String value) {
        try {
            // Float.parseFloat throws NullPointerException for null and NumberFormatException for
            // text like "abc", which is why both are caught.
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    @Override
    public int getItemCount() {

        // The list must be non-null, and its size drives the last-row check in onBindViewHolder.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public interface OnItemClickListener {

        void onItemClick(int position, String action, MP_feedbackListModel.Mp_Storefrontfeedback mp_storefrontfeedback);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {


        public TextView TV_comment;

        public TextView TV_name;


        public TextView TV_date;

        public TextView TV_orderid;
        public RatingBar ratingbar;




        /**
         * ButterKnife.bind fills the five view fields through the matching ViewBinder before any
         * bind reads them.
         */
        public PreferencesViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }


    }

}
