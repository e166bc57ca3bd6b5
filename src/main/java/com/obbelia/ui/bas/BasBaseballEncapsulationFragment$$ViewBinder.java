/*
 * Binds the fragment's layout views to its fields and forwards clicks on the back control to its
 * onClick. bind finds each id in source, casts the view to the field's type and assigns it. The
 * quoted text only names the field or method in the error ButterKnife raises when a required view
 * is absent. unbind clears the four view fields but leaves the click listener attached.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BasBaseballEncapsulationFragment$$ViewBinder<T extends BasBaseballEncapsulationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'");
    target.webView = finder.castView(view, R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tvServicesName, "field 'tvServicesName'");
    target.tvServicesName = finder.castView(view, R.id.tvServicesName, "field 'tvServicesName'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    // The back control is only looked up for its click. DebouncingOnClickListener drops rapid
    // repeat clicks before passing one on to target.onClick.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.tvServicesName = null;
    target.noInternetLayout = null;
  }
}
