/*
 * Binds the review-cart fragment's layout views into its fields and routes taps on two views to
 * the fragment's onClick. bind looks up each id in the source, casts the view to the field's type
 * and assigns it, and unbind clears the same fields. bind must run after the layout is inflated,
 * and unbind drops the view references once the view is gone.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Generic over the fragment type so that subclasses of the fragment reuse the same binding; the
 * fields it writes must be non-private because they are assigned directly.
 */
public class MP_ReviewCartFragment$$ViewBinder<T extends MP_ReviewCartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws, carrying the quoted description, when the id is absent, so every
    // view looked up this way must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.countdownTimerText, "field 'countdownTimerText'");
    target.countdownTimerText = finder.castView(view, R.id.countdownTimerText, "field 'countdownTimerText'");
    view = finder.findRequiredView(source, R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'");
    target.TV_makeoffermessage = finder.castView(view, R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'");
    view = finder.findRequiredView(source, R.id.LL_timer, "field 'LL_timer'");
    target.LL_timer = finder.castView(view, R.id.LL_timer, "field 'LL_timer'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.RV_rightpanel, "field 'RV_rightpanel'");
    target.RV_rightpanel = finder.castView(view, R.id.RV_rightpanel, "field 'RV_rightpanel'");
    view = finder.findRequiredView(source, R.id.TV_total, "field 'TV_total'");
    target.TV_total = finder.castView(view, R.id.TV_total, "field 'TV_total'");
    view = finder.findRequiredView(source, R.id.TV_proceedtoPayment, "field 'TV_proceedtoPayment' and method 'onClick'");
    target.TV_proceedtoPayment = finder.castView(view, R.id.TV_proceedtoPayment, "field 'TV_proceedtoPayment'");
    // The debouncing listener ignores further debounced clicks until the main thread's next pass,
    // so a double tap cannot call onClick twice in one frame.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layCheckout, "field 'layCheckout'");
    target.layCheckout = finder.castView(view, R.id.layCheckout, "field 'layCheckout'");
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    // An optional lookup passes no description and may return null, so RL_nointernet and layUSD
    // can be left null when the layout lacks them.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findOptionalView(source, R.id.layUSD, null);
    target.layUSD = finder.castView(view, R.id.layUSD, "field 'layUSD'");
    view = finder.findRequiredView(source, R.id.txtUSD, "field 'txtUSD'");
    target.txtUSD = finder.castView(view, R.id.txtUSD, "field 'txtUSD'");
    // The back control gets only a click handler and no field, because onClick tells it apart by
    // its id.
    view = finder.findRequiredView(source, R.id.ll_back_cart, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.countdownTimerText = null;
    target.TV_makeoffermessage = null;
    target.LL_timer = null;
    target.pullToRefresh = null;
    target.RV_rightpanel = null;
    target.TV_total = null;
    target.TV_proceedtoPayment = null;
    target.layCheckout = null;
    target.TV_tryagain = null;
    target.RL_nointernet = null;
    target.layUSD = null;
    target.txtUSD = null;
  }
}
