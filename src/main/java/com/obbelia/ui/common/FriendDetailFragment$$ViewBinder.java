/*
 * Connects FriendDetailFragment to its inflated layout. bind finds each required view by id in the
 * source, casts it to the field's type and assigns it. It then attaches listeners that forward
 * spinner selections to target.onItemSelected and clicks to target.onClick. unbind clears the view
 * fields again but leaves the listeners in place. ButterKnife.bind(this, view) in the fragment is
 * what reaches this bind, so the fragment's view fields are only usable after that call.
 */
package com.obbelia.ui.common;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * T may be the fragment or any subclass of it. The fields are written directly, so they must stay
 * non-private in the fragment.
 */
public class FriendDetailFragment$$ViewBinder<T extends FriendDetailFragment>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collection_avatar, "field 'avatar_image_view'");
        target.avatar_image_view = finder.castView(view, R.id.collection_avatar, "field 'avatar_image_view'");
        view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner'");
        target.llSpinner = finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
        view = finder.findRequiredView(source, R.id.collection_username, "field 'username_text_view'");
        target.username_text_view = finder.castView(view, R.id.collection_username, "field 'username_text_view'");
        view = finder.findRequiredView(source, R.id.collection_follow_count, "field 'follow_count_text_view'");
        target.follow_count_text_view = finder.castView(view, R.id.collection_follow_count, "field 'follow_count_text_view'");
        view = finder.findRequiredView(source, R.id.collection_following_count, "field 'following_count_text_view'");
        target.following_count_text_view = finder.castView(view, R.id.collection_following_count, "field 'following_count_text_view'");
        view = finder.findRequiredView(source, R.id.collection_cards_count, "field 'cards_count_text_view'");
        target.cards_count_text_view = finder.castView(view, R.id.collection_cards_count, "field 'cards_count_text_view'");
        view = finder.findRequiredView(source, R.id.tvNoCards, "field 'tvNoCards'");
        target. tvNoCards = finder.castView(view, R.id.tvNoCards, "field 'tvNoCards'");
        view = finder.findRequiredView(source, R.id.back_home_collection, "field 'back_from_collection'");
        target.back_from_collection= finder.castView(view,R.id. back_home_collection, "field 'back_from_collection'");
        view = finder.findRequiredView(source, R.id.spinner_sports, "field 'spinnerSports' and method 'onItemSelected'");
        target.spinnerSports = finder.castView(view, R.id.spinner_sports, "field 'spinnerSports'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id
            ) {
                target.onItemSelected(parent, itemView, position, id);
            }

            @Override public void onNothingSelected(
                    AdapterView<?> parent
            ) {
            }
        });
        view = finder.findRequiredView(source, R.id.spinner_players, "field 'spinnerPlayers' and method 'onItemSelected'");
        target.spinnerPlayers = finder.castView(view, R.id.spinner_players, "field 'spinnerPlayers'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id
            ) {
                target.onItemSelected(parent, itemView, position, id);
            }

            @Override public void onNothingSelected(
                    AdapterView<?> parent
            ) {
            }
        });
        view = finder.findRequiredView(source, R.id.gallery, "field 'gallery'");
        target.gallery = finder.castView(view, R.id.gallery, "field 'gallery'");
        view = finder.findRequiredView(source, R.id.imageswitcher, "field 'Switcher' and method 'onClick'");
        target.Switcher = finder.castView(view, R.id.imageswitcher, "field 'Switcher'");
        // DebouncingOnClickListener collapses rapid repeated taps. Both clickable views share
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // ll_back is bound for its click only and gets no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are nulled. The listeners set in bind stay on the views and still reference
     * target.
     */
    @Override public void unbind(T target) {
        target.avatar_image_view = null;
        target. llSpinner = null;
        target.username_text_view = null;
        target.follow_count_text_view = null;
        target.following_count_text_view = null;
        target.cards_count_text_view = null;
        target.tvNoCards = null;

        target.back_from_collection = null;
        target.spinnerSports = null;
        target.spinnerPlayers = null;
        target.gallery = null;
        target.Switcher = null;
    }
}
