/*
 * Connects each field of a compare-row holder to its view in the row layout. bind looks up every
 * id under the given source, casts the view to the field's type and stores it on the target.
 * unbind sets the same fields back to null. Both methods cover the same set of fields, so a field
 * added to one needs the matching line in the other.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * T is bounded by the adapter's holder type, so the package-private image fields on that holder
 * are reachable here because this class shares its package.
 */
public class Storefront_CompareAdapter$PreferencesViewHolder$$ViewBinder<T extends Storefront_CompareAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, from the holder's constructor through ButterKnife.bind. Every view is
   * fetched with findRequiredView, so a layout without one of these ids makes binding throw before
   * the holder is usable. The quoted description is only used to name the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup and the cast are separate steps so that a missing view and a view of the wrong
    // class fail with different messages. Reusing the single local view variable for all of them
    // is safe because each value is stored on the target before the next lookup.
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (RelativeLayout) finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.TV_comparetitle, "field 'TV_comparetitle'");
    target.TV_comparetitle = (TextView) finder.castView(view, R.id.TV_comparetitle, "field 'TV_comparetitle'");
    view = finder.findRequiredView(source, R.id.tvPrintRun, "field 'tvPrintRun'");
    target.tvPrintRun = (TextView) finder.castView(view, R.id.tvPrintRun, "field 'tvPrintRun'");
    view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
    target.TV_price = (TextView) finder.castView(view, R.id.TV_price, "field 'TV_price'");
    view = finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'");
    target.TV_quantity = (TextView) finder.castView(view, R.id.TV_quantity, "field 'TV_quantity'");
    view = finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'");
    target.TV_condition = (TextView) finder.castView(view, R.id.TV_condition, "field 'TV_condition'");
    view = finder.findRequiredView(source, R.id.TV_cart, "field 'TV_cart'");
    target.TV_cart = (TextView) finder.castView(view, R.id.TV_cart, "field 'TV_cart'");
    view = finder.findRequiredView(source, R.id.TV_Dealer, "field 'TV_Dealer'");
    target.TV_Dealer = (TextView) finder.castView(view, R.id.TV_Dealer, "field 'TV_Dealer'");
    view = finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'");
    target.TV_team = (TextView) finder.castView(view, R.id.TV_team, "field 'TV_team'");
    view = finder.findRequiredView(source, R.id.RL_freeshipping, "field 'RL_freeshipping'");
    target.RL_freeshipping = (RelativeLayout) finder.castView(view, R.id.RL_freeshipping, "field 'RL_freeshipping'");
    view = finder.findRequiredView(source, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
    target.IV_freeshipping_mssg = (ImageView) finder.castView(view, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
    view = finder.findRequiredView(source, R.id.TV_freeshipping, "field 'TV_freeshipping'");
    target.TV_freeshipping = (TextView) finder.castView(view, R.id.TV_freeshipping, "field 'TV_freeshipping'");
    view = finder.findRequiredView(source, R.id.IV_compareitem, "field 'IV_compareitem'");
    target.IV_compareitem = (ImageView) finder.castView(view, R.id.IV_compareitem, "field 'IV_compareitem'");
    view = finder.findRequiredView(source, R.id.detailLayout, "field 'detailLayout'");
    target.detailLayout = (RelativeLayout) finder.castView(view, R.id.detailLayout, "field 'detailLayout'");
    // The animator is stored along with the image so the adapter can pass both to the image loader
    // and reset the displayed child when there is no image URL.
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = (ViewAnimator) finder.castView(view, R.id.animator, "field 'animator'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = (ImageView) finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.IV_platinum, "field 'IV_platinum'");
    target.IV_platinum = (ImageView) finder.castView(view, R.id.IV_platinum, "field 'IV_platinum'");
    view = finder.findRequiredView(source, R.id.IV_powerdealer, "field 'IV_powerdealer'");
    target.IV_powerdealer = (ImageView) finder.castView(view, R.id.IV_powerdealer, "field 'IV_powerdealer'");
    view = finder.findRequiredView(source, R.id.IV_new, "field 'IV_new'");
    target.IV_new = (ImageView) finder.castView(view, R.id.IV_new, "field 'IV_new'");
    view = finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'");
    target.IV_onsale = (ImageView) finder.castView(view, R.id.IV_onsale, "field 'IV_onsale'");
    view = finder.findRequiredView(source, R.id.IV_grade, "field 'IV_grade'");
    target.IV_grade = (ImageView) finder.castView(view, R.id.IV_grade, "field 'IV_grade'");
    view = finder.findRequiredView(source, R.id.tvAU, "field 'tvAU'");
    target.tvAU = (TextView) finder.castView(view, R.id.tvAU, "field 'tvAU'");
    view = finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'");
    target.tvMem = (TextView) finder.castView(view, R.id.tvMem, "field 'tvMem'");
    view = finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'");
    target.tvSer = (TextView) finder.castView(view, R.id.tvSer, "field 'tvSer'");
    view = finder.findRequiredView(source, R.id.tvRcUp, "field 'tvRcUp'");
    target.tvRcUp = (TextView) finder.castView(view, R.id.tvRcUp, "field 'tvRcUp'");
    view = finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'");
    target.tvRc = (TextView) finder.castView(view, R.id.tvRc, "field 'tvRc'");
    view = finder.findRequiredView(source, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    target.TV_dealeronvacation = (TextView) finder.castView(view, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
  }

  /**
   * Clears every bound field so the holder no longer holds the views after unbinding. Code that
   * touches a field after this runs gets null.
   */
  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.TV_comparetitle = null;
    target.tvPrintRun = null;
    target.TV_price = null;
    target.TV_quantity = null;
    target.TV_condition = null;
    target.TV_cart = null;
    target.TV_Dealer = null;
    target.TV_team = null;
    target.RL_freeshipping = null;
    target.IV_freeshipping_mssg = null;
    target.TV_freeshipping = null;
    target.IV_compareitem = null;
    target.detailLayout = null;
    target.animator = null;
    target.ivSelect = null;
    target.IV_platinum = null;
    target.IV_powerdealer = null;
    target.IV_new = null;
    target.IV_onsale = null;
    target.IV_grade = null;
    target.tvAU = null;
    target.tvMem = null;
    target.tvSer = null;
    target.tvRcUp = null;
    target.tvRc = null;
    target.TV_dealeronvacation = null;
  }
}
