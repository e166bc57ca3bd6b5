/*
 * Connects the fragment's widget fields and handlers to the views of an inflated layout. bind
 * looks up each view by resource id and stores it in the matching target field. It attaches
 * listeners that forward spinner selections and clicks to the fragment's onItemSelected and
 * onClick. unbind later clears the stored fields. bind must run before the fragment touches any of
 * these fields.
 */
package com.obbelia.ui.opg;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class AddToOrganizeFragment$$ViewBinder<T extends AddToOrganizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing view rather than returning null, and the quoted text
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.spinnerCollectionType, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = finder.castView(view, R.id.spinnerCollectionType, "field 'spinnerCollection'");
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

      // A cleared selection is ignored, so the fragment's stored ids keep their last values.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerCondition, "field 'spinnerCondition' and method 'onItemSelected'");
    target.spinnerCondition = finder.castView(view, R.id.spinnerCondition, "field 'spinnerCondition'");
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
    view = finder.findRequiredView(source, R.id.etCollectionName, "field 'etCollectionName'");
    target.etCollectionName = finder.castView(view, R.id.etCollectionName, "field 'etCollectionName'");
    view = finder.findRequiredView(source, R.id.etHaveQty, "field 'etHaveQty'");
    target.etHaveQty = finder.castView(view, R.id.etHaveQty, "field 'etHaveQty'");
    view = finder.findRequiredView(source, R.id.etWantQty, "field 'etWantQty'");
    target.etWantQty = finder.castView(view, R.id.etWantQty, "field 'etWantQty'");
    view = finder.findRequiredView(source, R.id.etTradeAwayQty, "field 'etTradeAwayQty'");
    target.etTradeAwayQty = finder.castView(view, R.id.etTradeAwayQty, "field 'etTradeAwayQty'");
    view = finder.findRequiredView(source, R.id.etTradeForQty, "field 'etTradeForQty'");
    target.etTradeForQty = finder.castView(view, R.id.etTradeForQty, "field 'etTradeForQty'");
    view = finder.findRequiredView(source, R.id.tradeAway, "field 'tradeAway'");
    target.tradeAway = finder.castView(view, R.id.tradeAway, "field 'tradeAway'");
    view = finder.findRequiredView(source, R.id.tradeFor, "field 'tradeFor'");
    target.tradeFor = finder.castView(view, R.id.tradeFor, "field 'tradeFor'");
    // The back area, save and cancel buttons all route to one onClick, which branches on the view
    // id; the debouncing listener drops a click that follows another too quickly.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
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
    // Only the fields are cleared here; the listeners attached in bind stay on the views.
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
