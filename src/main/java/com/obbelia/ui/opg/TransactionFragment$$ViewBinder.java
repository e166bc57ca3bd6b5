/*
 * Attaches the transaction fragment's views once its layout has been inflated. bind finds seven
 * required text views by id and casts each one into the matching field of the target. It then
 * gives three rows debounced click listeners that all forward to the target's single onClick. bind
 * must run before the target reads those fields. unbind sets only the seven text-view fields back
 * to null.
 */
package com.obbelia.ui.opg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class TransactionFragment$$ViewBinder<T extends TransactionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports when the id is not found in the inflated
    // layout, so each lookup names the field or method it feeds.
    view = finder.findRequiredView(source, R.id.tvterm, "field 'tvterm'");
    target.tvterm = finder.castView(view, R.id.tvterm, "field 'tvterm'");
    view = finder.findRequiredView(source, R.id.tvPurchaseDate, "field 'tvPurchaseDate'");
    target.tvPurchaseDate = finder.castView(view, R.id.tvPurchaseDate, "field 'tvPurchaseDate'");
    view = finder.findRequiredView(source, R.id.tvBeckettUserId, "field 'tvBeckettUserId'");
    target.tvBeckettUserId = finder.castView(view, R.id.tvBeckettUserId, "field 'tvBeckettUserId'");
    view = finder.findRequiredView(source, R.id.tvTranscationId, "field 'tvTranscationId'");
    target.tvTranscationId = finder.castView(view, R.id.tvTranscationId, "field 'tvTranscationId'");
    view = finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tvOrderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tvCompleteTerm, "field 'tvCompleteTerm'");
    target.tvCompleteTerm = finder.castView(view, R.id.tvCompleteTerm, "field 'tvCompleteTerm'");
    // The snapshot, mail and back rows share one handler, and the target tells them apart by the
    // clicked view's id. DebouncingOnClickListener ignores a click that arrives while an earlier
    // one is still being debounced, so a quick double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.rlSnapshot, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rlMail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the text-view references are cleared here; the click listeners set in bind stay attached
   * to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvterm = null;
    target.tvPurchaseDate = null;
    target.tvBeckettUserId = null;
    target.tvTranscationId = null;
    target.tvOrderId = null;
    target.tvProductName = null;
    target.tvCompleteTerm = null;
  }
}
