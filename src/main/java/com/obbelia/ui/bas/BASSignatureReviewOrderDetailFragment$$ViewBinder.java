/*
 * Wires the views of the signature review order detail screen into its fragment. bind looks up
 * each required view by id in the inflated layout, casts it to the declared widget type and stores
 * it in the matching package-visible field, then registers a click handler on the back control.
 * unbind clears the same fields. bind must run before any of these fields are read, and the
 * fragment calls it through ButterKnife.bind right after inflating its layout.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BASSignatureReviewOrderDetailFragment$$ViewBinder<T extends BASSignatureReviewOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id below must exist in the inflated layout or binding stops at that point.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rvOrderDetail, "field 'rvOrderDetail'");
    target.rvOrderDetail = finder.<ListView>castView(view, R.id.rvOrderDetail, "field 'rvOrderDetail'");
    view = finder.findRequiredView(source, R.id.TV_orderid, "field 'TV_orderid'");
    target.TV_orderid = finder.<TextView>castView(view, R.id.TV_orderid, "field 'TV_orderid'");
    view = finder.findRequiredView(source, R.id.TV_subtotal, "field 'TV_subtotal'");
    target.TV_subtotal = finder.<TextView>castView(view, R.id.TV_subtotal, "field 'TV_subtotal'");
    view = finder.findRequiredView(source, R.id.TV_noofitems, "field 'TV_noofitems'");
    target.TV_noofitems = finder.<TextView>castView(view, R.id.TV_noofitems, "field 'TV_noofitems'");
    view = finder.findRequiredView(source, R.id.TV_ordertotal, "field 'TV_ordertotal'");
    target.TV_ordertotal = finder.<TextView>castView(view, R.id.TV_ordertotal, "field 'TV_ordertotal'");
    view = finder.findRequiredView(source, R.id.TV_ordertotal2, "field 'TV_ordertotal2'");
    target.TV_ordertotal2 = finder.<TextView>castView(view, R.id.TV_ordertotal2, "field 'TV_ordertotal2'");
    view = finder.findRequiredView(source, R.id.TV_orderrefunded, "field 'TV_orderrefunded'");
    target.TV_orderrefunded = finder.<TextView>castView(view, R.id.TV_orderrefunded, "field 'TV_orderrefunded'");
    view = finder.findRequiredView(source, R.id.TVdiscounttotal, "field 'TVdiscounttotal'");
    target.TVdiscounttotal = finder.<TextView>castView(view, R.id.TVdiscounttotal, "field 'TVdiscounttotal'");
    view = finder.findRequiredView(source, R.id.LL_ordertotal, "field 'LL_ordertotal'");
    target.LL_ordertotal = finder.<LinearLayout>castView(view, R.id.LL_ordertotal, "field 'LL_ordertotal'");
    view = finder.findRequiredView(source, R.id.LL_orderrefunded, "field 'LL_orderrefunded'");
    target.LL_orderrefunded = finder.<LinearLayout>castView(view, R.id.LL_orderrefunded, "field 'LL_orderrefunded'");
    view = finder.findRequiredView(source, R.id.layMain, "field 'layMain'");
    target.layMain = finder.<LinearLayout>castView(view, R.id.layMain, "field 'layMain'");
    view = finder.findRequiredView(source, R.id.TV_duedate, "field 'TV_duedate'");
    target.TV_duedate = finder.<TextView>castView(view, R.id.TV_duedate, "field 'TV_duedate'");
    view = finder.findRequiredView(source, R.id.TV_orderstatus, "field 'TV_orderstatus'");
    target.TV_orderstatus = finder.<TextView>castView(view, R.id.TV_orderstatus, "field 'TV_orderstatus'");
    // The back control is not stored in a field; it only gets a listener. The debouncing wrapper
    // drops clicks that follow too quickly after one it has accepted, so a fast double tap reaches
    // onClick once.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind so the fragment no longer holds these views. The back
    // control's listener is not removed here, since no field refers to it.
    target.tvTitle = null;
    target.rvOrderDetail = null;
    target.TV_orderid = null;
    target.TV_subtotal = null;
    target.TV_noofitems = null;
    target.TV_ordertotal = null;
    target.TV_ordertotal2 = null;
    target.TV_orderrefunded = null;
    target.TVdiscounttotal = null;
    target.LL_ordertotal = null;
    target.LL_orderrefunded = null;
    target.layMain = null;
    target.TV_duedate = null;
    target.TV_orderstatus = null;
  }
}
