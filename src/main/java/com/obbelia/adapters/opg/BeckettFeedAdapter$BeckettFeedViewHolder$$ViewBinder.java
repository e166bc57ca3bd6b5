/*
 * Connects each view field of a BeckettFeedViewHolder to its view in the row layout, and clears
 * those fields again. The holder's constructor calls ButterKnife.bind, which runs bind with the
 * inflated row as the source. bind looks up every view by resource id and stores it in the
 * matching field. unbind sets the same fields back to null, so the holder no longer keeps
 * references to the views. The two methods must cover the same fields, or a field stays bound
 * after unbind.
 */
package com.obbelia.adapters.opg;

import android.view.View;

import com.obbelia.R;

/**
 * The type parameter lets one binder serve BeckettFeedViewHolder or any subclass of it. This class
 * is in the same package as the holder, so it can also write the holder's package-private and
 * protected fields.
 */
public class BeckettFeedAdapter$BeckettFeedViewHolder$$ViewBinder<T extends BeckettFeedAdapter.BeckettFeedViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id, then casts it to the declared type of its field.
   * findRequiredView throws if the layout has no view with that id. Its quoted text names the
   * field, so the error says which binding failed. castView fails when the view's class does not
   * match the field type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
    view = finder.findRequiredView(source, R.id.feedImageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.feedImageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tvBkt, "field 'tvBkt'");
    target.tvBkt = finder.castView(view, R.id.tvBkt, "field 'tvBkt'");
    view = finder.findRequiredView(source, R.id.tvPrintRun, "field 'tvPrintRun'");
    target.tvPrintRun = finder.castView(view, R.id.tvPrintRun, "field 'tvPrintRun'");
    view = finder.findRequiredView(source, R.id.tvHaves, "field 'tvHaves'");
    target.tvHaves = finder.castView(view, R.id.tvHaves, "field 'tvHaves'");
    view = finder.findRequiredView(source, R.id.tvWants, "field 'tvWants'");
    target.tvWants = finder.castView(view, R.id.tvWants, "field 'tvWants'");
    view = finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'");
    target.tvSer = finder.castView(view, R.id.tvSer, "field 'tvSer'");
    view = finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'");
    target.cardLayout = finder.castView(view, R.id.cardLayout, "field 'cardLayout'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tvCa, "field 'tvCa'");
    target.tvCa = finder.castView(view, R.id.tvCa, "field 'tvCa'");
    view = finder.findRequiredView(source, R.id.tvAU, "field 'tvAU'");
    target.tvAU = finder.castView(view, R.id.tvAU, "field 'tvAU'");
    view = finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'");
    target.tvMem = finder.castView(view, R.id.tvMem, "field 'tvMem'");
    view = finder.findRequiredView(source, R.id.tvRcUp, "field 'tvRcUp'");
    target.tvRcUp = finder.castView(view, R.id.tvRcUp, "field 'tvRcUp'");
    view = finder.findRequiredView(source, R.id.tvMemDown, "field 'tvMemDown'");
    target.tvMemDown = finder.castView(view, R.id.tvMemDown, "field 'tvMemDown'");
    view = finder.findRequiredView(source, R.id.tvSerDown, "field 'tvSerDown'");
    target.tvSerDown = finder.castView(view, R.id.tvSerDown, "field 'tvSerDown'");
    view = finder.findRequiredView(source, R.id.tvRcDown, "field 'tvRcDown'");
    target.tvRcDown = finder.castView(view, R.id.tvRcDown, "field 'tvRcDown'");
    view = finder.findRequiredView(source, R.id.attrLayout, "field 'attrLayout'");
    target.attrLayout = finder.castView(view, R.id.attrLayout, "field 'attrLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wantsLayout, "field 'wantsLayout'");
    target.wantsLayout = finder.castView(view, R.id.wantsLayout, "field 'wantsLayout'");
    view = finder.findRequiredView(source, R.id.haveLayout, "field 'haveLayout'");
    target.haveLayout = finder.castView(view, R.id.haveLayout, "field 'haveLayout'");
    view = finder.findRequiredView(source, R.id.printRunLayout, "field 'printRunLayout'");
    target.printRunLayout = finder.castView(view, R.id.printRunLayout, "field 'printRunLayout'");
    view = finder.findRequiredView(source, R.id.tvPriceChange, "field 'tvPriceChange'");
    target.tvPriceChange = finder.castView(view, R.id.tvPriceChange, "field 'tvPriceChange'");
    // Both separator fields are declared as plain View, so the found view is assigned directly and
    // no cast is needed.
    view = finder.findRequiredView(source, R.id.seperator2, "field 'seperator2'");
    target.seperator2 = view;
    view = finder.findRequiredView(source, R.id.seperator, "field 'seperator'");
    target.seperator = view;
  }

  /**
   * Nulls every field that bind filled, in the same order. Nothing here touches the views
   * themselves; only the holder's references go away.
   */
  @Override public void unbind(T target) {
    target.animator = null;
    target.imageView = null;
    target.titleTv = null;
    target.tvBkt = null;
    target.tvPrintRun = null;
    target.tvHaves = null;
    target.tvWants = null;
    target.tvSer = null;
    target.cardLayout = null;
    target.ivSelect = null;
    target.tvCa = null;
    target.tvAU = null;
    target.tvMem = null;
    target.tvRcUp = null;
    target.tvMemDown = null;
    target.tvSerDown = null;
    target.tvRcDown = null;
    target.attrLayout = null;
    target.recyclerView = null;
    target.wantsLayout = null;
    target.haveLayout = null;
    target.printRunLayout = null;
    target.tvPriceChange = null;
    target.seperator2 = null;
    target.seperator = null;
  }
}
