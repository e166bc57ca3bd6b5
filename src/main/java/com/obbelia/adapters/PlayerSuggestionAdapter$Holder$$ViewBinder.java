/*
 * Connects a suggestion category holder's fields to the views in player_suggestion_title_item: the
 * category label and the nested list of player names. bind finds each view by id and casts it to
 * the field's type, failing if an id is absent, and unbind sets both fields back to null.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PlayerSuggestionAdapter$Holder$$ViewBinder<T extends PlayerSuggestionAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCategory = finder.castView((View) finder.findRequiredView(
        source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'");
    target.rvPlayerName = finder.castView((View) finder.findRequiredView(
        source, R.id.rvPlayerName, "field 'rvPlayerName'"), R.id.rvPlayerName, "field 'rvPlayerName'");
  }

  @Override public void unbind(T target) {
    target.tvCategory = null;
    target.rvPlayerName = null;
  }
}
