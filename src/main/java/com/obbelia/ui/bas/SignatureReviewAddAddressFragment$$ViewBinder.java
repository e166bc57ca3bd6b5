/*
 * Connects the address-form fragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the field's widget type and stores it on the target. It also wires four
 * clickable views so that every tap reaches the target's single onClick method. unbind is the
 * counterpart that clears the stored widget references; it should follow a bind on the same
 * target, and it leaves in place the click listeners set during bind. The generic bound lets one
 * binder serve the fragment and any subclass of it.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class SignatureReviewAddAddressFragment$$ViewBinder<T extends SignatureReviewAddAddressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for views that need both a field and a click listener, or only a listener,
        // so each one is looked up once.
        View view;
        // findRequiredView fails with the given description if the id is absent, and castView
        // fails if the view is not an EditText. A layout that drops or retypes this widget
        // therefore breaks binding at once rather than leaving a null field for later.
        target.etFirstName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etFirstName, "field 'etFirstName'"), R.id.etFirstName, "field 'etFirstName'");
        target.etLastName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etLastName, "field 'etLastName'"), R.id.etLastName, "field 'etLastName'");
        target.etAddressLine1 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etAddressLine1, "field 'etAddressLine1'"), R.id.etAddressLine1, "field 'etAddressLine1'");
        target.etAddressLine2 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etAddressLine2, "field 'etAddressLine2'"), R.id.etAddressLine2, "field 'etAddressLine2'");
        target.etCity = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etCity, "field 'etCity'"), R.id.etCity, "field 'etCity'");
        target.etState = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etState, "field 'etState'"), R.id.etState, "field 'etState'");
        target.etZipCode = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etZipCode, "field 'etZipCode'"), R.id.etZipCode, "field 'etZipCode'");
        target.etBusinessName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etBusinessName, "field 'etBusinessName'"), R.id.etBusinessName, "field 'etBusinessName'");
        target.spCountry = (Spinner)finder.castView((View)finder.findRequiredView(source, R.id.spCountry, "field 'spCountry'"), R.id.spCountry, "field 'spCountry'");
        target.spState = (Spinner)finder.castView((View)finder.findRequiredView(source, R.id.spState, "field 'spState'"), R.id.spState, "field 'spState'");
        target.cb_defaultAddress = (AppCompatCheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cb_defaultAddress, "field 'cb_defaultAddress'"), R.id.cb_defaultAddress, "field 'cb_defaultAddress'");
        target.layState = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layState, "field 'layState'"), R.id.layState, "field 'layState'");
        target.scParent = (ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scParent, "field 'scParent'"), R.id.scParent, "field 'scParent'");
        // TV_cancel is found once and used twice, as a stored field and as a click source, which
        // is why its description names both the field and onClick.
        view = (View)finder.findRequiredView(source, R.id.TV_cancel, "field 'TV_cancel' and method 'onClick'");
        target.TV_cancel = (TextView)finder.castView(view, R.id.TV_cancel, "field 'TV_cancel'");
        // The butterknife debouncing base class filters rapid repeat clicks before doClick runs;
        // the fragment's onClick adds its own one-second check on top for some ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtBadgeCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'"), R.id.txtBadgeCount, "field 'txtBadgeCount'");
        // ll_back, txtSave and txtReset get listeners only, with no field, so the fragment tells
        // them apart by view id inside onClick.
        view = (View)finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.txtSave, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.txtReset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fifteen widget fields set in bind are cleared; the three listener-only views
        // never had fields.
        target.etFirstName = null;
        target.etLastName = null;
        target.etAddressLine1 = null;
        target.etAddressLine2 = null;
        target.etCity = null;
        target.etState = null;
        target.etZipCode = null;
        target.etBusinessName = null;
        target.spCountry = null;
        target.spState = null;
        target.cb_defaultAddress = null;
        target.layState = null;
        target.scParent = null;
        target.TV_cancel = null;
        target.txtBadgeCount = null;
    }
}
