/*
 * Looks up each of the six views that AllCollectionHolder needs in the source by resource id,
 * casts each one to its field's type and stores it on the holder, and unbind sets the same six
 * fields back to null. bind must run before any holder field is read. findRequiredView fails when
 * the inflated layout has no view with a given id, and the quoted field name is used in the error
 * text.
 */
package com.obbelia.adapters.org;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class AllCollectionAdapter$AllCollectionHolder$$ViewBinder<T extends AllCollectionAdapter.AllCollectionHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvItemName, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tvItemName, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.tvcount, "field 'tvcount'");
    target.tvcount = finder.castView(view, R.id.tvcount, "field 'tvcount'");
    view = finder.findRequiredView(source, R.id.ivCollection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.ivCollection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.recyclerviewChild, "field 'recyclerviewChild'");
    target.recyclerviewChild = finder.castView(view, R.id.recyclerviewChild, "field 'recyclerviewChild'");
    // The view id is expande_list while the field is expandeList; the quoted string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.expande_list, "field 'expandeList'");
    target.expandeList = finder.castView(view, R.id.expande_list, "field 'expandeList'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemName = null;
    target.tvcount = null;
    target.ivCollection = null;
    target.mainLayout = null;
    target.recyclerviewChild = null;
    target.expandeList = null;
  }
}
