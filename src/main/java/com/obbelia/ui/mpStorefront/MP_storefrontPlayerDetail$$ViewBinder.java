/*
 * Connects the fields of an MP_storefrontPlayerDetail instance to the views of its layout, and
 * later detaches them. bind goes through a fixed list of layout ids in order. It looks each one up
 * through the ButterKnife Finder, casts it to the declared type of the matching field and stores
 * it on the target. For views that also take clicks, it installs a debouncing listener that
 * forwards the click to the target's single onClick(View) method. unbind sets the same fields back
 * to null. The target must call bind before it reads any of these fields, and after unbind every
 * such read yields null.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Typed on T rather than the concrete class, so the same binder also serves subclasses of
 * MP_storefrontPlayerDetail. It writes the target's fields directly, so those fields must be
 * visible from this package and cannot be private. The binder keeps no state of its own.
 * Everything it writes lives on the target, and the only lasting links it creates from views back
 * to the target are the click listeners.
 */
public class MP_storefrontPlayerDetail$$ViewBinder<T extends MP_storefrontPlayerDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides what kind of object source is, so the same sequence works whether the layout
   * root is an activity, a dialog or a plain view. Lookups run strictly in the order written. If a
   * required id is missing from the layout, the call throws at that lookup and every field below
   * it keeps its earlier value. A target whose bind failed must therefore not be used.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. It only carries the raw View from
    // findRequiredView to castView and to the listener setup that follows, so its value never
    // matters beyond the next few statements.
    View view;
    // The third argument is only a label for the error message. If R.id.TV_title does not resolve
    // to a view under source, the exception names field 'TV_title', so the mismatch between layout
    // and class is easy to locate. The label has no effect when the view is present.
    view = finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'");
    // castView converts the View to whatever type TV_title is declared with, inferred from the
    // assignment. Changing a field's type in the target, or swapping the widget in the layout,
    // therefore fails only at run time here, with an exception that again quotes the field name.
    target.TV_title = finder.castView(view, R.id.TV_title, "field 'TV_title'");
    // Renaming a field or an id means updating both lines of the pair and the matching line in
    // unbind. The quoted label is plain text and would otherwise keep reporting the old name.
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
    view = finder.findRequiredView(source, R.id.TV_year, "field 'TV_year'");
    target.TV_year = finder.castView(view, R.id.TV_year, "field 'TV_year'");
    view = finder.findRequiredView(source, R.id.TV_grade, "field 'TV_grade'");
    target.TV_grade = finder.castView(view, R.id.TV_grade, "field 'TV_grade'");
    view = finder.findRequiredView(source, R.id.TV_otherattributes, "field 'TV_otherattributes'");
    target.TV_otherattributes = finder.castView(view, R.id.TV_otherattributes, "field 'TV_otherattributes'");
    view = finder.findRequiredView(source, R.id.TV_playername, "field 'TV_playername'");
    target.TV_playername = finder.castView(view, R.id.TV_playername, "field 'TV_playername'");
    // Image views are bound exactly like text views. castView accepts any View subclass, so the
    // prefix on a name decides nothing; only the declared field type is checked against the real
    // widget.
    view = finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'");
    target.IV_onsale = finder.castView(view, R.id.IV_onsale, "field 'IV_onsale'");
    view = finder.findRequiredView(source, R.id.IV_new, "field 'IV_new'");
    target.IV_new = finder.castView(view, R.id.IV_new, "field 'IV_new'");
    view = finder.findRequiredView(source, R.id.IV_grade, "field 'IV_grade'");
    target.IV_grade = finder.castView(view, R.id.IV_grade, "field 'IV_grade'");
    // A container that starts hidden with visibility GONE still sits in the hierarchy, so its
    // required lookup succeeds. Only removing it from the layout file would make this line throw.
    view = finder.findRequiredView(source, R.id.LL_otherattributes, "field 'LL_otherattributes'");
    target.LL_otherattributes = finder.castView(view, R.id.LL_otherattributes, "field 'LL_otherattributes'");
    view = finder.findRequiredView(source, R.id.LL_attributes, "field 'LL_attributes'");
    target.LL_attributes = finder.castView(view, R.id.LL_attributes, "field 'LL_attributes'");
    // For views that are also click targets, the label mentions method 'onClick' as well. A
    // missing id is then reported as breaking both the field and the click handling.
    view = finder.findRequiredView(source, R.id.TV_subscribe, "field 'TV_subscribe' and method 'onClick'");
    // The field is assigned before the listener is attached, so by the time any click can reach
    // target.onClick the field already holds this view.
    target.TV_subscribe = finder.castView(view, R.id.TV_subscribe, "field 'TV_subscribe'");
    // DebouncingOnClickListener shares one enabled flag across all its instances. The first click
    // turns the flag off and posts a task to turn it back on. A second tap on this or any other
    // bound button before that task runs on the main thread is dropped. Two taps landing in the
    // same frame therefore produce one onClick call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick is the hook the base class calls only when the shared flag lets the click through;
      // the plain onClick stays in DebouncingOnClickListener.
      @Override
      public void doClick(
        View v
      ) {
        // Every click listener in this method calls the same target.onClick and passes the clicked
        // view, so the target has to tell the sources apart, for example by comparing v.getId()
        // with R.id.TV_subscribe, R.id.BT_add and the others. Any new clickable id added here is
        // routed to that same method.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'");
    target.TV_team = finder.castView(view, R.id.TV_team, "field 'TV_team'");
    view = finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    target.TV_PrintRun = finder.castView(view, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    view = finder.findRequiredView(source, R.id.Tv_saleenddate, "field 'Tv_saleenddate'");
    target.Tv_saleenddate = finder.castView(view, R.id.Tv_saleenddate, "field 'Tv_saleenddate'");
    view = finder.findRequiredView(source, R.id.TV_presalemessage, "field 'TV_presalemessage'");
    target.TV_presalemessage = finder.castView(view, R.id.TV_presalemessage, "field 'TV_presalemessage'");
    view = finder.findRequiredView(source, R.id.RL_mpdetail, "field 'RL_mpdetail'");
    target.RL_mpdetail = finder.castView(view, R.id.RL_mpdetail, "field 'RL_mpdetail'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'");
    target.TV_quantity = finder.castView(view, R.id.TV_quantity, "field 'TV_quantity'");
    // BT_add and BT_subtract share the debounce flag with each other and with every other bound
    // button. Tapping plus and then minus before the re-enable task runs delivers only the plus;
    // the minus is lost, not queued.
    view = finder.findRequiredView(source, R.id.BT_add, "field 'BT_add' and method 'onClick'");
    target.BT_add = finder.castView(view, R.id.BT_add, "field 'BT_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.BT_subtract, "field 'BT_subtract' and method 'onClick'");
    target.BT_subtract = finder.castView(view, R.id.BT_subtract, "field 'BT_subtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_addcart, "field 'TV_addcart' and method 'onClick'");
    target.TV_addcart = finder.castView(view, R.id.TV_addcart, "field 'TV_addcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_dealeronvacation, "field 'LL_dealeronvacation'");
    target.LL_dealeronvacation = finder.castView(view, R.id.LL_dealeronvacation, "field 'LL_dealeronvacation'");
    view = finder.findRequiredView(source, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    target.TV_dealeronvacation = finder.castView(view, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    view = finder.findRequiredView(source, R.id.LL_cartadd, "field 'LL_cartadd'");
    target.LL_cartadd = finder.castView(view, R.id.LL_cartadd, "field 'LL_cartadd'");
    view = finder.findRequiredView(source, R.id.BT_viewopgprice, "field 'BT_viewopgprice' and method 'onClick'");
    target.BT_viewopgprice = finder.castView(view, R.id.BT_viewopgprice, "field 'BT_viewopgprice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.BT_viewpopreport, "field 'BT_viewpopreport' and method 'onClick'");
    target.BT_viewpopreport = finder.castView(view, R.id.BT_viewpopreport, "field 'BT_viewpopreport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain' and method 'onClick'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // RL_nointernet is the only view looked up as optional. findOptionalView returns null instead
    // of throwing when the id is absent, which is why no label is passed. castView lets a null
    // through unchanged, so this field may be null after bind, and code that shows or hides it
    // must check for that first.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, R.id.TV_storefronttitle, "field 'TV_storefronttitle'");
    target.TV_storefronttitle = finder.castView(view, R.id.TV_storefronttitle, "field 'TV_storefronttitle'");
    // The expand and collapse views both route to onClick and are both subject to the shared
    // debounce. A very quick expand-then-collapse delivers only the first of the two taps.
    view = finder.findRequiredView(source, R.id.TV_statsExpand, "field 'TV_statsExpand' and method 'onClick'");
    target.TV_statsExpand = finder.castView(view, R.id.TV_statsExpand, "field 'TV_statsExpand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_statsCollapse, "field 'TV_statsCollapse' and method 'onClick'");
    target.TV_statsCollapse = finder.castView(view, R.id.TV_statsCollapse, "field 'TV_statsCollapse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_storefrontStats, "field 'LL_storefrontStats'");
    target.LL_storefrontStats = finder.castView(view, R.id.LL_storefrontStats, "field 'LL_storefrontStats'");
    view = finder.findRequiredView(source, R.id.TV_totalcardsForSale, "field 'TV_totalcardsForSale'");
    target.TV_totalcardsForSale = finder.castView(view, R.id.TV_totalcardsForSale, "field 'TV_totalcardsForSale'");
    view = finder.findRequiredView(source, R.id.TV_feedbackScore, "field 'TV_feedbackScore'");
    target.TV_feedbackScore = finder.castView(view, R.id.TV_feedbackScore, "field 'TV_feedbackScore'");
    view = finder.findRequiredView(source, R.id.TV_readReviews, "field 'TV_readReviews' and method 'onClick'");
    target.TV_readReviews = finder.castView(view, R.id.TV_readReviews, "field 'TV_readReviews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_topBrand, "field 'TV_topBrand' and method 'onClick'");
    target.TV_topBrand = finder.castView(view, R.id.TV_topBrand, "field 'TV_topBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_topSport, "field 'TV_topSport' and method 'onClick'");
    target.TV_topSport = finder.castView(view, R.id.TV_topSport, "field 'TV_topSport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The sold, quantity and added views come in five period groups (yesterday, week, month, year
    // and lifetime), each with three entries. The same grouping repeats in unbind, so adding a
    // period means three lookups here and three null assignments there.
    view = finder.findRequiredView(source, R.id.sold_card_yesterday, "field 'sold_card_yesterday'");
    target.sold_card_yesterday = finder.castView(view, R.id.sold_card_yesterday, "field 'sold_card_yesterday'");
    view = finder.findRequiredView(source, R.id.sold_card_yesterdayqty, "field 'sold_card_yesterdayqty'");
    target.sold_card_yesterdayqty = finder.castView(view, R.id.sold_card_yesterdayqty, "field 'sold_card_yesterdayqty'");
    view = finder.findRequiredView(source, R.id.add_card_yesterday, "field 'add_card_yesterday'");
    target.add_card_yesterday = finder.castView(view, R.id.add_card_yesterday, "field 'add_card_yesterday'");
    view = finder.findRequiredView(source, R.id.sold_card_week, "field 'sold_card_week'");
    target.sold_card_week = finder.castView(view, R.id.sold_card_week, "field 'sold_card_week'");
    view = finder.findRequiredView(source, R.id.sold_card_weekqty, "field 'sold_card_weekqty'");
    target.sold_card_weekqty = finder.castView(view, R.id.sold_card_weekqty, "field 'sold_card_weekqty'");
    view = finder.findRequiredView(source, R.id.add_card_week, "field 'add_card_week'");
    target.add_card_week = finder.castView(view, R.id.add_card_week, "field 'add_card_week'");
    view = finder.findRequiredView(source, R.id.sold_card_month, "field 'sold_card_month'");
    target.sold_card_month = finder.castView(view, R.id.sold_card_month, "field 'sold_card_month'");
    view = finder.findRequiredView(source, R.id.sold_card_monthqty, "field 'sold_card_monthqty'");
    target.sold_card_monthqty = finder.castView(view, R.id.sold_card_monthqty, "field 'sold_card_monthqty'");
    view = finder.findRequiredView(source, R.id.add_card_month, "field 'add_card_month'");
    target.add_card_month = finder.castView(view, R.id.add_card_month, "field 'add_card_month'");
    view = finder.findRequiredView(source, R.id.sold_card_year, "field 'sold_card_year'");
    target.sold_card_year = finder.castView(view, R.id.sold_card_year, "field 'sold_card_year'");
    view = finder.findRequiredView(source, R.id.sold_card_yearqty, "field 'sold_card_yearqty'");
    target.sold_card_yearqty = finder.castView(view, R.id.sold_card_yearqty, "field 'sold_card_yearqty'");
    view = finder.findRequiredView(source, R.id.add_card_year, "field 'add_card_year'");
    target.add_card_year = finder.castView(view, R.id.add_card_year, "field 'add_card_year'");
    view = finder.findRequiredView(source, R.id.sold_card_lifetime, "field 'sold_card_lifetime'");
    target.sold_card_lifetime = finder.castView(view, R.id.sold_card_lifetime, "field 'sold_card_lifetime'");
    view = finder.findRequiredView(source, R.id.sold_card_lifetimeqty, "field 'sold_card_lifetimeqty'");
    target.sold_card_lifetimeqty = finder.castView(view, R.id.sold_card_lifetimeqty, "field 'sold_card_lifetimeqty'");
    view = finder.findRequiredView(source, R.id.add_card_lifetime, "field 'add_card_lifetime'");
    target.add_card_lifetime = finder.castView(view, R.id.add_card_lifetime, "field 'add_card_lifetime'");
    view = finder.findRequiredView(source, R.id.TV_relatedItemStorefront, "field 'TV_relatedItemStorefront'");
    target.TV_relatedItemStorefront = finder.castView(view, R.id.TV_relatedItemStorefront, "field 'TV_relatedItemStorefront'");
    view = finder.findRequiredView(source, R.id.TV_relatedItemMarketplace, "field 'TV_relatedItemMarketplace'");
    target.TV_relatedItemMarketplace = finder.castView(view, R.id.TV_relatedItemMarketplace, "field 'TV_relatedItemMarketplace'");
    view = finder.findRequiredView(source, R.id.Sp_relatedItems, "field 'Sp_relatedItems'");
    target.Sp_relatedItems = finder.castView(view, R.id.Sp_relatedItems, "field 'Sp_relatedItems'");
    view = finder.findRequiredView(source, R.id.Sp_relatedItemsMarketplace, "field 'Sp_relatedItemsMarketplace'");
    target.Sp_relatedItemsMarketplace = finder.castView(view, R.id.Sp_relatedItemsMarketplace, "field 'Sp_relatedItemsMarketplace'");
    // The two list views are only located here. Nothing in this binder sets an adapter or layout
    // manager on them, so any setup happens in the target after bind returns.
    view = finder.findRequiredView(source, R.id.RV_relateditemStorefront, "field 'RV_relateditemStorefront'");
    target.RV_relateditemStorefront = finder.castView(view, R.id.RV_relateditemStorefront, "field 'RV_relateditemStorefront'");
    view = finder.findRequiredView(source, R.id.RV_relatedMarketplace, "field 'RV_relatedMarketplace'");
    target.RV_relatedMarketplace = finder.castView(view, R.id.RV_relatedMarketplace, "field 'RV_relatedMarketplace'");
    view = finder.findRequiredView(source, R.id.TV_storefrontViewMore, "field 'TV_storefrontViewMore' and method 'onClick'");
    target.TV_storefrontViewMore = finder.castView(view, R.id.TV_storefrontViewMore, "field 'TV_storefrontViewMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_marketplaceViewMore, "field 'TV_marketplaceViewMore' and method 'onClick'");
    target.TV_marketplaceViewMore = finder.castView(view, R.id.TV_marketplaceViewMore, "field 'TV_marketplaceViewMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_shippinginformation, "field 'TV_shippinginformation' and method 'onClick'");
    target.TV_shippinginformation = finder.castView(view, R.id.TV_shippinginformation, "field 'TV_shippinginformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_contactdealer, "field 'TV_contactdealer' and method 'onClick'");
    target.TV_contactdealer = finder.castView(view, R.id.TV_contactdealer, "field 'TV_contactdealer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_domesticshipping, "field 'TV_domesticshipping'");
    target.TV_domesticshipping = finder.castView(view, R.id.TV_domesticshipping, "field 'TV_domesticshipping'");
    view = finder.findRequiredView(source, R.id.noDataRelatedMP, "field 'noDataRelatedMP'");
    target.noDataRelatedMP = finder.castView(view, R.id.noDataRelatedMP, "field 'noDataRelatedMP'");
    view = finder.findRequiredView(source, R.id.noDataRelatedStorefront, "field 'noDataRelatedStorefront'");
    target.noDataRelatedStorefront = finder.castView(view, R.id.noDataRelatedStorefront, "field 'noDataRelatedStorefront'");
    view = finder.findRequiredView(source, R.id.TV_AuthenticationBy, "field 'TV_AuthenticationBy'");
    target.TV_AuthenticationBy = finder.castView(view, R.id.TV_AuthenticationBy, "field 'TV_AuthenticationBy'");
    view = finder.findRequiredView(source, R.id.TV_GradeSerialNo, "field 'TV_GradeSerialNo'");
    target.TV_GradeSerialNo = finder.castView(view, R.id.TV_GradeSerialNo, "field 'TV_GradeSerialNo'");
    view = finder.findRequiredView(source, R.id.TV_cards_sold, "field 'TV_cards_sold'");
    target.TV_cards_sold = finder.castView(view, R.id.TV_cards_sold, "field 'TV_cards_sold'");
    view = finder.findRequiredView(source, R.id.TV_uniqItem_sold, "field 'TV_uniqItem_sold'");
    target.TV_uniqItem_sold = finder.castView(view, R.id.TV_uniqItem_sold, "field 'TV_uniqItem_sold'");
    view = finder.findRequiredView(source, R.id.TV_totalQuantsold, "field 'TV_totalQuantsold'");
    target.TV_totalQuantsold = finder.castView(view, R.id.TV_totalQuantsold, "field 'TV_totalQuantsold'");
    view = finder.findRequiredView(source, R.id.TV_uniqItemsadded, "field 'TV_uniqItemsadded'");
    target.TV_uniqItemsadded = finder.castView(view, R.id.TV_uniqItemsadded, "field 'TV_uniqItemsadded'");
    view = finder.findRequiredView(source, R.id.TV_yesterday, "field 'TV_yesterday'");
    target.TV_yesterday = finder.castView(view, R.id.TV_yesterday, "field 'TV_yesterday'");
    view = finder.findRequiredView(source, R.id.TV_thisweek, "field 'TV_thisweek'");
    target.TV_thisweek = finder.castView(view, R.id.TV_thisweek, "field 'TV_thisweek'");
    view = finder.findRequiredView(source, R.id.TV_thismonth, "field 'TV_thismonth'");
    target.TV_thismonth = finder.castView(view, R.id.TV_thismonth, "field 'TV_thismonth'");
    view = finder.findRequiredView(source, R.id.TV_thisyear, "field 'TV_thisyear'");
    target.TV_thisyear = finder.castView(view, R.id.TV_thisyear, "field 'TV_thisyear'");
    view = finder.findRequiredView(source, R.id.TV_lifetime, "field 'TV_lifetime'");
    target.TV_lifetime = finder.castView(view, R.id.TV_lifetime, "field 'TV_lifetime'");
    // TV_cardsYouWant is the last view given a click listener; every lookup below it only fills a
    // display field.
    view = finder.findRequiredView(source, R.id.TV_cardsYouWant, "field 'TV_cardsYouWant' and method 'onClick'");
    target.TV_cardsYouWant = finder.castView(view, R.id.TV_cardsYouWant, "field 'TV_cardsYouWant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_cardsWant, "field 'LL_cardsWant'");
    target.LL_cardsWant = finder.castView(view, R.id.LL_cardsWant, "field 'LL_cardsWant'");
    view = finder.findRequiredView(source, R.id.TV_stockphoto, "field 'TV_stockphoto'");
    target.TV_stockphoto = finder.castView(view, R.id.TV_stockphoto, "field 'TV_stockphoto'");
    view = finder.findRequiredView(source, R.id.Tv_storefrontnorecord, "field 'Tv_storefrontnorecord'");
    target.Tv_storefrontnorecord = finder.castView(view, R.id.Tv_storefrontnorecord, "field 'Tv_storefrontnorecord'");
    view = finder.findRequiredView(source, R.id.Tv_noRecordMarketplace, "field 'Tv_noRecordMarketplace'");
    target.Tv_noRecordMarketplace = finder.castView(view, R.id.Tv_noRecordMarketplace, "field 'Tv_noRecordMarketplace'");
    view = finder.findRequiredView(source, R.id.LL_Relateditem, "field 'LL_Relateditem'");
    target.LL_Relateditem = finder.castView(view, R.id.LL_Relateditem, "field 'LL_Relateditem'");
    view = finder.findRequiredView(source, R.id.LL_RelatedItemMarketplace, "field 'LL_RelatedItemMarketplace'");
    target.LL_RelatedItemMarketplace = finder.castView(view, R.id.LL_RelatedItemMarketplace, "field 'LL_RelatedItemMarketplace'");
    view = finder.findRequiredView(source, R.id.ll_topBrand, "field 'll_topBrand'");
    target.ll_topBrand = finder.castView(view, R.id.ll_topBrand, "field 'll_topBrand'");
    view = finder.findRequiredView(source, R.id.ll_topSport, "field 'll_topSport'");
    target.ll_topSport = finder.castView(view, R.id.ll_topSport, "field 'll_topSport'");
    view = finder.findRequiredView(source, R.id.ll_readReview, "field 'll_readReview'");
    target.ll_readReview = finder.castView(view, R.id.ll_readReview, "field 'll_readReview'");
    // The two partition fields are declared as plain View, so the raw lookup result is stored
    // without castView. Narrowing either field's type would need a cast step like the ones above.
    view = finder.findRequiredView(source, R.id.greyPartition1, "field 'greyPartition1'");
    target.greyPartition1 = view;
    view = finder.findRequiredView(source, R.id.greyPartition2, "field 'greyPartition2'");
    target.greyPartition2 = view;
  }

  /**
   * Clears each field that bind set, so the target stops holding the old view hierarchy once those
   * views are discarded. Only the fields are touched; listeners already installed on the views
   * stay there and still point at the target. Running it twice leaves the same result, and
   * afterwards every field, including the optional one, reads as null.
   */
  @Override
  public void unbind(T target) {
    // Nulling follows the same order bind used. Order has no effect on the result, but keeping the
    // two lists aligned makes a missing entry easy to spot.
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
    target.TV_year = null;
    target.TV_grade = null;
    target.TV_otherattributes = null;
    target.TV_playername = null;
    target.IV_onsale = null;
    target.IV_new = null;
    target.IV_grade = null;
    target.LL_otherattributes = null;
    target.LL_attributes = null;
    target.TV_subscribe = null;
    target.TV_team = null;
    target.TV_PrintRun = null;
    target.Tv_saleenddate = null;
    target.TV_presalemessage = null;
    target.RL_mpdetail = null;
    target.noDataAvailable = null;
    target.TV_quantity = null;
    target.BT_add = null;
    target.BT_subtract = null;
    target.TV_addcart = null;
    target.LL_dealeronvacation = null;
    target.TV_dealeronvacation = null;
    target.LL_cartadd = null;
    target.BT_viewopgprice = null;
    target.BT_viewpopreport = null;
    target.TV_tryagain = null;
    // RL_nointernet is cleared like the rest even when the optional lookup left it null; assigning
    // null again changes nothing.
    target.RL_nointernet = null;
    target.TV_storefronttitle = null;
    target.TV_statsExpand = null;
    target.TV_statsCollapse = null;
    target.LL_storefrontStats = null;
    target.TV_totalcardsForSale = null;
    target.TV_feedbackScore = null;
    target.TV_readReviews = null;
    target.TV_topBrand = null;
    target.TV_topSport = null;
    target.sold_card_yesterday = null;
    target.sold_card_yesterdayqty = null;
    target.add_card_yesterday = null;
    target.sold_card_week = null;
    target.sold_card_weekqty = null;
    target.add_card_week = null;
    target.sold_card_month = null;
    target.sold_card_monthqty = null;
    target.add_card_month = null;
    target.sold_card_year = null;
    target.sold_card_yearqty = null;
    target.add_card_year = null;
    target.sold_card_lifetime = null;
    target.sold_card_lifetimeqty = null;
    target.add_card_lifetime = null;
    target.TV_relatedItemStorefront = null;
    target.TV_relatedItemMarketplace = null;
    target.Sp_relatedItems = null;
    target.Sp_relatedItemsMarketplace = null;
    target.RV_relateditemStorefront = null;
    target.RV_relatedMarketplace = null;
    target.TV_storefrontViewMore = null;
    target.TV_marketplaceViewMore = null;
    target.TV_shippinginformation = null;
    target.TV_contactdealer = null;
    target.TV_domesticshipping = null;
    target.noDataRelatedMP = null;
    target.noDataRelatedStorefront = null;
    target.TV_AuthenticationBy = null;
    target.TV_GradeSerialNo = null;
    target.TV_cards_sold = null;
    target.TV_uniqItem_sold = null;
    target.TV_totalQuantsold = null;
    target.TV_uniqItemsadded = null;
    target.TV_yesterday = null;
    target.TV_thisweek = null;
    target.TV_thismonth = null;
    target.TV_thisyear = null;
    target.TV_lifetime = null;
    target.TV_cardsYouWant = null;
    target.LL_cardsWant = null;
    target.TV_stockphoto = null;
    target.Tv_storefrontnorecord = null;
    target.Tv_noRecordMarketplace = null;
    target.LL_Relateditem = null;
    target.LL_RelatedItemMarketplace = null;
    target.ll_topBrand = null;
    target.ll_topSport = null;
    target.ll_readReview = null;
    target.greyPartition1 = null;
    // This list must mirror bind entry for entry. A field bound above but left out here keeps its
    // old view after unbind, while a field listed here but never bound is simply set to null.
    target.greyPartition2 = null;
  }
}
