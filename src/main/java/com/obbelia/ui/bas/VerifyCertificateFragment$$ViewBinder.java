/*
 * Wires a VerifyCertificateFragment's views after its layout is inflated. bind stores the
 * certificate number field on the target, then routes clicks from both the back control and the
 * verify button to the target's one onClick method through debouncing listeners. unbind clears
 * only the stored field reference.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class VerifyCertificateFragment$$ViewBinder<T extends com.obbelia.ui.bas.VerifyCertificateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup here is a required one, so the inflated layout must contain all three bound ids.
    view = finder.findRequiredView(source, R.id.etCertificateNum, "field 'etCertificateNum'");
    target.etCertificateNum = finder.castView(view, R.id.etCertificateNum, "field 'etCertificateNum'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // Both listeners forward the clicked view itself, so the target tells the two controls apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVerify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etCertificateNum = null;
  }
}
