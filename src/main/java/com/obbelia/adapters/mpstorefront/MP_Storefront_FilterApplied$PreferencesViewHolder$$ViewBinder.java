/*
 * Connects the three view fields of MP_Storefront_FilterApplied's row holder to the views with the
 * matching ids in one inflated row, and nulls them again on unbind. Each find throws if its id is
 * missing from the layout, and each cast takes the type of the field it fills.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_Storefront_FilterApplied$PreferencesViewHolder$$ViewBinder<T extends com.obbelia.adapters.mpstorefront.MP_Storefront_FilterApplied.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_attributesname, "field 'TV_attributesname'");
    target.TV_attributesname = finder.castView(view, R.id.TV_attributesname, "field 'TV_attributesname'");
    view = finder.findRequiredView(source, R.id.Tv_category, "field 'Tv_category'");
    target.Tv_category = finder.castView(view, R.id.Tv_category, "field 'Tv_category'");
    view = finder.findRequiredView(source, R.id.IV_delete, "field 'IV_delete'");
    target.IV_delete = finder.castView(view, R.id.IV_delete, "field 'IV_delete'");
  }

  @Override public void unbind(T target) {
    target.TV_attributesname = null;
    target.Tv_category = null;
    target.IV_delete = null;
  }
}
