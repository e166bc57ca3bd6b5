/*
 * Binds UpdateFragment's web view, progress bar and comment text from the inflated layout by id.
 * Clicks on the back control go through a debouncing listener to the fragment's onClick. unbind
 * nulls the three fields but leaves the listener on the view.
 */
package com.obbelia.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class UpdateFragment$$ViewBinder<T extends UpdateFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so the layout must contain all three ids or bind fails at once.
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'"), R.id.webViewForAboutBeckett, "field 'webView'");
        target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'"), R.id.progressBarForAboutBeckett, "field 'progress'");
        target.commentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commentTv, "field 'commentTv'"), R.id.commentTv, "field 'commentTv'");
        View view;
        // Only one click target is bound here, and UpdateFragment.onClick handles just that id.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.progress = null;
        target.commentTv = null;
    }
}
