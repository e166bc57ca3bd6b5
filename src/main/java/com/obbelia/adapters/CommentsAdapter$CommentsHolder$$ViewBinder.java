package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.ViewIds;

/**
 * Maps holder fields to view ids. imageView comes from circleView, and title and description come
 * from titleTv and descriptionTv, so the field names do not match the ids.
 */
public class CommentsAdapter$CommentsHolder$$ViewBinder<T extends CommentsAdapter.CommentsHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label the error raised when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.circleView, "field 'imageView'");
    target.imageView = finder.castView(view, ViewIds.circleView, "field 'imageView'");
    view = finder.findRequiredView(source, ViewIds.rl_main, "field 'rl_main'");
    target.rl_main = finder.castView(view, ViewIds.rl_main, "field 'rl_main'");
    view = finder.findRequiredView(source, ViewIds.titleTv, "field 'title'");
    target.title = finder.castView(view, ViewIds.titleTv, "field 'title'");
    view = finder.findRequiredView(source, ViewIds.tvCreated, "field 'tvCreated'");
    target.tvCreated = finder.castView(view, ViewIds.tvCreated, "field 'tvCreated'");
    view = finder.findRequiredView(source, ViewIds.descriptionTv, "field 'description'");
    target.description = finder.castView(view, ViewIds.descriptionTv, "field 'description'");
    view = finder.findRequiredView(source, ViewIds.animator, "field 'animator'");
    target.animator = finder.castView(view, ViewIds.animator, "field 'animator'");
  }

  /**
   * Drops every view reference so the holder stops keeping the row's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.rl_main = null;
    target.title = null;
    target.tvCreated = null;
    target.description = null;
    target.animator = null;
  }
}
