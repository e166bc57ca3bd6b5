/*
 * Connects the detail fragment's fields to the views in its inflated layout and routes three
 * clickable views to the fragment's single onClick handler. ButterKnife calls bind after the
 * layout is inflated, and each required lookup fails with the quoted description if a view with
 * that id is missing. Afterwards, unbind drops every bound field so the fragment no longer holds
 * on to the old view tree.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BasOrderDetailFragment$$ViewBinder<T extends BasOrderDetailFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Assigns the 17 view fields in a fixed order and attaches three debounced click listeners.
     * The source object is the root view the fragment passed to ButterKnife.bind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks the found view against the declared field type, so a layout whose
        // tvTitle is not a TextView fails here, naming the field.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.rvOrderDetail = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.rvOrderDetail, "field 'rvOrderDetail'"), R.id.rvOrderDetail, "field 'rvOrderDetail'");
        target.txtServiceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtServiceName, "field 'txtServiceName'"), R.id.txtServiceName, "field 'txtServiceName'");
        target.txtOrderTotalAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtOrderTotalAmount, "field 'txtOrderTotalAmount'"), R.id.txtOrderTotalAmount, "field 'txtOrderTotalAmount'");
        target.txtDateValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDateValue, "field 'txtDateValue'"), R.id.txtDateValue, "field 'txtDateValue'");
        target.txtItemValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtItemValue, "field 'txtItemValue'"), R.id.txtItemValue, "field 'txtItemValue'");
        target.txtSubNoValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtSubNoValue, "field 'txtSubNoValue'"), R.id.txtSubNoValue, "field 'txtSubNoValue'");
        target.txtInvoiceNoValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtInvoiceNoValue, "field 'txtInvoiceNoValue'"), R.id.txtInvoiceNoValue, "field 'txtInvoiceNoValue'");
        target.txtDateRecValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDateRecValue, "field 'txtDateRecValue'"), R.id.txtDateRecValue, "field 'txtDateRecValue'");
        // One lookup serves both the field and the click listener, so its description names both
        // the field and the onClick method.
        View view = (View) finder.findRequiredView(source, R.id.txtViewOrderSummary, "field 'txtViewOrderSummary' and method 'onClick'");
        target.txtViewOrderSummary = (TextView) finder.castView(view, R.id.txtViewOrderSummary, "field 'txtViewOrderSummary'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so fast double taps do not run
        // the summary toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same target.onClick, which tells the sources apart
                // by view id.
                target.onClick(v);
            }
        });
        target.txtTotalInvoice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTotalInvoice, "field 'txtTotalInvoice'"), R.id.txtTotalInvoice, "field 'txtTotalInvoice'");
        target.layMain = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layMain, "field 'layMain'"), R.id.layMain, "field 'layMain'");
        target.lay_bas_summary = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_bas_summary, "field 'lay_bas_summary'"), R.id.lay_bas_summary, "field 'lay_bas_summary'");
        target.laySummaryBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.laySummaryBtn, "field 'laySummaryBtn'"), R.id.laySummaryBtn, "field 'laySummaryBtn'");
        target.rvOrderSummary = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.rvOrderSummary, "field 'rvOrderSummary'"), R.id.rvOrderSummary, "field 'rvOrderSummary'");
        target.txtTrackingVal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTrackingVal, "field 'txtTrackingVal'"), R.id.txtTrackingVal, "field 'txtTrackingVal'");
        target.txtShipValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtShipValue, "field 'txtShipValue'"), R.id.txtShipValue, "field 'txtShipValue'");
        ((View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The back button gets a listener but no field, so unbind has nothing to clear for it.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.txtViewOrder, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The txtViewOrder view switches the screen back to the detail mode; like ll_back, it
            // is bound only for clicks.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here; the listeners stay on the views, which are thrown away
        // together with the fragment's view.
        target.tvTitle = null;
        target.rvOrderDetail = null;
        target.txtServiceName = null;
        target.txtOrderTotalAmount = null;
        target.txtDateValue = null;
        target.txtItemValue = null;
        target.txtSubNoValue = null;
        target.txtInvoiceNoValue = null;
        target.txtDateRecValue = null;
        target.txtViewOrderSummary = null;
        target.txtTotalInvoice = null;
        target.layMain = null;
        target.lay_bas_summary = null;
        target.laySummaryBtn = null;
        target.rvOrderSummary = null;
        target.txtTrackingVal = null;
        target.txtShipValue = null;
    }
}
