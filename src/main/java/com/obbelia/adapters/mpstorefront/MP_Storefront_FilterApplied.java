/*
 * Lists the filters applied to a storefront search as rows that show a category label in the theme
 * colour and a value. The value is either a dollar range for the price filter or the filter's
 * title. The holder's bind wires two taps. Tapping the value reports the filter and its position
 * to the listener. Tapping the delete icon removes the filter from the list shared with the
 * caller, refreshes every row and reports the same filter with position -1.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_searchResultFilterCommon;

import java.util.ArrayList;

public class MP_Storefront_FilterApplied extends RecyclerView.Adapter<MP_Storefront_FilterApplied.PreferencesViewHolder> {
    private final Context context;
    private String theme_color_code="";
    /**
     * This list is the caller's own list held by reference, so a delete tap removes the entry from
     * the caller's data as well.
     */
    private ArrayList<MP_searchResultFilterCommon> list;
    private final OnItemClickListener listener;
    public MP_Storefront_FilterApplied(ArrayList<MP_searchResultFilterCommon> list, Context context, OnItemClickListener listener, String theme_color_code){
        this.list=list;
        this.context=context;
        this.listener=listener;
        this.theme_color_code=theme_color_code;
    }
    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mp_storefrontfilterhorizontal, parent, false);

        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        MP_searchResultFilterCommon mp_searchResultFilterCommon = list.get(position);
        // Color.parseColor throws on a colour string it cannot parse, and this bind has no handler
        // around it.
        holder.Tv_category.setTextColor(Color.parseColor(theme_color_code));
        // The key is compared ignoring case, so "Price" or "PRICE" also takes the range branch.
        // For example, gte 10 and lte 50 shows " $10 to $50".
        if (mp_searchResultFilterCommon.getKey().equalsIgnoreCase("price")){
            holder.Tv_category.setText(mp_searchResultFilterCommon.getOriginalkey());
            holder.TV_attributesname.setText(" $" + mp_searchResultFilterCommon.getGte() + " to $" + mp_searchResultFilterCommon.getLte());
        }else {
            holder.TV_attributesname.setText(mp_searchResultFilterCommon.getTitle());
            holder.Tv_category.setText(mp_searchResultFilterCommon.getOriginalkey());
        }
        // The listeners are set on every bind, so they capture the item and position that this row
        // holds now.
        holder.bind(list.get(position),listener, position);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public interface OnItemClickListener{
        /**
         * position is the row index for a tap on the value, and -1 after the filter has been
         * removed through the delete icon.
         */
        void onItemClick(MP_searchResultFilterCommon title, int position);
    }
    public class  PreferencesViewHolder extends RecyclerView.ViewHolder {
        // Assigned by MP_Storefront_FilterApplied$PreferencesViewHolder$$ViewBinder through ButterKnife.bind
        public TextView TV_attributesname;
        public TextView Tv_category;
        public ImageView IV_delete;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(final MP_searchResultFilterCommon room, final OnItemClickListener listener, final int pos){
            TV_attributesname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(room, pos);
                }
            });
            IV_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed by the position captured at bind time.
                    // notifyDataSetChanged then rebinds every row so that their captured positions
                    // are set again.
                    list.remove(pos);
                    notifyDataSetChanged();
                    // The removed filter is still passed to the listener, with -1 marking this
                    // call as a removal.
                    listener.onItemClick(room,-1);
                }
            });
        }
    }
}
