/*
 * Connects MP_filterfragment to its filter layout. bind finds each required view in source and
 * stores the title, sports header, icon, list and divider, back row, scanner button and search
 * field in the target. It sends clicks from the sports header, back row, scanner, apply, camera,
 * filter icon and microphone views to the target's onClick. Every click goes through a debouncing
 * listener, so taps that follow too closely on an earlier one are dropped. unbind nulls only the
 * stored fields and leaves the listeners on the views.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MP_filterfragment$$ViewBinder<T extends MP_filterfragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, using the quoted text to
        // name the field in the error; castView converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ivSports, "field 'ivSports'");
        target.ivSports = finder.castView(view, R.id.ivSports, "field 'ivSports'");
        view = finder.findRequiredView(source, R.id.recyclerviewSports, "field 'recyclerviewSports'");
        target.recyclerviewSports = finder.castView(view, R.id.recyclerviewSports, "field 'recyclerviewSports'");
        view = finder.findRequiredView(source, R.id.sportsLayout, "field 'sportsLayout' and method 'onClick'");
        target.sportsLayout = finder.castView(view, R.id.sportsLayout, "field 'sportsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sportsLine, "field 'sportsLine'");
        // sportsLine is declared as a plain View, so it is stored without a cast.
        target.sportsLine = view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
        target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnQRScanner, "field 'btnQRScanner' and method 'onClick'");
        target.btnQRScanner = finder.castView(view, R.id.btnQRScanner, "field 'btnQRScanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSearchOpg, "field 'tvSearchOpg'");
        target.tvSearchOpg = finder.castView(view, R.id.tvSearchOpg, "field 'tvSearchOpg'");
        // The apply, camera, filter icon and microphone views only forward clicks, so no field
        // keeps them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btnApply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnMike, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Each field set in bind is cleared here, so the target must not use these views again until
     * bind runs again.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.ivSports = null;
        target.recyclerviewSports = null;
        target.sportsLayout = null;
        target.sportsLine = null;
        target.ll_back = null;
        target.btnQRScanner = null;
        target.tvSearchOpg = null;
    }
}
