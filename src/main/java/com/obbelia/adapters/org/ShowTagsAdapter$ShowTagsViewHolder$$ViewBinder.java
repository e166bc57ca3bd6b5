/*
 * Finds the required tvTags, ivTags and tagLayout views in a tag row and stores them on the
 * holder's fields, in that order; unbind sets all three back to null. The field name is passed as
 * text to each lookup for use in its message when a view id is absent.
 */
package com.obbelia.adapters.org;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class ShowTagsAdapter$ShowTagsViewHolder$$ViewBinder<T extends ShowTagsAdapter.ShowTagsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTags, "field 'tvTags'");
    target.tvTags = finder.castView(view, R.id.tvTags, "field 'tvTags'");
    view = finder.findRequiredView(source, R.id.ivTags, "field 'ivTags'");
    target.ivTags = finder.castView(view, R.id.ivTags, "field 'ivTags'");
    view = finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tagLayout, "field 'tagLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTags = null;
    target.ivTags = null;
    target.tagLayout = null;
  }
}
