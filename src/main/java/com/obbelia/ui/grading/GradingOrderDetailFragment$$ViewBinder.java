/*
 * Wires the views of the grading order detail layout into the fields of GradingOrderDetailFragment
 * and sends clicks on its two clickable views to the fragment's onClick. ButterKnife.bind(this,
 * view) in the fragment's onCreateView runs bind, so the fields are only usable after that call.
 * Each lookup goes through the finder on the source view and then casts to the field's type.
 * unbind sets the same fields back to null, so any code that reads them after unbind sees null.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Binder class for GradingOrderDetailFragment.
 * This class handles the binding of views to the fragment for easier access.
 */
public class GradingOrderDetailFragment$$ViewBinder<T extends GradingOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds views to the target fragment using the provided finder and source.
     *
     * @param finder The finder used to locate views
     * @param target The target fragment instance where views will be bound
     * @param source The source object containing the view hierarchy
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // If the id is missing from source, findRequiredView fails with an error that names the
        // quoted description, so every id here must exist in the inflated layout. castView then
        // casts the view to the field's declared type.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // The field name and the layout id differ in case; the id is recyclerview.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        target.tvTrackingNum = finder.castView((View) finder.findRequiredView(source, R.id.tvTrackingNum, "field 'tvTrackingNum'"), R.id.tvTrackingNum, "field 'tvTrackingNum'");
        // The view is kept in a local because it is used both as the field and as the click
        // source, which is why the description names both.
        View clickToView = (View) finder.findRequiredView(source, R.id.tvClickToView, "field 'tvClickToView' and method 'onClick'");
        target.tvClickToView = finder.castView(clickToView, R.id.tvClickToView, "field 'tvClickToView'");
        // The debouncing listener ignores a click that comes right after another, so a fast double
        // tap doesn't send two tracking requests.
        clickToView
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The fragment's onClick switches on the view id, so this view and ll_back
                        // share one handler.
                        target.onClick(view);
                    }
                });
        target.txvForJobId = finder.castView((View) finder.findRequiredView(source, R.id.txtVForJobId, "field 'txvForJobId'"), R.id.txtVForJobId, "field 'txvForJobId'");
        target.txvForCardRecv = finder.castView((View) finder.findRequiredView(source, R.id.txtVForCardRecv, "field 'txvForCardRecv'"), R.id.txtVForCardRecv, "field 'txvForCardRecv'");
        target.txvForCardGraded = finder.castView((View) finder.findRequiredView(source, R.id.txtVForCardGraded, "field 'txvForCardGraded'"), R.id.txtVForCardGraded, "field 'txvForCardGraded'");
        // This id is spelled txtvForRecvDate with a lowercase v, unlike the ids around it.
        target.txvForRecvDate = finder.castView((View) finder.findRequiredView(source, R.id.txtvForRecvDate, "field 'txvForRecvDate'"), R.id.txtvForRecvDate, "field 'txvForRecvDate'");
        target.txvForDeadlineDate = finder.castView((View) finder.findRequiredView(source, R.id.txtVForDeadlineDate, "field 'txvForDeadlineDate'"), R.id.txtVForDeadlineDate, "field 'txvForDeadlineDate'");
        target.txvForShippedDate = finder.castView((View) finder.findRequiredView(source, R.id.txtVForShippedDate, "field 'txvForShippedDate'"), R.id.txtVForShippedDate, "field 'txvForShippedDate'");
        target.txvForShippedVia = finder.castView((View) finder.findRequiredView(source, R.id.txtVForShippedVia, "field 'txvForShippedVia'"), R.id.txtVForShippedVia, "field 'txvForShippedVia'");
        target.txtVInvoicedFee = finder.castView((View) finder.findRequiredView(source, R.id.txtVInvoicedFee, "field 'txtVInvoicedFee'"), R.id.txtVInvoicedFee, "field 'txtVInvoicedFee'");
        target.txtVPaidAmount = finder.castView((View) finder.findRequiredView(source, R.id.txtVPaidAmount, "field 'txtVPaidAmount'"), R.id.txtVPaidAmount, "field 'txtVPaidAmount'");
        // These two fields are LinearLayouts, not TextViews. The fragment hides cardListingLayout
        // unless the job status is Shipped.
        target.jobDetailLayout = finder.castView((View) finder.findRequiredView(source, R.id.jobDetailLayout, "field 'jobDetailLayout'"), R.id.jobDetailLayout, "field 'jobDetailLayout'");
        target.cardListingLayout = finder.castView((View) finder.findRequiredView(source, R.id.cardListingLayout, "field 'cardListingLayout'"), R.id.cardListingLayout, "field 'cardListingLayout'");
        ((View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // ll_back gets no field, only this listener, and its click pops the
                        // fragment back stack.
                        target.onClick(view);
                    }
                });
    }

    /**
     * Unbinds views from the target fragment.
     *
     * @param target The target fragment instance to unbind
     */
    @Override
    public void unbind(T target) {
        // Clear all view references to prevent memory leaks
        target.tvTitle = null;
        // Only fields are cleared here. The click listeners set in bind stay attached to their
        // views.
        target.recyclerView = null;
        target.tvTrackingNum = null;
        target.tvClickToView = null;
        target.txvForJobId = null;
        target.txvForCardRecv = null;
        target.txvForCardGraded = null;
        target.txvForRecvDate = null;
        target.txvForDeadlineDate = null;
        target.txvForShippedDate = null;
        target.txvForShippedVia = null;
        target.txtVInvoicedFee = null;
        target.txtVPaidAmount = null;
        target.jobDetailLayout = null;
        target.cardListingLayout = null;
    }
}
