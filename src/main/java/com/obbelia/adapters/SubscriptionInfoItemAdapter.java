/*
 * Lists subscription features as rows of name and description text taken from the given list. A
 * null or empty list yields zero rows, and a failure while filling a row is logged rather than
 * thrown.
 */
package com.obbelia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.SubscriptionProductVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class SubscriptionInfoItemAdapter extends RecyclerView.Adapter<SubscriptionInfoItemAdapter.SubInfoHolder> {

  /**
   * Package-visible and not final, so code in the same package can replace it; the adapter reads
   * it on every count and bind.
   */
  List<SubscriptionProductVo.SubFeatureResponseVo> listMenuName;

  public SubscriptionInfoItemAdapter(List<SubscriptionProductVo.SubFeatureResponseVo> listMenuName) {
    this.listMenuName = listMenuName;
  }

  public interface OnItemClickListener {
    void onItemClick(int item);
  }

  @Override
  public SubInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_info_item, parent, false);
    return new SubInfoHolder(itemView);
  }

  @Override
  public void onBindViewHolder(SubInfoHolder holder, int position) {
    try {
      // Each call fetches the entry again by position; an out-of-range position or a null entry
      // lands in the catch and leaves the row's previous text.
      holder.tvSubName.setText(listMenuName.get(position).getName());
      holder.tvSubDescription.setText(listMenuName.get(position).getDescription());
    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
  }

  @Override
  public int getItemCount() {
    // Null and empty both give 0, so a missing list never leads onBindViewHolder to be asked for a
    // row.
    return listMenuName != null && !listMenuName.isEmpty() ? listMenuName.size() : 0;
  }

  @Override
  public long getItemId(int position) {
    // Ids follow positions, not entries.
    return position;
  }

  public class SubInfoHolder extends RecyclerView.ViewHolder {
    public TextView tvSubName;

    public TextView tvSubDescription;

    public SubInfoHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
