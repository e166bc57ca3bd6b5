/*
 * Binds the OrgCommentFragment comment screen. bind finds the comment list and the text box by id
 * and stores them in recyclerView and comentEt. It then puts debouncing click listeners on
 * backImage, sendImage and sendButton, and all three forward to target.onClick, which switches on
 * the view id. unbind clears only the two stored fields.
 */
package com.obbelia.ui.org;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class OrgCommentFragment$$ViewBinder<T extends com.obbelia.ui.org.OrgCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentList, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.commentList, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commentEt, "field 'comentEt'");
    target.comentEt = finder.castView(view, R.id.commentEt, "field 'comentEt'");
    // The back and send views are bound only for their clicks and have no fields.
    view = finder.findRequiredView(source, R.id.backImage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.sendImage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.sendButton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.comentEt = null;
  }
}
