/*
 * Binds the cart fragment's fields to views in its inflated layout and routes taps to the
 * fragment's onClick, following ButterKnife's generated binder contract. bind finds each view by
 * id, casts it to the field's type and stores it. unbind clears the same fields. bind must run
 * after the layout is inflated, which the fragment does in onCreateView, so every later use of
 * these fields depends on that call having succeeded.
 */
package com.obbelia.ui.marketplace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MarketPlaceCartFragment$$ViewBinder<T extends MarketPlaceCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws when the id is absent from source, and the quoted text names the
   * field or method in that error, so a layout missing any of these ids fails binding at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_cart, "field 'recycler_cart'");
    target.recycler_cart = (RecyclerView) finder.castView(view, R.id.recycler_cart, "field 'recycler_cart'");
    view = finder.findRequiredView(source, R.id.RV_rightpanel, "field 'RV_rightpanel'");
    target.RV_rightpanel = (RecyclerView) finder.castView(view, R.id.RV_rightpanel, "field 'RV_rightpanel'");
    view = finder.findRequiredView(source, R.id.TV_itemsCount, "field 'TV_itemsCount'");
    target.TV_itemsCount = (TextView) finder.castView(view, R.id.TV_itemsCount, "field 'TV_itemsCount'");
    view = finder.findRequiredView(source, R.id.TV_total, "field 'TV_total'");
    target.TV_total = (TextView) finder.castView(view, R.id.TV_total, "field 'TV_total'");
    view = finder.findRequiredView(source, R.id.countdownTimerText, "field 'countdownTimerText'");
    target.countdownTimerText = (TextView) finder.castView(view, R.id.countdownTimerText, "field 'countdownTimerText'");
    view = finder.findRequiredView(source, R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'");
    target.TV_makeoffermessage = (TextView) finder.castView(view, R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'");
    view = finder.findRequiredView(source, R.id.LL_timer, "field 'LL_timer'");
    target.LL_timer = (RelativeLayout) finder.castView(view, R.id.LL_timer, "field 'LL_timer'");
    view = finder.findRequiredView(source, R.id.TV_delete, "field 'TV_delete' and method 'onClick'");
    target.TV_delete = (TextView) finder.castView(view, R.id.TV_delete, "field 'TV_delete'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding. Every clickable view
    // here goes to the same target.onClick, which branches on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layCheckout, "field 'layCheckout'");
    target.layCheckout = (LinearLayout) finder.castView(view, R.id.layCheckout, "field 'layCheckout'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.Tv_ordersummary, "field 'Tv_ordersummary' and method 'onClick'");
    target.Tv_ordersummary = (TextView) finder.castView(view, R.id.Tv_ordersummary, "field 'Tv_ordersummary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_ordersummary, "field 'LL_ordersummary' and method 'onClick'");
    target.LL_ordersummary = (LinearLayout) finder.castView(view, R.id.LL_ordersummary, "field 'LL_ordersummary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = (RelativeLayout) finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain' and method 'onClick'");
    target.TV_tryagain = (TextView) finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the only optional lookup here. When the layout has no such id the view is null, so
    // the field can end up null and later code that touches it must expect a missing view.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = (RelativeLayout) finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    // TV_proceedcheckout and ll_back_cart are bound for taps only; the fragment keeps no field for
    // either of them.
    view = finder.findRequiredView(source, R.id.TV_proceedcheckout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back_cart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the fifteen view fields that bind set, so the fragment no longer holds views from a
   * destroyed layout; click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.recycler_cart = null;
    target.RV_rightpanel = null;
    target.TV_itemsCount = null;
    target.TV_total = null;
    target.countdownTimerText = null;
    target.TV_makeoffermessage = null;
    target.LL_timer = null;
    target.TV_delete = null;
    target.layCheckout = null;
    target.pullToRefresh = null;
    target.Tv_ordersummary = null;
    target.LL_ordersummary = null;
    target.noDataAvailable = null;
    target.TV_tryagain = null;
    target.RL_nointernet = null;
  }
}
