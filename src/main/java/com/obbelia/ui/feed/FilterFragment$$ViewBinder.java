/*
 * Connects FilterFragment to its inflated layout: bind looks up each view by resource id, casts it
 * to the field's type and stores it in the fragment's public fields. Seven of the views also get a
 * click listener that forwards to the fragment's single onClick, which then branches on the view
 * id. bind must run before the fragment touches any of these fields. unbind clears the fields so
 * the fragment stops holding the views.
 */
package com.obbelia.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails at once if the layout lacks an id, and the description string names
     * the field or method that needed it. A layout change therefore breaks at bind time rather
     * than later through a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.ivSports, "field 'ivSports'");
        target.ivSports = (ImageView) finder.castView(view, R.id.ivSports, "field 'ivSports'");
        view = (View) finder.findRequiredView(source, R.id.recyclerviewSports, "field 'recyclerviewSports'");
        target.recyclerviewSports = (RecyclerView) finder.castView(view, R.id.recyclerviewSports, "field 'recyclerviewSports'");
        view = (View) finder.findRequiredView(source, R.id.sportsLayout, "field 'sportsLayout' and method 'onClick'");
        target.sportsLayout = (RelativeLayout) finder.castView(view, R.id.sportsLayout, "field 'sportsLayout'");
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sportsLine, "field 'sportsLine'");
        // Stored as a plain View, so no cast is needed.
        target.sportsLine = view;
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
        target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnQRScanner, "field 'btnQRScanner' and method 'onClick'");
        target.btnQRScanner = (RelativeLayout) finder.castView(view, R.id.btnQRScanner, "field 'btnQRScanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSearchOpg, "field 'tvSearchOpg'");
        target.tvSearchOpg = (ClearableEditText) finder.castView(view, R.id.tvSearchOpg, "field 'tvSearchOpg'");
        // From here on the views are only wired for clicks and get no field, so the fragment
        // cannot reach them except through the View passed to onClick.
        view = (View) finder.findRequiredView(source, R.id.btnApply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnMike, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the eight fields are nulled. The listeners stay on the views and still hold the target
     * until the views themselves are released.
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
