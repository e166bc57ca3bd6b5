/*
 * Binds the fragment's ivProfileImage field to the view with that id in the given source. The
 * finder fails if the view is missing, and unbind clears the field to null.
 */
package com.obbelia.ui.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class ProfileImageFragment$$ViewBinder<T extends ProfileImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivProfileImage, "field 'ivProfileImage'");
    target.ivProfileImage = finder.castView(view, R.id.ivProfileImage, "field 'ivProfileImage'");
  }

  @Override public void unbind(T target) {
    target.ivProfileImage = null;
  }
}
