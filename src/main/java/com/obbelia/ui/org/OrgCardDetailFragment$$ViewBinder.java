package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Butter Knife binder for OrgCardDetailFragment. It looks up each view, assigns the matching field
 * and routes clicks to onClick and spinner selection to onItemSelected. findRequiredView throws if
 * the layout lacks a view, so every id used here must exist in fragment_org_card_detail.
 */
public class OrgCardDetailFragment$$ViewBinder<T extends OrgCardDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.ViewIds.tvCardtext, "field 'tvCardtext' and method 'onClick'");
        target.tvCardtext = finder.castView(view, R.ViewIds.tvCardtext, "field 'tvCardtext'");
        // DebouncingOnClickListener drops a second click that arrives before the next frame,
        // across all views using it. This limits repeated save or navigation taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cardImage = finder.castView(finder.findRequiredView(source, R.ViewIds.cardImage, "field 'cardImage'"), R.ViewIds.cardImage, "field 'cardImage'");
        view = finder.findRequiredView(source, R.ViewIds.conditionalValue, "field 'conditionalValue' and method 'onClick'");
        target.conditionalValue = finder.castView(view, R.ViewIds.conditionalValue, "field 'conditionalValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.ViewIds.beckettHigh, "field 'beckettHigh' and method 'onClick'");
        target.beckettHigh = finder.castView(view, R.ViewIds.beckettHigh, "field 'beckettHigh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fillHave = finder.castView(finder.findRequiredView(source, R.ViewIds.fillHave, "field 'fillHave'"), R.ViewIds.fillHave, "field 'fillHave'");
        target.fillWant = finder.castView(finder.findRequiredView(source, R.ViewIds.fillWant, "field 'fillWant'"), R.ViewIds.fillWant, "field 'fillWant'");
        target.animator = finder.castView(finder.findRequiredView(source, R.ViewIds.animator, "field 'animator'"), R.ViewIds.animator, "field 'animator'");
        view = finder.findRequiredView(source, R.ViewIds.spinnerItemCondition, "field 'spinnerItemCondition' and method 'onItemSelected'");
        target.spinnerItemCondition = finder.castView(view, R.ViewIds.spinnerItemCondition, "field 'spinnerItemCondition'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                target.onItemSelected(parent, selectedView, position, id);
            }

            // An empty selection is ignored, so conditionId keeps its last value.
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.ViewIds.tvTitle, "field 'tvTitle'"), R.ViewIds.tvTitle, "field 'tvTitle'");
        target.tvBeckettValue = finder.castView(finder.findRequiredView(source, R.ViewIds.tvBeckettValue, "field 'tvBeckettValue'"), R.ViewIds.tvBeckettValue, "field 'tvBeckettValue'");
        target.tvOrgDisclaimer = finder.castView(finder.findRequiredView(source, R.ViewIds.tvOrgDisclaimer, "field 'tvOrgDisclaimer'"), R.ViewIds.tvOrgDisclaimer, "field 'tvOrgDisclaimer'");
        target.tvCa = finder.castView(finder.findRequiredView(source, R.ViewIds.tvCa, "field 'tvCa'"), R.ViewIds.tvCa, "field 'tvCa'");
        target.tvAU = finder.castView(finder.findRequiredView(source, R.ViewIds.tvAu, "field 'tvAU'"), R.ViewIds.tvAu, "field 'tvAU'");
        target.tvSer = finder.castView(finder.findRequiredView(source, R.ViewIds.tvSer, "field 'tvSer'"), R.ViewIds.tvSer, "field 'tvSer'");
        target.tvMem = finder.castView(finder.findRequiredView(source, R.ViewIds.tvMem, "field 'tvMem'"), R.ViewIds.tvMem, "field 'tvMem'");
        target.tvRc = finder.castView(finder.findRequiredView(source, R.ViewIds.tvRc, "field 'tvRc'"), R.ViewIds.tvRc, "field 'tvRc'");
        target.layoutOtherAttr = finder.castView(finder.findRequiredView(source, R.ViewIds.layoutOtherAttr, "field 'layoutOtherAttr'"), R.ViewIds.layoutOtherAttr, "field 'layoutOtherAttr'");
        target.pricingPrintRun = finder.castView(finder.findRequiredView(source, R.ViewIds.pricingPrintRun, "field 'pricingPrintRun'"), R.ViewIds.pricingPrintRun, "field 'pricingPrintRun'");
        view = finder.findRequiredView(source, R.ViewIds.pricingBeckettLow, "field 'pricingBeckettLow' and method 'onClick'");
        target.pricingBeckettLow = finder.castView(view, R.ViewIds.pricingBeckettLow, "field 'pricingBeckettLow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.ViewIds.pricingBeckettHigh, "field 'pricingBeckettHigh' and method 'onClick'");
        target.pricingBeckettHigh = finder.castView(view, R.ViewIds.pricingBeckettHigh, "field 'pricingBeckettHigh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivpPricingAu = finder.castView(finder.findRequiredView(source, R.ViewIds.ivpPricingAu, "field 'ivpPricingAu'"), R.ViewIds.ivpPricingAu, "field 'ivpPricingAu'");
        target.ivPricingMem = finder.castView(finder.findRequiredView(source, R.ViewIds.ivPricingMem, "field 'ivPricingMem'"), R.ViewIds.ivPricingMem, "field 'ivPricingMem'");
        target.ivPricingRc = finder.castView(finder.findRequiredView(source, R.ViewIds.ivPricingRc, "field 'ivPricingRc'"), R.ViewIds.ivPricingRc, "field 'ivPricingRc'");
        target.ivPricingSer = finder.castView(finder.findRequiredView(source, R.ViewIds.ivPricingSer, "field 'ivPricingSer'"), R.ViewIds.ivPricingSer, "field 'ivPricingSer'");
        target.tradeFillHave = finder.castView(finder.findRequiredView(source, R.ViewIds.tradeFillHave, "field 'tradeFillHave'"), R.ViewIds.tradeFillHave, "field 'tradeFillHave'");
        target.tradeFillWant = finder.castView(finder.findRequiredView(source, R.ViewIds.tradeFillWant, "field 'tradeFillWant'"), R.ViewIds.tradeFillWant, "field 'tradeFillWant'");
        target.tradeAwayTrade = finder.castView(finder.findRequiredView(source, R.ViewIds.tradeAwayTrade, "field 'tradeAwayTrade'"), R.ViewIds.tradeAwayTrade, "field 'tradeAwayTrade'");
        target.tradeForTrade = finder.castView(finder.findRequiredView(source, R.ViewIds.tradeForTrade, "field 'tradeForTrade'"), R.ViewIds.tradeForTrade, "field 'tradeForTrade'");
        target.tradeComment = finder.castView(finder.findRequiredView(source, R.ViewIds.tradeComment, "field 'tradeComment'"), R.ViewIds.tradeComment, "field 'tradeComment'");
        target.defaultLayout = finder.castView(finder.findRequiredView(source, R.ViewIds.defaultLayout, "field 'defaultLayout'"), R.ViewIds.defaultLayout, "field 'defaultLayout'");
        target.pricingLayout = finder.castView(finder.findRequiredView(source, R.ViewIds.pricingLayout, "field 'pricingLayout'"), R.ViewIds.pricingLayout, "field 'pricingLayout'");
        target.tradeLayout = finder.castView(finder.findRequiredView(source, R.ViewIds.tradeLayout, "field 'tradeLayout'"), R.ViewIds.tradeLayout, "field 'tradeLayout'");
        view = finder.findRequiredView(source, R.ViewIds.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = finder.castView(view, R.ViewIds.btnSave, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and duplicate views get only a click listener. No field is assigned for them.
        view = finder.findRequiredView(source, R.ViewIds.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.ViewIds.duplicateDocument, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every bound field. After this, those view fields are null, and any fragment code that
     * runs later must not assume them.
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
