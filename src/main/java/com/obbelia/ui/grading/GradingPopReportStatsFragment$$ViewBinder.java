/*
 * Connects the pop report fragment's view fields to the views of its inflated layout, and wires
 * the back control to the fragment's click handler. bind looks up each required id in source,
 * casts it to the field's type and stores it on target. unbind clears the same fifteen fields
 * afterwards, so the fragment holds no views once it is unbound.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The type parameter lets one binder serve this fragment or a subclass, since it only touches
 * fields and the onClick method declared on GradingPopReportStatsFragment.
 */
public class GradingPopReportStatsFragment$$ViewBinder<T extends GradingPopReportStatsFragment> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn before it is cast into its field.
        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is absent
        // from source, so binding stops at the first missing view and no later field is set.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        // castView converts to the declared field type; an id that points at a different widget
        // type raises an exception that again names the field.
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.listViewForPopReportStats, "field 'listViewForPopReportStats'");
        target.listViewForPopReportStats = finder.castView(view, R.id.listViewForPopReportStats, "field 'listViewForPopReportStats'");
        view = finder.findRequiredView(source, R.id.listViewForPopReportStats2, "field 'listViewForPopReportStats2'");
        target.listViewForPopReportStats2 = finder.castView(view, R.id.listViewForPopReportStats2, "field 'listViewForPopReportStats2'");
        view = finder.findRequiredView(source, R.id.listViewForPopReportStats3, "field 'listViewForPopReportStats3'");
        target.listViewForPopReportStats3 = finder.castView(view, R.id.listViewForPopReportStats3, "field 'listViewForPopReportStats3'");
        view = finder.findRequiredView(source, R.id.listViewForPopReportStats4, "field 'listViewForPopReportStats4'");
        target.listViewForPopReportStats4 = finder.castView(view, R.id.listViewForPopReportStats4, "field 'listViewForPopReportStats4'");
        view = finder.findRequiredView(source, R.id.listViewForPopReportStats5, "field 'listViewForPopReportStats5'");
        target.listViewForPopReportStats5 = finder.castView(view, R.id.listViewForPopReportStats5, "field 'listViewForPopReportStats5'");
        view = finder.findRequiredView(source, R.id.txvPOPH1, "field 'txvPOPH1'");
        target.txvPOPH1 = finder.castView(view, R.id.txvPOPH1, "field 'txvPOPH1'");
        view = finder.findRequiredView(source, R.id.txvPOPH2, "field 'txvPOPH2'");
        target.txvPOPH2 = finder.castView(view, R.id.txvPOPH2, "field 'txvPOPH2'");
        view = finder.findRequiredView(source, R.id.txvPOPH3, "field 'txvPOPH3'");
        target.txvPOPH3 = finder.castView(view, R.id.txvPOPH3, "field 'txvPOPH3'");
        view = finder.findRequiredView(source, R.id.txvPOPH4, "field 'txvPOPH4'");
        target.txvPOPH4 = finder.castView(view, R.id.txvPOPH4, "field 'txvPOPH4'");
        view = finder.findRequiredView(source, R.id.txvPOPH5, "field 'txvPOPH5'");
        target.txvPOPH5 = finder.castView(view, R.id.txvPOPH5, "field 'txvPOPH5'");
        // The spinner gets no listener here; the fragment attaches its own item-selected listener
        // after binding.
        view = finder.findRequiredView(source, R.id.spinnerForPopResultStats, "field 'spinnerForPopResultStats'");
        target.spinnerForPopResultStats = finder.castView(view, R.id.spinnerForPopResultStats, "field 'spinnerForPopResultStats'");
        view = finder.findRequiredView(source, R.id.tvPopReportName, "field 'tvPopReportName'");
        target.tvPopReportName = finder.castView(view, R.id.tvPopReportName, "field 'tvPopReportName'");
        view = finder.findRequiredView(source, R.id.tvPopReportSetPlayer, "field 'tvPopReportSetPlayer'");
        target.tvPopReportSetPlayer = finder.castView(view, R.id.tvPopReportSetPlayer, "field 'tvPopReportSetPlayer'");
        view = finder.findRequiredView(source, R.id.tvPopReportSetName, "field 'tvPopReportSetName'");
        target.tvPopReportSetName = finder.castView(view, R.id.tvPopReportSetName, "field 'tvPopReportSetName'");
        // The back container is only found and given a click listener, never stored on a field, so
        // unbind has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // ButterKnife's debouncing listener keeps a quick burst of taps from reaching onClick
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                // target is final so the anonymous listener can capture it; the clicked view is
                // passed on so onClick can compare its id.
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears the view fields in the order bind set them; fragment methods that use these views
     * after this point would meet null fields.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.listViewForPopReportStats = null;
        target.listViewForPopReportStats2 = null;
        target.listViewForPopReportStats3 = null;
        target.listViewForPopReportStats4 = null;
        target.listViewForPopReportStats5 = null;
        target.txvPOPH1 = null;
        target.txvPOPH2 = null;
        target.txvPOPH3 = null;
        target.txvPOPH4 = null;
        target.txvPOPH5 = null;
        target.spinnerForPopResultStats = null;
        target.tvPopReportName = null;
        target.tvPopReportSetPlayer = null;
        target.tvPopReportSetName = null;
    }
}
