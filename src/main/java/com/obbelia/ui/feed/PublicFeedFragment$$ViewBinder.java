/*
 * Binds the feed fragment's views from a source view and routes their clicks back to it. bind
 * looks up the list, the empty-state layout and the search box, casts each into the matching field
 * of the target, and sends clicks on four views (two back, two post) to the target's single
 * onClick. unbind clears only the three view fields, so bind must run before the fragment reads
 * them.
 */
package com.obbelia.ui.feed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class PublicFeedFragment$$ViewBinder<T extends com.obbelia.ui.feed.PublicFeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.etSearchfeed, "field 'etSearchfeed'");
    target.etSearchfeed = finder.castView(view, R.id.etSearchfeed, "field 'etSearchfeed'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick; each listener
    // passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_post, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPost, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.noDataAvailable = null;
    target.etSearchfeed = null;
  }
}
