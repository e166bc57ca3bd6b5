package com.obbelia.ui.opg;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.ViewIds;

/**
 * Finds each view by id, assigns it to the fragment's fields and routes spinner and click events
 * to the fragment. findRequiredView throws if the layout lacks any of these ids.
 */
public class AddToOrganizeFragment$$ViewBinder<T extends AddToOrganizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.spinnerCollectionType, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = finder.castView(view, ViewIds.spinnerCollectionType, "field 'spinnerCollection'");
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
    // This listener lasts only until setSpinnerAdapter installs its own on the condition spinner.
    view = finder.findRequiredView(source, ViewIds.spinnerCondition, "field 'spinnerCondition' and method 'onItemSelected'");
    target.spinnerCondition = finder.castView(view, ViewIds.spinnerCondition, "field 'spinnerCondition'");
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
    view = finder.findRequiredView(source, ViewIds.etCollectionName, "field 'etCollectionName'");
    target.etCollectionName = finder.castView(view, ViewIds.etCollectionName, "field 'etCollectionName'");
    view = finder.findRequiredView(source, ViewIds.etHaveQty, "field 'etHaveQty'");
    target.etHaveQty = finder.castView(view, ViewIds.etHaveQty, "field 'etHaveQty'");
    view = finder.findRequiredView(source, ViewIds.etWantQty, "field 'etWantQty'");
    target.etWantQty = finder.castView(view, ViewIds.etWantQty, "field 'etWantQty'");
    view = finder.findRequiredView(source, ViewIds.etTradeAwayQty, "field 'etTradeAwayQty'");
    target.etTradeAwayQty = finder.castView(view, ViewIds.etTradeAwayQty, "field 'etTradeAwayQty'");
    view = finder.findRequiredView(source, ViewIds.etTradeForQty, "field 'etTradeForQty'");
    target.etTradeForQty = finder.castView(view, ViewIds.etTradeForQty, "field 'etTradeForQty'");
    view = finder.findRequiredView(source, ViewIds.tradeAway, "field 'tradeAway'");
    target.tradeAway = finder.castView(view, ViewIds.tradeAway, "field 'tradeAway'");
    view = finder.findRequiredView(source, ViewIds.tradeFor, "field 'tradeFor'");
    target.tradeFor = finder.castView(view, ViewIds.tradeFor, "field 'tradeFor'");
    view = finder.findRequiredView(source, ViewIds.ll_back, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not fire
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, ViewIds.btnSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, ViewIds.btnCancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.spinnerCollection = null;
    target.spinnerCondition = null;
    target.etCollectionName = null;
    target.etHaveQty = null;
    target.etWantQty = null;
    target.etTradeAwayQty = null;
    target.etTradeForQty = null;
    target.tradeAway = null;
    target.tradeFor = null;
  }
}
