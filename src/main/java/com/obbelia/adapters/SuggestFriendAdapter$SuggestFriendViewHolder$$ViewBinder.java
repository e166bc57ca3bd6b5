/*
 * Connects a suggested-friend row's views to SuggestFriendViewHolder: a view animator, the avatar
 * image, the name text, the follow button and the row's outer layout. The ids differ from the
 * field names; for instance R.id.iv_friend fills imageView and R.id.follow_unfollow_button fills
 * imageButton. Each lookup is required and typed, and unbind nulls all five fields.
 */
package com.obbelia.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.obbelia.R;

public class SuggestFriendAdapter$SuggestFriendViewHolder$$ViewBinder<T extends SuggestFriendAdapter.SuggestFriendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.animator = finder.castView((View) finder.findRequiredView(source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_friend, "field 'imageView'"), R.id.iv_friend, "field 'imageView'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_friend_name, "field 'tvName'"), R.id.tv_friend_name, "field 'tvName'");
    target.imageButton = finder.castView((View) finder.findRequiredView(source, R.id.follow_unfollow_button, "field 'imageButton'"), R.id.follow_unfollow_button, "field 'imageButton'");
    target.mainLayout = finder.castView((View) finder.findRequiredView(source, R.id.friend_item_layout, "field 'mainLayout'"), R.id.friend_item_layout, "field 'mainLayout'");
  }

  /**
   * Nulling releases the holder's references to the row views after unbinding.
   */
  @Override public void unbind(T target) {
    target.animator = null;
    target.imageView = null;
    target.tvName = null;
    target.imageButton = null;
    target.mainLayout = null;
  }
}
