/*
 * Connects each view field of OrgSearchAdapter.OrgSearchHolder to the view with the matching
 * resource id inside a list row, and clears those fields again. bind fills all eighteen fields in
 * order, and unbind sets the same eighteen fields back to null.
 */
package com.obbelia.adapters.org;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * The type bound lets one binder serve OrgSearchHolder and any subclass. Sharing the holder's
 * package lets it assign animator, which is package-private.
 */
public class OrgSearchAdapter$OrgSearchHolder$$ViewBinder<T extends OrgSearchAdapter.OrgSearchHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view handed over by ButterKnife.bind in the holder's constructor.
   * findRequiredView throws if the id is absent and castView throws if the view has the wrong
   * type, and the quoted field description names the culprit. Layout ids and holder fields must
   * therefore change together.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is only held long enough to be cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
    view = finder.findRequiredView(source, R.id.collectionImage, "field 'collectionImage'");
    target.collectionImage = finder.castView(view, R.id.collectionImage, "field 'collectionImage'");
    view = finder.findRequiredView(source, R.id.beckettHigh, "field 'beckettHigh'");
    target.beckettHigh = finder.castView(view, R.id.beckettHigh, "field 'beckettHigh'");
    view = finder.findRequiredView(source, R.id.beckettLow, "field 'beckettLow'");
    target.beckettLow = finder.castView(view, R.id.beckettLow, "field 'beckettLow'");
    view = finder.findRequiredView(source, R.id.tvBeckettHighTitle, "field 'tvBeckettHighTitle'");
    target.tvBeckettHighTitle = finder.castView(view, R.id.tvBeckettHighTitle, "field 'tvBeckettHighTitle'");
    view = finder.findRequiredView(source, R.id.tvBeckettLowTitle, "field 'tvBeckettLowTitle'");
    target.tvBeckettLowTitle = finder.castView(view, R.id.tvBeckettLowTitle, "field 'tvBeckettLowTitle'");
    view = finder.findRequiredView(source, R.id.tvCa, "field 'tvCa'");
    target.tvCa = finder.castView(view, R.id.tvCa, "field 'tvCa'");
    // The field tvAU is read from the resource id tvAu, so the description string follows the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.tvAu, "field 'tvAU'");
    target.tvAU = finder.castView(view, R.id.tvAu, "field 'tvAU'");
    // The field tvSn is filled from the resource id tvSer, not from an id named tvSn.
    view = finder.findRequiredView(source, R.id.tvSer, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tvSer, "field 'tvSn'");
    view = finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'");
    target.tvMem = finder.castView(view, R.id.tvMem, "field 'tvMem'");
    view = finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'");
    target.tvRc = finder.castView(view, R.id.tvRc, "field 'tvRc'");
    view = finder.findRequiredView(source, R.id.layoutOtherAttr, "field 'layoutOtherAttr'");
    target.layoutOtherAttr = finder.castView(view, R.id.layoutOtherAttr, "field 'layoutOtherAttr'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.layoutShowTags, "field 'layoutShowTags'");
    target.layoutShowTags = finder.castView(view, R.id.layoutShowTags, "field 'layoutShowTags'");
    view = finder.findRequiredView(source, R.id.tvConditionName, "field 'tvConditionName'");
    target.tvConditionName = finder.castView(view, R.id.tvConditionName, "field 'tvConditionName'");
    view = finder.findRequiredView(source, R.id.recyclerviewShowTag, "field 'recyclerviewShowTag'");
    target.recyclerviewShowTag = finder.castView(view, R.id.recyclerviewShowTag, "field 'recyclerviewShowTag'");
  }

  /**
   * This drops every view reference so the holder no longer pins the row's views. Any use of these
   * fields after unbinding throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.animator = null;
    target.collectionImage = null;
    target.beckettHigh = null;
    target.beckettLow = null;
    target.tvBeckettHighTitle = null;
    target.tvBeckettLowTitle = null;
    target.tvCa = null;
    target.tvAU = null;
    target.tvSn = null;
    target.tvMem = null;
    target.tvRc = null;
    target.layoutOtherAttr = null;
    target.mainLayout = null;
    target.checkbox = null;
    target.layoutShowTags = null;
    target.tvConditionName = null;
    target.recyclerviewShowTag = null;
  }
}
