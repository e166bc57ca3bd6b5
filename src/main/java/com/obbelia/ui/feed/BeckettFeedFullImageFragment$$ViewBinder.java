/*
 * Connects the full-image screen's layout to its fragment. The image switcher, the thumbnail
 * gallery and the title text are looked up by id, cast to their widget types and stored on the
 * fragment. The back view's clicks reach onClick through a debouncing listener. findRequiredView
 * throws when an id is missing from the view.
 */
package com.obbelia.ui.feed;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BeckettFeedFullImageFragment$$ViewBinder<T extends BeckettFeedFullImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageswitcher, "field 'switcher'");
    target.switcher = finder.<ImageSwitcher>castView(view, R.id.imageswitcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.gallery, "field 'gallery'");
    target.gallery = finder.<Gallery>castView(view, R.id.gallery, "field 'gallery'");
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the three fields are cleared, and the back view keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.switcher = null;
    target.gallery = null;
    target.tvTitle = null;
  }
}
