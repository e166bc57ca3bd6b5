/*
 * Binds the views and listeners of SelectedSportFragment by resource id: bind finds each required
 * view in source, casts it, stores it in the target's field, then attaches listeners that forward
 * to the target. The three spinners share target.onItemSelected and the four clickable controls
 * share target.onClick, so the target tells them apart by view id. unbind clears only the stored
 * fields; the listeners stay attached to the views.
 */
package com.obbelia.ui.opg;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

/**
 * T must be SelectedSportFragment or a subclass; the binder writes that class's package-visible
 * view fields directly, so it has to stay in the same package.
 */
public class SelectedSportFragment$$ViewBinder<T extends SelectedSportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description when the id is absent, and
    // castView does the same when the view has another type, so a layout that drops or retypes a
    // view fails here at binding rather than at a later use. Note that tvTitle is stored as
    // sportName.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'sportName'");
    target.sportName = (TextView) finder.castView(view, R.id.tvTitle, "field 'sportName'");
    view = finder.findRequiredView(source, R.id.txtNoBrands, "field 'txtNoBrands'");
    target.txtNoBrands = (TextView) finder.castView(view, R.id.txtNoBrands, "field 'txtNoBrands'");
    view = finder.findRequiredView(source, R.id.spinnerDecade, "field 'spinnerDecade' and method 'onItemSelected'");
    target.spinnerDecade = (AppCompatSpinner) finder.castView(view, R.id.spinnerDecade, "field 'spinnerDecade'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      // Clearing a selection reaches no code in the target; the same holds for all three spinners.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerYear, "field 'spinnerYear' and method 'onItemSelected'");
    target.spinnerYear = (AppCompatSpinner) finder.castView(view, R.id.spinnerYear, "field 'spinnerYear'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The fragment replaces this listener with its own once a brand list is loaded, and from then
    // on brand picks no longer reach target.onItemSelected.
    view = finder.findRequiredView(source, R.id.spinnerBrand, "field 'spinnerBrand' and method 'onItemSelected'");
    target.spinnerBrand = (AppCompatSpinner) finder.castView(view, R.id.spinnerBrand, "field 'spinnerBrand'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubscription, "field 'btnSubscription' and method 'onClick'");
    target.btnSubscription = (Button) finder.castView(view, R.id.btnSubscription, "field 'btnSubscription'");
    // DebouncingOnClickListener drops a click that comes before the previous one has been handed
    // on, so a quick double tap starts one navigation or one request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layoutBrand, "field 'layoutBrand'");
    target.layoutBrand = (RelativeLayout) finder.castView(view, R.id.layoutBrand, "field 'layoutBrand'");
    view = finder.findRequiredView(source, R.id.tvCardNum, "field 'tvCardNum'");
    target.tvCardNum = (ClearableEditText) finder.castView(view, R.id.tvCardNum, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.toggleButton_Ca, "field 'toggleButton_Ca'");
    target.toggleButton_Ca = (SwitchCompat) finder.castView(view, R.id.toggleButton_Ca, "field 'toggleButton_Ca'");
    view = finder.findRequiredView(source, R.id.brandLayout, "field 'brandLayout'");
    target.brandLayout = (LinearLayout) finder.castView(view, R.id.brandLayout, "field 'brandLayout'");
    view = finder.findRequiredView(source, R.id.yearLayout, "field 'yearLayout'");
    target.yearLayout = (LinearLayout) finder.castView(view, R.id.yearLayout, "field 'yearLayout'");
    view = finder.findRequiredView(source, R.id.decadeLayout, "field 'decadeLayout'");
    target.decadeLayout = (LinearLayout) finder.castView(view, R.id.decadeLayout, "field 'decadeLayout'");
    view = finder.findRequiredView(source, R.id.cardNumLayout, "field 'cardNumLayout'");
    target.cardNumLayout = (LinearLayout) finder.castView(view, R.id.cardNumLayout, "field 'cardNumLayout'");
    // btnBack, btnSearch and ll_back are bound for clicks only; the target keeps no field for
    // them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each stored field so the target keeps no view references once its views are gone; the
   * click-only views had no field and need nothing here.
   */
  @Override public void unbind(T target) {
    target.sportName = null;
    target.txtNoBrands = null;
    target.spinnerDecade = null;
    target.spinnerYear = null;
    target.spinnerBrand = null;
    target.btnSubscription = null;
    target.layoutBrand = null;
    target.tvCardNum = null;
    target.toggleButton_Ca = null;
    target.brandLayout = null;
    target.yearLayout = null;
    target.decadeLayout = null;
    target.cardNumLayout = null;
  }
}
