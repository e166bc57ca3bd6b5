/*
 * Connects the image row holder's imageViewCertiFied field to its view in
 * preferences_layout_withimage. bind finds and casts the view by id, failing if it is absent, and
 * unbind clears the field.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PreferencesAdapter2$ViewHolderTwo$$ViewBinder<T extends PreferencesAdapter2.ViewHolderTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageViewCertiFied = finder.castView((View) finder.findRequiredView(
        source, R.id.imageViewCertiFied, "field 'imageViewCertiFied'"), R.id.imageViewCertiFied, "field 'imageViewCertiFied'");
  }

  @Override public void unbind(T target) {
    target.imageViewCertiFied = null;
  }
}
