/*
 * Resolves the title, edit and delete views of AttendanceHolder by resource id in the source,
 * casts each one to its field's type and stores it, and unbind nulls the same three fields. A
 * missing id makes findRequiredView fail, naming the field in the error.
 */
package com.obbelia.adapters.org;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class ManageCollectionAdapter$AttendanceHolder$$ViewBinder<T extends ManageCollectionAdapter.AttendanceHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btnEdit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
