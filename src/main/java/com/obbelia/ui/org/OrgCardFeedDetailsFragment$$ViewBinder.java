/*
 * Connects OrgCardFeedDetailsFragment to its inflated layout. bind looks up each view by resource
 * id in source, casts it to the widget type of the matching field and stores it on the target. For
 * views that take taps, it also installs a listener that forwards to the target's single
 * onClick(View), which tells the taps apart by view id. unbind clears the same view fields so the
 * fragment stops holding the view tree once it is released. bind must run after inflation and
 * before any of these fields is read; the fragment passes its own root view as source.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Typed on the fragment or any subclass and placed in the same package, so it can write the
 * fragment's package-private and protected view fields directly as well as the public ones.
 */
public class OrgCardFeedDetailsFragment$$ViewBinder<T extends OrgCardFeedDetailsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through finder, which searches source for the id. A layout that lacks a
     * required id, or holds the wrong widget type, makes bind throw partway: fields assigned
     * before that point stay set and the rest stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent and castView fails when the view is not a
        // TextView. The quoted description is used only in the error message, where it names the
        // field that could not be bound.
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'"), R.id.titleTv, "field 'titleTv'");
        // One lookup both fills the field and receives the click listener, so the description
        // names the field and the method together.
        View view = (View) finder.findRequiredView(source, R.id.tvBkt, "field 'tvBkt' and method 'onClick'");
        target.tvBkt = (TextView) finder.castView(view, R.id.tvBkt, "field 'tvBkt'");
        // The debouncing base drops a click that arrives before it has re-enabled itself on the
        // main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPrintRun = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrintRun, "field 'tvPrintRun'"), R.id.tvPrintRun, "field 'tvPrintRun'");
        target.tvHaves = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHaves, "field 'tvHaves'"), R.id.tvHaves, "field 'tvHaves'");
        target.tvWants = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWants, "field 'tvWants'"), R.id.tvWants, "field 'tvWants'");
        target.tvSer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'"), R.id.tvSer, "field 'tvSer'");
        // cardLayout gets a listener as well, but the fragment's onClick has no case for its id,
        // so a tap on it only closes the keyboard.
        view = (View) finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout' and method 'onClick'");
        target.cardLayout = (RelativeLayout) finder.castView(view, R.id.cardLayout, "field 'cardLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSet, "field 'tvSet'"), R.id.tvSet, "field 'tvSet'");
        target.tvCardNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCardNumber, "field 'tvCardNumber'"), R.id.tvCardNumber, "field 'tvCardNumber'");
        target.tvSports = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSports, "field 'tvSports'"), R.id.tvSports, "field 'tvSports'");
        target.tvTeam = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'"), R.id.tvTeam, "field 'tvTeam'");
        target.tvPlayer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPlayer, "field 'tvPlayer'"), R.id.tvPlayer, "field 'tvPlayer'");
        target.tvBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'"), R.id.tvBrand, "field 'tvBrand'");
        target.tvManufacturer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvManufacturer, "field 'tvManufacturer'"), R.id.tvManufacturer, "field 'tvManufacturer'");
        target.tvAttributes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAttributes, "field 'tvAttributes'"), R.id.tvAttributes, "field 'tvAttributes'");
        target.tvOtherAttributes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOtherAttributes, "field 'tvOtherAttributes'"), R.id.tvOtherAttributes, "field 'tvOtherAttributes'");
        target.tvPrintRunList = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrintRunList, "field 'tvPrintRunList'"), R.id.tvPrintRunList, "field 'tvPrintRunList'");
        target.tvSerial = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSerial, "field 'tvSerial'"), R.id.tvSerial, "field 'tvSerial'");
        view = (View) finder.findRequiredView(source, R.id.btnCardDetail, "field 'btnCardDetail' and method 'onClick'");
        // The three tab buttons are bound as TextView, so the layout may use a TextView or any
        // subclass such as Button for them.
        target.btnCardDetail = (TextView) finder.castView(view, R.id.btnCardDetail, "field 'btnCardDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnConditionalPrice, "field 'btnConditionalPrice' and method 'onClick'");
        target.btnConditionalPrice = (TextView) finder.castView(view, R.id.btnConditionalPrice, "field 'btnConditionalPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnGradePrice, "field 'btnGradePrice' and method 'onClick'");
        target.btnGradePrice = (TextView) finder.castView(view, R.id.btnGradePrice, "field 'btnGradePrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAU = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAU, "field 'tvAU'"), R.id.tvAU, "field 'tvAU'");
        target.tvMem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'"), R.id.tvMem, "field 'tvMem'");
        target.tvRc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'"), R.id.tvRc, "field 'tvRc'");
        view = (View) finder.findRequiredView(source, R.id.animatorCardImage, "field 'animatorCardImage' and method 'onClick'");
        // The animator, not ivCardImage, is the tap target for opening the full image; ivCardImage
        // is bound below with no listener.
        target.animatorCardImage = (ViewAnimator) finder.castView(view, R.id.animatorCardImage, "field 'animatorCardImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCardImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCardImage, "field 'ivCardImage'"), R.id.ivCardImage, "field 'ivCardImage'");
        view = (View) finder.findRequiredView(source, R.id.ivShowCard, "field 'ivShowCard' and method 'onClick'");
        target.ivShowCard = (ImageView) finder.castView(view, R.id.ivShowCard, "field 'ivShowCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnAddToOrganize, "field 'btnAddToOrganize' and method 'onClick'");
        // btnAddToOrganize is bound as an ImageView, so the layout must hold an ImageView or a
        // subclass for this id.
        target.btnAddToOrganize = (ImageView) finder.castView(view, R.id.btnAddToOrganize, "field 'btnAddToOrganize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvConditionalPricing = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvConditionalPricing, "field 'rvConditionalPricing'"), R.id.rvConditionalPricing, "field 'rvConditionalPricing'");
        target.rvGradedPricing = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvGradedPricing, "field 'rvGradedPricing'"), R.id.rvGradedPricing, "field 'rvGradedPricing'");
        target.svCardDetail = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.svCardDetail, "field 'svCardDetail'"), R.id.svCardDetail, "field 'svCardDetail'");
        view = (View) finder.findRequiredView(source, R.id.btnSubscribe, "field 'btnSubscribe' and method 'onClick'");
        // btnSubscribe is the only field bound as a Button; the fragment shows or hides it
        // depending on whether the card's price is locked.
        target.btnSubscribe = (Button) finder.castView(view, R.id.btnSubscribe, "field 'btnSubscribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These six views have no fields. Each is looked up only to attach the shared forwarding
        // listener, and a missing one still makes bind throw.
        for (int id : new int[]{R.id.like, R.id.comment, R.id.llPublicFeedShare, R.id.llFbShare, R.id.llTwitterShare, R.id.llPintrestShare}) {
            ((View) finder.findRequiredView(source, id, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        target.attrLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.attrLayout, "field 'attrLayout'"), R.id.attrLayout, "field 'attrLayout'");
        // The field is recyclerView while the id is recyclerview; only the id matters for the
        // lookup.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        // backImage, like the six above, is wired for clicks only and has no field.
        view = (View) finder.findRequiredView(source, R.id.backImage, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets to null each field that bind assigned, so reading any view field after unbind gives
     * null. It leaves the views themselves and their click listeners as they are.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.tvBkt = null;
        target.tvPrintRun = null;
        target.tvHaves = null;
        target.tvWants = null;
        target.tvSer = null;
        target.cardLayout = null;
        target.tvSet = null;
        target.tvCardNumber = null;
        target.tvSports = null;
        target.tvTeam = null;
        target.tvPlayer = null;
        target.tvBrand = null;
        target.tvManufacturer = null;
        target.tvAttributes = null;
        target.tvOtherAttributes = null;
        target.tvPrintRunList = null;
        target.tvSerial = null;
        target.btnCardDetail = null;
        target.btnConditionalPrice = null;
        target.btnGradePrice = null;
        target.tvAU = null;
        target.tvMem = null;
        target.tvRc = null;
        target.animatorCardImage = null;
        target.ivCardImage = null;
        target.ivShowCard = null;
        target.btnAddToOrganize = null;
        target.rvConditionalPricing = null;
        target.rvGradedPricing = null;
        target.svCardDetail = null;
        target.btnSubscribe = null;
        target.attrLayout = null;
        target.recyclerView = null;
    }
}
