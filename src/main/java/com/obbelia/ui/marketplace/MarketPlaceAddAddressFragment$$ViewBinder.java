package com.obbelia.ui.marketplace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Binds the address fragment's views by id. Every id must exist in the layout, or findRequiredView
 * throws with the field name. ButterKnife.bind runs at the start of onCreateView, before any field
 * is used.
 */
public class MarketPlaceAddAddressFragment$$ViewBinder<T extends MarketPlaceAddAddressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((T) target).etFirstName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etFirstName, "field 'etFirstName'"), R.id.etFirstName, "field 'etFirstName'");
        ((T) target).etLastName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etLastName, "field 'etLastName'"), R.id.etLastName, "field 'etLastName'");
        ((T) target).etAddressLine1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etAddressLine1, "field 'etAddressLine1'"), R.id.etAddressLine1, "field 'etAddressLine1'");
        ((T) target).etAddressLine2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etAddressLine2, "field 'etAddressLine2'"), R.id.etAddressLine2, "field 'etAddressLine2'");
        ((T) target).etCity = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etCity, "field 'etCity'"), R.id.etCity, "field 'etCity'");
        ((T) target).etState = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etState, "field 'etState'"), R.id.etState, "field 'etState'");
        ((T) target).etZipCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etZipCode, "field 'etZipCode'"), R.id.etZipCode, "field 'etZipCode'");
        ((T) target).etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
        ((T) target).spCountry = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spCountry, "field 'spCountry'"), R.id.spCountry, "field 'spCountry'");
        ((T) target).spState = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spState, "field 'spState'"), R.id.spState, "field 'spState'");
        ((T) target).cb_defaultAddress = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_defaultAddress, "field 'cb_defaultAddress'"), R.id.cb_defaultAddress, "field 'cb_defaultAddress'");
        ((T) target).txtPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'"), R.id.txtPhone, "field 'txtPhone'");
        ((T) target).txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        // ll_billingback is both a stored field and a click target routed to onClick.
        View view = (View) finder.findRequiredView(source, R.id.ll_billingback, "field 'll_billingback' and method 'onClick'");
        ((T) target).ll_billingback = (LinearLayout) finder.castView(view, R.id.ll_billingback, "field 'll_billingback'");
        // DebouncingOnClickListener drops a click that follows another too soon. All four click
        // targets call the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((T) target).layState = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layState, "field 'layState'"), R.id.layState, "field 'layState'");
        ((T) target).scParent = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scParent, "field 'scParent'"), R.id.scParent, "field 'scParent'");
        ((T) target).txtBadgeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'"), R.id.txtBadgeCount, "field 'txtBadgeCount'");
        // txtContinue is both a stored field and a click target. The extra 1000 ms check inside
        // onClick applies on top of this listener.
        View view2 = (View) finder.findRequiredView(source, R.id.txtContinue, "field 'txtContinue' and method 'onClick'");
        ((T) target).txtContinue = (TextView) finder.castView(view2, R.id.txtContinue, "field 'txtContinue'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((T) target).countdownTimerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.countdownTimerText, "field 'countdownTimerText'"), R.id.countdownTimerText, "field 'countdownTimerText'");
        ((T) target).TV_makeoffermessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'"), R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'");
        ((T) target).LL_timer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.LL_timer, "field 'LL_timer'"), R.id.LL_timer, "field 'LL_timer'");
        ((View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.txtReset, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets every bound field to null. Code that runs after this, such as a timer tick or a dialog
     * callback, would find these views null.
     */
    @Override
    public void unbind(T target) {
        ((T) target).etFirstName = null;
        ((T) target).etLastName = null;
        ((T) target).etAddressLine1 = null;
        ((T) target).etAddressLine2 = null;
        ((T) target).etCity = null;
        ((T) target).etState = null;
        ((T) target).etZipCode = null;
        ((T) target).etPhone = null;
        ((T) target).spCountry = null;
        ((T) target).spState = null;
        ((T) target).cb_defaultAddress = null;
        ((T) target).txtPhone = null;
        ((T) target).txtTitle = null;
        ((T) target).ll_billingback = null;
        ((T) target).layState = null;
        ((T) target).scParent = null;
        ((T) target).txtBadgeCount = null;
        ((T) target).txtContinue = null;
        ((T) target).countdownTimerText = null;
        ((T) target).TV_makeoffermessage = null;
        ((T) target).LL_timer = null;
    }
}
