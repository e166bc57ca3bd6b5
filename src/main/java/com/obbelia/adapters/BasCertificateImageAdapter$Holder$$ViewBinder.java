/*
 * Connects a BasCertificateImageAdapter.Holder to its row layout: bind looks up the certificate
 * image and the animator by id and stores them in the holder's fields, and unbind clears both
 * fields again.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class BasCertificateImageAdapter$Holder$$ViewBinder<T extends BasCertificateImageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCertificate, "field 'ivCertificate'");
    target.ivCertificate = finder.castView(view, R.id.ivCertificate, "field 'ivCertificate'");
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
  }

  @Override public void unbind(T target) {
    target.ivCertificate = null;
    target.animator = null;
  }
}
