/*
 * Connects a MenuItemAdapter.MenuItemHolder to a menu row: bind finds the name text, icon, main
 * layout and divider by id and stores them, and unbind clears all four.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MenuItemAdapter$MenuItemHolder$$ViewBinder<T extends MenuItemAdapter.MenuItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMenuName, "field 'tvMenuName'");
    target.tvMenuName = finder.castView(view, R.id.tvMenuName, "field 'tvMenuName'");
    view = finder.findRequiredView(source, R.id.ivMenuIcon, "field 'ivMenuIcon'");
    target.ivMenuIcon = finder.castView(view, R.id.ivMenuIcon, "field 'ivMenuIcon'");
    // mainLayout is the view that later receives the row's click listener.
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.greyLine, "field 'greyLine'");
    // greyLine is declared as a plain View, so the found view is stored without a cast.
    target.greyLine = view;
  }

  @Override public void unbind(T target) {
    target.tvMenuName = null;
    target.ivMenuIcon = null;
    target.mainLayout = null;
    target.greyLine = null;
  }
}
