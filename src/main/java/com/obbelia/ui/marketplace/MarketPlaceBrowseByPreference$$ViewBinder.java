/*
 * Binds five view fields of MarketPlaceBrowseByPreference by id from its inflated layout and wires
 * the BT_search button to the fragment's onClick. The button gets a DebouncingOnClickListener,
 * which filters rapid repeated clicks before calling onClick. unbind nulls the five fields only,
 * so the listener stays attached to the button's view.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MarketPlaceBrowseByPreference$$ViewBinder<T extends MarketPlaceBrowseByPreference> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RV_attributes, "field 'RV_attributes'");
    target.RV_attributes = finder.castView(view, R.id.RV_attributes, "field 'RV_attributes'");
    view = finder.findRequiredView(source, R.id.TV_preferences, "field 'TV_preferences'");
    target.TV_preferences = finder.castView(view, R.id.TV_preferences, "field 'TV_preferences'");
    view = finder.findRequiredView(source, R.id.RL_nointernet, "field 'RL_nointernet'");
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    view = finder.findRequiredView(source, R.id.mp_browseby, "field 'mp_browseby'");
    target.mp_browseby = finder.castView(view, R.id.mp_browseby, "field 'mp_browseby'");
    // BT_search has no field; the required lookup only makes sure the button exists so the click
    // listener can be attached to it.
    view = finder.findRequiredView(source, R.id.BT_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.RV_attributes = null;
    target.TV_preferences = null;
    target.RL_nointernet = null;
    target.TV_tryagain = null;
    target.mp_browseby = null;
  }
}
