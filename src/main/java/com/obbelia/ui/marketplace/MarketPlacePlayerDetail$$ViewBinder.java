/*
 * Wires the views of an inflated item-detail layout into a MarketPlacePlayerDetail fragment and
 * later releases them. bind looks up each view id in source through the Finder, casts it to the
 * target field's type and stores it on the target. Four clickable views also get a debouncing
 * listener that forwards taps to the fragment's single onClick, which tells them apart by view id.
 * unbind clears every field that bind set, so the fragment drops its view references. bind must
 * run after the layout is inflated and before any field is read, and the fragment calls it right
 * after inflating.
 */
package com.obbelia.ui.marketplace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Implements ButterKnife's ViewBinder contract for the fragment type T. It writes package-visible
 * and protected fields directly, so it must sit in the same package as the fragment.
 */
public class MarketPlacePlayerDetail$$ViewBinder<T extends MarketPlacePlayerDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws an exception whose message names the missing field, so one absent
   * or wrongly typed id in the layout aborts the whole bind. The quoted description is used only
   * for that message. The view local is reused for each id and fields are set in the order
   * written, so a failure part-way leaves earlier fields set and later ones null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'");
    // castView checks the found view against the field's declared type, so changing a widget's
    // kind in the layout means changing the field type too.
    target.TV_title = finder.castView(view, R.id.TV_title, "field 'TV_title'");
    view = finder.findRequiredView(source, R.id.Tv_price, "field 'Tv_price'");
    target.Tv_price = finder.castView(view, R.id.Tv_price, "field 'Tv_price'");
    view = finder.findRequiredView(source, R.id.Tv_saleprice, "field 'Tv_saleprice'");
    target.Tv_saleprice = finder.castView(view, R.id.Tv_saleprice, "field 'Tv_saleprice'");
    view = finder.findRequiredView(source, R.id.TV_salepercentage, "field 'TV_salepercentage'");
    target.TV_salepercentage = finder.castView(view, R.id.TV_salepercentage, "field 'TV_salepercentage'");
    view = finder.findRequiredView(source, R.id.TV_conditiondescription, "field 'TV_conditiondescription'");
    target.TV_conditiondescription = finder.castView(view, R.id.TV_conditiondescription, "field 'TV_conditiondescription'");
    view = finder.findRequiredView(source, R.id.TV_AU, "field 'TV_AU'");
    target.TV_AU = finder.castView(view, R.id.TV_AU, "field 'TV_AU'");
    view = finder.findRequiredView(source, R.id.TV_MEM, "field 'TV_MEM'");
    target.TV_MEM = finder.castView(view, R.id.TV_MEM, "field 'TV_MEM'");
    view = finder.findRequiredView(source, R.id.TV_RC, "field 'TV_RC'");
    target.TV_RC = finder.castView(view, R.id.TV_RC, "field 'TV_RC'");
    view = finder.findRequiredView(source, R.id.TV_SER, "field 'TV_SER'");
    target.TV_SER = finder.castView(view, R.id.TV_SER, "field 'TV_SER'");
    view = finder.findRequiredView(source, R.id.TV_quantityavailable, "field 'TV_quantityavailable'");
    target.TV_quantityavailable = finder.castView(view, R.id.TV_quantityavailable, "field 'TV_quantityavailable'");
    view = finder.findRequiredView(source, R.id.TV_manufacturer, "field 'TV_manufacturer'");
    target.TV_manufacturer = finder.castView(view, R.id.TV_manufacturer, "field 'TV_manufacturer'");
    view = finder.findRequiredView(source, R.id.TV_sport, "field 'TV_sport'");
    target.TV_sport = finder.castView(view, R.id.TV_sport, "field 'TV_sport'");
    view = finder.findRequiredView(source, R.id.TV_brand, "field 'TV_brand'");
    target.TV_brand = finder.castView(view, R.id.TV_brand, "field 'TV_brand'");
    // brand is the label beside TV_brand. When the item has no brand, the fragment's getTeams
    // rewrites this label to read as a team label.
    view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.TV_year, "field 'TV_year'");
    target.TV_year = finder.castView(view, R.id.TV_year, "field 'TV_year'");
    view = finder.findRequiredView(source, R.id.TV_grade, "field 'TV_grade'");
    target.TV_grade = finder.castView(view, R.id.TV_grade, "field 'TV_grade'");
    view = finder.findRequiredView(source, R.id.TV_otherattributes, "field 'TV_otherattributes'");
    target.TV_otherattributes = finder.castView(view, R.id.TV_otherattributes, "field 'TV_otherattributes'");
    view = finder.findRequiredView(source, R.id.TV_playername, "field 'TV_playername'");
    target.TV_playername = finder.castView(view, R.id.TV_playername, "field 'TV_playername'");
    view = finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'");
    target.IV_onsale = finder.castView(view, R.id.IV_onsale, "field 'IV_onsale'");
    view = finder.findRequiredView(source, R.id.IV_new, "field 'IV_new'");
    target.IV_new = finder.castView(view, R.id.IV_new, "field 'IV_new'");
    view = finder.findRequiredView(source, R.id.IV_grade, "field 'IV_grade'");
    target.IV_grade = finder.castView(view, R.id.IV_grade, "field 'IV_grade'");
    view = finder.findRequiredView(source, R.id.LL_otherattributes, "field 'LL_otherattributes'");
    target.LL_otherattributes = finder.castView(view, R.id.LL_otherattributes, "field 'LL_otherattributes'");
    view = finder.findRequiredView(source, R.id.LL_attributes, "field 'LL_attributes'");
    target.LL_attributes = finder.castView(view, R.id.LL_attributes, "field 'LL_attributes'");
    view = finder.findRequiredView(source, R.id.LL_subscribe, "field 'LL_subscribe'");
    target.LL_subscribe = finder.castView(view, R.id.LL_subscribe, "field 'LL_subscribe'");
    // The description mentions both the field and onClick because this one lookup serves the field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.TV_subscribe, "field 'TV_subscribe' and method 'onClick'");
    target.TV_subscribe = finder.castView(view, R.id.TV_subscribe, "field 'TV_subscribe'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. target is final so
    // the anonymous listener can capture it, and each click reaches the fragment's shared onClick
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RL_team, "field 'RL_team'");
    target.RL_team = finder.castView(view, R.id.RL_team, "field 'RL_team'");
    view = finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'");
    target.TV_team = finder.castView(view, R.id.TV_team, "field 'TV_team'");
    view = finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    target.TV_PrintRun = finder.castView(view, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    view = finder.findRequiredView(source, R.id.Tv_saleenddate, "field 'Tv_saleenddate'");
    target.Tv_saleenddate = finder.castView(view, R.id.Tv_saleenddate, "field 'Tv_saleenddate'");
    view = finder.findRequiredView(source, R.id.TV_presalemessage, "field 'TV_presalemessage'");
    target.TV_presalemessage = finder.castView(view, R.id.TV_presalemessage, "field 'TV_presalemessage'");
    view = finder.findRequiredView(source, R.id.LL_printrun, "field 'LL_printrun'");
    target.LL_printrun = finder.castView(view, R.id.LL_printrun, "field 'LL_printrun'");
    view = finder.findRequiredView(source, R.id.LL_brand, "field 'LL_brand'");
    target.LL_brand = finder.castView(view, R.id.LL_brand, "field 'LL_brand'");
    view = finder.findRequiredView(source, R.id.LL_player, "field 'LL_player'");
    target.LL_player = finder.castView(view, R.id.LL_player, "field 'LL_player'");
    view = finder.findRequiredView(source, R.id.RL_mpdetail, "field 'RL_mpdetail'");
    target.RL_mpdetail = finder.castView(view, R.id.RL_mpdetail, "field 'RL_mpdetail'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.ET_quantity, "field 'ET_quantity'");
    target.ET_quantity = finder.castView(view, R.id.ET_quantity, "field 'ET_quantity'");
    // The add-to-cart image gets the same forwarding listener. The fragment adds its own
    // one-second repeat guard on top of this debouncing.
    view = finder.findRequiredView(source, R.id.IV_addcart, "field 'IV_addcart' and method 'onClick'");
    target.IV_addcart = finder.castView(view, R.id.IV_addcart, "field 'IV_addcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_dealeronvacation, "field 'LL_dealeronvacation'");
    target.LL_dealeronvacation = finder.castView(view, R.id.LL_dealeronvacation, "field 'LL_dealeronvacation'");
    view = finder.findRequiredView(source, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    target.TV_dealeronvacation = finder.castView(view, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    view = finder.findRequiredView(source, R.id.LL_cartadd, "field 'LL_cartadd'");
    target.LL_cartadd = finder.castView(view, R.id.LL_cartadd, "field 'LL_cartadd'");
    // View_quant is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
    view = finder.findRequiredView(source, R.id.View_quant, "field 'View_quant'");
    target.View_quant = view;
    view = finder.findRequiredView(source, R.id.LL_condition, "field 'LL_condition'");
    target.LL_condition = finder.castView(view, R.id.LL_condition, "field 'LL_condition'");
    // BT_viewopgprice is cast to Button, so the layout must declare that id as a Button or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.BT_viewopgprice, "field 'BT_viewopgprice' and method 'onClick'");
    target.BT_viewopgprice = finder.castView(view, R.id.BT_viewopgprice, "field 'BT_viewopgprice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // TV_tryagain sits in the no-internet overlay, and its taps re-run the fragment's network
    // requests through onClick.
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain' and method 'onClick'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the only optional binding. findOptionalView yields null when the layout has no
    // RL_nointernet, and the field then stays null instead of bind failing.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
  }

  /**
   * unbind nulls every field that bind set, but the click listeners stay attached to the views.
   * After it runs, any code touching these fields sees null.
   */
  @Override public void unbind(T target) {
    target.TV_title = null;
    target.Tv_price = null;
    target.Tv_saleprice = null;
    target.TV_salepercentage = null;
    target.TV_conditiondescription = null;
    target.TV_AU = null;
    target.TV_MEM = null;
    target.TV_RC = null;
    target.TV_SER = null;
    target.TV_quantityavailable = null;
    target.TV_manufacturer = null;
    target.TV_sport = null;
    target.TV_brand = null;
    target.brand = null;
    target.TV_year = null;
    target.TV_grade = null;
    target.TV_otherattributes = null;
    target.TV_playername = null;
    target.IV_onsale = null;
    target.IV_new = null;
    target.IV_grade = null;
    target.LL_otherattributes = null;
    target.LL_attributes = null;
    target.LL_subscribe = null;
    target.TV_subscribe = null;
    target.RL_team = null;
    target.TV_team = null;
    target.TV_PrintRun = null;
    target.Tv_saleenddate = null;
    target.TV_presalemessage = null;
    target.LL_printrun = null;
    target.LL_brand = null;
    target.LL_player = null;
    target.RL_mpdetail = null;
    target.noDataAvailable = null;
    target.ET_quantity = null;
    target.IV_addcart = null;
    target.LL_dealeronvacation = null;
    target.TV_dealeronvacation = null;
    target.LL_cartadd = null;
    target.View_quant = null;
    target.LL_condition = null;
    target.BT_viewopgprice = null;
    target.TV_tryagain = null;
    target.RL_nointernet = null;
  }
}
