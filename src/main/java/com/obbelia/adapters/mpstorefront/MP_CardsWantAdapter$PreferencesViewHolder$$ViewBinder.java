/*
 * Connects each of the eighteen view fields of MP_CardsWantAdapter's row holder to the view with
 * the matching id inside one inflated row, and sets them all back to null on unbind. bind runs one
 * find-and-cast step per field, with every field required. unbind clears exactly the fields bind
 * filled, so the holder stops referencing that row's views.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * The type bound on T ties this binder to PreferencesViewHolder, so every field it assigns must
 * exist there as a public field.
 */
public class MP_CardsWantAdapter$PreferencesViewHolder$$ViewBinder<T extends com.obbelia.adapters.mpstorefront.MP_CardsWantAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that the holder's constructor passes to ButterKnife.bind, and finder
   * searches within that view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'");
    // castView takes its target type from the field being assigned, so a layout view of a
    // different widget type fails here instead of later.
    target.TV_title = finder.castView(view, R.id.TV_title, "field 'TV_title'");
    view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
    target.TV_price = finder.castView(view, R.id.TV_price, "field 'TV_price'");
    view = finder.findRequiredView(source, R.id.IV_collectible, "field 'IV_collectible'");
    target.IV_collectible = finder.castView(view, R.id.IV_collectible, "field 'IV_collectible'");
    view = finder.findRequiredView(source, R.id.TV_addcart, "field 'TV_addcart'");
    target.TV_addcart = finder.castView(view, R.id.TV_addcart, "field 'TV_addcart'");
    view = finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'");
    target.TV_team = finder.castView(view, R.id.TV_team, "field 'TV_team'");
    view = finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    target.TV_PrintRun = finder.castView(view, R.id.TV_PrintRun, "field 'TV_PrintRun'");
    view = finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'");
    target.TV_condition = finder.castView(view, R.id.TV_condition, "field 'TV_condition'");
    view = finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'");
    target.TV_quantity = finder.castView(view, R.id.TV_quantity, "field 'TV_quantity'");
    view = finder.findRequiredView(source, R.id.TV_AU, "field 'TV_AU'");
    target.TV_AU = finder.castView(view, R.id.TV_AU, "field 'TV_AU'");
    view = finder.findRequiredView(source, R.id.TV_MEM, "field 'TV_MEM'");
    target.TV_MEM = finder.castView(view, R.id.TV_MEM, "field 'TV_MEM'");
    view = finder.findRequiredView(source, R.id.TV_RC, "field 'TV_RC'");
    target.TV_RC = finder.castView(view, R.id.TV_RC, "field 'TV_RC'");
    view = finder.findRequiredView(source, R.id.TV_SER, "field 'TV_SER'");
    target.TV_SER = finder.castView(view, R.id.TV_SER, "field 'TV_SER'");
    // The adapter passes animator along with the image and later sets its displayed child, so the
    // id must point to a ViewAnimator in the row layout.
    view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
    target.animator = finder.castView(view, R.id.animator, "field 'animator'");
    view = finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'");
    target.cardLayout = finder.castView(view, R.id.cardLayout, "field 'cardLayout'");
    // The four LL_ containers bound from here on are hidden again each time a row is bound.
    view = finder.findRequiredView(source, R.id.LL_teams, "field 'LL_teams'");
    target.LL_teams = finder.castView(view, R.id.LL_teams, "field 'LL_teams'");
    view = finder.findRequiredView(source, R.id.LL_printrun, "field 'LL_printrun'");
    target.LL_printrun = finder.castView(view, R.id.LL_printrun, "field 'LL_printrun'");
    view = finder.findRequiredView(source, R.id.LL_condition, "field 'LL_condition'");
    target.LL_condition = finder.castView(view, R.id.LL_condition, "field 'LL_condition'");
    view = finder.findRequiredView(source, R.id.LL_quantity, "field 'LL_quantity'");
    target.LL_quantity = finder.castView(view, R.id.LL_quantity, "field 'LL_quantity'");
  }

  /**
   * The same fields are cleared as in bind, with none added and none skipped.
   */
  @Override public void unbind(T target) {
    target.TV_title = null;
    target.TV_price = null;
    target.IV_collectible = null;
    target.TV_addcart = null;
    target.TV_team = null;
    target.TV_PrintRun = null;
    target.TV_condition = null;
    target.TV_quantity = null;
    target.TV_AU = null;
    target.TV_MEM = null;
    target.TV_RC = null;
    target.TV_SER = null;
    target.animator = null;
    target.cardLayout = null;
    target.LL_teams = null;
    target.LL_printrun = null;
    target.LL_condition = null;
    target.LL_quantity = null;
  }
}
