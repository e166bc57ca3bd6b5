/*
 * Binds DashboardFragment's views from its inflated layout. bind looks up twelve required views by
 * id, casts each to its field's type and stores it. It then gives four views debounced click
 * listeners that all forward to the fragment's onClick. unbind clears the twelve fields again, and
 * the click listeners stay on their views.
 */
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

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

/**
 * The type bound lets this binder fill the fields of DashboardFragment and of any subclass of it.
 */
public class DashboardFragment$$ViewBinder<T extends com.obbelia.ui.common.DashboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.opgSearch, "field 'opgSearch'");
    target.opgSearch = finder.castView(view, R.id.opgSearch, "field 'opgSearch'");
    view = finder.findRequiredView(source, R.id.tvSearchOpg, "field 'tvSearchOpg'");
    target.tvSearchOpg = finder.castView(view, R.id.tvSearchOpg, "field 'tvSearchOpg'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivRightArrow, "field 'ivRightArrow'");
    target.ivRightArrow = finder.castView(view, R.id.ivRightArrow, "field 'ivRightArrow'");
    view = finder.findRequiredView(source, R.id.ivLeftArrow, "field 'ivLeftArrow'");
    target.ivLeftArrow = finder.castView(view, R.id.ivLeftArrow, "field 'ivLeftArrow'");
    view = finder.findRequiredView(source, R.id.newsLayout, "field 'newsLayout'");
    target.newsLayout = finder.castView(view, R.id.newsLayout, "field 'newsLayout'");
    view = finder.findRequiredView(source, R.id.noInternetAvailableLayout, "field 'noInternetAvailableLayout'");
    target.noInternetAvailableLayout = finder.castView(view, R.id.noInternetAvailableLayout, "field 'noInternetAvailableLayout'");
    view = finder.findRequiredView(source, R.id.newsRecycler1, "field 'newsRecycler1'");
    target.newsRecycler1 = finder.castView(view, R.id.newsRecycler1, "field 'newsRecycler1'");
    view = finder.findRequiredView(source, R.id.newsSpinner1, "field 'newsSpinner1'");
    target.newsSpinner1 = finder.castView(view, R.id.newsSpinner1, "field 'newsSpinner1'");
    view = finder.findRequiredView(source, R.id.tvBeckettNews1, "field 'tvBeckettNews1'");
    target.tvBeckettNews1 = finder.castView(view, R.id.tvBeckettNews1, "field 'tvBeckettNews1'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    // The card_stack_view id is stored in the field named swipeCardView; the quoted text names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.card_stack_view, "field 'swipeCardView'");
    target.swipeCardView = finder.castView(view, R.id.card_stack_view, "field 'swipeCardView'");
    // For click targets only the view is looked up; it is not kept in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread's next pass, so a fast double tap runs onClick once. onClick tells the four views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMike, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnQRScanner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls each field that bind set, in the same order; the click listeners set on the views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.opgSearch = null;
    target.tvSearchOpg = null;
    target.tvUserName = null;
    target.ivRightArrow = null;
    target.ivLeftArrow = null;
    target.newsLayout = null;
    target.noInternetAvailableLayout = null;
    target.newsRecycler1 = null;
    target.newsSpinner1 = null;
    target.tvBeckettNews1 = null;
    target.pullToRefresh = null;
    target.swipeCardView = null;
  }
}
