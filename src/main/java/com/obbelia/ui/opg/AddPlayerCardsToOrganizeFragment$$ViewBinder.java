/*
 * Connects the fragment's layout views to its fields and forwards spinner selections and button
 * clicks to its handlers. bind looks up each view through the finder in the given source, casts it
 * to the field's type and stores it on the target, then attaches listeners that call back into the
 * target. unbind clears the same seven field references that bind assigned.
 */
package com.obbelia.ui.opg;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

public class AddPlayerCardsToOrganizeFragment$$ViewBinder<T extends AddPlayerCardsToOrganizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler, so a failed required lookup can
    // report which binding had no view.
    view = (View) finder.findRequiredView(source, R.id.spinnerCollectionType, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = (AppCompatSpinner) finder.castView(view, R.id.spinnerCollectionType, "field 'spinnerCollection'");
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
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Same wiring as the collection spinner. The fragment's condition listener, installed in
    // setSpinnerAdapter, later replaces this one.
    view = (View) finder.findRequiredView(source, R.id.spinnerCondition, "field 'spinnerCondition' and method 'onItemSelected'");
    target.spinnerCondition = (AppCompatSpinner) finder.castView(view, R.id.spinnerCondition, "field 'spinnerCondition'");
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
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = (View) finder.findRequiredView(source, R.id.etCollectionName, "field 'etCollectionName'");
    target.etCollectionName = (ClearableEditText) finder.castView(view, R.id.etCollectionName, "field 'etCollectionName'");
    view = (View) finder.findRequiredView(source, R.id.etHaveQty, "field 'etHaveQty'");
    target.etHaveQty = (ClearableEditText) finder.castView(view, R.id.etHaveQty, "field 'etHaveQty'");
    view = (View) finder.findRequiredView(source, R.id.etWantQty, "field 'etWantQty'");
    target.etWantQty = (ClearableEditText) finder.castView(view, R.id.etWantQty, "field 'etWantQty'");
    view = (View) finder.findRequiredView(source, R.id.etTradeAwayQty, "field 'etTradeAwayQty'");
    target.etTradeAwayQty = (ClearableEditText) finder.castView(view, R.id.etTradeAwayQty, "field 'etTradeAwayQty'");
    view = (View) finder.findRequiredView(source, R.id.etTradeForQty, "field 'etTradeForQty'");
    target.etTradeForQty = (ClearableEditText) finder.castView(view, R.id.etTradeForQty, "field 'etTradeForQty'");
    // Views bound only for clicks get no field. The debouncing listener drops rapid repeat clicks
    // before calling target.onClick, which tells the three buttons apart by view id.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners attached in bind stay on the
    // views.
    target.spinnerCollection = null;
    target.spinnerCondition = null;
    target.etCollectionName = null;
    target.etHaveQty = null;
    target.etWantQty = null;
    target.etTradeAwayQty = null;
    target.etTradeForQty = null;
  }
}
