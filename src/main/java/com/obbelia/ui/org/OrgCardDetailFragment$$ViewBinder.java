/*
 * Connects the views of the card detail layout to the fragment's fields, and routes clicks and
 * spinner selections back into the fragment. bind looks up each view by id in the source and casts
 * it to the field's type before storing it on the target. Some views also get a click listener
 * that forwards to target.onClick, and the condition spinner forwards selections to
 * target.onItemSelected. unbind clears the stored fields again. bind must run on an inflated
 * layout before any of these fields is read; the fragment calls it from onCreateView.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The type parameter lets the binder write the fields of OrgCardDetailFragment or a subclass
 * directly. That only works because those fields are public or package-visible and this binder
 * sits in the same package.
 */
public class OrgCardDetailFragment$$ViewBinder<T extends OrgCardDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the id is absent from the source, so a layout missing any of
     * these ids fails here instead of leaving a field null. The string argument only names the
     * field or method in that error. castView does the cast, so an id placed on the wrong widget
     * type also fails at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view that is both a field and a click target is looked up once and reused for the cast
        // and for the listener.
        view = finder.findRequiredView(source, R.id.tvCardtext, "field 'tvCardtext' and method 'onClick'");
        target.tvCardtext = finder.castView(view, R.id.tvCardtext, "field 'tvCardtext'");
        // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
        // double tap does not run the action twice. Every wired view ends in the single
        // target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a listener are looked up and cast in one expression, since the view is not
        // needed afterwards.
        target.cardImage = finder.castView(finder.findRequiredView(source, R.id.cardImage, "field 'cardImage'"), R.id.cardImage, "field 'cardImage'");
        view = finder.findRequiredView(source, R.id.conditionalValue, "field 'conditionalValue' and method 'onClick'");
        target.conditionalValue = finder.castView(view, R.id.conditionalValue, "field 'conditionalValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.beckettHigh, "field 'beckettHigh' and method 'onClick'");
        target.beckettHigh = finder.castView(view, R.id.beckettHigh, "field 'beckettHigh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fillHave = finder.castView(finder.findRequiredView(source, R.id.fillHave, "field 'fillHave'"), R.id.fillHave, "field 'fillHave'");
        target.fillWant = finder.castView(finder.findRequiredView(source, R.id.fillWant, "field 'fillWant'"), R.id.fillWant, "field 'fillWant'");
        target.animator = finder.castView(finder.findRequiredView(source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
        // The spinner is a field and a selection source, so its view is kept for the listener
        // below.
        view = finder.findRequiredView(source, R.id.spinnerItemCondition, "field 'spinnerItemCondition' and method 'onItemSelected'");
        target.spinnerItemCondition = finder.castView(view, R.id.spinnerItemCondition, "field 'spinnerItemCondition'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Android spinners also report a selection when the adapter is first laid out; the
            // fragment's forTheFirstTime flag decides how that first call is handled.
            @Override public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                target.onItemSelected(parent, selectedView, position, id);
            }

            // Left empty, so clearing the selection changes nothing in the fragment.
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvBeckettValue = finder.castView(finder.findRequiredView(source, R.id.tvBeckettValue, "field 'tvBeckettValue'"), R.id.tvBeckettValue, "field 'tvBeckettValue'");
        target.tvOrgDisclaimer = finder.castView(finder.findRequiredView(source, R.id.tvOrgDisclaimer, "field 'tvOrgDisclaimer'"), R.id.tvOrgDisclaimer, "field 'tvOrgDisclaimer'");
        target.tvCa = finder.castView(finder.findRequiredView(source, R.id.tvCa, "field 'tvCa'"), R.id.tvCa, "field 'tvCa'");
        target.tvAU = finder.castView(finder.findRequiredView(source, R.id.tvAu, "field 'tvAU'"), R.id.tvAu, "field 'tvAU'");
        target.tvSer = finder.castView(finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'"), R.id.tvSer, "field 'tvSer'");
        target.tvMem = finder.castView(finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'"), R.id.tvMem, "field 'tvMem'");
        target.tvRc = finder.castView(finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'"), R.id.tvRc, "field 'tvRc'");
        target.layoutOtherAttr = finder.castView(finder.findRequiredView(source, R.id.layoutOtherAttr, "field 'layoutOtherAttr'"), R.id.layoutOtherAttr, "field 'layoutOtherAttr'");
        target.pricingPrintRun = finder.castView(finder.findRequiredView(source, R.id.pricingPrintRun, "field 'pricingPrintRun'"), R.id.pricingPrintRun, "field 'pricingPrintRun'");
        view = finder.findRequiredView(source, R.id.pricingBeckettLow, "field 'pricingBeckettLow' and method 'onClick'");
        target.pricingBeckettLow = finder.castView(view, R.id.pricingBeckettLow, "field 'pricingBeckettLow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pricingBeckettHigh, "field 'pricingBeckettHigh' and method 'onClick'");
        target.pricingBeckettHigh = finder.castView(view, R.id.pricingBeckettHigh, "field 'pricingBeckettHigh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivpPricingAu = finder.castView(finder.findRequiredView(source, R.id.ivpPricingAu, "field 'ivpPricingAu'"), R.id.ivpPricingAu, "field 'ivpPricingAu'");
        target.ivPricingMem = finder.castView(finder.findRequiredView(source, R.id.ivPricingMem, "field 'ivPricingMem'"), R.id.ivPricingMem, "field 'ivPricingMem'");
        target.ivPricingRc = finder.castView(finder.findRequiredView(source, R.id.ivPricingRc, "field 'ivPricingRc'"), R.id.ivPricingRc, "field 'ivPricingRc'");
        target.ivPricingSer = finder.castView(finder.findRequiredView(source, R.id.ivPricingSer, "field 'ivPricingSer'"), R.id.ivPricingSer, "field 'ivPricingSer'");
        target.tradeFillHave = finder.castView(finder.findRequiredView(source, R.id.tradeFillHave, "field 'tradeFillHave'"), R.id.tradeFillHave, "field 'tradeFillHave'");
        target.tradeFillWant = finder.castView(finder.findRequiredView(source, R.id.tradeFillWant, "field 'tradeFillWant'"), R.id.tradeFillWant, "field 'tradeFillWant'");
        target.tradeAwayTrade = finder.castView(finder.findRequiredView(source, R.id.tradeAwayTrade, "field 'tradeAwayTrade'"), R.id.tradeAwayTrade, "field 'tradeAwayTrade'");
        target.tradeForTrade = finder.castView(finder.findRequiredView(source, R.id.tradeForTrade, "field 'tradeForTrade'"), R.id.tradeForTrade, "field 'tradeForTrade'");
        target.tradeComment = finder.castView(finder.findRequiredView(source, R.id.tradeComment, "field 'tradeComment'"), R.id.tradeComment, "field 'tradeComment'");
        target.defaultLayout = finder.castView(finder.findRequiredView(source, R.id.defaultLayout, "field 'defaultLayout'"), R.id.defaultLayout, "field 'defaultLayout'");
        target.pricingLayout = finder.castView(finder.findRequiredView(source, R.id.pricingLayout, "field 'pricingLayout'"), R.id.pricingLayout, "field 'pricingLayout'");
        target.tradeLayout = finder.castView(finder.findRequiredView(source, R.id.tradeLayout, "field 'tradeLayout'"), R.id.tradeLayout, "field 'tradeLayout'");
        view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnBack and duplicateDocument are looked up only for their listeners. No field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.duplicateDocument, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment drops its references to
     * the old view hierarchy. The listeners stay attached to the views themselves. Fragment code
     * that reads these fields after this call sees null.
     */
    @Override public void unbind(T target) {
        target.tvCardtext = null;
        target.cardImage = null;
        target.conditionalValue = null;
        target.beckettHigh = null;
        target.fillHave = null;
        target.fillWant = null;
        target.animator = null;
        target.spinnerItemCondition = null;
        target.tvTitle = null;
        target.tvBeckettValue = null;
        target.tvOrgDisclaimer = null;
        target.tvCa = null;
        target.tvAU = null;
        target.tvSer = null;
        target.tvMem = null;
        target.tvRc = null;
        target.layoutOtherAttr = null;
        target.pricingPrintRun = null;
        target.pricingBeckettLow = null;
        target.pricingBeckettHigh = null;
        target.ivpPricingAu = null;
        target.ivPricingMem = null;
        target.ivPricingRc = null;
        target.ivPricingSer = null;
        target.tradeFillHave = null;
        target.tradeFillWant = null;
        target.tradeAwayTrade = null;
        target.tradeForTrade = null;
        target.tradeComment = null;
        target.defaultLayout = null;
        target.pricingLayout = null;
        target.tradeLayout = null;
        target.btnSave = null;
    }
}
