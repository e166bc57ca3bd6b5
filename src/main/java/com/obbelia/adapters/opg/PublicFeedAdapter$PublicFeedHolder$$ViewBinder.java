/*
 * Copies the views of one feed row layout into the public fields of a PublicFeedHolder, and clears
 * them again, as ButterKnife's ViewBinder for that holder. ButterKnife.bind in the holder's
 * constructor reaches bind. bind looks up every id under the row view and casts each view to its
 * field's widget type. unbind later sets the same fields to null. Both methods must cover the same
 * set of fields, so adding a view to the holder means adding a lookup pair in bind and a null
 * assignment in unbind.
 */
package com.obbelia.adapters.opg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * The type bound lets one binder serve PublicFeedHolder or any subclass of it, because only the
 * declared fields are touched.
 */
public class PublicFeedAdapter$PublicFeedHolder$$ViewBinder<T extends PublicFeedAdapter.PublicFeedHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed in by the holder's constructor, and finder resolves ids against
   * it. Every lookup is required, so findRequiredView throws if the layout lacks any of these ids,
   * and castView fails if a view has the wrong class. In both cases the holder is never built. The
   * quoted description names the Java field rather than the id, so an error about R.id.ll_like
   * reports 'llLike'.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused as a scratch variable for each lookup in turn.
    view = finder.findRequiredView(source, R.id.tvUserTitle, "field 'tvUserTitle'");
    target.tvUserTitle = (TextView) finder.castView(view, R.id.tvUserTitle, "field 'tvUserTitle'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = (TextView) finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tvLike, "field 'tvLike'");
    target.tvLike = (TextView) finder.castView(view, R.id.tvLike, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvComments, "field 'tvComments'");
    target.tvComments = (TextView) finder.castView(view, R.id.tvComments, "field 'tvComments'");
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.tvShare = (TextView) finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.animatorUserImage, "field 'animatorUserImage'");
    target.animatorUserImage = (ViewAnimator) finder.castView(view, R.id.animatorUserImage, "field 'animatorUserImage'");
    view = finder.findRequiredView(source, R.id.ivUserImage, "field 'ivUserImage'");
    target.ivUserImage = (ImageView) finder.castView(view, R.id.ivUserImage, "field 'ivUserImage'");
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = (ViewAnimator) finder.castView(view, R.id.animator, "field 'animator'");
    view = finder.findRequiredView(source, R.id.ivFeed, "field 'ivFeed'");
    target.ivFeed = (ImageView) finder.castView(view, R.id.ivFeed, "field 'ivFeed'");
    // From here on, several field names differ from their ids: ll_like fills llLike, ll_share
    // fills llShare, ll_comment fills llComments and share_feed fills rlShareFeed. Rename both
    // sides together.
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = (LinearLayout) finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComments'");
    target.llComments = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'llComments'");
    view = finder.findRequiredView(source, R.id.share_feed, "field 'rlShareFeed'");
    target.rlShareFeed = (RelativeLayout) finder.castView(view, R.id.share_feed, "field 'rlShareFeed'");
    view = finder.findRequiredView(source, R.id.llFbShare, "field 'llFbShare'");
    target.llFbShare = (LinearLayout) finder.castView(view, R.id.llFbShare, "field 'llFbShare'");
    view = finder.findRequiredView(source, R.id.llTwitterShare, "field 'llTwitterShare'");
    target.llTwitterShare = (LinearLayout) finder.castView(view, R.id.llTwitterShare, "field 'llTwitterShare'");
    view = finder.findRequiredView(source, R.id.llPintrestShare, "field 'llPintrestShare'");
    target.llPintrestShare = (LinearLayout) finder.castView(view, R.id.llPintrestShare, "field 'llPintrestShare'");
    // These card views show a linked item inside a feed post; the adapter hides or fills them
    // after binding.
    view = finder.findRequiredView(source, R.id.rlShareCard, "field 'rlShareCard'");
    target.rlShareCard = (RelativeLayout) finder.castView(view, R.id.rlShareCard, "field 'rlShareCard'");
    view = finder.findRequiredView(source, R.id.animatorCard, "field 'animatorCard'");
    target.animatorCard = (ViewAnimator) finder.castView(view, R.id.animatorCard, "field 'animatorCard'");
    view = finder.findRequiredView(source, R.id.ivCardImage, "field 'ivCardImage'");
    target.ivCardImage = (ImageView) finder.castView(view, R.id.ivCardImage, "field 'ivCardImage'");
    view = finder.findRequiredView(source, R.id.tvCardTitle, "field 'tvCardTitle'");
    target.tvCardTitle = (TextView) finder.castView(view, R.id.tvCardTitle, "field 'tvCardTitle'");
    view = finder.findRequiredView(source, R.id.tvAU, "field 'tvAU'");
    target.tvAU = (TextView) finder.castView(view, R.id.tvAU, "field 'tvAU'");
    view = finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'");
    target.tvMem = (TextView) finder.castView(view, R.id.tvMem, "field 'tvMem'");
    view = finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'");
    target.tvRc = (TextView) finder.castView(view, R.id.tvRc, "field 'tvRc'");
    view = finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'");
    target.tvSer = (TextView) finder.castView(view, R.id.tvSer, "field 'tvSer'");
    view = finder.findRequiredView(source, R.id.attrLayout, "field 'attrLayout'");
    target.attrLayout = (RelativeLayout) finder.castView(view, R.id.attrLayout, "field 'attrLayout'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (RelativeLayout) finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.feedProgreesBar, "field 'feedProgreesBar'");
    target.feedProgreesBar = (ProgressBar) finder.castView(view, R.id.feedProgreesBar, "field 'feedProgreesBar'");
  }

  /**
   * Drops every reference set by bind, so the holder no longer keeps the row's views alive. Until
   * bind runs again, any access to these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvUserTitle = null;
    target.tvComment = null;
    target.tvLike = null;
    target.tvTime = null;
    target.tvComments = null;
    target.tvShare = null;
    target.animatorUserImage = null;
    target.ivUserImage = null;
    target.animator = null;
    target.ivFeed = null;
    target.llLike = null;
    target.llShare = null;
    target.llComments = null;
    target.rlShareFeed = null;
    target.llFbShare = null;
    target.llTwitterShare = null;
    target.llPintrestShare = null;
    target.rlShareCard = null;
    target.animatorCard = null;
    target.ivCardImage = null;
    target.tvCardTitle = null;
    target.tvAU = null;
    target.tvMem = null;
    target.tvRc = null;
    target.tvSer = null;
    target.attrLayout = null;
    target.mainLayout = null;
    target.feedProgreesBar = null;
  }
}
