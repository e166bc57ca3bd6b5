/*
 * Lists storefront feedback entries in a RecyclerView. Each row shows the comment, user name,
 * posting date, order id and an overall rating whose filled stars take the theme colour. Binding
 * the last row asks onScrollLastlistener for more entries, and errors while binding a row are
 * logged rather than thrown.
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

public class Mp_feedbacklistAdapter extends RecyclerView.Adapter<Mp_feedbacklistAdapter.PreferencesViewHolder>
{

    private final Context context;
    /**
     * Read by position on each bind. It must be non-null because getItemCount calls size on it
     * outside any try.
     */
    private ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> list;
    /**
     * Must be a string Color.parseColor accepts, because it is parsed again for every row.
     */
    private String theme_color_code = "";

    private OnScrollLast onScrollLastlistener;

    public interface OnItemClickListener
    {
        void onItemClick(int position, String type, MP_feedbackListModel.Mp_Storefrontfeedback feedback);
    }

    public Mp_feedbacklistAdapter(ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> list,
                                  String theme_color_code,
                                  Context context,
                                  OnScrollLast onScrollLastlistener)
    {
        this.list = list;
        this.context = context;
        this.onScrollLastlistener = onScrollLastlistener;
        this.theme_color_code = theme_color_code;
    }
    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storefront_feedback_listadapter, parent, false);
        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder,final int position)
    {
        try
        {
            // Runs before the row is read, on every bind of the last row. For example, with 15
            // entries, binding position 14 calls onScrollEnd(15, 1).
            if (position >=  getItemCount() -1 )
            {
                onScrollLastlistener.onScrollEnd(getItemCount(), 1);
            }

            // An exception anywhere below is logged and the rest of the row keeps its earlier
            // values. A bad rating, for example, leaves the rating bar empty and the star colour
            // as it was.
            final MP_feedbackListModel.Mp_Storefrontfeedback list_model = list.get(position);

            holder.TV_comment.setText(list_model.comment);

            holder.TV_name.setText(list_model.username);

            // created and order_id are shown as received, behind fixed prefixes and without any
            // date or number formatting.
            holder.TV_date.setText("posted on "+list_model.created);

            holder.TV_orderid.setText("Order Id: "+list_model.order_id);

            holder.ratingbar.setRating(0);
            // rating_overall must be a decimal string such as "4.5". A null value makes parseFloat
            // throw NullPointerException, and text such as "" makes it throw
            // NumberFormatException.
            holder.ratingbar.setRating(Float.parseFloat(list_model.rating_overall));

            // Needs the progress drawable to be a LayerDrawable with at least three layers.
            // SRC_ATOP paints the theme colour only where layer 2 is already opaque, so the star
            // shapes are kept.
            LayerDrawable stars = (LayerDrawable) holder.ratingbar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor(theme_color_code), PorterDuff.Mode.SRC_ATOP); // for filled stars
        }
        catch (Exception e)
        {   BeckettCustomLog.error(e);
        }

    }

    @Override
    public int getItemCount() {
       return list.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder
    {
        public TextView TV_comment;

        public TextView TV_name;

        public TextView TV_date;

        public TextView TV_orderid;

        public RatingBar ratingbar;
        /**
         * The ViewBinder sets the fields through ButterKnife.bind, so they are ready once the
         * constructor returns.
         */
        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
