package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.ViewIds;

/**
 * Fills the holder's two view fields from the row layout. findRequiredView fails if either id is
 * missing from the inflated view.
 */
public class BasCertificateImageAdapter$Holder$$ViewBinder<T extends BasCertificateImageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.ivCertificate, "field 'ivCertificate'");
    target.ivCertificate = finder.castView(view, ViewIds.ivCertificate, "field 'ivCertificate'");
    view = finder.findRequiredView(source, ViewIds.animator, "field 'animator'");
    target.animator = finder.castView(view, ViewIds.animator, "field 'animator'");
  }

  /**
   * Clears both references so the holder no longer keeps the views.
   */
  @Override public void unbind(T target) {
    target.ivCertificate = null;
    target.animator = null;
  }
}
