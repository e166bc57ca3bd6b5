/*
 * Binds the dashboard's fifteen views to the fragment's fields by looking each one up by resource
 * id in the source and casting it to the field's type. Each of the five rows supplies three views:
 * a layout, an image and a text. Only the row layouts get a click listener, and all of them route
 * to the fragment's single onClick. bind must run after the layout is inflated and before any
 * field is read, and unbind clears the fields again.
 */
package com.obbelia.ui.grading;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

@SuppressWarnings("ConstantConditions")
public class GradingDashboardFragment$$ViewBinder<T extends GradingDashboardFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * If an id is missing from the source, findRequiredView throws, and if a view has the wrong
   * type, castView throws; the quoted description names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each row layout because the layout is needed twice: once for the
    // cast and once to attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_1_pop_report, "field 'll_1_pop_report' and method 'onClick'");
    target.ll_1_pop_report = finder.castView(view, R.id.ll_1_pop_report, "field 'll_1_pop_report'");
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // it after the last one, so a quick double tap on a row opens one screen, not two. The clicked
    // view is passed on unchanged, and the fragment tells the rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The image and text views are cast straight from the lookup, since nothing listens on them.
    target.iv_1_pop_report = finder.castView(finder.findRequiredView(source, R.id.iv_1_pop_report, "field 'iv_1_pop_report'"), R.id.iv_1_pop_report, "field 'iv_1_pop_report'");
    target.tv_1_pop_report = finder.castView(finder.findRequiredView(source, R.id.tv_1_pop_report, "field 'tv_1_pop_report'"), R.id.tv_1_pop_report, "field 'tv_1_pop_report'");
    view = finder.findRequiredView(source, R.id.ll_2_serial_lookup, "field 'll_2_serial_lookup' and method 'onClick'");
    target.ll_2_serial_lookup = finder.castView(view, R.id.ll_2_serial_lookup, "field 'll_2_serial_lookup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.iv_2_serial_lookup = finder.castView(finder.findRequiredView(source, R.id.iv_2_serial_lookup, "field 'iv_2_serial_lookup'"), R.id.iv_2_serial_lookup, "field 'iv_2_serial_lookup'");
    target.tv_2_serial_lookup = finder.castView(finder.findRequiredView(source, R.id.tv_2_serial_lookup, "field 'tv_2_serial_lookup'"), R.id.tv_2_serial_lookup, "field 'tv_2_serial_lookup'");
    view = finder.findRequiredView(source, R.id.ll_3_my_grading_orders, "field 'll_3_my_grading_orders' and method 'onClick'");
    target.ll_3_my_grading_orders = finder.castView(view, R.id.ll_3_my_grading_orders, "field 'll_3_my_grading_orders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.iv_3_my_grading_orders = finder.castView(finder.findRequiredView(source, R.id.iv_3_my_grading_orders, "field 'iv_3_my_grading_orders'"), R.id.iv_3_my_grading_orders, "field 'iv_3_my_grading_orders'");
    target.tv_3_my_grading_orders = finder.castView(finder.findRequiredView(source, R.id.tv_3_my_grading_orders, "field 'tv_3_my_grading_orders'"), R.id.tv_3_my_grading_orders, "field 'tv_3_my_grading_orders'");
    view = finder.findRequiredView(source, R.id.ll_4_grading_faq, "field 'll_4_grading_faq' and method 'onClick'");
    target.ll_4_grading_faq = finder.castView(view, R.id.ll_4_grading_faq, "field 'll_4_grading_faq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.iv_4_grading_faq = finder.castView(finder.findRequiredView(source, R.id.iv_4_grading_faq, "field 'iv_4_grading_faq'"), R.id.iv_4_grading_faq, "field 'iv_4_grading_faq'");
    target.tv_4_grading_faq = finder.castView(finder.findRequiredView(source, R.id.tv_4_grading_faq, "field 'tv_4_grading_faq'"), R.id.tv_4_grading_faq, "field 'tv_4_grading_faq'");
    // The fifth row follows the same three-view pattern. Adding a row needs assignments here,
    // matching nulls in unbind and a case in the fragment's onClick.
    view = finder.findRequiredView(source, R.id.ll_5_upcoming_bgs_shows, "field 'll_5_upcoming_bgs_shows' and method 'onClick'");
    target.ll_5_upcoming_bgs_shows = finder.castView(view, R.id.ll_5_upcoming_bgs_shows, "field 'll_5_upcoming_bgs_shows'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.iv_5_upcoming_bgs_shows = finder.castView(finder.findRequiredView(source, R.id.iv_5_upcoming_bgs_shows, "field 'iv_5_upcoming_bgs_shows'"), R.id.iv_5_upcoming_bgs_shows, "field 'iv_5_upcoming_bgs_shows'");
    target.tv_5_upcoming_bgs_shows = finder.castView(finder.findRequiredView(source, R.id.tv_5_upcoming_bgs_shows, "field 'tv_5_upcoming_bgs_shows'"), R.id.tv_5_upcoming_bgs_shows, "field 'tv_5_upcoming_bgs_shows'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no views from a destroyed layout; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ll_1_pop_report = null;
    target.iv_1_pop_report = null;
    target.tv_1_pop_report = null;
    target.ll_2_serial_lookup = null;
    target.iv_2_serial_lookup = null;
    target.tv_2_serial_lookup = null;
    target.ll_3_my_grading_orders = null;
    target.iv_3_my_grading_orders = null;
    target.tv_3_my_grading_orders = null;
    target.ll_4_grading_faq = null;
    target.iv_4_grading_faq = null;
    target.tv_4_grading_faq = null;
    target.ll_5_upcoming_bgs_shows = null;
    target.iv_5_upcoming_bgs_shows = null;
    target.tv_5_upcoming_bgs_shows = null;
  }
}
