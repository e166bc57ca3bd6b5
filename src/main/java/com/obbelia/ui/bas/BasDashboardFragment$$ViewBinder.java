/*
 * Wires the dashboard layout to a BasDashboardFragment with the ButterKnife library. It looks up
 * each required view in the source, stores the nine tile views in the fragment's fields, and
 * routes clicks on seven views to the fragment's single onClick(View). unbind later clears those
 * same fields so the fragment stops holding the views. Any missing id makes binding fail, so the
 * layout has to contain all of them.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * ButterKnife calls bind when the fragment's view is created and unbind when it is released, so
 * the target's fields are only valid between those two calls.
 */
public class BasDashboardFragment$$ViewBinder<T extends BasDashboardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that gets a listener, because the same view must be
        // both stored and given its click handler.
        View view;
        // findRequiredView throws if the id is absent, and the description string becomes part of
        // that error message.
        view = finder.findRequiredView(source, R.id.verifyCertificateLayout, "field 'verifyCertificateLayout' and method 'onClick'");
        target.verifyCertificateLayout = finder.castView(view, R.id.verifyCertificateLayout, "field 'verifyCertificateLayout'");
        // The debouncing listener drops a second click until the main loop runs again, so a quick
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // Icon and label views take no clicks, so they are found and cast in one step with no
        // listener.
        target.ivVerifyCeritificate = finder.castView(finder.findRequiredView(source, R.id.ivVerifyCeritificate, "field 'ivVerifyCeritificate'"), R.id.ivVerifyCeritificate, "field 'ivVerifyCeritificate'");
        target.tvVerifyCeritificate = finder.castView(finder.findRequiredView(source, R.id.tvVerifyCeritificate, "field 'tvVerifyCeritificate'"), R.id.tvVerifyCeritificate, "field 'tvVerifyCeritificate'");
        view = finder.findRequiredView(source, R.id.pricingLayout, "field 'pricingLayout' and method 'onClick'");
        target.pricingLayout = finder.castView(view, R.id.pricingLayout, "field 'pricingLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        target.ivPricing = finder.castView(finder.findRequiredView(source, R.id.ivPricing, "field 'ivPricing'"), R.id.ivPricing, "field 'ivPricing'");
        target.tvPricing = finder.castView(finder.findRequiredView(source, R.id.tvPricing, "field 'tvPricing'"), R.id.tvPricing, "field 'tvPricing'");
        view = finder.findRequiredView(source, R.id.servicesLayout, "field 'servicesLayout' and method 'onClick'");
        target.servicesLayout = finder.castView(view, R.id.servicesLayout, "field 'servicesLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        target.ivServices = finder.castView(finder.findRequiredView(source, R.id.ivServices, "field 'ivServices'"), R.id.ivServices, "field 'ivServices'");
        target.tvServices = finder.castView(finder.findRequiredView(source, R.id.tvServices, "field 'tvServices'"), R.id.tvServices, "field 'tvServices'");
        // The back, order, show and signature-review views only get a listener and no field, so
        // unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.OrderLayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.showLayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.signatureReviewLayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the nine stored fields are nulled here; the listeners stay on the views, which are
     * dropped along with the view tree.
     */
    @Override
    public void unbind(T target) {
        target.verifyCertificateLayout = null;
        target.ivVerifyCeritificate = null;
        target.tvVerifyCeritificate = null;
        target.pricingLayout = null;
        target.ivPricing = null;
        target.tvPricing = null;
        target.servicesLayout = null;
        target.ivServices = null;
        target.tvServices = null;
    }
}
