/*
 * Connects each view field of the order holder to its view in an inflated row layout, and later
 * drops those references. bind looks up one view per resource id with the finder, casts it to the
 * field's declared type and stores it on the target. unbind clears the same twenty-five fields.
 * The holder's constructor runs bind through ButterKnife.bind, so every field is filled before the
 * adapter writes any row data into it.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * The type parameter accepts the holder or any subclass of it, so one binder serves them all. The
 * binder keeps no state of its own between calls.
 */
public class MPThankYouOrderListingAdapter$MPOrderHolder$$ViewBinder<T extends MPThankYouOrderListingAdapter.MPOrderHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The twenty-five lookups run in turn against source, which is the row view passed in by the
     * holder. findRequiredView fails with an exception naming the field when the id is missing
     * from the layout. Adding a field here therefore needs a matching id in the row layout. The
     * string argument is used only for that error text.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for every lookup. castView checks the found view against
        // the field's type, a TextView here, and reports the field name if the cast does not fit.
        view = finder.findRequiredView(source, R.id.txtShippedFromValue, "field 'txtShippedFromValue'");
        target.txtShippedFromValue = (TextView) finder.castView(view, R.id.txtShippedFromValue, "field 'txtShippedFromValue'");
        // The nested item list is a RecyclerView. The adapter gives it a new layout manager and
        // child adapter on every bind.
        view = finder.findRequiredView(source, R.id.rvOrderItems, "field 'rvOrderItems'");
        target.rvOrderItems = (RecyclerView) finder.castView(view, R.id.rvOrderItems, "field 'rvOrderItems'");
        view = finder.findRequiredView(source, R.id.txtSubTotalValue, "field 'txtSubTotalValue'");
        target.txtSubTotalValue = (TextView) finder.castView(view, R.id.txtSubTotalValue, "field 'txtSubTotalValue'");
        view = finder.findRequiredView(source, R.id.txtShippingValue, "field 'txtShippingValue'");
        target.txtShippingValue = (TextView) finder.castView(view, R.id.txtShippingValue, "field 'txtShippingValue'");
        view = finder.findRequiredView(source, R.id.txtTaxValue, "field 'txtTaxValue'");
        target.txtTaxValue = (TextView) finder.castView(view, R.id.txtTaxValue, "field 'txtTaxValue'");
        view = finder.findRequiredView(source, R.id.txtTotalValue, "field 'txtTotalValue'");
        target.txtTotalValue = (TextView) finder.castView(view, R.id.txtTotalValue, "field 'txtTotalValue'");
        // Row containers such as this one are RelativeLayouts whose visibility the adapter
        // toggles. The TextViews inside them receive the amounts.
        view = finder.findRequiredView(source, R.id.rlPromoCodeDiscount, "field 'rlPromoCodeDiscount'");
        target.rlPromoCodeDiscount = (RelativeLayout) finder.castView(view, R.id.rlPromoCodeDiscount, "field 'rlPromoCodeDiscount'");
        view = finder.findRequiredView(source, R.id.txtPromocodeValue, "field 'txtPromocodeValue'");
        target.txtPromocodeValue = (TextView) finder.castView(view, R.id.txtPromocodeValue, "field 'txtPromocodeValue'");
        view = finder.findRequiredView(source, R.id.txtPromocode, "field 'txtPromocode'");
        target.txtPromocode = (TextView) finder.castView(view, R.id.txtPromocode, "field 'txtPromocode'");
        view = finder.findRequiredView(source, R.id.txtShipping, "field 'txtShipping'");
        target.txtShipping = (TextView) finder.castView(view, R.id.txtShipping, "field 'txtShipping'");
        view = finder.findRequiredView(source, R.id.txtTotal, "field 'txtTotal'");
        target.txtTotal = (TextView) finder.castView(view, R.id.txtTotal, "field 'txtTotal'");
        view = finder.findRequiredView(source, R.id.tvOrderStatusShipped, "field 'tvOrderStatusShipped'");
        target.tvOrderStatusShipped = (TextView) finder.castView(view, R.id.tvOrderStatusShipped, "field 'tvOrderStatusShipped'");
        view = finder.findRequiredView(source, R.id.rlOfferSubtotal, "field 'rlOfferSubtotal'");
        target.rlOfferSubtotal = (RelativeLayout) finder.castView(view, R.id.rlOfferSubtotal, "field 'rlOfferSubtotal'");
        view = finder.findRequiredView(source, R.id.txtOfferSubTotalValue, "field 'txtOfferSubTotalValue'");
        target.txtOfferSubTotalValue = (TextView) finder.castView(view, R.id.txtOfferSubTotalValue, "field 'txtOfferSubTotalValue'");
        view = finder.findRequiredView(source, R.id.txtTaxRefundedValue, "field 'txtTaxRefundedValue'");
        target.txtTaxRefundedValue = (TextView) finder.castView(view, R.id.txtTaxRefundedValue, "field 'txtTaxRefundedValue'");
        view = finder.findRequiredView(source, R.id.txtShippingRefundedValue, "field 'txtShippingRefundedValue'");
        target.txtShippingRefundedValue = (TextView) finder.castView(view, R.id.txtShippingRefundedValue, "field 'txtShippingRefundedValue'");
        view = finder.findRequiredView(source, R.id.txtTotalRefundedValue, "field 'txtTotalRefundedValue'");
        target.txtTotalRefundedValue = (TextView) finder.castView(view, R.id.txtTotalRefundedValue, "field 'txtTotalRefundedValue'");
        view = finder.findRequiredView(source, R.id.txtSubtotal, "field 'txtSubtotal'");
        target.txtSubtotal = (TextView) finder.castView(view, R.id.txtSubtotal, "field 'txtSubtotal'");
        view = finder.findRequiredView(source, R.id.txtTotalRefunded, "field 'txtTotalRefunded'");
        target.txtTotalRefunded = (TextView) finder.castView(view, R.id.txtTotalRefunded, "field 'txtTotalRefunded'");
        // The full refund message is a plain TextView rather than a row container, and the adapter
        // shows or hides it directly.
        view = finder.findRequiredView(source, R.id.txtFullRefunded, "field 'txtFullRefunded'");
        target.txtFullRefunded = (TextView) finder.castView(view, R.id.txtFullRefunded, "field 'txtFullRefunded'");
        view = finder.findRequiredView(source, R.id.rlTotalRefunded, "field 'rlTotalRefunded'");
        target.rlTotalRefunded = (RelativeLayout) finder.castView(view, R.id.rlTotalRefunded, "field 'rlTotalRefunded'");
        view = finder.findRequiredView(source, R.id.rlItemRefunded, "field 'rlItemRefunded'");
        target.rlItemRefunded = (RelativeLayout) finder.castView(view, R.id.rlItemRefunded, "field 'rlItemRefunded'");
        view = finder.findRequiredView(source, R.id.txtItemRefundedValue, "field 'txtItemRefundedValue'");
        target.txtItemRefundedValue = (TextView) finder.castView(view, R.id.txtItemRefundedValue, "field 'txtItemRefundedValue'");
        view = finder.findRequiredView(source, R.id.rlShippingRefunded, "field 'rlShippingRefunded'");
        target.rlShippingRefunded = (RelativeLayout) finder.castView(view, R.id.rlShippingRefunded, "field 'rlShippingRefunded'");
        view = finder.findRequiredView(source, R.id.rlTaxRefunded, "field 'rlTaxRefunded'");
        target.rlTaxRefunded = (RelativeLayout) finder.castView(view, R.id.rlTaxRefunded, "field 'rlTaxRefunded'");
    }

    /**
     * Sets every field that bind filled back to null, so the holder no longer points at the row's
     * views. The order matches bind, which makes it easy to check that no field is left out when
     * one is added.
     */
    @Override public void unbind(T target) {
        target.txtShippedFromValue = null;
        target.rvOrderItems = null;
        target.txtSubTotalValue = null;
        target.txtShippingValue = null;
        target.txtTaxValue = null;
        target.txtTotalValue = null;
        target.rlPromoCodeDiscount = null;
        target.txtPromocodeValue = null;
        target.txtPromocode = null;
        target.txtShipping = null;
        target.txtTotal = null;
        target.tvOrderStatusShipped = null;
        target.rlOfferSubtotal = null;
        target.txtOfferSubTotalValue = null;
        target.txtTaxRefundedValue = null;
        target.txtShippingRefundedValue = null;
        target.txtTotalRefundedValue = null;
        target.txtSubtotal = null;
        target.txtTotalRefunded = null;
        target.txtFullRefunded = null;
        target.rlTotalRefunded = null;
        target.rlItemRefunded = null;
        target.txtItemRefundedValue = null;
        target.rlShippingRefunded = null;
        target.rlTaxRefunded = null;
    }
}
