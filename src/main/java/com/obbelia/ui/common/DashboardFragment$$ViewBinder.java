package com.obbelia.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R.ViewIds;
import com.obbelia.ui.customview.ClearableEditText;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

/**
 * Binds the views of the dashboard layout to the fragment's fields and routes button clicks to
 * onClick. findRequiredView throws when an id is absent from the inflated layout, so every listed
 * id must exist there.
 */
public class DashboardFragment$$ViewBinder<T extends com.obbelia.ui.common.DashboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.opgSearch, "field 'opgSearch'");
    target.opgSearch = finder.castView(view, ViewIds.opgSearch, "field 'opgSearch'");
    view = finder.findRequiredView(source, ViewIds.tvSearchOpg, "field 'tvSearchOpg'");
    target.tvSearchOpg = finder.castView(view, ViewIds.tvSearchOpg, "field 'tvSearchOpg'");
    view = finder.findRequiredView(source, ViewIds.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, ViewIds.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, ViewIds.ivRightArrow, "field 'ivRightArrow'");
    target.ivRightArrow = finder.castView(view, ViewIds.ivRightArrow, "field 'ivRightArrow'");
    view = finder.findRequiredView(source, ViewIds.ivLeftArrow, "field 'ivLeftArrow'");
    target.ivLeftArrow = finder.castView(view, ViewIds.ivLeftArrow, "field 'ivLeftArrow'");
    // The layout id newsLayout feeds the field newsLayout1.
    view = finder.findRequiredView(source, ViewIds.newsLayout, "field 'newsLayout1'");
    target.newsLayout1 = finder.castView(view, ViewIds.newsLayout, "field 'newsLayout1'");
    view = finder.findRequiredView(source, ViewIds.noInternetAvailableLayout, "field 'noInternetAvailableLayout'");
    target.noInternetAvailableLayout = finder.castView(view, ViewIds.noInternetAvailableLayout, "field 'noInternetAvailableLayout'");
    view = finder.findRequiredView(source, ViewIds.newsRecycler1, "field 'newsRecycler1'");
    target.newsRecycler1 = finder.castView(view, ViewIds.newsRecycler1, "field 'newsRecycler1'");
    view = finder.findRequiredView(source, ViewIds.newsSpinner1, "field 'newsSpinner1'");
    target.newsSpinner1 = finder.castView(view, ViewIds.newsSpinner1, "field 'newsSpinner1'");
    view = finder.findRequiredView(source, ViewIds.tvBeckettNews1, "field 'tvBeckettNews1'");
    target.tvBeckettNews1 = finder.castView(view, ViewIds.tvBeckettNews1, "field 'tvBeckettNews1'");
    view = finder.findRequiredView(source, ViewIds.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, ViewIds.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, ViewIds.card_stack_view, "field 'swipeCardView'");
    target.swipeCardView = finder.castView(view, ViewIds.card_stack_view, "field 'swipeCardView'");
    view = finder.findRequiredView(source, ViewIds.btnCamera, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // runs its posted re-enable, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, ViewIds.btnMike, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, ViewIds.ivFilter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // btnQRScanner is routed to the same onClick as the other buttons.
    view = finder.findRequiredView(source, ViewIds.btnQRScanner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.opgSearch = null;
    target.tvSearchOpg = null;
    target.tvUserName = null;
    target.ivRightArrow = null;
    target.ivLeftArrow = null;
    target.newsLayout1 = null;
    target.noInternetAvailableLayout = null;
    target.newsRecycler1 = null;
    target.newsSpinner1 = null;
    target.tvBeckettNews1 = null;
    target.pullToRefresh = null;
    target.swipeCardView = null;
  }
}
