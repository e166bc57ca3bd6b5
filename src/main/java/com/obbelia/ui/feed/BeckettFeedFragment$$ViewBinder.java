/*
 * Connects the feed fragment to its inflated layout. bind looks up each required view by resource
 * id, casts it to the field's declared type and stores it on the target. It also attaches a
 * debouncing click listener to thirteen views, each forwarding to the target's single onClick.
 * unbind sets the nineteen stored view fields back to null. bind must run after the layout is
 * inflated and before the fragment reads any of these fields; after unbind the fields stay null
 * until the next bind.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * Generic over T, so the same binder also serves subclasses of the fragment.
 * ButterKnife.bind(this, view) finds this class by its name and calls bind with the fragment as
 * target and the inflated root as source.
 */
public class BeckettFeedFragment$$ViewBinder<T extends BeckettFeedFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.recyclerView = (RecyclerView) finder
				.castView(((View) finder.findRequiredView(source,
						R.id.feedRecyclerView, "field 'recyclerView'")),
						R.id.feedRecyclerView, "field 'recyclerView'");
		target.topHeaderLayout = (LinearLayout) finder
				.castView(((View) finder.findRequiredView(source,
						R.id.topHeaderLayout, "field 'topHeaderLayout'")),
						R.id.topHeaderLayout, "field 'topHeaderLayout'");
		// The tvSearchCamera field is bound to the tvSearchOpg id; renaming either the field or
		// the id means updating both strings and the id here.
		target.tvSearchCamera = (ClearableEditText) finder
				.castView(((View) finder.findRequiredView(source,
						R.id.tvSearchOpg, "field 'tvSearchCamera'")),
						R.id.tvSearchOpg, "field 'tvSearchCamera'");
		target.cancelSelectionLayout = (RelativeLayout) finder.castView(((View) finder
				.findRequiredView(source, R.id.cancelSelectionLayout,
						"field 'cancelSelectionLayout'")),
				R.id.cancelSelectionLayout,
				"field 'cancelSelectionLayout'");
		target.opgSearch = (RelativeLayout) finder.castView(((View) finder
				.findRequiredView(source, R.id.opgSearch,
						"field 'opgSearch'")), R.id.opgSearch,
				"field 'opgSearch'");
		target.noDataAvailable = (RelativeLayout) finder.castView(((View) finder
				.findRequiredView(source, R.id.noDataAvailable,
						"field 'noDataAvailable'")), R.id.noDataAvailable,
				"field 'noDataAvailable'");
		// One lookup serves both the field and the click listener, which is why the description
		// names the field and the method together.
		View view = (View) finder.findRequiredView(source,
				R.id.btnQRScanner, "field 'btnQRScanner' and method 'onClick'");
		target.btnQRScanner = (RelativeLayout) finder.castView(
				view, R.id.btnQRScanner, "field 'btnQRScanner'");
		// DebouncingOnClickListener drops a further click that arrives before the previous one's
		// re-enable has run on the main thread, so a quick double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// Every listener in this method forwards to the same target.onClick, which tells
				// the buttons apart by view.getId().
				target.onClick(view);
			}
		});
		target.tvTotal = (TextView) finder.castView(
				((View) finder.findRequiredView(source, R.id.tvTotal,
						"field 'tvTotal'")), R.id.tvTotal, "field 'tvTotal'");
		view = (View) finder.findRequiredView(source, R.id.backImage,
				"field 'backImage' and method 'onClick'");
		target.backImage = (ImageView) finder.castView(
				view, R.id.backImage, "field 'backImage'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.btnAddToOrganize,
				"field 'btnAddToOrganize' and method 'onClick'");
		target.btnAddToOrganize = (ImageView) finder.castView(
				view, R.id.btnAddToOrganize,
				"field 'btnAddToOrganize'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.appbarLayout = (AppBarLayout) finder
				.castView(
						((View) finder.findRequiredView(source,
								R.id.materialup_appbar,
								"field 'appbarLayout'")),
						R.id.materialup_appbar, "field 'appbarLayout'");
		target.toolbarLayout = (RelativeLayout) finder.castView(((View) finder
				.findRequiredView(source, R.id.toolbarLayout,
						"field 'toolbarLayout'")), R.id.toolbarLayout,
				"field 'toolbarLayout'");
		target.ivHome = (ImageView) finder.castView(
				((View) finder.findRequiredView(source, R.id.ivHome,
						"field 'ivHome'")), R.id.ivHome, "field 'ivHome'");
		target.tvHome = (TextView) finder.castView(
				((View) finder.findRequiredView(source, R.id.tvHome,
						"field 'tvHome'")), R.id.tvHome, "field 'tvHome'");
		target.ivOpg = (ImageView) finder.castView(
				((View) finder.findRequiredView(source, R.id.ivOpg,
						"field 'ivOpg'")), R.id.ivOpg, "field 'ivOpg'");
		target.tvOpg = (TextView) finder.castView(
				((View) finder.findRequiredView(source, R.id.tvOpg,
						"field 'tvOpg'")), R.id.tvOpg, "field 'tvOpg'");
		target.ivOrganize = (ImageView) finder.castView(
				((View) finder.findRequiredView(source, R.id.ivOrganize,
						"field 'ivOrganize'")), R.id.ivOrganize,
				"field 'ivOrganize'");
		target.tvOrganize = (TextView) finder.castView(
				((View) finder.findRequiredView(source, R.id.tvOrganize,
						"field 'tvOrganize'")), R.id.tvOrganize,
				"field 'tvOrganize'");
		target.tvBadge = (TextView) finder.castView(
				((View) finder.findRequiredView(source, R.id.tvBadge,
						"field 'tvBadge'")), R.id.tvBadge, "field 'tvBadge'");
		((View) finder.findRequiredView(source, R.id.btnMike, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			// From btnMike onward the ids are looked up only to attach click listeners; no field
			// keeps these views, so unbind has nothing to clear for them.
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.btnSelectAll, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.btnCancelSelection, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.home, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.opg, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.organize, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.bas, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		((View) finder.findRequiredView(source, R.id.menu, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.recyclerView = null;
		target.topHeaderLayout = null;
		target.tvSearchCamera = null;
		target.cancelSelectionLayout = null;
		target.opgSearch = null;
		target.noDataAvailable = null;
		target.btnQRScanner = null;
		target.tvTotal = null;
		target.backImage = null;
		target.btnAddToOrganize = null;
		target.appbarLayout = null;
		target.toolbarLayout = null;
		target.ivHome = null;
		target.tvHome = null;
		target.ivOpg = null;
		target.tvOpg = null;
		target.ivOrganize = null;
		target.tvOrganize = null;
		target.tvBadge = null;
	}
}
