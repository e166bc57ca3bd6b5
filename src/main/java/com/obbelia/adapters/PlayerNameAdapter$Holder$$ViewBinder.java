/*
 * Connects the player name holder's tvPlayerName field to its view in player_suggestion_item. bind
 * finds the view by id and casts it, failing if the id is absent, and unbind clears the field.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PlayerNameAdapter$Holder$$ViewBinder<T extends PlayerNameAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvPlayerName = finder.castView((View) finder.findRequiredView(
        source, R.id.tvPlayerName, "field 'tvPlayerName'"), R.id.tvPlayerName, "field 'tvPlayerName'");
  }

  @Override public void unbind(T target) {
    target.tvPlayerName = null;
  }
}
