/*
 * Renders subscription cards, with each row showing a description, a term text decoded from
 * subscription_option, a next renewal date and an auto-renew Yes/No. The icon is shown and wired
 * to the click listener only for rows whose auto_renew is not "0". getTerm turns the dotted option
 * string into wording, and any exception during binding is caught and logged.
 */
package com.obbelia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.home.HomeSubscriptionListResp;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

/**
 * Card on home page
 */

public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * onBindViewHolder checks this for null, while getItemCount calls size() directly, so the list
   * must be non-null whenever the RecyclerView asks for the count.
   */
  private final List<HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs> list;

  private final OnItemClickListener listener;

  public interface OnItemClickListener {
    void onItemClick(HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs item, int position, View view);
  }

  public SubscriptionAdapter(List<HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs> list, OnItemClickListener listener) {
    this.list = list;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_item, parent, false);
    return new SubcriptionHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SubcriptionHolder subcriptionHolder = (SubcriptionHolder) holder;

    if (list != null && list.size() > 0) {
      try {
        // Only a literal "0" counts as off; a null auto_renew throws here, and the catch below
        // then skips every other field of this row.
        if (list.get(position).auto_renew.equals("0")){
          subcriptionHolder.txtVSubsAutoRenew.setText("No");
        subcriptionHolder.icon_account.setVisibility(View.GONE);
        }
        else{
          // The click listener is attached only in this branch, where the icon is visible; the
          // "No" branch hides the icon instead.
          subcriptionHolder.txtVSubsAutoRenew.setText("Yes");
          subcriptionHolder.icon_account.setVisibility(View.VISIBLE);
          ((SubcriptionHolder) holder).bind(list.get(position), listener, position, subcriptionHolder.icon_account);
        }
        // These run after the auto-renew step, in this order, so an exception from getTerm leaves
        // the name unset for this row.
        subcriptionHolder.txtVSubsEnds.setText(list.get(position).next_renewal_date);
        subcriptionHolder.txtVSubsTerm.setText(getTerm(list.get(position)));
        subcriptionHolder.txtVSubsName.setText(list.get(position).description);
      } catch (Exception e) {
        BeckettCustomLog.error(e);
      }
    }
  }
  /**
   * Parses subscription_option as "first.second" integers. A positive first part maps 12, 18, 24
   * and 36 to year wording and any other value to "N Month Subscription", and a zero first part
   * with a positive second part gives day wording. For example "18" gives "1.5 Year Subscription",
   * "6.0" gives "6 Month Subscription", "0.50" gives "15 Days Subscription" and "0.7" gives "7
   * Days Subscription". "0", "0.0" and a negative first part return null, and a non-numeric part
   * throws NumberFormatException to the caller.
   */
  private String getTerm(HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs list) {
    // split takes a regex, so the dot is escaped; an empty string still yields one empty element,
    // which parseInt rejects.
    String[] sub_option = list.subscription_option.split("\\.");
    // A string made only of dots splits to an empty array, so this check sends it straight to the
    // null return.
    if (sub_option.length > 0) {
      int first = Integer.parseInt(sub_option[0]);
      // A missing second part counts as 0, e.g. "12" gives first 12 and second 0.
      int second = sub_option.length > 1 ? Integer.parseInt(sub_option[1]) : 0;
      BeckettCustomLog.error("first ", "" + first);
      if (first > 0) {
        switch (first) {
          case 36:
            return "3 Year Subscription";
          case 24:
            return "2 Year Subscription";
          case 12:
            return "1 Year Subscription";
          case 18:
            return "1.5 Year Subscription";
          default:
            return first + " Month Subscription";
        }
    }
      else {
        // Day wording needs first to be exactly 0; a second part of 50 is reported as 15 days, and
        // any other positive value as that many days.
        if (first == 0 && (second > 0)) {
          if (second == 50)
            return "15 Days Subscription";
          else
            return second + " Days Subscription";
        }
      }
    }

    return null;

  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @Override
  public long getItemId(int position) {
    // Ids follow positions, not entries.
    return position;
  }

  /**
   * Card views; each call to bind() replaces the icon's click listener, capturing the item and
   * position at that moment.
   */
  public class SubcriptionHolder extends RecyclerView.ViewHolder {

    public TextView txtVSubsName;

    public TextView txtVSubsTerm;

    public TextView txtVSubsEnds;

    public TextView txtVSubsAutoRenew;

    public ImageView icon_account;

    public SubcriptionHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(final HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs item, final OnItemClickListener listener,
                     final int pos, final View view) {
      icon_account.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The third argument is the icon view itself, because onBindViewHolder passes
          // subcriptionHolder.icon_account as view.
          listener.onItemClick(item, pos, view);
        }
      });
    }
  }
}
