/*
 * Shows one row per right-panel entry of a cart model, each row giving a dealer name and a
 * subtotal with a dollar sign in front. The constructor keeps the list. RecyclerView calls
 * onCreateViewHolder to inflate the row layout, and the holder gets its two text views through
 * ButterKnife and the binder above. onBindViewHolder then fills those views from the entry at the
 * row's position.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_GetCartModel;

import java.util.List;

public class MP_RightPanelItem_Adapter extends RecyclerView.Adapter<MP_RightPanelItem_Adapter.PreferencesViewHolder> {

    private List<MP_GetCartModel.RightPanel> list;


    /**
     * The list is raw-typed but is read back as RightPanel entries in onBindViewHolder, so every
     * element must be one. It is kept by reference, not copied.
     */
    public MP_RightPanelItem_Adapter(List list, Context mContext, int mPosition) {
        this.list = list;


    }


    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_rightpanel_details_adapter, parent, false);
        return new PreferencesViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        MP_GetCartModel.RightPanel model = list.get(position);

        holder.TV_dealerrname.setText(model.dealer);
        // The subtotal is joined to the dollar sign as it is, with no rounding or number
        // formatting.
        holder.TV_discount_price.setText("$"+model.sub_total);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_dealerrname;

        public TextView TV_discount_price;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final OnItemClickListener listener, final int pos, final MP_GetCartModel.Items model) {


        }


    }


    public interface OnItemClickListener {
        void onItemClick(int pos, String deleteorEdit, MP_GetCartModel.Items item, int sellerpos);
    }
}
