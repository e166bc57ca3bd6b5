/*
 * Wires the fragment's text view and web view from the inflated layout into its fields, and clears
 * both fields again on unbind. Each lookup is required, so a layout missing either id fails
 * binding instead of leaving a null field.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 *  this class is used for bindind views of More From Dealer Class.
 */
public class MP_MoreFromDealer$$ViewBinder<T extends MP_MoreFromDealer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_morefromdealer, "field 'TV_morefromdealer'");
    target.TV_morefromdealer = finder.castView(view, R.id.TV_morefromdealer, "field 'TV_morefromdealer'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.TV_morefromdealer = null;
    target.webview = null;
  }
}
