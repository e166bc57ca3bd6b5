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
 * Butter Knife binder for this fragment's views. Every click it wires goes to
 * NewFilterFragment.onClick, so each id here needs a matching case in that switch.
 */
public class NewFilterFragment$$ViewBinder<T extends NewFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is missing from the layout, naming the field or
        // method in the message.
        View view;
        view = (View) finder.findRequiredView(source, R.ViewIds.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.ViewIds.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.ViewIds.rvFilter, "field 'rvFilter'");
        target.rvFilter = (RecyclerView) finder.castView(view, R.ViewIds.rvFilter, "field 'rvFilter'");
        view = (View) finder.findRequiredView(source, R.ViewIds.btnQRScanner, "field 'btnQRScanner' and method 'onClick'");
        target.btnQRScanner = (RelativeLayout) finder.castView(view, R.ViewIds.btnQRScanner, "field 'btnQRScanner'");
        // The debouncing listener ignores repeat taps that arrive before the first one is handled,
        // so a quick double tap on Apply sends one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.ViewIds.tvSearchOpg, "field 'tvSearchOpg'");
        target.tvSearchOpg = (ClearableEditText) finder.castView(view, R.ViewIds.tvSearchOpg, "field 'tvSearchOpg'");
        view = (View) finder.findRequiredView(source, R.ViewIds.btnApply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.ViewIds.btnCamera, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.ViewIds.ivFilter, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.ViewIds.btnMike, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.ViewIds.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the four view fields are cleared. The click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.rvFilter = null;
        target.btnQRScanner = null;
        target.tvSearchOpg = null;
    }
}
