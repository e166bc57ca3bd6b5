/*
 * Connects a GradingOrderEstimatedTimeUrl fragment to its inflated layout. bind looks up four
 * required views by id, casts each one and stores it in the matching fragment field, then puts a
 * debounced click listener on the back control that forwards to the fragment's onClick. unbind
 * sets those four fields back to null.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class GradingOrderEstimatedTimeUrl$$ViewBinder<T extends GradingOrderEstimatedTimeUrl> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webViewEstTimeUrl, "field 'webView'"), R.id.webViewEstTimeUrl, "field 'webView'");
        target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBarEstTimeUrl, "field 'progress'"), R.id.progressBarEstTimeUrl, "field 'progress'");
        target.tvServicesName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvServicesName, "field 'tvServicesName'"), R.id.tvServicesName, "field 'tvServicesName'");
        target.noInternetLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'"), R.id.noInternetLayout, "field 'noInternetLayout'");
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on back reaches onClick once. target must be final so this
        // anonymous listener can capture it.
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
