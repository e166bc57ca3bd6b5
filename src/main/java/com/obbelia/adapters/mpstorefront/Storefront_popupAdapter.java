/*
 * Lists one section of a dealer's item statistics inside a dialog: brands, sports or shipping
 * methods, chosen by popuplistname without regard to case. getItemCount and onBindViewHolder both
 * branch on that name, so a row index always reads the same list in both. Brand and sport rows
 * show a name with a grouped quantity, and a tap closes the dialog and sends the row's id and
 * field type to the listener. Shipping rows show carrier and description, and a tap only closes
 * the dialog.
 */
package com.obbelia.adapters.mpstorefront;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_DealerStats;
import com.obbelia.utils.BeckettCustomLog;

import java.text.DecimalFormat;

public class Storefront_popupAdapter extends RecyclerView.Adapter<Storefront_popupAdapter.PreferencesViewHolder> {

    private MP_DealerStats.ItemDetailStats itemDetailStats;
    private String theme_color_code = "";
    private String popuplistname = "";
    private MP_DealerStats.MP_DealerListResult mp_dealerStats;
    /**
     * Groups thousands and drops any fraction, so 12500 prints as 12,500 with a comma-grouping
     * default locale.
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");
    /**
     * Shared by all rows. It is cleared for each row and set when the row being bound has a non-empty qty.
     */
    private String quantity;

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_name;

        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final Context context;
    private final OnItemClickListener listener;
    private Dialog dialog;

    public Storefront_popupAdapter(MP_DealerStats.ItemDetailStats itemDetailStats, Context context,
                                   String theme_color_code, String popuplistname,
                                   MP_DealerStats.MP_DealerListResult mp_dealerStats, OnItemClickListener listener
            , Dialog dialog) {
        this.itemDetailStats = itemDetailStats;
        this.context = context;
        this.theme_color_code = theme_color_code;
        this.popuplistname = popuplistname;
        this.mp_dealerStats = mp_dealerStats;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.storefront_popuplayout, parent, false);

        return new PreferencesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        // Text, quantity and click handler are reset first, so a recycled row keeps none of an
        // earlier row's data if parsing below throws.
        quantity = "";
        holder.TV_name.setText("");
        holder.TV_name.setOnClickListener(null);
        try {
            if (popuplistname.equalsIgnoreCase("brands")) {
                // A null or empty qty leaves quantity empty and gives a label such as "Name ()".
                // Otherwise "12500" becomes "Name (12,500)". A qty that is not an int makes
                // parseInt throw, and the catch leaves the row blank with no click handler.
                if (itemDetailStats.brands.get(position).qty != null && !itemDetailStats.brands.get(position).qty.equals("")) {
                    int qtyvalue = Integer.parseInt(itemDetailStats.brands.get(position).qty);
                    quantity = numberformat.format(qtyvalue);
                }
                holder.TV_name.setText(itemDetailStats.brands.get(position).brand + " (" + quantity + ")");

            } else if (popuplistname.equalsIgnoreCase("sports")) {
                if (itemDetailStats.sports.get(position).qty != null && !itemDetailStats.sports.get(position).qty.equals("")) {
                    int qtyvalue = Integer.parseInt(itemDetailStats.sports.get(position).qty);
                    quantity = numberformat.format(qtyvalue);
                }
                holder.TV_name.setText(itemDetailStats.sports.get(position).sport + " (" + quantity + ")");
            } else if (popuplistname.equalsIgnoreCase("shipping_methods")) {
                // Shipping rows show no quantity; the part in parentheses is the method's
                // description.
                holder.TV_name.setText(itemDetailStats.shipping_methods.get(position).carrier_name + " (" + itemDetailStats.shipping_methods.get(position).description + ")");
            } else {
                holder.TV_name.setText("");
            }
            // An unreadable theme color throws here after the text is set, so the row keeps its
            // text but gets no click handler.
            holder.TV_name.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog closes on a tap in every section, including shipping methods,
                    // whose tap sends nothing to the listener.
                    if ((dialog != null) && (dialog.isShowing())) {
                        dialog.dismiss();
                    }

                    if (popuplistname.equalsIgnoreCase("brands")) {
                        // The id, not the display name, goes to the listener, together with the
                        // fixed action "popitemclick" and the field type "brand" or "sport".
                        String name = itemDetailStats.brands.get(position).brand_id;
                        listener.onItemClick(position, "popitemclick", "brand", name);
                    }
                    if (popuplistname.equalsIgnoreCase("sports")) {
                        String name = itemDetailStats.sports.get(position).sport_id;
                        listener.onItemClick(position, "popitemclick", "sport", name);
                    }

                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // Must pick the same list that onBindViewHolder reads; any other popuplistname yields no
        // rows.
        if (popuplistname.equalsIgnoreCase("brands")) {
            return itemDetailStats.brands.size();
        } else if (popuplistname.equalsIgnoreCase("sports")) {
            return itemDetailStats.sports.size();
        } else if (popuplistname.equalsIgnoreCase("shipping_methods")) {
            return itemDetailStats.shipping_methods.size();
        } else
            return 0;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public interface OnItemClickListener {
        /**
         * item is the tapped row's position; field_name carries the brand_id or sport_id.
         */
        void onItemClick(int item, String popupaction, String field_type, String field_name);
    }
}
