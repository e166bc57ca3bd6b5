/*
 * Connects a CertificateFullImageFragment to its layout: bind stores the required image, animator
 * and no-image views in the fragment and sends cancel-icon clicks to its onClick. unbind clears
 * those three fields.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

// Generated code from Butter Knife. Do not modify!
public class CertificateFullImageFragment$$ViewBinder<T extends CertificateFullImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type throws here, before any later field is assigned.
    view = finder.findRequiredView(source, R.id.ivCertificate, "field 'ivCertificate'");
    target.ivCertificate = finder.castView(view, R.id.ivCertificate, "field 'ivCertificate'");
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
    view = finder.findRequiredView(source, R.id.tvNoImage, "field 'tvNoImage'");
    target.tvNoImage = finder.castView(view, R.id.tvNoImage, "field 'tvNoImage'");
    // The cancel icon is only given a click listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivCertificate = null;
    target.animator = null;
    target.tvNoImage = null;
  }
}
