/*
 * Connects the comment screen's layout to its fragment. The comment list and the text field are
 * looked up by id, cast, and stored on the fragment. Clicks on the back image, send image and send
 * button all go to the fragment's single onClick through debouncing listeners. findRequiredView
 * throws if any of these ids is absent from the inflated view.
 */
package com.obbelia.ui.feed;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BeckettFeedCommentFragment$$ViewBinder<T extends BeckettFeedCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentList, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.commentList, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commentEt, "field 'comentEt'");
    target.comentEt = finder.castView(view, R.id.commentEt, "field 'comentEt'");
    // All three listeners call the same onClick, which tells the views apart by their id.
    view = finder.findRequiredView(source, R.id.backImage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sendImage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sendButton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the two field references are cleared, and the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.comentEt = null;
  }
}
