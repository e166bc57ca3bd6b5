/*
 * Binds the views of an OrgCardsFragment layout to that fragment's fields and sends their events
 * back to it. bind looks up each required view by resource id through the Finder, casts it to the
 * field's type and stores it. For the five spinners and five clickable views it also attaches
 * listeners that forward to target.onItemSelected or target.onClick. Because all spinners share
 * one onItemSelected and all buttons share one onClick, the fragment must tell the source apart by
 * the view argument. unbind clears the stored fields, and bind must run before the fragment reads
 * any of them.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Typed on T so that one binder serves OrgCardsFragment and any subclass, writing straight into
 * its package-visible fields.
 */
public class OrgCardsFragment$$ViewBinder<T extends com.obbelia.ui.org.OrgCardsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // source, and the description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.spinnerSelect, "field 'spinnerSelectItem' and method 'onItemSelected'");
    // castView converts the found view to the declared type of spinnerSelectItem and reports the
    // field name if the types do not match.
    target.spinnerSelectItem = finder.castView(view, R.id.spinnerSelect, "field 'spinnerSelectItem'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
        target.onItemSelected(p1, p2, p3, p4);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerLayoutOptions, "field 'spinnerLayoutOptions' and method 'onItemSelected'");
    target.spinnerLayoutOptions = finder.castView(view, R.id.spinnerLayoutOptions, "field 'spinnerLayoutOptions'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
        // Forwards to the same target method as the other spinners. The first argument is this
        // spinner, which is how the fragment can tell the spinners apart.
        target.onItemSelected(p1, p2, p3, p4);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.spinnerAddTo, "field 'spinnerAddTo' and method 'onItemSelected'");
    target.spinnerAddTo = finder.castView(view, R.id.spinnerAddTo, "field 'spinnerAddTo'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
        target.onItemSelected(p1, p2, p3, p4);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p1) {
      }
    });
    // moveToParentLayout is only stored. No listener is attached, unlike the spinner inside it
    // that follows.
    view = finder.findRequiredView(source, R.id.moveToParentLayout, "field 'moveToParentLayout'");
    target.moveToParentLayout = finder.castView(view, R.id.moveToParentLayout, "field 'moveToParentLayout'");
    view = finder.findRequiredView(source, R.id.spinnerMoveTo, "field 'spinnerMoveTo' and method 'onItemSelected'");
    target.spinnerMoveTo = finder.castView(view, R.id.spinnerMoveTo, "field 'spinnerMoveTo'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
        target.onItemSelected(p1, p2, p3, p4);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.btnShowTags, "field 'btnShowTags' and method 'onClick'");
    target.btnShowTags = finder.castView(view, R.id.btnShowTags, "field 'btnShowTags'");
    // The shared view variable now holds btnShowTags. DebouncingOnClickListener passes the click
    // to doClick and ignores repeat clicks that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tvOrgDisclaimer, "field 'tvOrgDisclaimer'");
    target.tvOrgDisclaimer = finder.castView(view, R.id.tvOrgDisclaimer, "field 'tvOrgDisclaimer'");
    view = finder.findRequiredView(source, R.id.rlFilter, "field 'rlFilter'");
    target.rlFilter = finder.castView(view, R.id.rlFilter, "field 'rlFilter'");
    view = finder.findRequiredView(source, R.id.cancelSelectionLayout, "field 'cancelSelectionLayout'");
    target.cancelSelectionLayout = finder.castView(view, R.id.cancelSelectionLayout, "field 'cancelSelectionLayout'");
    view = finder.findRequiredView(source, R.id.tvCollectionName, "field 'tvCollectionName'");
    target.tvCollectionName = finder.castView(view, R.id.tvCollectionName, "field 'tvCollectionName'");
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    // spinnerCollection is the fifth spinner to forward to onItemSelected, after spinnerSelect,
    // spinnerLayoutOptions, spinnerAddTo and spinnerMoveTo.
    view = finder.findRequiredView(source, R.id.spinnerCollection, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = finder.castView(view, R.id.spinnerCollection, "field 'spinnerCollection'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
        target.onItemSelected(p1, p2, p3, p4);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.searchOrg, "field 'searchOrg'");
    target.searchOrg = finder.castView(view, R.id.searchOrg, "field 'searchOrg'");
    view = finder.findRequiredView(source, R.id.btnTrash, "field 'btnTrash' and method 'onClick'");
    target.btnTrash = finder.castView(view, R.id.btnTrash, "field 'btnTrash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMainOrgFragment, "field 'rlMainOrgFragment'");
    target.rlMainOrgFragment = finder.castView(view, R.id.rlMainOrgFragment, "field 'rlMainOrgFragment'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.lay_AddTo, "field 'lay_AddTo'");
    target.lay_AddTo = finder.castView(view, R.id.lay_AddTo, "field 'lay_AddTo'");
    // btnCancelSelection, btnSearch and ivFilter get a click listener but no field, so unbind
    // below has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btnCancelSelection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  /**
   * Sets to null each of the 19 fields assigned in bind, so the fragment keeps no views once the
   * layout is released. The listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.spinnerSelectItem = null;
    target.spinnerLayoutOptions = null;
    target.spinnerAddTo = null;
    target.moveToParentLayout = null;
    target.spinnerMoveTo = null;
    target.recyclerview = null;
    target.btnShowTags = null;
    target.tvNoData = null;
    target.tvOrgDisclaimer = null;
    target.rlFilter = null;
    target.cancelSelectionLayout = null;
    target.tvCollectionName = null;
    target.tvSearch = null;
    target.spinnerCollection = null;
    target.searchOrg = null;
    target.btnTrash = null;
    target.rlMainOrgFragment = null;
    target.noDataAvailable = null;
    target.lay_AddTo = null;
  }
}
