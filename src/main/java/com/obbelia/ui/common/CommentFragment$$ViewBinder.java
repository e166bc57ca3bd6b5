/*
 * Binds CommentFragment's views. It looks up the comment list and the input field by id, assigns
 * them to the target's fields, and routes taps on the back, send-image and send-button views to
 * the target's onClick. findRequiredView throws if an id is missing from the layout. unbind clears
 * only the two fields; the click listeners stay on the views.
 */
package com.obbelia.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commentList, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.commentList, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.commentEt, "field 'comentEt'");
        target.comentEt = finder.castView(view, R.id.commentEt, "field 'comentEt'");
        view = finder.findRequiredView(source, R.id.backImage, "method 'onClick'");
        // Debouncing listener: repeat taps arriving before it re-enables itself on the main thread
        // are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sendImage, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sendButton, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.comentEt = null;
    }
}
