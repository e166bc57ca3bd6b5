/*
 * Binds the views of the subscription-plan layout to the fragment's package-visible fields and
 * routes their events to the fragment's two handlers. bind finds each id with findRequiredView and
 * casts it to the field's type with castView. For tappable ids it adds a debouncing click listener
 * that calls target.onClick, and the three spinners report selections to target.onItemSelected.
 * unbind clears only the field references that bind set. bind must run after the layout holding
 * these ids is inflated, because every lookup is required.
 */
package com.obbelia.ui.opg;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * T is bounded by the fragment so the binder can write its fields directly; they have default or
 * protected access, which works only because both classes share a package.
 */
public class PlayerSubscriptionPlanFragment$$ViewBinder<T extends PlayerSubscriptionPlanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to ButterKnife.bind, and finder searches it. A missing id makes
   * findRequiredView fail with an error that carries the description string, so the layout and
   * these ids must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each assignment it still holds the found view,
    // and the listener calls that follow attach to that view.
    View view;
    view = finder.findRequiredView(source, R.id.tvSingelPlayer, "field 'tvSingelPlayer'");
    target.tvSingelPlayer = finder.castView(view, R.id.tvSingelPlayer, "field 'tvSingelPlayer'");
    view = finder.findRequiredView(source, R.id.tvPlayerPrice, "field 'tvPlayerPrice'");
    target.tvPlayerPrice = finder.castView(view, R.id.tvPlayerPrice, "field 'tvPlayerPrice'");
    view = finder.findRequiredView(source, R.id.tvAllSportPrice, "field 'tvAllSportPrice'");
    target.tvAllSportPrice = finder.castView(view, R.id.tvAllSportPrice, "field 'tvAllSportPrice'");
    view = finder.findRequiredView(source, R.id.tvTotalAccessPrice, "field 'tvTotalAccessPrice'");
    target.tvTotalAccessPrice = finder.castView(view, R.id.tvTotalAccessPrice, "field 'tvTotalAccessPrice'");
    view = finder.findRequiredView(source, R.id.singlePlayerLayout, "field 'singlePlayerLayout'");
    target.singlePlayerLayout = finder.castView(view, R.id.singlePlayerLayout, "field 'singlePlayerLayout'");
    view = finder.findRequiredView(source, R.id.otherOptionsLayout, "field 'otherOptionsLayout'");
    target.otherOptionsLayout = finder.castView(view, R.id.otherOptionsLayout, "field 'otherOptionsLayout'");
    // restoreTransaction is both stored and made clickable, so its description names the field and
    // the method for the error text.
    view = finder.findRequiredView(source, R.id.restoreTransaction, "field 'restoreTransaction' and method 'onClick'");
    target.restoreTransaction = finder.castView(view, R.id.restoreTransaction, "field 'restoreTransaction'");
    // The debouncing listener ignores further clicks on any view that uses it until its posted
    // re-enable runs on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view calls this same fragment method, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // The cast to AdapterView is needed only to attach the selection listener; the field itself
    // receives the typed Spinner from castView.
    view = finder.findRequiredView(source, R.id.spinnerSport, "field 'spinnerSport' and method 'onItemSelected'");
    target.spinnerSport = finder.castView(view, R.id.spinnerSport, "field 'spinnerSport'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // All three spinners pass their arguments unchanged to one fragment method, which branches
        // on the adapter view's id.
        target.onItemSelected(p0, p1, p2, p3);
      }

      // No fragment method is bound to an empty selection, so this callback does nothing.
      @Override
      public void onNothingSelected(
        AdapterView<?> p0
      ) {
        
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerSportTerm, "field 'spinnerSportTerm' and method 'onItemSelected'");
    target.spinnerSportTerm = finder.castView(view, R.id.spinnerSportTerm, "field 'spinnerSportTerm'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(
        AdapterView<?> p0
      ) {
        
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerTotalAccessTerm, "field 'spinnerTotalAccessTerm' and method 'onItemSelected'");
    target.spinnerTotalAccessTerm = finder.castView(view, R.id.spinnerTotalAccessTerm, "field 'spinnerTotalAccessTerm'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(
        AdapterView<?> p0
      ) {
        
      }
    });
    // The four duration rows are kept in fields and also forward taps to onClick, where each row
    // opens the confirmation popup for its plan position.
    view = finder.findRequiredView(source, R.id.lyt_first_month, "field 'lyt_first_month' and method 'onClick'");
    target.lyt_first_month = finder.castView(view, R.id.lyt_first_month, "field 'lyt_first_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_third_mnth, "field 'lyt_third_mnth' and method 'onClick'");
    target.lyt_third_mnth = finder.castView(view, R.id.lyt_third_mnth, "field 'lyt_third_mnth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_six_mnth, "field 'lyt_six_mnth' and method 'onClick'");
    target.lyt_six_mnth = finder.castView(view, R.id.lyt_six_mnth, "field 'lyt_six_mnth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_12_mnth, "field 'lyt_12_mnth' and method 'onClick'");
    target.lyt_12_mnth = finder.castView(view, R.id.lyt_12_mnth, "field 'lyt_12_mnth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to totalAccessLayout the ids are display-only: they are bound to fields but get no
    // listener.
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txtPrice_third_mnth, "field 'txtPrice_third_mnth'");
    target.txtPrice_third_mnth = finder.castView(view, R.id.txtPrice_third_mnth, "field 'txtPrice_third_mnth'");
    view = finder.findRequiredView(source, R.id.txtPrice_six_mnth, "field 'txtPrice_six_mnth'");
    target.txtPrice_six_mnth = finder.castView(view, R.id.txtPrice_six_mnth, "field 'txtPrice_six_mnth'");
    view = finder.findRequiredView(source, R.id.txtPrice_12_mnth, "field 'txtPrice_12_mnth'");
    target.txtPrice_12_mnth = finder.castView(view, R.id.txtPrice_12_mnth, "field 'txtPrice_12_mnth'");
    view = finder.findRequiredView(source, R.id.txt_totalaccess, "field 'txt_totalaccess'");
    target.txt_totalaccess = finder.castView(view, R.id.txt_totalaccess, "field 'txt_totalaccess'");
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
    view = finder.findRequiredView(source, R.id.totalAccessLayout, "field 'totalAccessLayout'");
    target.totalAccessLayout = finder.castView(view, R.id.totalAccessLayout, "field 'totalAccessLayout'");
    // The remaining ids carry only click handlers, so no field is assigned and unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tvOtherOptions, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPlayerBuyNow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBuySport, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBuyTotalAccess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each field that bind assigned back to null, in the same order. Listeners set on the views
   * stay attached, and the click-only views need no entry.
   */
  @Override public void unbind(T target) {
    target.tvSingelPlayer = null;
    target.tvPlayerPrice = null;
    target.tvAllSportPrice = null;
    target.tvTotalAccessPrice = null;
    target.singlePlayerLayout = null;
    target.otherOptionsLayout = null;
    target.restoreTransaction = null;
    target.spinnerSport = null;
    target.spinnerSportTerm = null;
    target.spinnerTotalAccessTerm = null;
    target.lyt_first_month = null;
    target.lyt_third_mnth = null;
    target.lyt_six_mnth = null;
    target.lyt_12_mnth = null;
    target.txtPrice = null;
    target.txtPrice_third_mnth = null;
    target.txtPrice_six_mnth = null;
    target.txtPrice_12_mnth = null;
    target.txt_totalaccess = null;
    target.txtRsSaving = null;
    target.txtRsSaving_third_mnth = null;
    target.txtRsSaving_six_mnth = null;
    target.txtRsSaving_12_mnth = null;
    target.txtPriceMonth = null;
    target.txtPrice_3_Month = null;
    target.txtPrice_6_Month = null;
    target.txtPrice_12_Month = null;
    target.totalAccessLayout = null;
  }
}
