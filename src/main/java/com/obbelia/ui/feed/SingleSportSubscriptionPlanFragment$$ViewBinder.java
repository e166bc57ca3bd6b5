/*
 * Connects a fragment's inflated layout to the fields of a SingleSportSubscriptionPlanFragment,
 * using ButterKnife's Finder to look up each view by resource id, cast it to the field's type and
 * assign it. Clickable views get listeners that all forward to the target's single onClick, and
 * the three spinners forward selections to its single onItemSelected, so the target must tell
 * events apart by the view or parent it receives. bind has to run once the views exist under
 * source and before the target reads any of these fields; unbind clears the same fields
 * afterwards.
 */
package com.obbelia.ui.feed;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The type bound T lets the binder write the fragment's fields directly, so those fields must be
 * visible from this package and not private.
 */
public class SingleSportSubscriptionPlanFragment$$ViewBinder<T extends SingleSportSubscriptionPlanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in a fixed order; if a required view is missing or has the wrong type, ButterKnife
   * throws at that step. For example, a layout lacking txtUSD fails at that lookup, leaving every
   * field bound earlier set and every later one, such as layUSD, untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to cast
    // it and, for some, attach a listener.
    View view;
    // The quoted description is only used in the exception message when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.tvAllSportPrice, "field 'tvAllSportPrice'");
    // castView converts the found View to the declared field type and reports the same description
    // if the cast fails.
    target.tvAllSportPrice = finder.castView(view, R.id.tvAllSportPrice, "field 'tvAllSportPrice'");
    view = finder.findRequiredView(source, R.id.tvTotalAccessPrice, "field 'tvTotalAccessPrice'");
    target.tvTotalAccessPrice = finder.castView(view, R.id.tvTotalAccessPrice, "field 'tvTotalAccessPrice'");
    view = finder.findRequiredView(source, R.id.sportLayout, "field 'sportLayout'");
    target.sportLayout = finder.castView(view, R.id.sportLayout, "field 'sportLayout'");
    view = finder.findRequiredView(source, R.id.otherOptionsLayout, "field 'otherOptionsLayout'");
    target.otherOptionsLayout = finder.castView(view, R.id.otherOptionsLayout, "field 'otherOptionsLayout'");
    // The description names both the field and the method because this single lookup serves the
    // field assignment and the click binding.
    view = finder.findRequiredView(source, R.id.btnSingleSport, "field 'btnSingleSport' and method 'onClick'");
    target.btnSingleSport = finder.castView(view, R.id.btnSingleSport, "field 'btnSingleSport'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on this button reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The four term layouts (first month, third, six, twelve) are kept as fields and are
    // clickable, sharing the one onClick with the buttons.
    view = finder.findRequiredView(source, R.id.lyt_first_month, "field 'lyt_first_month' and method 'onClick'");
    target.lyt_first_month = finder.castView(view, R.id.lyt_first_month, "field 'lyt_first_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_third_mnth, "field 'lyt_third_mnth' and method 'onClick'");
    target.lyt_third_mnth = finder.castView(view, R.id.lyt_third_mnth, "field 'lyt_third_mnth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_six_mnth, "field 'lyt_six_mnth' and method 'onClick'");
    target.lyt_six_mnth = finder.castView(view, R.id.lyt_six_mnth, "field 'lyt_six_mnth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_12_mnth, "field 'lyt_12_mnth' and method 'onClick'");
    target.lyt_12_mnth = finder.castView(view, R.id.lyt_12_mnth, "field 'lyt_12_mnth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A text view is made clickable here too; its clicks reach the same onClick, which must
    // recognise its id.
    view = finder.findRequiredView(source, R.id.txt_selectedSport, "field 'txt_selectedSport' and method 'onClick'");
    target.txt_selectedSport = finder.castView(view, R.id.txt_selectedSport, "field 'txt_selectedSport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The price, saving and per-month text views below are display-only fields with no listeners
    // attached.
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txtPrice_third_mnth, "field 'txtPrice_third_mnth'");
    target.txtPrice_third_mnth = finder.castView(view, R.id.txtPrice_third_mnth, "field 'txtPrice_third_mnth'");
    view = finder.findRequiredView(source, R.id.txtPrice_six_mnth, "field 'txtPrice_six_mnth'");
    target.txtPrice_six_mnth = finder.castView(view, R.id.txtPrice_six_mnth, "field 'txtPrice_six_mnth'");
    view = finder.findRequiredView(source, R.id.txtPrice_12_mnth, "field 'txtPrice_12_mnth'");
    target.txtPrice_12_mnth = finder.castView(view, R.id.txtPrice_12_mnth, "field 'txtPrice_12_mnth'");
    // The total-access and certified-auto text views are both kept as fields and wired to onClick.
    view = finder.findRequiredView(source, R.id.txt_totalaccess, "field 'txt_totalaccess' and method 'onClick'");
    target.txt_totalaccess = finder.castView(view, R.id.txt_totalaccess, "field 'txt_totalaccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_certifiedAuto, "field 'txt_certifiedAuto' and method 'onClick'");
    target.txt_certifiedAuto = finder.castView(view, R.id.txt_certifiedAuto, "field 'txt_certifiedAuto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtRsSaving, "field 'txtRsSaving'");
    target.txtRsSaving = finder.castView(view, R.id.txtRsSaving, "field 'txtRsSaving'");
    view = finder.findRequiredView(source, R.id.txtRsSaving_third_mnth, "field 'txtRsSaving_third_mnth'");
    target.txtRsSaving_third_mnth = finder.castView(view, R.id.txtRsSaving_third_mnth, "field 'txtRsSaving_third_mnth'");
    view = finder.findRequiredView(source, R.id.txtRsSaving_six_mnth, "field 'txtRsSaving_six_mnth'");
    target.txtRsSaving_six_mnth = finder.castView(view, R.id.txtRsSaving_six_mnth, "field 'txtRsSaving_six_mnth'");
    view = finder.findRequiredView(source, R.id.txtRsSaving_12_mnth, "field 'txtRsSaving_12_mnth'");
    target.txtRsSaving_12_mnth = finder.castView(view, R.id.txtRsSaving_12_mnth, "field 'txtRsSaving_12_mnth'");
    view = finder.findRequiredView(source, R.id.txtPriceMonth, "field 'txtPriceMonth'");
    target.txtPriceMonth = finder.castView(view, R.id.txtPriceMonth, "field 'txtPriceMonth'");
    view = finder.findRequiredView(source, R.id.txtPrice_3_Month, "field 'txtPrice_3_Month'");
    target.txtPrice_3_Month = finder.castView(view, R.id.txtPrice_3_Month, "field 'txtPrice_3_Month'");
    view = finder.findRequiredView(source, R.id.txtPrice_6_Month, "field 'txtPrice_6_Month'");
    target.txtPrice_6_Month = finder.castView(view, R.id.txtPrice_6_Month, "field 'txtPrice_6_Month'");
    view = finder.findRequiredView(source, R.id.txtPrice_12_Month, "field 'txtPrice_12_Month'");
    target.txtPrice_12_Month = finder.castView(view, R.id.txtPrice_12_Month, "field 'txtPrice_12_Month'");
    // restoreTransaction is kept as a field and also forwards its clicks to onClick.
    view = finder.findRequiredView(source, R.id.restoreTransaction, "field 'restoreTransaction' and method 'onClick'");
    target.restoreTransaction = finder.castView(view, R.id.restoreTransaction, "field 'restoreTransaction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each spinner's selection is routed to the target's shared onItemSelected, so that method
    // must check which AdapterView is the parent.
    view = finder.findRequiredView(source, R.id.spinnerSport, "field 'spinnerSport' and method 'onItemSelected'");
    target.spinnerSport = finder.castView(view, R.id.spinnerSport, "field 'spinnerSport'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // All four arguments are passed through unchanged, including the position and the adapter's
      // row id.
      @Override public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onItemSelected(parent, selectedView, position, id);
      }

      // Left empty, so when a spinner's selection becomes empty the target is not told.
      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerSportTerm, "field 'spinnerSportTerm' and method 'onItemSelected'");
    target.spinnerSportTerm = finder.castView(view, R.id.spinnerSportTerm, "field 'spinnerSportTerm'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Same forwarding as the first spinner; only the parent argument differs.
      @Override public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onItemSelected(parent, selectedView, position, id);
      }

      // No callback here either, matching the other spinners.
      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerTotalAccessTerm, "field 'spinnerTotalAccessTerm' and method 'onItemSelected'");
    target.spinnerTotalAccessTerm = finder.castView(view, R.id.spinnerTotalAccessTerm, "field 'spinnerTotalAccessTerm'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // The total-access term spinner also feeds the shared handler.
      @Override public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onItemSelected(parent, selectedView, position, id);
      }

      // Empty for the same reason as the other spinners.
      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // layoutMain and layoutSubscriptionScreen are held as plain fields with no events bound.
    view = finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layoutSubscriptionScreen, "field 'layoutSubscriptionScreen'");
    target.layoutSubscriptionScreen = finder.castView(view, R.id.layoutSubscriptionScreen, "field 'layoutSubscriptionScreen'");
    // The info image is both stored and clickable.
    view = finder.findRequiredView(source, R.id.imgInfo, "field 'imgInfo' and method 'onClick'");
    target.imgInfo = finder.castView(view, R.id.imgInfo, "field 'imgInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtUSD, "field 'txtUSD'");
    target.txtUSD = finder.castView(view, R.id.txtUSD, "field 'txtUSD'");
    // findOptionalView returns null when the layout has no layUSD, so this field may be null after
    // bind and code using it must check first; castView passes a null through.
    target.layUSD = finder.castView(finder.findOptionalView(source, R.id.layUSD, null), R.id.layUSD, "field 'layUSD'");
    // These four views only get click listeners and are not stored, so the target cannot reach
    // them through a field.
    view = finder.findRequiredView(source, R.id.tvOtherOptions, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button's clicks go to the same onClick as the purchase buttons.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The single-sport buy button forwards to onClick as well.
    view = finder.findRequiredView(source, R.id.btnBuySport, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last binding; if it throws, every field above is already assigned.
    view = finder.findRequiredView(source, R.id.btnBuyTotalAccess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment stops holding the views; only fields are
   * cleared, and the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvAllSportPrice = null;
    target.tvTotalAccessPrice = null;
    target.sportLayout = null;
    target.otherOptionsLayout = null;
    // Cleared like the others; the click listener on this view is not removed.
    target.btnSingleSport = null;
    target.lyt_first_month = null;
    target.lyt_third_mnth = null;
    target.lyt_six_mnth = null;
    target.lyt_12_mnth = null;
    target.txt_selectedSport = null;
    target.txtPrice = null;
    target.txtPrice_third_mnth = null;
    target.txtPrice_six_mnth = null;
    target.txtPrice_12_mnth = null;
    target.txt_totalaccess = null;
    target.txt_certifiedAuto = null;
    target.txtRsSaving = null;
    target.txtRsSaving_third_mnth = null;
    target.txtRsSaving_six_mnth = null;
    target.txtRsSaving_12_mnth = null;
    target.txtPriceMonth = null;
    target.txtPrice_3_Month = null;
    target.txtPrice_6_Month = null;
    target.txtPrice_12_Month = null;
    target.restoreTransaction = null;
    // Spinner fields are cleared here while their item-selected listeners remain on the views.
    target.spinnerSport = null;
    target.spinnerSportTerm = null;
    target.spinnerTotalAccessTerm = null;
    target.layoutMain = null;
    target.layoutSubscriptionScreen = null;
    target.imgInfo = null;
    target.txtUSD = null;
    // Cleared even though bind may have left it null when the layout lacked that view.
    target.layUSD = null;
  }
}
