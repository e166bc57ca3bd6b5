/*
 * Wires the right-panel view holder's nested RecyclerView, name TextView and header layout to
 * their views by id, and nulls them on unbind. It can assign those fields directly only because
 * they are package-private and it lives in the same package. Each lookup is required, and the
 * quoted description names the field when its view is missing.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class Mp_RightPanel_Adapter$PreferencesViewHolder$$ViewBinder<T extends Mp_RightPanel_Adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup is followed by a cast into the field's declared type.
    view = finder.findRequiredView(source, R.id.RV_rightpanel, "field 'RV_rightpanel'");
    target.RV_rightpanel = finder.castView(view, R.id.RV_rightpanel, "field 'RV_rightpanel'");
    view = finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    target.TV_dealerrname = finder.castView(view, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    view = finder.findRequiredView(source, R.id.Rl_topheader, "field 'Rl_topheader'");
    target.Rl_topheader = finder.castView(view, R.id.Rl_topheader, "field 'Rl_topheader'");
  }

  @Override
  public void unbind(T target) {
    target.RV_rightpanel = null;
    target.TV_dealerrname = null;
    target.Rl_topheader = null;
  }
}
