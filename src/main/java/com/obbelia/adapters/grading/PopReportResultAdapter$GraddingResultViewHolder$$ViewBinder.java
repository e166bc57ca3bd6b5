/*
 * Binder for GraddingResultViewHolder: bind finds the two required views by id in the given
 * source, casts them and assigns the holder's fields, and unbind sets both fields back to null.
 */
package com.obbelia.adapters.grading;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

// ButterKnife finds this binder by its class name
public class PopReportResultAdapter$GraddingResultViewHolder$$ViewBinder<T extends PopReportResultAdapter.GraddingResultViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name labels the error that findRequiredView reports when the id is not
        // found.
        target.txvPopItem = (TextView) finder.castView(finder.findRequiredView(source, R.id.txtVPopItem, "field 'txvPopItem'"), R.id.txtVPopItem, "field 'txvPopItem'");
        target.mainLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'"), R.id.mainLayout, "field 'mainLayout'");
    }

    @Override
    public void unbind(T target) {
        target.txvPopItem = null;
        target.mainLayout = null;
    }
}
