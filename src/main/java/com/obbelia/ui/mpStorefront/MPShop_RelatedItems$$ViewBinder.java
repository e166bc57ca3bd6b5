/*
 * Binds the MPShop_RelatedItems layout views to the fragment's fields and wires the view-more text
 * to the fragment's onClick. unbind clears the same six fields. bind looks up each id in the
 * source view, casts it to the field's type and assigns it. ButterKnife.bind in the fragment must
 * therefore run before any of these fields is read.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MPShop_RelatedItems$$ViewBinder<T extends MPShop_RelatedItems> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RR_shopItems, "field 'RR_shopItems'");
    target.RR_shopItems = finder.castView(view, R.id.RR_shopItems, "field 'RR_shopItems'");
    view = finder.findRequiredView(source, R.id.Sp_relatedItems, "field 'Sp_relatedItems'");
    target.Sp_relatedItems = finder.castView(view, R.id.Sp_relatedItems, "field 'Sp_relatedItems'");
    // A missing no-internet layout gives null here instead of an error, so RL_nointernet may be
    // null after binding. The same holds for noDataAvailable below.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, R.id.TV_storefrontviewMore, "field 'TV_storefrontviewMore' and method 'onClick'");
    target.TV_storefrontviewMore = finder.castView(view, R.id.TV_storefrontviewMore, "field 'TV_storefrontviewMore'");
    // The debouncing listener forwards each click to target.onClick, which checks the view id
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_viewmore, "field 'LL_viewmore'");
    target.LL_viewmore = finder.castView(view, R.id.LL_viewmore, "field 'LL_viewmore'");
    view = finder.findOptionalView(source, R.id.noDataAvailable, null);
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the inflated views be released. The fragment must not read
    // these fields after unbind.
    target.RR_shopItems = null;
    target.Sp_relatedItems = null;
    target.RL_nointernet = null;
    target.TV_storefrontviewMore = null;
    target.LL_viewmore = null;
    target.noDataAvailable = null;
  }
}
