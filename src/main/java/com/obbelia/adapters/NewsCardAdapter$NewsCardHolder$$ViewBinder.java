/*
 * Connects a news card holder's fields to the views inside its item layout. bind looks up each
 * required view by id in the source and casts it to the field's type, and unbind sets the same
 * fields back to null. ButterKnife.bind in the holder's constructor runs bind, so every id here
 * must exist in item_news_paywall.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class NewsCardAdapter$NewsCardHolder$$ViewBinder<T extends NewsCardAdapter.NewsCardHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source; the quoted field text names the
   * field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.animator = finder.castView((View) finder.findRequiredView(
        source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
    target.txt_date_paywall = finder.castView((View) finder.findRequiredView(
        source, R.id.txt_date_paywall, "field 'txt_date_paywall'"), R.id.txt_date_paywall, "field 'txt_date_paywall'");
    target.txt_news_title = finder.castView((View) finder.findRequiredView(
        source, R.id.txt_news_title, "field 'txt_news_title'"), R.id.txt_news_title, "field 'txt_news_title'");
    target.img_news_image = finder.castView((View) finder.findRequiredView(
        source, R.id.img_news_image, "field 'img_news_image'"), R.id.img_news_image, "field 'img_news_image'");
    target.card_view_paywall = finder.castView((View) finder.findRequiredView(
        source, R.id.card_view_paywall, "field 'card_view_paywall'"), R.id.card_view_paywall, "field 'card_view_paywall'");
  }

  /**
   * Drops every view reference, so the holder no longer points at its views.
   */
  @Override public void unbind(T target) {
    target.animator = null;
    target.txt_date_paywall = null;
    target.txt_news_title = null;
    target.img_news_image = null;
    target.card_view_paywall = null;
  }
}
