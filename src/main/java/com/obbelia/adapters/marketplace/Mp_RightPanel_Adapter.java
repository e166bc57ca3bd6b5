/*
 * Outer RecyclerView adapter that always reports one row. That row hosts a nested vertical
 * RecyclerView, whose MP_RightPanelItem_Adapter receives the whole right-panel list together with
 * this row's position. The constructor casts the context to HomeLauncherActivity. With any other
 * context, the exception is caught and logged, and activity and eng stay null, while context, the
 * list, the fragment manager and the cart id are already set. Bind failures are also only logged.
 */
package com.obbelia.adapters.marketplace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.marketplace.MP_GetCartModel;
import com.obbelia.entity.marketplace.MarketPlaceCartModel;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;

import java.util.List;

public class Mp_RightPanel_Adapter extends RecyclerView.Adapter<Mp_RightPanel_Adapter.PreferencesViewHolder> {
    private Context context;
    private List<MP_GetCartModel.RightPanel> listOfOrder;
    private HomeLauncherActivity activity;
    private String shopping_cart_id;
    private SrvEngine eng;
    private FragmentManager fragmentManager;

    /**
     * The raw List parameter is assigned without a check, so an element of the wrong type fails
     * only when it is read.
     */
    public Mp_RightPanel_Adapter(Context context, List listOfOrder, String shopping_cart_id, FragmentManager manager) {
        try {
            this.context = context;
            this.listOfOrder = listOfOrder;
            this.fragmentManager = manager;
            this.shopping_cart_id = shopping_cart_id;
            this.activity = (HomeLauncherActivity) context;
            eng = new SrvEngine(context);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewofficers = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketplace_right_panel_adapter, parent, false);
        return new PreferencesViewHolder(viewofficers);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, int position) {
        try {
            // With the fixed count of one, position is 0, and an empty list throws here. The catch
            // then leaves the row without its nested list and without the header made visible.
            MP_GetCartModel.RightPanel deal = this.listOfOrder.get(position);
            setRightPanelListAdapter(holder, listOfOrder, position);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setRightPanelListAdapter(Mp_RightPanel_Adapter.PreferencesViewHolder holder, List<MP_GetCartModel.RightPanel> listOfOrder, int pos) {
        try {
            // A new layout manager and item adapter are created on every bind, so rebinding
            // replaces the nested list completely.
            holder.RV_rightpanel.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            holder.RV_rightpanel.setLayoutManager(layoutManager);
            // pos is always 0 here because getItemCount returns 1.
            MP_RightPanelItem_Adapter adapter = new MP_RightPanelItem_Adapter(listOfOrder, this.context, pos);
            holder.RV_rightpanel.setAdapter(adapter);
            // The header is shown only once the nested adapter has been set; earlier failures skip
            // this line.
            holder.Rl_topheader.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // One row is reported whatever the list size, so even an empty list produces one bind
        // attempt.
        return 1;
    }

    /**
     * Fields are package-private so that the generated ButterKnife binder in this package can
     * assign them.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        RecyclerView RV_rightpanel;
        RelativeLayout Rl_topheader;
        TextView TV_dealerrname;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(OnItemClickListener listener, int pos, final PreferencesViewHolder holder, final MP_GetCartModel.CartDetails cartDetail) {


        }
    }

    public interface OnItemClickListener {
        void onItemClick(MarketPlaceCartModel.MarketplaceCartDetail cartDetail, int pos);
    }
}
