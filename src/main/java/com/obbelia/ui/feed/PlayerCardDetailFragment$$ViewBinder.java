/*
 * Wires the player card detail screen's layout views into the fragment's fields and hooks up click
 * handling, in the form ButterKnife's ViewBinder expects. bind looks up each view by resource id
 * inside source, casts it to the field's type and stores it on the target. Views that also take
 * clicks get a debouncing listener, and every listener forwards to the single target.onClick,
 * which then branches on the view id. A few views are looked up only to attach a listener and are
 * never stored. unbind clears the stored references again, so the two calls pair around the view's
 * lifetime.
 */
package com.obbelia.ui.feed;

import android.view.View;

import com.obbelia.R;

/**
 * T is bounded to the fragment so the binder can write its package-private and protected view
 * fields directly, which only compiles because both classes sit in the same package.
 */
public class PlayerCardDetailFragment$$ViewBinder<T extends com.obbelia.ui.feed.PlayerCardDetailFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * Called through ButterKnife.bind(this, view) in the fragment's onCreateView, with source
     * being the inflated root that finder searches. Every lookup here is required, so a layout
     * missing any of these ids makes bind fail at that id and leaves every later field unset.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener captures target rather than view, so
        // reassigning view does not change what an earlier listener calls.
        View view;
        // The description string only feeds the error raised when the id is absent; it names both
        // the field and the click method tied to this view.
        view = finder.findRequiredView(source, R.id.animatorCardImage, "field 'animatorCardImage' and method 'onClick'");
        // castView casts to the declared field type, ViewAnimator here, and reports the same field
        // name if the view's class does not match.
        target.animatorCardImage = finder.castView(view, R.id.animatorCardImage, "field 'animatorCardImage'");
        // DebouncingOnClickListener drops further clicks on any debounced view until the current
        // one has been handled, so a double tap on the image opens the full-image screen once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // Passes the clicked view itself, so the fragment's onClick can switch on its id;
                // every handler in this method routes to that one method.
                target.onClick(p0);
            }
        });
        // From here through tvSrValue only fields are bound; these views get no listener and are
        // filled in by the fragment's setCardDetails.
        view = finder.findRequiredView(source, R.id.ivCardImage, "field 'ivCardImage'");
        target.ivCardImage = finder.castView(view, R.id.ivCardImage, "field 'ivCardImage'");
        view = finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
        target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
        view = finder.findRequiredView(source, R.id.tvTotalValue, "field 'tvTotalValue'");
        target.tvTotalValue = finder.castView(view, R.id.tvTotalValue, "field 'tvTotalValue'");
        view = finder.findRequiredView(source, R.id.tvAvgValue, "field 'tvAvgValue'");
        target.tvAvgValue = finder.castView(view, R.id.tvAvgValue, "field 'tvAvgValue'");
        view = finder.findRequiredView(source, R.id.tvTotalCardsValue, "field 'tvTotalCardsValue'");
        target.tvTotalCardsValue = finder.castView(view, R.id.tvTotalCardsValue, "field 'tvTotalCardsValue'");
        view = finder.findRequiredView(source, R.id.tvMemValue, "field 'tvMemValue'");
        target.tvMemValue = finder.castView(view, R.id.tvMemValue, "field 'tvMemValue'");
        view = finder.findRequiredView(source, R.id.tvRcValue, "field 'tvRcValue'");
        target.tvRcValue = finder.castView(view, R.id.tvRcValue, "field 'tvRcValue'");
        view = finder.findRequiredView(source, R.id.tvAuValue, "field 'tvAuValue'");
        target.tvAuValue = finder.castView(view, R.id.tvAuValue, "field 'tvAuValue'");
        view = finder.findRequiredView(source, R.id.tvSrValue, "field 'tvSrValue'");
        target.tvSrValue = finder.castView(view, R.id.tvSrValue, "field 'tvSrValue'");
        // tvBuyPricing is both a field and a click target, because the fragment toggles its
        // visibility by pricing access and also reacts when it is tapped.
        view = finder.findRequiredView(source, R.id.tvBuyPricing, "field 'tvBuyPricing' and method 'onClick'");
        target.tvBuyPricing = finder.castView(view, R.id.tvBuyPricing, "field 'tvBuyPricing'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // btnFilter is kept as a field because the fragment shows it only on the pricing grid tab,
        // besides handling its tap.
        view = finder.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onClick'");
        target.btnFilter = finder.castView(view, R.id.btnFilter, "field 'btnFilter'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cardDetailLayout, "field 'cardDetailLayout'");
        target.cardDetailLayout = finder.castView(view, R.id.cardDetailLayout, "field 'cardDetailLayout'");
        // filterLayout and noDataAvailable are only shown or hidden by the fragment, so they need
        // no listener.
        view = finder.findRequiredView(source, R.id.filterLayout, "field 'filterLayout'");
        target.filterLayout = finder.castView(view, R.id.filterLayout, "field 'filterLayout'");
        view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
        target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
        // Each of the three tab labels carries both a field and a click handler, because the
        // fragment recolors all three whenever one is chosen.
        view = finder.findRequiredView(source, R.id.tvPricingGrid, "field 'tvPricingGrid' and method 'onClick'");
        target.tvPricingGrid = finder.castView(view, R.id.tvPricingGrid, "field 'tvPricingGrid'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRecentlyAdded, "field 'tvRecentlyAdded' and method 'onClick'");
        target.tvRecentlyAdded = finder.castView(view, R.id.tvRecentlyAdded, "field 'tvRecentlyAdded'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPriceChanges, "field 'tvPriceChanges' and method 'onClick'");
        target.tvPriceChanges = finder.castView(view, R.id.tvPriceChanges, "field 'tvPriceChanges'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The four lists receive adapters and layout managers in the fragment after binding; this
        // step only supplies the RecyclerView instances.
        view = finder.findRequiredView(source, R.id.rvPricingGrid, "field 'rvPricingGrid'");
        target.rvPricingGrid = finder.castView(view, R.id.rvPricingGrid, "field 'rvPricingGrid'");
        view = finder.findRequiredView(source, R.id.rvRecentlyAdded, "field 'rvRecentlyAdded'");
        target.rvRecentlyAdded = finder.castView(view, R.id.rvRecentlyAdded, "field 'rvRecentlyAdded'");
        view = finder.findRequiredView(source, R.id.rvPriceChanges, "field 'rvPriceChanges'");
        target.rvPriceChanges = finder.castView(view, R.id.rvPriceChanges, "field 'rvPriceChanges'");
        view = finder.findRequiredView(source, R.id.rvFilter, "field 'rvFilter'");
        target.rvFilter = finder.castView(view, R.id.rvFilter, "field 'rvFilter'");
        // The price bounds are read from these inputs when filters are applied and written back
        // when the filter panel is rebuilt.
        view = finder.findRequiredView(source, R.id.etMinPrice, "field 'etMinPrice'");
        target.etMinPrice = finder.castView(view, R.id.etMinPrice, "field 'etMinPrice'");
        view = finder.findRequiredView(source, R.id.etMaxPrice, "field 'etMaxPrice'");
        target.etMaxPrice = finder.castView(view, R.id.etMaxPrice, "field 'etMaxPrice'");
        view = finder.findRequiredView(source, R.id.playerDetailLayout, "field 'playerDetailLayout'");
        target.playerDetailLayout = finder.castView(view, R.id.playerDetailLayout, "field 'playerDetailLayout'");
        view = finder.findRequiredView(source, R.id.minMaxPriceInputLayout, "field 'minMaxPriceInputLayout'");
        target.minMaxPriceInputLayout = finder.castView(view, R.id.minMaxPriceInputLayout, "field 'minMaxPriceInputLayout'");
        // ivPriceExpand is clickable and also stored, since its drawable flips between plus and
        // minus as the price inputs expand and collapse.
        view = finder.findRequiredView(source, R.id.ivPriceExpand, "field 'ivPriceExpand' and method 'onClick'");
        target.ivPriceExpand = finder.castView(view, R.id.ivPriceExpand, "field 'ivPriceExpand'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Field and id names differ here: toolbarLayout is filled from R.id.toolbarLayoutPlayer,
        // so renaming either side has to keep this pairing.
        view = finder.findRequiredView(source, R.id.toolbarLayoutPlayer, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbarLayoutPlayer, "field 'toolbarLayout'");
        // Likewise appbarLayout comes from R.id.appbar; the fragment registers its scroll-offset
        // listener on this view.
        view = finder.findRequiredView(source, R.id.appbar, "field 'appbarLayout'");
        target.appbarLayout = finder.castView(view, R.id.appbar, "field 'appbarLayout'");
        // The bottom bar's icon and label pairs are stored so the fragment can recolor the
        // selected entry and relabel the organize slot.
        view = finder.findRequiredView(source, R.id.ivHome, "field 'ivHome'");
        target.ivHome = finder.castView(view, R.id.ivHome, "field 'ivHome'");
        view = finder.findRequiredView(source, R.id.tvHome, "field 'tvHome'");
        target.tvHome = finder.castView(view, R.id.tvHome, "field 'tvHome'");
        view = finder.findRequiredView(source, R.id.ivOpg, "field 'ivOpg'");
        target.ivOpg = finder.castView(view, R.id.ivOpg, "field 'ivOpg'");
        view = finder.findRequiredView(source, R.id.tvOpg, "field 'tvOpg'");
        target.tvOpg = finder.castView(view, R.id.tvOpg, "field 'tvOpg'");
        view = finder.findRequiredView(source, R.id.ivOrganize, "field 'ivOrganize'");
        target.ivOrganize = finder.castView(view, R.id.ivOrganize, "field 'ivOrganize'");
        view = finder.findRequiredView(source, R.id.tvOrganize, "field 'tvOrganize'");
        target.tvOrganize = finder.castView(view, R.id.tvOrganize, "field 'tvOrganize'");
        view = finder.findRequiredView(source, R.id.ivBas, "field 'ivBas'");
        target.ivBas = finder.castView(view, R.id.ivBas, "field 'ivBas'");
        view = finder.findRequiredView(source, R.id.tvBas, "field 'tvBas'");
        target.tvBas = finder.castView(view, R.id.tvBas, "field 'tvBas'");
        view = finder.findRequiredView(source, R.id.tvTotalValueTitle, "field 'tvTotalValueTitle'");
        target.tvTotalValueTitle = finder.castView(view, R.id.tvTotalValueTitle, "field 'tvTotalValueTitle'");
        view = finder.findRequiredView(source, R.id.tvAvgValueTitle, "field 'tvAvgValueTitle'");
        target.tvAvgValueTitle = finder.castView(view, R.id.tvAvgValueTitle, "field 'tvAvgValueTitle'");
        // tvBadge is the last stored field; the fragment writes the cart count into it.
        view = finder.findRequiredView(source, R.id.tvBadge, "field 'tvBadge'");
        target.tvBadge = finder.castView(view, R.id.tvBadge, "field 'tvBadge'");
      // From here on, views are looked up only to attach listeners; with no field to write there
      // is no castView, and the description names just the method.
      view = finder.findRequiredView(source, R.id.backImage, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      // btnAddToOrganize and btnAddToOrganizeFilter both route to onClick, where each opens the
      // organize screen for the same player.
      view = finder.findRequiredView(source, R.id.btnAddToOrganize, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.btnApplyFilter, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      // btnFilterActivate and btnBackFilter reach the same case in the fragment's onClick, and
      // both close the filter panel.
      view = finder.findRequiredView(source, R.id.btnFilterActivate, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.btnAddToOrganizeFilter, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.btnBackFilter, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      // The bottom-bar containers home, opg, organize and bas are clickable, while the icon and
      // label children bound above are not; the fragment ignores home, opg and bas taps while its
      // toolbar is collapsed.
      view = finder.findRequiredView(source, R.id.home, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.opg, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.organize, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.bas, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      // menu opens the right-side navigation drawer through the same onClick path.
      view = finder.findRequiredView(source, R.id.menu, "method 'onClick'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    }

    /**
     * Clears, in the same order, every field that bind assigned. Listener-only views have no field
     * and are left alone, and the listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.animatorCardImage = null;
        target.ivCardImage = null;
        target.tvPlayerName = null;
        target.tvTotalValue = null;
        target.tvAvgValue = null;
        target.tvTotalCardsValue = null;
        target.tvMemValue = null;
        target.tvRcValue = null;
        target.tvAuValue = null;
        target.tvSrValue = null;
        target.tvBuyPricing = null;
        target.btnFilter = null;
        target.cardDetailLayout = null;
        target.filterLayout = null;
        target.noDataAvailable = null;
        target.tvPricingGrid = null;
        target.tvRecentlyAdded = null;
        target.tvPriceChanges = null;
        target.rvPricingGrid = null;
        target.rvRecentlyAdded = null;
        target.rvPriceChanges = null;
        target.rvFilter = null;
        target.etMinPrice = null;
        target.etMaxPrice = null;
        target.playerDetailLayout = null;
        target.minMaxPriceInputLayout = null;
        target.ivPriceExpand = null;
        target.toolbarLayout = null;
        target.appbarLayout = null;
        target.ivHome = null;
        target.tvHome = null;
        target.ivOpg = null;
        target.tvOpg = null;
        target.ivOrganize = null;
        target.tvOrganize = null;
        target.ivBas = null;
        target.tvBas = null;
        target.tvTotalValueTitle = null;
        target.tvAvgValueTitle = null;
        target.tvBadge = null;
    }
}
