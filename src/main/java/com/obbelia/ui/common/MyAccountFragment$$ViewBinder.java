/*
 * Binds the views of MyAccountFragment's layout onto its fields and routes the back control's
 * clicks to the fragment. bind looks up each required view id in source, casts it to the field's
 * type and assigns it to target; it also attaches a debouncing click listener to ll_back that
 * calls target.onClick. unbind sets the six view fields back to null, so they must not be used
 * after it runs.
 */
package com.obbelia.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field in that error; castView then checks the view against the field's declared type.
        target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.noDataAvailable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'"), R.id.noDataAvailable, "field 'noDataAvailable'");
        target.commentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commentTv, "field 'commentTv'"), R.id.commentTv, "field 'commentTv'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        target.llAccBal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAccBal, "field 'llAccBal'"), R.id.llAccBal, "field 'llAccBal'");
        target.pullToRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'"), R.id.pullToRefresh, "field 'pullToRefresh'");
        ((View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the view fields are cleared here; the target itself stays usable.
     */
    @Override public void unbind(T target) {
        target.recyclerview = null;
        target.noDataAvailable = null;
        target.commentTv = null;
        target.txtTitle = null;
        target.llAccBal = null;
        target.pullToRefresh = null;

    }
}
