/*
 * Binds the payment-detail fragment's views from a layout source. It assigns nine view fields and
 * sends clicks on four views (add card, apply, remove and back) to the fragment's single onClick
 * method. bind must run before the fragment touches any of these fields, and unbind clears the
 * same nine fields. The back view gets a click listener but is never stored in a field.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class SignatureReviewPaymentDetailFragmentNew$$ViewBinder<T extends SignatureReviewPaymentDetailFragmentNew> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description text if the id is missing from the layout.
        // The one view it returns is both cast into the field and given the click listener.
        view = finder.findRequiredView(source, R.id.tvAddNewCard, "field 'tvAddNewCard' and method 'onClick'");
        target.tvAddNewCard = finder.castView(view, R.id.tvAddNewCard, "field 'tvAddNewCard'");
        // ButterKnife's debouncing wrapper filters rapid repeat clicks and then forwards the click
        // to doClick. The fragment adds its own one-second check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onClick'");
        target.tvApply = finder.castView(view, R.id.tvApply, "field 'tvApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRemove, "field 'tvRemove' and method 'onClick'");
        target.tvRemove = finder.castView(view, R.id.tvRemove, "field 'tvRemove'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.TV_subtotal_amt = finder.castView((View) finder.findRequiredView(source, R.id.TV_subtotal_amt, "field 'TV_subtotal_amt'"), R.id.TV_subtotal_amt, "field 'TV_subtotal_amt'");
        target.TV_discount_amt = finder.castView((View) finder.findRequiredView(source, R.id.TV_discount_amt, "field 'TV_discount_amt'"), R.id.TV_discount_amt, "field 'TV_discount_amt'");
        target.TV_total_amt = finder.castView((View) finder.findRequiredView(source, R.id.TV_total_amt, "field 'TV_total_amt'"), R.id.TV_total_amt, "field 'TV_total_amt'");
        target.etCouponCode = finder.castView((View) finder.findRequiredView(source, R.id.etCouponCode, "field 'etCouponCode'"), R.id.etCouponCode, "field 'etCouponCode'");
        // layUSD is the only optional lookup, so a layout without this id still binds and the
        // field is set to null.
        target.layUSD = finder.castView((View) finder.findOptionalView(source, R.id.layUSD, null), R.id.layUSD, "field 'layUSD'");
        target.txtUSD = finder.castView((View) finder.findRequiredView(source, R.id.txtUSD, "field 'txtUSD'"), R.id.txtUSD, "field 'txtUSD'");
        // ll_back only gets a click listener, because there is no field to assign.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fields that bind set, so the fragment keeps no references to views of a
     * torn-down layout. The click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.tvAddNewCard = null;
        target.tvApply = null;
        target.tvRemove = null;
        target.TV_subtotal_amt = null;
        target.TV_discount_amt = null;
        target.TV_total_amt = null;
        target.etCouponCode = null;
        target.layUSD = null;
        target.txtUSD = null;
    }
}
