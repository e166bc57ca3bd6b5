/*
 * Connects a GradingOrderListFragment to its layout. bind stores the required list view and title
 * text view in the fragment's fields and forwards debounced clicks on the back control to the
 * fragment's onClick. unbind clears the two stored fields.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class GradingOrderListFragment$$ViewBinder<T extends GradingOrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.listVForOrderList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listViewForOrdelrList, "field 'listVForOrderList'"), R.id.listViewForOrdelrList, "field 'listVForOrderList'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        View view;
        // The back control is looked up only to attach the listener and is never stored on the
        // fragment.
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
        target.listVForOrderList = null;
        target.tvTitle = null;
    }
}
