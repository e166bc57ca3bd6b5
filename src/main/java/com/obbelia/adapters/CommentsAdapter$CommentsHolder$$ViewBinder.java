/*
 * Connects a CommentsAdapter.CommentsHolder to a comment row: bind finds six required views by id
 * and casts each into its holder field, and unbind sets all six fields back to null.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class CommentsAdapter$CommentsHolder$$ViewBinder<T extends CommentsAdapter.CommentsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ here: circleView fills imageView, titleTv fills title and
    // descriptionTv fills description. Renaming a layout id means changing it both in the layout
    // and in this binder.
    view = finder.findRequiredView(source, R.id.circleView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.circleView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rl_main'");
    target.rl_main = finder.castView(view, R.id.rl_main, "field 'rl_main'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'title'");
    target.title = finder.castView(view, R.id.titleTv, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvCreated, "field 'tvCreated'");
    target.tvCreated = finder.castView(view, R.id.tvCreated, "field 'tvCreated'");
    view = finder.findRequiredView(source, R.id.descriptionTv, "field 'description'");
    target.description = finder.castView(view, R.id.descriptionTv, "field 'description'");
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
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
