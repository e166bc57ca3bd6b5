/*
 * Looks up each view of a related-item card by resource id in the given source and stores it in
 * the matching field of a Storefront_RelatedItemMarketplace.PreferencesViewHolder. The holder's
 * constructor starts this through ButterKnife.bind. Each lookup goes through findRequiredView, so
 * a layout missing any of these ids fails during binding instead of leaving a null field. unbind
 * clears the same nineteen fields so the holder no longer keeps references to its views.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class Storefront_RelatedItemMarketplace$PreferencesViewHolder$$ViewBinder<T extends Storefront_RelatedItemMarketplace.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the declared type of the target field, so a layout
    // element of the wrong widget type fails here with the field description in the message.
    target.TV_title = finder.castView((View) finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'"), R.id.TV_title, "field 'TV_title'");
    target.RL_Card = finder.castView((View) finder.findRequiredView(source, R.id.RL_Card, "field 'RL_Card'"), R.id.RL_Card, "field 'RL_Card'");
    target.TV_price = finder.castView((View) finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
    target.IV_collectible = finder.castView((View) finder.findRequiredView(source, R.id.IV_collectible, "field 'IV_collectible'"), R.id.IV_collectible, "field 'IV_collectible'");
    target.TV_addcart = finder.castView((View) finder.findRequiredView(source, R.id.TV_addcart, "field 'TV_addcart'"), R.id.TV_addcart, "field 'TV_addcart'");
    target.TV_compareseller = finder.castView((View) finder.findRequiredView(source, R.id.TV_compareseller, "field 'TV_compareseller'"), R.id.TV_compareseller, "field 'TV_compareseller'");
    target.TV_comparesellercount = finder.castView((View) finder.findRequiredView(source, R.id.TV_comparesellercount, "field 'TV_comparesellercount'"), R.id.TV_comparesellercount, "field 'TV_comparesellercount'");
    // VW_compareseller is declared as a plain View, so the found view is assigned without a cast.
    target.VW_compareseller = finder.findRequiredView(source, R.id.VW_compareseller, "field 'VW_compareseller'");
    target.LL_compareseller = finder.castView((View) finder.findRequiredView(source, R.id.LL_compareseller, "field 'LL_compareseller'"), R.id.LL_compareseller, "field 'LL_compareseller'");
    target.TV_team = finder.castView((View) finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'"), R.id.TV_team, "field 'TV_team'");
    target.TV_PrintRun = finder.castView((View) finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'"), R.id.TV_PrintRun, "field 'TV_PrintRun'");
    target.TV_condition = finder.castView((View) finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'"), R.id.TV_condition, "field 'TV_condition'");
    target.TV_quantity = finder.castView((View) finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'"), R.id.TV_quantity, "field 'TV_quantity'");
    target.TV_AU = finder.castView((View) finder.findRequiredView(source, R.id.TV_AU, "field 'TV_AU'"), R.id.TV_AU, "field 'TV_AU'");
    target.TV_MEM = finder.castView((View) finder.findRequiredView(source, R.id.TV_MEM, "field 'TV_MEM'"), R.id.TV_MEM, "field 'TV_MEM'");
    target.TV_RC = finder.castView((View) finder.findRequiredView(source, R.id.TV_RC, "field 'TV_RC'"), R.id.TV_RC, "field 'TV_RC'");
    target.TV_SER = finder.castView((View) finder.findRequiredView(source, R.id.TV_SER, "field 'TV_SER'"), R.id.TV_SER, "field 'TV_SER'");
    // The animator field is a ViewAnimator; the adapter uses it when loading the card image and
    // when showing the placeholder.
    target.animator = finder.castView((View) finder.findRequiredView(source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
    target.cardLayout = finder.castView((View) finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'"), R.id.cardLayout, "field 'cardLayout'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, in the same order, so the two methods must be kept
    // in step when a view is added or removed.
    target.TV_title = null;
    target.RL_Card = null;
    target.TV_price = null;
    target.IV_collectible = null;
    target.TV_addcart = null;
    target.TV_compareseller = null;
    target.TV_comparesellercount = null;
    target.VW_compareseller = null;
    target.LL_compareseller = null;
    target.TV_team = null;
    target.TV_PrintRun = null;
    target.TV_condition = null;
    target.TV_quantity = null;
    target.TV_AU = null;
    target.TV_MEM = null;
    target.TV_RC = null;
    target.TV_SER = null;
    target.animator = null;
    target.cardLayout = null;
  }
}
