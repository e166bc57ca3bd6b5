package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Binds the list, refresh-layout and badge fields, and routes back, add-more and continue taps to
 * onClick.
 */
public class SignatureReviewAddressFragment$$ViewBinder<T extends SignatureReviewAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if any of these ids is missing from
    // fragment_signature_review_address.
    view = finder.findRequiredView(source, R.id.recAddress, "field 'recAddress'");
    target.recAddress = finder.castView(view, R.id.recAddress, "field 'recAddress'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    target.txtBadgeCount = finder.castView(view, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    // Edit, select and remove on each row are not bound here. They reach onItemClick through the
    // adapter.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddMoreAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtContinue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the three view fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.recAddress = null;
    target.pullToRefresh = null;
    target.txtBadgeCount = null;
  }
}
