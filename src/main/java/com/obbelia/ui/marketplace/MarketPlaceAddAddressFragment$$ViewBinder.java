/*
 * Connects an inflated address-form layout to its fragment and disconnects it again. bind resolves
 * each required view by resource id, checks it against the widget type of the field it fills and
 * stores it on the target. Four views get debouncing click listeners, and all of them forward to
 * the fragment's one onClick(View), which tells them apart by id. unbind clears the 21 stored
 * fields but leaves the listeners on the views. bind has to run on the freshly inflated view
 * before the fragment reads any of these fields.
 */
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
 * The type parameter lets this binder serve the fragment or any subclass of it, since it only
 * touches the fields and the onClick method that the target class declares.
 */
public class MarketPlaceAddAddressFragment$$ViewBinder<T extends MarketPlaceAddAddressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not in the layout, and castView fails when the
        // view is not the expected widget type. The quoted text names the field in that error, so
        // a layout change surfaces at bind time rather than later as a null field.
        target.etFirstName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etFirstName, "field 'etFirstName'"), R.id.etFirstName, "field 'etFirstName'");
        target.etLastName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etLastName, "field 'etLastName'"), R.id.etLastName, "field 'etLastName'");
        target.etAddressLine1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etAddressLine1, "field 'etAddressLine1'"), R.id.etAddressLine1, "field 'etAddressLine1'");
        target.etAddressLine2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etAddressLine2, "field 'etAddressLine2'"), R.id.etAddressLine2, "field 'etAddressLine2'");
        target.etCity = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etCity, "field 'etCity'"), R.id.etCity, "field 'etCity'");
        target.etState = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etState, "field 'etState'"), R.id.etState, "field 'etState'");
        target.etZipCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etZipCode, "field 'etZipCode'"), R.id.etZipCode, "field 'etZipCode'");
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
        target.spCountry = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spCountry, "field 'spCountry'"), R.id.spCountry, "field 'spCountry'");
        target.spState = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spState, "field 'spState'"), R.id.spState, "field 'spState'");
        target.cb_defaultAddress = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_defaultAddress, "field 'cb_defaultAddress'"), R.id.cb_defaultAddress, "field 'cb_defaultAddress'");
        target.txtPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'"), R.id.txtPhone, "field 'txtPhone'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        // One lookup serves both the field and the listener. The description names both, so a
        // missing view reports that the click handler depends on it as well.
        View view = (View) finder.findRequiredView(source, R.id.ll_billingback, "field 'll_billingback' and method 'onClick'");
        target.ll_billingback = (LinearLayout) finder.castView(view, R.id.ll_billingback, "field 'll_billingback'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. Only then does it call the fragment's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layState = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layState, "field 'layState'"), R.id.layState, "field 'layState'");
        target.scParent = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scParent, "field 'scParent'"), R.id.scParent, "field 'scParent'");
        target.txtBadgeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'"), R.id.txtBadgeCount, "field 'txtBadgeCount'");
        View view2 = (View) finder.findRequiredView(source, R.id.txtContinue, "field 'txtContinue' and method 'onClick'");
        target.txtContinue = (TextView) finder.castView(view2, R.id.txtContinue, "field 'txtContinue'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // countdownTimerText, TV_makeoffermessage and LL_timer form the make-offer countdown row,
        // which the fragment shows only when an expiry time is passed in.
        target.countdownTimerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.countdownTimerText, "field 'countdownTimerText'"), R.id.countdownTimerText, "field 'countdownTimerText'");
        target.TV_makeoffermessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'"), R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'");
        target.LL_timer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.LL_timer, "field 'LL_timer'"), R.id.LL_timer, "field 'LL_timer'");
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
     * Nulls every field set in bind so the fragment does not keep the old view tree after its view
     * is gone. The click listeners still reach the target through those views.
     */
    @Override
    public void unbind(T target) {
        target.etFirstName = null;
        target.etLastName = null;
        target.etAddressLine1 = null;
        target.etAddressLine2 = null;
        target.etCity = null;
        target.etState = null;
        target.etZipCode = null;
        target.etPhone = null;
        target.spCountry = null;
        target.spState = null;
        target.cb_defaultAddress = null;
        target.txtPhone = null;
        target.txtTitle = null;
        target.ll_billingback = null;
        target.layState = null;
        target.scParent = null;
        target.txtBadgeCount = null;
        target.txtContinue = null;
        target.countdownTimerText = null;
        target.TV_makeoffermessage = null;
        target.LL_timer = null;
    }
}
