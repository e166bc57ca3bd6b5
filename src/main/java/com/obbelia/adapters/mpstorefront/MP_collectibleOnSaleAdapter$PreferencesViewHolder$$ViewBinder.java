/*
 * Looks up each of the fourteen child views of a MP_collectibleOnSaleAdapter row by resource id
 * and stores it in the matching holder field, then clears those fields on unbind.
 * PreferencesViewHolder's constructor calls ButterKnife.bind, which runs this binder, so every
 * field is set before onBindViewHolder reads it.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_collectibleOnSaleAdapter$PreferencesViewHolder$$ViewBinder<T extends MP_collectibleOnSaleAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception quoting the field description when the row lacks an id,
   * and castView converts the view to the field's declared type. So mp_collectibles_adapter must
   * hold all fourteen ids with compatible view types, or creating the holder fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'");
    target.TV_title = finder.castView(view, R.id.TV_title, "field 'TV_title'");
    view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
    target.TV_price = finder.castView(view, R.id.TV_price, "field 'TV_price'");
    view = finder.findRequiredView(source, R.id.IV_collectible, "field 'IV_collectible'");
    target.IV_collectible = finder.castView(view, R.id.IV_collectible, "field 'IV_collectible'");
    view = finder.findRequiredView(source, R.id.TV_addcart, "field 'TV_addcart'");
    target.TV_addcart = finder.castView(view, R.id.TV_addcart, "field 'TV_addcart'");
    view = finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'");
    target.TV_team = finder.castView(view, R.id.TV_team, "field 'TV_team'");
    view = finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    target.TV_PrintRun = finder.castView(view, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    view = finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'");
    target.TV_condition = finder.castView(view, R.id.TV_condition, "field 'TV_condition'");
    view = finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'");
    target.TV_quantity = finder.castView(view, R.id.TV_quantity, "field 'TV_quantity'");
    // animator must be a ViewAnimator in the layout, because onBindViewHolder switches its
    // displayed child when an entry has no image.
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
    // IV_onsale is package-private in the holder, and this binder can assign it only because both
    // classes share this package.
    view = finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'");
    target.IV_onsale = finder.castView(view, R.id.IV_onsale, "field 'IV_onsale'");
    view = finder.findRequiredView(source, R.id.TV_AU, "field 'TV_AU'");
    target.TV_AU = finder.castView(view, R.id.TV_AU, "field 'TV_AU'");
    view = finder.findRequiredView(source, R.id.TV_MEM, "field 'TV_MEM'");
    target.TV_MEM = finder.castView(view, R.id.TV_MEM, "field 'TV_MEM'");
    view = finder.findRequiredView(source, R.id.TV_RC, "field 'TV_RC'");
    target.TV_RC = finder.castView(view, R.id.TV_RC, "field 'TV_RC'");
    view = finder.findRequiredView(source, R.id.TV_SER, "field 'TV_SER'");
    target.TV_SER = finder.castView(view, R.id.TV_SER, "field 'TV_SER'");
  }

  /**
   * Nulls exactly the fields bind set, so the holder drops its references to the row's views. Any
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.TV_title = null;
    target.TV_price = null;
    target.IV_collectible = null;
    target.TV_addcart = null;
    target.TV_team = null;
    target.TV_PrintRun = null;
    target.TV_condition = null;
    target.TV_quantity = null;
    target.animator = null;
    target.IV_onsale = null;
    target.TV_AU = null;
    target.TV_MEM = null;
    target.TV_RC = null;
    target.TV_SER = null;
  }
}
