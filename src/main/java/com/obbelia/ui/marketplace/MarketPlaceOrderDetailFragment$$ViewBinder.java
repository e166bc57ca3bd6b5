/*
 * Connects the order detail screen's views to the fragment's fields and its click handling. bind
 * looks up each view by id in the inflated layout and casts it into the matching field. It wires
 * the no-internet text and the back control to the fragment's single onClick, and unbind clears
 * the same fields. bind needs the layout already inflated, because every lookup except the
 * no-internet container requires the view to be present.
 */
package com.obbelia.ui.marketplace;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MarketPlaceOrderDetailFragment$$ViewBinder<T extends MarketPlaceOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is missing, and the quoted description is used in the
   * message; the casts write straight into the target's protected fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.commentTv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.commentTv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.tvOrderReciept, "field 'tvOrderReciept'");
    target.tvOrderReciept = finder.castView(view, R.id.tvOrderReciept, "field 'tvOrderReciept'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.Tv_noInternet, "field 'Tv_noInternet' and method 'onClick'");
    target.Tv_noInternet = finder.castView(view, R.id.Tv_noInternet, "field 'Tv_noInternet'");
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap on
    // the no-internet text starts one reload rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The container is optional: when the layout lacks it the lookup returns null and the field
    // stays null.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The back control has no field, so only the seven bound fields are cleared; the click listeners
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.noDataAvailable = null;
    target.commentTv = null;
    target.tvOrderReciept = null;
    target.pullToRefresh = null;
    target.Tv_noInternet = null;
    target.RL_nointernet = null;
  }
}
