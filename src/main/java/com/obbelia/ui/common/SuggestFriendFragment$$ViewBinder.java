/*
 * Connects the inflated friend-suggestion layout to a SuggestFriendFragment. bind looks up three
 * required views by id and casts them into the fragment's fields. It then routes clicks on the
 * search button and on the back control through debouncing listeners to the fragment's single
 * onClick method. unbind clears the three fields again but leaves the click listeners set on the
 * views.
 */
package com.obbelia.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class SuggestFriendFragment$$ViewBinder<T extends SuggestFriendFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout missing one of these ids makes bind fail at once
        // rather than leaving a field null for the fragment to trip over later.
        target.noDataAvailable = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'"), R.id.noDataAvailable, "field 'noDataAvailable'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.friend_suggest_list, "field 'recyclerView'"), R.id.friend_suggest_list, "field 'recyclerView'");
        target.edit_query = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.home_friend_search, "field 'edit_query'"), R.id.home_friend_search, "field 'edit_query'");
        View view;
        // Both listeners call the same onClick, which tells the search button and the back control
        // apart by the view id passed in.
        view = finder.findRequiredView(source, R.id.home_friend_search_button, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.noDataAvailable = null;
        target.recyclerView = null;
        target.edit_query = null;
    }
}
