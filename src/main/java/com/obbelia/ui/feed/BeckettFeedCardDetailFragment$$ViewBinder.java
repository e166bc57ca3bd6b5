/*
 * Connects a BeckettFeedCardDetailFragment to the views of its inflated layout using ButterKnife's
 * Finder. bind looks up each view by resource id, casts it to the type of the matching target
 * field and stores it. For views that handle clicks, it also installs a listener that forwards to
 * the fragment's single onClick(View). unbind clears every field that bind assigned, so the
 * fragment must not touch those views after unbind until bind runs again.
 */
package com.obbelia.ui.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The type parameter lets the same binder serve BeckettFeedCardDetailFragment or any subclass of
 * it, because every assignment goes through T's inherited fields.
 */
public class BeckettFeedCardDetailFragment$$ViewBinder<T extends BeckettFeedCardDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the Finder searches, passed to every lookup. The local view is reused
   * for each id in turn. findRequiredView fails when an id is absent, and that failure stops bind
   * partway, leaving only the earlier fields set. The quoted descriptions name the field or method
   * for ButterKnife's error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView infers its target type from the field being assigned. A layout view of the wrong
    // class makes the cast fail here rather than at a later use.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // When a view is both a field and a click target, the field is assigned first, and then the
    // listener is set on the same local view before it is reused.
    view = finder.findRequiredView(source, R.id.tvBkt, "field 'tvBkt' and method 'onClick'");
    target.tvBkt = finder.castView(view, R.id.tvBkt, "field 'tvBkt'");
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks. Every
    // click binding in this method forwards the clicked view itself, so onClick has to tell its
    // sources apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrintRun, "field 'tvPrintRun'");
    target.tvPrintRun = finder.castView(view, R.id.tvPrintRun, "field 'tvPrintRun'");
    view = finder.findRequiredView(source, R.id.tvHaves, "field 'tvHaves'");
    target.tvHaves = finder.castView(view, R.id.tvHaves, "field 'tvHaves'");
    view = finder.findRequiredView(source, R.id.tvWants, "field 'tvWants'");
    target.tvWants = finder.castView(view, R.id.tvWants, "field 'tvWants'");
    view = finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'");
    target.tvSer = finder.castView(view, R.id.tvSer, "field 'tvSer'");
    // cardLayout follows the same pattern as tvBkt: it is stored as a field and also routed to
    // onClick.
    view = finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout' and method 'onClick'");
    target.cardLayout = finder.castView(view, R.id.cardLayout, "field 'cardLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSet, "field 'tvSet'");
    target.tvSet = finder.castView(view, R.id.tvSet, "field 'tvSet'");
    view = finder.findRequiredView(source, R.id.tvCardNumber, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tvCardNumber, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.tvSports, "field 'tvSports'");
    target.tvSports = finder.castView(view, R.id.tvSports, "field 'tvSports'");
    view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.tvPlayer, "field 'tvPlayer'");
    target.tvPlayer = finder.castView(view, R.id.tvPlayer, "field 'tvPlayer'");
    view = finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tvBrand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tvManufacturer, "field 'tvManufacturer'");
    target.tvManufacturer = finder.castView(view, R.id.tvManufacturer, "field 'tvManufacturer'");
    view = finder.findRequiredView(source, R.id.tvAttributes, "field 'tvAttributes'");
    target.tvAttributes = finder.castView(view, R.id.tvAttributes, "field 'tvAttributes'");
    view = finder.findRequiredView(source, R.id.tvOtherAttributes, "field 'tvOtherAttributes'");
    target.tvOtherAttributes = finder.castView(view, R.id.tvOtherAttributes, "field 'tvOtherAttributes'");
    view = finder.findRequiredView(source, R.id.tvPrintRunList, "field 'tvPrintRunList'");
    target.tvPrintRunList = finder.castView(view, R.id.tvPrintRunList, "field 'tvPrintRunList'");
    view = finder.findRequiredView(source, R.id.tvSerial, "field 'tvSerial'");
    target.tvSerial = finder.castView(view, R.id.tvSerial, "field 'tvSerial'");
    // btnCardDetail, btnConditionalPrice and btnGradePrice each get their own listener instance,
    // and all of them call the same target.onClick.
    view = finder.findRequiredView(source, R.id.btnCardDetail, "field 'btnCardDetail' and method 'onClick'");
    target.btnCardDetail = finder.castView(view, R.id.btnCardDetail, "field 'btnCardDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnConditionalPrice, "field 'btnConditionalPrice' and method 'onClick'");
    target.btnConditionalPrice = finder.castView(view, R.id.btnConditionalPrice, "field 'btnConditionalPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGradePrice, "field 'btnGradePrice' and method 'onClick'");
    target.btnGradePrice = finder.castView(view, R.id.btnGradePrice, "field 'btnGradePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These plain text views have no listener and are only stored for the fragment to fill in.
    view = finder.findRequiredView(source, R.id.tvCa, "field 'tvCa'");
    target.tvCa = finder.castView(view, R.id.tvCa, "field 'tvCa'");
    view = finder.findRequiredView(source, R.id.tvAU, "field 'tvAU'");
    target.tvAU = finder.castView(view, R.id.tvAU, "field 'tvAU'");
    view = finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'");
    target.tvMem = finder.castView(view, R.id.tvMem, "field 'tvMem'");
    view = finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'");
    target.tvRc = finder.castView(view, R.id.tvRc, "field 'tvRc'");
    view = finder.findRequiredView(source, R.id.tvRcUp, "field 'tvRcUp'");
    target.tvRcUp = finder.castView(view, R.id.tvRcUp, "field 'tvRcUp'");
    // The animator view is clickable as a whole. ivCardImage, found next, is stored without a
    // click handler.
    view = finder.findRequiredView(source, R.id.animatorCardImage, "field 'animatorCardImage' and method 'onClick'");
    target.animatorCardImage = finder.castView(view, R.id.animatorCardImage, "field 'animatorCardImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCardImage, "field 'ivCardImage'");
    target.ivCardImage = finder.castView(view, R.id.ivCardImage, "field 'ivCardImage'");
    view = finder.findRequiredView(source, R.id.ivShowCard, "field 'ivShowCard' and method 'onClick'");
    target.ivShowCard = finder.castView(view, R.id.ivShowCard, "field 'ivShowCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAddToOrganize, "field 'btnAddToOrganize' and method 'onClick'");
    target.btnAddToOrganize = finder.castView(view, R.id.btnAddToOrganize, "field 'btnAddToOrganize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two pricing lists and the scroll view are stored only. Their adapters and scrolling are
    // left to the fragment.
    view = finder.findRequiredView(source, R.id.rvConditionalPricing, "field 'rvConditionalPricing'");
    target.rvConditionalPricing = finder.castView(view, R.id.rvConditionalPricing, "field 'rvConditionalPricing'");
    view = finder.findRequiredView(source, R.id.rvGradedPricing, "field 'rvGradedPricing'");
    target.rvGradedPricing = finder.castView(view, R.id.rvGradedPricing, "field 'rvGradedPricing'");
    view = finder.findRequiredView(source, R.id.svCardDetail, "field 'svCardDetail'");
    target.svCardDetail = finder.castView(view, R.id.svCardDetail, "field 'svCardDetail'");
    view = finder.findRequiredView(source, R.id.btnSubscribe, "field 'btnSubscribe' and method 'onClick'");
    target.btnSubscribe = finder.castView(view, R.id.btnSubscribe, "field 'btnSubscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beckettValueLayout, "field 'beckettValueLayout'");
    target.beckettValueLayout = finder.castView(view, R.id.beckettValueLayout, "field 'beckettValueLayout'");
    view = finder.findRequiredView(source, R.id.beckettValue, "field 'beckettValue'");
    target.beckettValue = finder.castView(view, R.id.beckettValue, "field 'beckettValue'");
    view = finder.findRequiredView(source, R.id.attrLayout, "field 'attrLayout'");
    target.attrLayout = finder.castView(view, R.id.attrLayout, "field 'attrLayout'");
    // The field name recyclerView is bound to the id R.id.recyclerview. Renaming either one means
    // updating both this lookup and unbind.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvPriceChange, "field 'tvPriceChange'");
    target.tvPriceChange = finder.castView(view, R.id.tvPriceChange, "field 'tvPriceChange'");
    // backImage is looked up only to attach a click listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.backImage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The like, comment and four share views are bound the same way in one loop. Each gets its own
    // listener but no field. Adding an id to this array is enough to route its clicks to onClick,
    // as long as the layout contains it.
    for (int id : new int[] {R.id.like, R.id.comment, R.id.llPublicFeedShare, R.id.llFbShare, R.id.llTwitterShare, R.id.llPintrestShare}) {
      view = finder.findRequiredView(source, id, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Each field that bind assigned is set back to null, so the fragment no longer holds the views
   * after its layout is released. The click listeners stay attached to the views themselves,
   * because only the fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.tvBkt = null;
    target.tvPrintRun = null;
    target.tvHaves = null;
    target.tvWants = null;
    target.tvSer = null;
    target.cardLayout = null;
    target.tvSet = null;
    target.tvCardNumber = null;
    target.tvSports = null;
    target.tvTeam = null;
    target.tvPlayer = null;
    target.tvBrand = null;
    target.tvManufacturer = null;
    target.tvAttributes = null;
    target.tvOtherAttributes = null;
    target.tvPrintRunList = null;
    target.tvSerial = null;
    target.btnCardDetail = null;
    target.btnConditionalPrice = null;
    target.btnGradePrice = null;
    target.tvCa = null;
    target.tvAU = null;
    target.tvMem = null;
    target.tvRc = null;
    target.tvRcUp = null;
    target.animatorCardImage = null;
    target.ivCardImage = null;
    target.ivShowCard = null;
    target.btnAddToOrganize = null;
    target.rvConditionalPricing = null;
    target.rvGradedPricing = null;
    target.svCardDetail = null;
    target.btnSubscribe = null;
    target.beckettValueLayout = null;
    target.beckettValue = null;
    target.attrLayout = null;
    target.recyclerView = null;
    // tvPriceChange was the last field assigned in bind. Views that were bound only for clicks,
    // such as backImage and the loop ids, need no entry here.
    target.tvPriceChange = null;
  }
}
