/*
 * Binds NewFilterFragment's layout views to its public fields and sends clicks on six controls to
 * the fragment's single onClick method, which tells them apart by view id. bind runs each lookup
 * through the Finder, which requires the id to exist in source and casts the view to the field's
 * type. unbind later clears only the four view fields.
 */
package com.obbelia.ui.feed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

/**
 * The type parameter lets one binder serve NewFilterFragment and any subclass, since every write
 * goes through target's fields and its onClick.
 */
public class NewFilterFragment$$ViewBinder<T extends NewFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.rvFilter, "field 'rvFilter'");
        target.rvFilter = (RecyclerView) finder.castView(view, R.id.rvFilter, "field 'rvFilter'");
        // This view is both a field and a click target, so the description given to the Finder
        // names both; that text is used in the error if the id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.btnQRScanner, "field 'btnQRScanner' and method 'onClick'");
        target.btnQRScanner = (RelativeLayout) finder.castView(view, R.id.btnQRScanner, "field 'btnQRScanner'");
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first has been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSearchOpg, "field 'tvSearchOpg'");
        target.tvSearchOpg = (ClearableEditText) finder.castView(view, R.id.tvSearchOpg, "field 'tvSearchOpg'");
        // Apply, camera, filter icon, microphone and back are looked up only to attach listeners.
        // No field keeps them, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.btnApply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnMike, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields written in bind are nulled; the listeners set on the views stay
        // attached.
        target.tvTitle = null;
        target.rvFilter = null;
        target.btnQRScanner = null;
        target.tvSearchOpg = null;
    }
}
