/*
 * Connects each view field of a PreferencesViewHolder to the view with the matching id in an
 * inflated row, and later releases those references. bind runs when the holder's constructor calls
 * ButterKnife.bind: it looks up every required id in the row and casts each view to the type of
 * its field. unbind sets the same fields back to null. The fields named in bind and unbind must
 * stay in step with the holder's fields and with the ids present in the storefront_shoprelated
 * layout.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MPShopRelatedMarketplaceAdapter$PreferencesViewHolder$$ViewBinder<T extends MPShopRelatedMarketplaceAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row's root view. Each pair of calls finds a view by id inside it and then
     * casts that view to the type of the target field. The quoted third argument only names the
     * field in the error message when a lookup or cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the row, so holder creation fails,
        // rather than leaving a null field, when the layout lacks any of these ids.
        view = finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'");
        target.TV_title = finder.castView(view, R.id.TV_title, "field 'TV_title'");
        view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
        target.TV_price = finder.castView(view, R.id.TV_price, "field 'TV_price'");
        view = finder.findRequiredView(source, R.id.IV_collectible, "field 'IV_collectible'");
        target.IV_collectible = finder.castView(view, R.id.IV_collectible, "field 'IV_collectible'");
        view = finder.findRequiredView(source, R.id.TV_addcart, "field 'TV_addcart'");
        target.TV_addcart = finder.castView(view, R.id.TV_addcart, "field 'TV_addcart'");
        view = finder.findRequiredView(source, R.id.RL_cart, "field 'RL_cart'");
        target.RL_cart = finder.castView(view, R.id.RL_cart, "field 'RL_cart'");
        view = finder.findRequiredView(source, R.id.TV_compareseller, "field 'TV_compareseller'");
        target.TV_compareseller = finder.castView(view, R.id.TV_compareseller, "field 'TV_compareseller'");
        view = finder.findRequiredView(source, R.id.TV_comparesellercount, "field 'TV_comparesellercount'");
        target.TV_comparesellercount = finder.castView(view, R.id.TV_comparesellercount, "field 'TV_comparesellercount'");
        // VW_compareseller is declared as a plain View, so the found view is assigned without a
        // cast.
        view = finder.findRequiredView(source, R.id.VW_compareseller, "field 'VW_compareseller'");
        target.VW_compareseller = view;
        view = finder.findRequiredView(source, R.id.LL_compareseller, "field 'LL_compareseller'");
        target.LL_compareseller = finder.castView(view, R.id.LL_compareseller, "field 'LL_compareseller'");
        // LL_CompareSeller is a separate id from LL_compareseller above, and the two names differ
        // only in case. The adapter only tints this one, while the other gets the compare click
        // and is shown or hidden.
        view = finder.findRequiredView(source, R.id.LL_CompareSeller, "field 'LL_CompareSeller'");
        target.LL_CompareSeller = finder.castView(view, R.id.LL_CompareSeller, "field 'LL_CompareSeller'");
        view = finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'");
        target.TV_team = finder.castView(view, R.id.TV_team, "field 'TV_team'");
        view = finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'");
        target.TV_PrintRun = finder.castView(view, R.id.TV_PrintRun, "field 'TV_PrintRun'");
        view = finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'");
        target.TV_condition = finder.castView(view, R.id.TV_condition, "field 'TV_condition'");
        view = finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'");
        target.TV_quantity = finder.castView(view, R.id.TV_quantity, "field 'TV_quantity'");
        view = finder.findRequiredView(source, R.id.TV_AU, "field 'TV_AU'");
        target.TV_AU = finder.castView(view, R.id.TV_AU, "field 'TV_AU'");
        view = finder.findRequiredView(source, R.id.TV_MEM, "field 'TV_MEM'");
        target.TV_MEM = finder.castView(view, R.id.TV_MEM, "field 'TV_MEM'");
        view = finder.findRequiredView(source, R.id.TV_RC, "field 'TV_RC'");
        target.TV_RC = finder.castView(view, R.id.TV_RC, "field 'TV_RC'");
        view = finder.findRequiredView(source, R.id.TV_SER, "field 'TV_SER'");
        target.TV_SER = finder.castView(view, R.id.TV_SER, "field 'TV_SER'");
        // The adapter passes animator to the image loader with the placeholder, and switches it to
        // its first child when an item has no image.
        view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
        target.animator = finder.castView(view, R.id.animator, "field 'animator'");
        view = finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'");
        target.cardLayout = finder.castView(view, R.id.cardLayout, "field 'cardLayout'");
        view = finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'");
        target.TV_dealerrname = finder.castView(view, R.id.TV_dealerrname, "field 'TV_dealerrname'");
        view = finder.findRequiredView(source, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
        target.TV_dealeronvacation = finder.castView(view, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
        // RV_Compare_searchlist and several fields after it are package-private in the holder. The
        // binder can still assign them because it is in the same package.
        view = finder.findRequiredView(source, R.id.RV_Compare_searchlist, "field 'RV_Compare_searchlist'");
        target.RV_Compare_searchlist = finder.castView(view, R.id.RV_Compare_searchlist, "field 'RV_Compare_searchlist'");
        view = finder.findRequiredView(source, R.id.IV_up, "field 'IV_up'");
        target.IV_up = finder.castView(view, R.id.IV_up, "field 'IV_up'");
        view = finder.findRequiredView(source, R.id.IV_platinum, "field 'IV_platinum'");
        target.IV_platinum = finder.castView(view, R.id.IV_platinum, "field 'IV_platinum'");
        view = finder.findRequiredView(source, R.id.IV_new, "field 'IV_new'");
        target.IV_new = finder.castView(view, R.id.IV_new, "field 'IV_new'");
        view = finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'");
        target.IV_onsale = finder.castView(view, R.id.IV_onsale, "field 'IV_onsale'");
        view = finder.findRequiredView(source, R.id.IV_grade, "field 'IV_grade'");
        target.IV_grade = finder.castView(view, R.id.IV_grade, "field 'IV_grade'");
        view = finder.findRequiredView(source, R.id.IV_powerdealer, "field 'IV_powerdealer'");
        target.IV_powerdealer = finder.castView(view, R.id.IV_powerdealer, "field 'IV_powerdealer'");
        view = finder.findRequiredView(source, R.id.RL_freeshipping, "field 'RL_freeshipping'");
        target.RL_freeshipping = finder.castView(view, R.id.RL_freeshipping, "field 'RL_freeshipping'");
        view = finder.findRequiredView(source, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
        target.IV_freeshipping_mssg = finder.castView(view, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
        // The adapter gives detailLayout the same detail-screen click as the title and the image.
        view = finder.findRequiredView(source, R.id.detailLayout, "field 'detailLayout'");
        target.detailLayout = finder.castView(view, R.id.detailLayout, "field 'detailLayout'");
    }

    /**
     * Drops every reference taken in bind, so the holder no longer keeps the row's views. Any of
     * these fields read after this call is null.
     */
    @Override
    public void unbind(T target) {
        target.TV_title = null;
        target.TV_price = null;
        target.IV_collectible = null;
        target.TV_addcart = null;
        target.RL_cart = null;
        target.TV_compareseller = null;
        target.TV_comparesellercount = null;
        target.VW_compareseller = null;
        target.LL_compareseller = null;
        target.LL_CompareSeller = null;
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
        target.TV_dealerrname = null;
        target.TV_dealeronvacation = null;
        target.RV_Compare_searchlist = null;
        target.IV_up = null;
        target.IV_platinum = null;
        target.IV_new = null;
        target.IV_onsale = null;
        target.IV_grade = null;
        target.IV_powerdealer = null;
        target.RL_freeshipping = null;
        target.IV_freeshipping_mssg = null;
        target.detailLayout = null;
    }
}
