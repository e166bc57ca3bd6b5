/*
 * Fills MP_CardsYouWant's view fields from the inflated layout when ButterKnife.bind runs, and
 * clears them again in unbind. The recycler view is looked up as required, so a layout without it
 * makes binding fail. The no-internet and no-data layouts are optional and stay null when absent.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_CardsYouWant$$ViewBinder<T extends com.obbelia.ui.mpStorefront.MP_CardsYouWant> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RR_cardswantlist, "field 'RR_cardswantlist'");
    target.RR_cardswantlist = finder.castView(view, R.id.RR_cardswantlist, "field 'RR_cardswantlist'");
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findOptionalView(source, R.id.noDataAvailable, null);
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
  }

  /**
   * Nulling the fields drops the fragment's references to the torn-down views.
   */
  @Override public void unbind(T target) {
    target.RR_cardswantlist = null;
    target.RL_nointernet = null;
    target.noDataAvailable = null;
  }
}
