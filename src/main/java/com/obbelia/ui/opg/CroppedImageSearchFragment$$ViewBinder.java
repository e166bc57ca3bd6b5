/*
 * Wires the cropped-image search layout to its fragment: bind finds the required image view and
 * stores it in the fragment's field, and hooks both the Done and Back buttons to the fragment's
 * single onClick, which tells them apart by view id. unbind clears only the image field.
 */
package com.obbelia.ui.opg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class CroppedImageSearchFragment$$ViewBinder<T extends CroppedImageSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.caputredImage, "field 'ivCaputredImage'");
    target.ivCaputredImage = finder.castView(view, R.id.caputredImage, "field 'ivCaputredImage'");
    view = finder.findRequiredView(source, R.id.btnDone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivCaputredImage = null;
  }
}
