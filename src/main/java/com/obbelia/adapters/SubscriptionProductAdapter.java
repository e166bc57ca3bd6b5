/*
 * Displays purchasable subscription products, one row per item with a month-count label and a
 * dollar price. A tap on a row's buy-now view is reported to the listener with that item and its
 * position. Binding has no try/catch, so a non-numeric term throws out of onBindViewHolder.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.SubscriptionProductVo;

import java.util.Collections;
import java.util.List;

/**
 * Subscription list items
 */

public class SubscriptionProductAdapter extends RecyclerView.Adapter<SubscriptionProductAdapter.PreferencesViewHolder> {

  private final Context context;
  /**
   * The constructor replaces the empty-list default with the passed list, which must not be null
   * because getItemCount calls size() on it.
   */
  private List<SubscriptionProductVo> list = Collections.emptyList();
  private final OnItemClickListener listener;
  private int selectedPostion = -1;

  public SubscriptionProductAdapter(List<SubscriptionProductVo> list, Context context, OnItemClickListener listener) {
    this.list = list;
    this.context = context;
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(SubscriptionProductVo item, int pos);
  }

  @Override
  public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_product_item, parent,
                    false);
    return new PreferencesViewHolder(view);
  }

  @Override
  public void onBindViewHolder(PreferencesViewHolder holder, int position) {
    SubscriptionProductVo item = list.get(position);
    String label = "";
    // The term is parsed as an integer only to pick singular or plural: "12" shows "12 Months",
    // "1" shows "1 Month", and "0" also gets " Month", since only values above 1 are plural.
    if (Integer.parseInt(item.getTerm()) > 1){
       label = " Months";
    }
    else{
      label = " Month";
    }

    holder.tvDuration.setText(item.getTerm()+""+label);
    holder.tvPrice.setText("$"+item.getPrice_tier());
    // Each bind replaces the buy-now listener, so a tap reports the item and position from the
    // most recent bind of this holder.
    holder.bind(list.get(position), listener, position);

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

    public TextView tvDuration;
    public TextView tvPrice;
    public TextView tvBuyNow;

    public PreferencesViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * The position is captured at bind time; if items move without a rebind, a tap reports the old
     * position.
     */
    public void bind(final SubscriptionProductVo item, final OnItemClickListener listener,
                     final int pos) {
      tvBuyNow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onItemClick(item, pos);
        }
      });

    }
  }
}
