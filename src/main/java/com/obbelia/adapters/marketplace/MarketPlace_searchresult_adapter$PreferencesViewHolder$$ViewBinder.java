/*
 * Copies the views of one search-result row into the holder's fields, and later clears them again.
 * bind looks up each view by its layout id inside the source view, casts it to the field's
 * declared type and stores it in the holder. unbind sets every one of those same fields to null.
 * The holder's constructor calls ButterKnife.bind with itself and its row view, and the library
 * resolves that call to this binder. So every field listed here needs a matching id in the
 * inflated row layout.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * T may be the holder or any subclass of it. The binder writes the holder's fields directly, so
 * those fields must stay reachable from this package; that is why some of them are package-private
 * rather than private.
 */
public class MarketPlace_searchresult_adapter$PreferencesViewHolder$$ViewBinder<T extends MarketPlace_searchresult_adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch slot: each lookup result sits here only until it is cast and stored in
    // the holder.
    View view;
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'");
    target.TV_title = finder.castView(view, R.id.TV_title, "field 'TV_title'");
    view = finder.findRequiredView(source, R.id.TV_freeshipping, "field 'TV_freeshipping'");
    target.TV_freeshipping = finder.castView(view, R.id.TV_freeshipping, "field 'TV_freeshipping'");
    // Both separators are declared as plain View, so they are stored without a cast and any widget
    // type under these ids is accepted.
    view = finder.findRequiredView(source, R.id.seperator2, "field 'seperator2'");
    target.seperator2 = view;
    view = finder.findRequiredView(source, R.id.seperator, "field 'seperator'");
    target.seperator = view;
    view = finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'");
    target.TV_team = finder.castView(view, R.id.TV_team, "field 'TV_team'");
    view = finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    target.TV_PrintRun = finder.castView(view, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    view = finder.findRequiredView(source, R.id.tvPrintRunConstant, "field 'tvPrintRunConstant'");
    target.tvPrintRunConstant = finder.castView(view, R.id.tvPrintRunConstant, "field 'tvPrintRunConstant'");
    view = finder.findRequiredView(source, R.id.tvHavesConstant, "field 'tvHavesConstant'");
    target.tvHavesConstant = finder.castView(view, R.id.tvHavesConstant, "field 'tvHavesConstant'");
    view = finder.findRequiredView(source, R.id.TVquantity, "field 'TVquantity'");
    target.TVquantity = finder.castView(view, R.id.TVquantity, "field 'TVquantity'");
    view = finder.findRequiredView(source, R.id.TVprice, "field 'TVprice'");
    target.TVprice = finder.castView(view, R.id.TVprice, "field 'TVprice'");
    view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
    target.TV_price = finder.castView(view, R.id.TV_price, "field 'TV_price'");
    view = finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'");
    target.TV_quantity = finder.castView(view, R.id.TV_quantity, "field 'TV_quantity'");
    view = finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'");
    target.TV_condition = finder.castView(view, R.id.TV_condition, "field 'TV_condition'");
    view = finder.findRequiredView(source, R.id.TV_cart, "field 'TV_cart'");
    target.TV_cart = finder.castView(view, R.id.TV_cart, "field 'TV_cart'");
    view = finder.findRequiredView(source, R.id.TV_compareseller, "field 'TV_compareseller'");
    target.TV_compareseller = finder.castView(view, R.id.TV_compareseller, "field 'TV_compareseller'");
    view = finder.findRequiredView(source, R.id.TV_comparecount, "field 'TV_comparecount'");
    target.TV_comparecount = finder.castView(view, R.id.TV_comparecount, "field 'TV_comparecount'");
    // The nested seller list is bound like the other views. The adapter later gives it a layout
    // manager and its own adapter when a row expands.
    view = finder.findRequiredView(source, R.id.RV_Compare_searchlist, "field 'RV_Compare_searchlist'");
    target.RV_Compare_searchlist = finder.castView(view, R.id.RV_Compare_searchlist, "field 'RV_Compare_searchlist'");
    view = finder.findRequiredView(source, R.id.MP_itemimage, "field 'MP_itemimage'");
    target.MP_itemimage = finder.castView(view, R.id.MP_itemimage, "field 'MP_itemimage'");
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
    // The image loader and the adapter both switch the animator's displayed child, so the layout
    // must give it at least one child.
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
    view = finder.findRequiredView(source, R.id.tvAU, "field 'tvAU'");
    target.tvAU = finder.castView(view, R.id.tvAU, "field 'tvAU'");
    view = finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'");
    target.tvMem = finder.castView(view, R.id.tvMem, "field 'tvMem'");
    view = finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'");
    target.tvSer = finder.castView(view, R.id.tvSer, "field 'tvSer'");
    view = finder.findRequiredView(source, R.id.tvRcUp, "field 'tvRcUp'");
    target.tvRcUp = finder.castView(view, R.id.tvRcUp, "field 'tvRcUp'");
    view = finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'");
    target.tvRc = finder.castView(view, R.id.tvRc, "field 'tvRc'");
    view = finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    target.TV_dealerrname = finder.castView(view, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    view = finder.findRequiredView(source, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    target.TV_dealeronvacation = finder.castView(view, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    view = finder.findRequiredView(source, R.id.RL_freeshipping, "field 'RL_freeshipping'");
    target.RL_freeshipping = finder.castView(view, R.id.RL_freeshipping, "field 'RL_freeshipping'");
    view = finder.findRequiredView(source, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
    target.IV_freeshipping_mssg = finder.castView(view, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
  }

  @Override
  public void unbind(T target) {
    target.mainLayout = null;
    target.ivSelect = null;
    target.TV_title = null;
    target.TV_freeshipping = null;
    target.seperator2 = null;
    target.seperator = null;
    target.TV_team = null;
    target.TV_PrintRun = null;
    target.tvPrintRunConstant = null;
    target.tvHavesConstant = null;
    target.TVquantity = null;
    target.TVprice = null;
    target.TV_price = null;
    target.TV_quantity = null;
    target.TV_condition = null;
    target.TV_cart = null;
    target.TV_compareseller = null;
    target.TV_comparecount = null;
    target.RV_Compare_searchlist = null;
    target.MP_itemimage = null;
    target.IV_up = null;
    target.IV_platinum = null;
    target.IV_new = null;
    target.IV_onsale = null;
    target.IV_grade = null;
    target.IV_powerdealer = null;
    target.animator = null;
    target.tvAU = null;
    target.tvMem = null;
    target.tvSer = null;
    target.tvRcUp = null;
    target.tvRc = null;
    target.TV_dealerrname = null;
    target.TV_dealeronvacation = null;
    target.RL_freeshipping = null;
    target.IV_freeshipping_mssg = null;
  }
}
