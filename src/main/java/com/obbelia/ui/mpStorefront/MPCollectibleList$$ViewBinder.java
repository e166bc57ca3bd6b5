/*
 * Connects an MPCollectibleList instance to the views of its layout through ButterKnife's
 * ViewBinder contract. bind walks a fixed list of resource ids in order, finds each one in source
 * through the Finder, casts it to the type of the matching field and stores it on the target.
 * Sixteen of those views also get a debounced click listener that forwards to the target's single
 * onClick method. unbind later sets every one of those fields back to null. All state lives in the
 * target's fields, so bind has to run before the target reads any of them, and they hold null
 * again once unbind has run.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter lets this binder serve MPCollectibleList or any subclass of it, because every
 * assignment below goes through fields that MPCollectibleList declares.
 */
public class MPCollectibleList$$ViewBinder<T extends com.obbelia.ui.mpStorefront.MPCollectibleList> implements ButterKnife.ViewBinder<T> {
  /**
   * Where the search happens depends on the Finder passed in, which may treat source as an
   * Activity, a View or a Dialog. Lookups run strictly top to bottom, so if a required id is
   * absent the method throws partway through: fields above that point are already set and the rest
   * are left untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each setOnClickListener call has to come straight
    // after its own lookup, before view is reassigned, or the listener would land on the wrong
    // widget.
    View view;
    // findRequiredView throws an IllegalStateException when the id is not found in source. The
    // quoted text goes into that message, so the failure names the field that could not be bound.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_totalcount, "field 'TV_totalcount'");
    // castView converts the view to the declared type of TV_totalcount, inferred from the
    // assignment. If the layout holds a different widget class under this id, the
    // ClassCastException is rethrown as an IllegalStateException that carries the same
    // description.
    target.TV_totalcount = finder.castView(view, com.obbelia.R.id.TV_totalcount, "field 'TV_totalcount'");
    // The description names both the field and onClick because this one id feeds two bindings.
    // Taking it out of the layout breaks the field and the click handler together.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_sort, "field 'TV_sort' and method 'onClick'");
    target.TV_sort = finder.castView(view, com.obbelia.R.id.TV_sort, "field 'TV_sort'");
    // The listener captures target, which is final, rather than view, so later reassignments of
    // the local cannot change which object receives this click.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick only while a flag shared by all its instances is
        // set. It clears the flag on each accepted click and posts a task that sets it again. A
        // second tap on any debounced view before that task runs, such as a double tap, is dropped
        // instead of being delivered twice.
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every click handler in this method calls this same onClick with the clicked view, so
          // the view passed in is the only thing that tells the target which control was pressed.
          target.onClick(p0);
        }
      });
    // TV_filter, like TV_sort, must exist in the layout and pass the cast, and its clicks reach
    // the same onClick.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_filter, "field 'TV_filter' and method 'onClick'");
    target.TV_filter = finder.castView(view, com.obbelia.R.id.TV_filter, "field 'TV_filter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two list ids are looked up independently, so the layout must contain both; a missing one
    // throws here even if the other is present.
    view = finder.findRequiredView(source, com.obbelia.R.id.RR_collectibleList, "field 'RR_collectibleList'");
    target.RR_collectibleList = finder.castView(view, com.obbelia.R.id.RR_collectibleList, "field 'RR_collectibleList'");
    view = finder.findRequiredView(source, com.obbelia.R.id.RR_onSalecollectibleList, "field 'RR_onSalecollectibleList'");
    target.RR_onSalecollectibleList = finder.castView(view, com.obbelia.R.id.RR_onSalecollectibleList, "field 'RR_onSalecollectibleList'");
    // TV_tryagain is required and clickable like the sort and filter controls. Its click goes
    // through the shared debounce, so it cannot fire twice before the re-enable task runs.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_tryagain, "field 'TV_tryagain' and method 'onClick'");
    target.TV_tryagain = finder.castView(view, com.obbelia.R.id.TV_tryagain, "field 'TV_tryagain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mp_searchcards and noDataAvailable are plain field bindings with no listener; only the type
    // check in castView guards them.
    view = finder.findRequiredView(source, com.obbelia.R.id.mp_searchcards, "field 'mp_searchcards'");
    target.mp_searchcards = finder.castView(view, com.obbelia.R.id.mp_searchcards, "field 'mp_searchcards'");
    view = finder.findRequiredView(source, com.obbelia.R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, com.obbelia.R.id.noDataAvailable, "field 'noDataAvailable'");
    // TV_cards and TV_onSalecards both forward to onClick. Because the debounce flag is shared,
    // tapping one and then the other before the re-enable task runs delivers only the first tap.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_cards, "field 'TV_cards' and method 'onClick'");
    target.TV_cards = finder.castView(view, com.obbelia.R.id.TV_cards, "field 'TV_cards'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_onSalecards, "field 'TV_onSalecards' and method 'onClick'");
    target.TV_onSalecards = finder.castView(view, com.obbelia.R.id.TV_onSalecards, "field 'TV_onSalecards'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_aboutus, "field 'TV_aboutus' and method 'onClick'");
    target.TV_aboutus = finder.castView(view, com.obbelia.R.id.TV_aboutus, "field 'TV_aboutus'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The BT_search click, like every other one here, reaches onClick with nothing but the view
    // itself, with no id or extra argument.
    view = finder.findRequiredView(source, com.obbelia.R.id.BT_search, "field 'BT_search' and method 'onClick'");
    target.BT_search = finder.castView(view, com.obbelia.R.id.BT_search, "field 'BT_search'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four LL_ containers that follow are bound for field access only; none of them receives a
    // listener here.
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_featuredCards, "field 'LL_featuredCards'");
    target.LL_featuredCards = finder.castView(view, com.obbelia.R.id.LL_featuredCards, "field 'LL_featuredCards'");
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_AboutUs, "field 'LL_AboutUs'");
    target.LL_AboutUs = finder.castView(view, com.obbelia.R.id.LL_AboutUs, "field 'LL_AboutUs'");
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_stats, "field 'LL_stats'");
    target.LL_stats = finder.castView(view, com.obbelia.R.id.LL_stats, "field 'LL_stats'");
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_feedback, "field 'LL_feedback'");
    target.LL_feedback = finder.castView(view, com.obbelia.R.id.LL_feedback, "field 'LL_feedback'");
    // RL_nointernet is the only lookup that uses findOptionalView, which returns null instead of
    // throwing when the id is absent. It passes null as the description because a missing view is
    // not reported.
    view = finder.findOptionalView(source, com.obbelia.R.id.RL_nointernet, null);
    // castView on a null view returns null, since casting null always succeeds in Java. The field
    // therefore stays null when the layout lacks RL_nointernet, and code that uses it has to allow
    // for that.
    target.RL_nointernet = finder.castView(view, com.obbelia.R.id.RL_nointernet, "field 'RL_nointernet'");
    // From here on every lookup is required again, so RV_feedbacklist and all later ids must sit
    // in the same source as the list views above.
    view = finder.findRequiredView(source, com.obbelia.R.id.RV_feedbacklist, "field 'RV_feedbacklist'");
    target.RV_feedbacklist = finder.castView(view, com.obbelia.R.id.RV_feedbacklist, "field 'RV_feedbacklist'");
    view = finder.findRequiredView(source, com.obbelia.R.id.RL_feedback, "field 'RL_feedback'");
    target.RL_feedback = finder.castView(view, com.obbelia.R.id.RL_feedback, "field 'RL_feedback'");
    // TV_storefrontname and TV_feedbackstorefrontname are separate ids, so the target holds two
    // independent text views for them.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_storefrontname, "field 'TV_storefrontname'");
    target.TV_storefrontname = finder.castView(view, com.obbelia.R.id.TV_storefrontname, "field 'TV_storefrontname'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_feedbackstorefrontname, "field 'TV_feedbackstorefrontname'");
    target.TV_feedbackstorefrontname = finder.castView(view, com.obbelia.R.id.TV_feedbackstorefrontname, "field 'TV_feedbackstorefrontname'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_storefrontRating, "field 'TV_storefrontRating'");
    target.TV_storefrontRating = finder.castView(view, com.obbelia.R.id.TV_storefrontRating, "field 'TV_storefrontRating'");
    // TV_reviews and TV_description forward clicks like the controls above; the binder gives them
    // no distinguishing argument.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_reviews, "field 'TV_reviews' and method 'onClick'");
    target.TV_reviews = finder.castView(view, com.obbelia.R.id.TV_reviews, "field 'TV_reviews'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_description, "field 'TV_description' and method 'onClick'");
    target.TV_description = finder.castView(view, com.obbelia.R.id.TV_description, "field 'TV_description'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // TV_contactus differs from TV_ContactUs further down only by case. Resource ids and Java
    // fields are case-sensitive, so these are two separate views, and only this one gets a
    // listener.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_contactus, "field 'TV_contactus' and method 'onClick'");
    target.TV_contactus = finder.castView(view, com.obbelia.R.id.TV_contactus, "field 'TV_contactus'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The next twelve lookups form a grid of four names by three suffixes, _30, _60 and _90, each
    // a separate required id. Adding a fourth suffix means a new id, a new field, a new pair of
    // lines here and a matching null in unbind.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_baseball_30, "field 'TV_baseball_30'");
    target.TV_baseball_30 = finder.castView(view, com.obbelia.R.id.TV_baseball_30, "field 'TV_baseball_30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_baseball_60, "field 'TV_baseball_60'");
    target.TV_baseball_60 = finder.castView(view, com.obbelia.R.id.TV_baseball_60, "field 'TV_baseball_60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_baseball_90, "field 'TV_baseball_90'");
    target.TV_baseball_90 = finder.castView(view, com.obbelia.R.id.TV_baseball_90, "field 'TV_baseball_90'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_football_30, "field 'TV_football_30'");
    target.TV_football_30 = finder.castView(view, com.obbelia.R.id.TV_football_30, "field 'TV_football_30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_football_60, "field 'TV_football_60'");
    target.TV_football_60 = finder.castView(view, com.obbelia.R.id.TV_football_60, "field 'TV_football_60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_football_90, "field 'TV_football_90'");
    target.TV_football_90 = finder.castView(view, com.obbelia.R.id.TV_football_90, "field 'TV_football_90'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_basketball_30, "field 'TV_basketball_30'");
    target.TV_basketball_30 = finder.castView(view, com.obbelia.R.id.TV_basketball_30, "field 'TV_basketball_30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_basketball_60, "field 'TV_basketball_60'");
    target.TV_basketball_60 = finder.castView(view, com.obbelia.R.id.TV_basketball_60, "field 'TV_basketball_60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_basketball_90, "field 'TV_basketball_90'");
    target.TV_basketball_90 = finder.castView(view, com.obbelia.R.id.TV_basketball_90, "field 'TV_basketball_90'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_hockey_30, "field 'TV_hockey_30'");
    target.TV_hockey_30 = finder.castView(view, com.obbelia.R.id.TV_hockey_30, "field 'TV_hockey_30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_hockey_60, "field 'TV_hockey_60'");
    target.TV_hockey_60 = finder.castView(view, com.obbelia.R.id.TV_hockey_60, "field 'TV_hockey_60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_hockey_90, "field 'TV_hockey_90'");
    target.TV_hockey_90 = finder.castView(view, com.obbelia.R.id.TV_hockey_90, "field 'TV_hockey_90'");
    // The same three suffixes repeat for positive, negative and neutral, adding nine more required
    // ids, three per name.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_positive_30, "field 'TV_positive_30'");
    target.TV_positive_30 = finder.castView(view, com.obbelia.R.id.TV_positive_30, "field 'TV_positive_30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_positive_60, "field 'TV_positive_60'");
    target.TV_positive_60 = finder.castView(view, com.obbelia.R.id.TV_positive_60, "field 'TV_positive_60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_positive_90, "field 'TV_positive_90'");
    target.TV_positive_90 = finder.castView(view, com.obbelia.R.id.TV_positive_90, "field 'TV_positive_90'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_negative_30, "field 'TV_negative_30'");
    target.TV_negative_30 = finder.castView(view, com.obbelia.R.id.TV_negative_30, "field 'TV_negative_30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_negative_60, "field 'TV_negative_60'");
    target.TV_negative_60 = finder.castView(view, com.obbelia.R.id.TV_negative_60, "field 'TV_negative_60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_negative_90, "field 'TV_negative_90'");
    target.TV_negative_90 = finder.castView(view, com.obbelia.R.id.TV_negative_90, "field 'TV_negative_90'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_neutral_30, "field 'TV_neutral_30'");
    target.TV_neutral_30 = finder.castView(view, com.obbelia.R.id.TV_neutral_30, "field 'TV_neutral_30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_neutral_60, "field 'TV_neutral_60'");
    target.TV_neutral_60 = finder.castView(view, com.obbelia.R.id.TV_neutral_60, "field 'TV_neutral_60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_neutral_90, "field 'TV_neutral_90'");
    target.TV_neutral_90 = finder.castView(view, com.obbelia.R.id.TV_neutral_90, "field 'TV_neutral_90'");
    // These lower-case ids are distinct from TV_CardPackaging, TV_Communication and
    // TV_CardDescription bound later. Swapping one for the other would bind a different view
    // without any error if both are the same widget class.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_cardpackaging, "field 'TV_cardpackaging'");
    target.TV_cardpackaging = finder.castView(view, com.obbelia.R.id.TV_cardpackaging, "field 'TV_cardpackaging'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_communication, "field 'TV_communication'");
    target.TV_communication = finder.castView(view, com.obbelia.R.id.TV_communication, "field 'TV_communication'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_carddescription, "field 'TV_carddescription'");
    target.TV_carddescription = finder.castView(view, com.obbelia.R.id.TV_carddescription, "field 'TV_carddescription'");
    // The RL_ rows here match by name the text views above and the PB_ bars further down, but the
    // binder links none of them; each is looked up on its own.
    view = finder.findRequiredView(source, com.obbelia.R.id.RL_cardpackaging, "field 'RL_cardpackaging'");
    target.RL_cardpackaging = finder.castView(view, com.obbelia.R.id.RL_cardpackaging, "field 'RL_cardpackaging'");
    view = finder.findRequiredView(source, com.obbelia.R.id.RL_communication, "field 'RL_communication'");
    target.RL_communication = finder.castView(view, com.obbelia.R.id.RL_communication, "field 'RL_communication'");
    view = finder.findRequiredView(source, com.obbelia.R.id.RL_carddescription, "field 'RL_carddescription'");
    target.RL_carddescription = finder.castView(view, com.obbelia.R.id.RL_carddescription, "field 'RL_carddescription'");
    // VW_gradienttheme is stored without castView, so no type check runs and any View found under
    // this id is accepted.
    view = finder.findRequiredView(source, com.obbelia.R.id.VW_gradienttheme, "field 'VW_gradienttheme'");
    target.VW_gradienttheme = view;
    // VW_feedbackgradienttheme is likewise stored as found, without a cast.
    view = finder.findRequiredView(source, com.obbelia.R.id.VW_feedbackgradienttheme, "field 'VW_feedbackgradienttheme'");
    target.VW_feedbackgradienttheme = view;
    // LL_call is a container bound without a listener, while TV_call and IV_call below are the
    // clickable parts.
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_call, "field 'LL_call'");
    target.LL_call = finder.castView(view, com.obbelia.R.id.LL_call, "field 'LL_call'");
    // Tv_CardsSold has a lower-case v after the T; the field, the id and the line in unbind must
    // all keep that exact spelling.
    view = finder.findRequiredView(source, com.obbelia.R.id.Tv_CardsSold, "field 'Tv_CardsSold'");
    target.Tv_CardsSold = finder.castView(view, com.obbelia.R.id.Tv_CardsSold, "field 'Tv_CardsSold'");
    // TV_30_days, TV_60_days and TV_90_days put the number in the middle, unlike the suffixed ids
    // above; they are different ids and different fields.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_30_days, "field 'TV_30_days'");
    target.TV_30_days = finder.castView(view, com.obbelia.R.id.TV_30_days, "field 'TV_30_days'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_60_days, "field 'TV_60_days'");
    target.TV_60_days = finder.castView(view, com.obbelia.R.id.TV_60_days, "field 'TV_60_days'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_90_days, "field 'TV_90_days'");
    target.TV_90_days = finder.castView(view, com.obbelia.R.id.TV_90_days, "field 'TV_90_days'");
    // TV_baseball through TV_hockey have no suffix and are separate from the twelve suffixed ids
    // bound earlier.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_baseball, "field 'TV_baseball'");
    target.TV_baseball = finder.castView(view, com.obbelia.R.id.TV_baseball, "field 'TV_baseball'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_football, "field 'TV_football'");
    target.TV_football = finder.castView(view, com.obbelia.R.id.TV_football, "field 'TV_football'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_basketball, "field 'TV_basketball'");
    target.TV_basketball = finder.castView(view, com.obbelia.R.id.TV_basketball, "field 'TV_basketball'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_hockey, "field 'TV_hockey'");
    target.TV_hockey = finder.castView(view, com.obbelia.R.id.TV_hockey, "field 'TV_hockey'");
    // TV_feedback30, TV_feedback60 and TV_feedback90 append the number with no underscore, a third
    // naming pattern for the same three values; each is its own required id.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_feedbackscores, "field 'TV_feedbackscores'");
    target.TV_feedbackscores = finder.castView(view, com.obbelia.R.id.TV_feedbackscores, "field 'TV_feedbackscores'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_feedback30, "field 'TV_feedback30'");
    target.TV_feedback30 = finder.castView(view, com.obbelia.R.id.TV_feedback30, "field 'TV_feedback30'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_feedback60, "field 'TV_feedback60'");
    target.TV_feedback60 = finder.castView(view, com.obbelia.R.id.TV_feedback60, "field 'TV_feedback60'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_feedback90, "field 'TV_feedback90'");
    target.TV_feedback90 = finder.castView(view, com.obbelia.R.id.TV_feedback90, "field 'TV_feedback90'");
    // TV_positive, TV_negative and TV_neutral are the unsuffixed counterparts of the nine suffixed
    // ids above, and are bound separately from them.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_positive, "field 'TV_positive'");
    target.TV_positive = finder.castView(view, com.obbelia.R.id.TV_positive, "field 'TV_positive'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_negative, "field 'TV_negative'");
    target.TV_negative = finder.castView(view, com.obbelia.R.id.TV_negative, "field 'TV_negative'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_neutral, "field 'TV_neutral'");
    target.TV_neutral = finder.castView(view, com.obbelia.R.id.TV_neutral, "field 'TV_neutral'");
    // These mixed-case ids are looked up separately from the lower-case ones bound earlier, and
    // both sets must exist in the layout.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_CardPackaging, "field 'TV_CardPackaging'");
    target.TV_CardPackaging = finder.castView(view, com.obbelia.R.id.TV_CardPackaging, "field 'TV_CardPackaging'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_Communication, "field 'TV_Communication'");
    target.TV_Communication = finder.castView(view, com.obbelia.R.id.TV_Communication, "field 'TV_Communication'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_CardDescription, "field 'TV_CardDescription'");
    target.TV_CardDescription = finder.castView(view, com.obbelia.R.id.TV_CardDescription, "field 'TV_CardDescription'");
    // TV_ContactUs gets no listener, unlike the lower-case TV_contactus, so clicks on it never
    // reach onClick through this binder.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_ContactUs, "field 'TV_ContactUs'");
    target.TV_ContactUs = finder.castView(view, com.obbelia.R.id.TV_ContactUs, "field 'TV_ContactUs'");
    // TV_call, TV_address and TV_email forward clicks, as do IV_call, IV_email and IV_address
    // below. That makes three name pairs, and onClick may receive either view of a pair.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_call, "field 'TV_call' and method 'onClick'");
    target.TV_call = finder.castView(view, com.obbelia.R.id.TV_call, "field 'TV_call'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_address, "field 'TV_address' and method 'onClick'");
    target.TV_address = finder.castView(view, com.obbelia.R.id.TV_address, "field 'TV_address'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_email, "field 'TV_email' and method 'onClick'");
    target.TV_email = finder.castView(view, com.obbelia.R.id.TV_email, "field 'TV_email'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // TV_storefrontTagline is a plain required binding with no listener.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_storefrontTagline, "field 'TV_storefrontTagline'");
    target.TV_storefrontTagline = finder.castView(view, com.obbelia.R.id.TV_storefrontTagline, "field 'TV_storefrontTagline'");
    // The seven IV_ lookups up to IV_neutral are plain bindings whose names match the TV_ views
    // above; castView checks each one against its own field type.
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_baseball, "field 'IV_baseball'");
    target.IV_baseball = finder.castView(view, com.obbelia.R.id.IV_baseball, "field 'IV_baseball'");
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_football, "field 'IV_football'");
    target.IV_football = finder.castView(view, com.obbelia.R.id.IV_football, "field 'IV_football'");
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_basketball, "field 'IV_basketball'");
    target.IV_basketball = finder.castView(view, com.obbelia.R.id.IV_basketball, "field 'IV_basketball'");
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_hockey, "field 'IV_hockey'");
    target.IV_hockey = finder.castView(view, com.obbelia.R.id.IV_hockey, "field 'IV_hockey'");
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_positive, "field 'IV_positive'");
    target.IV_positive = finder.castView(view, com.obbelia.R.id.IV_positive, "field 'IV_positive'");
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_negative, "field 'IV_negative'");
    target.IV_negative = finder.castView(view, com.obbelia.R.id.IV_negative, "field 'IV_negative'");
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_neutral, "field 'IV_neutral'");
    target.IV_neutral = finder.castView(view, com.obbelia.R.id.IV_neutral, "field 'IV_neutral'");
    // To this binder, IV_call behaves the same as TV_call: both call onClick with themselves as
    // the argument.
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_call, "field 'IV_call' and method 'onClick'");
    target.IV_call = finder.castView(view, com.obbelia.R.id.IV_call, "field 'IV_call'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // IV_email gets its own listener instance, but all of them share the one debounce flag.
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_email, "field 'IV_email' and method 'onClick'");
    target.IV_email = finder.castView(view, com.obbelia.R.id.IV_email, "field 'IV_email'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.obbelia.R.id.IV_address, "field 'IV_address' and method 'onClick'");
    target.IV_address = finder.castView(view, com.obbelia.R.id.IV_address, "field 'IV_address'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // RB_stats is bound like the rest; nothing in this method reads or sets its value.
    view = finder.findRequiredView(source, com.obbelia.R.id.RB_stats, "field 'RB_stats'");
    target.RB_stats = finder.castView(view, com.obbelia.R.id.RB_stats, "field 'RB_stats'");
    // Rv_morefromDealer, LL_morefromDealer and TV_morefromdealer spell the same stem three ways;
    // each field must match its id exactly, case included.
    view = finder.findRequiredView(source, com.obbelia.R.id.Rv_morefromDealer, "field 'Rv_morefromDealer'");
    target.Rv_morefromDealer = finder.castView(view, com.obbelia.R.id.Rv_morefromDealer, "field 'Rv_morefromDealer'");
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_morefromDealer, "field 'LL_morefromDealer'");
    target.LL_morefromDealer = finder.castView(view, com.obbelia.R.id.LL_morefromDealer, "field 'LL_morefromDealer'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_morefromdealer, "field 'TV_morefromdealer'");
    target.TV_morefromdealer = finder.castView(view, com.obbelia.R.id.TV_morefromdealer, "field 'TV_morefromdealer'");
    // The three PB_ lookups mirror the RL_ and TV_ triples for the same names; all nine are
    // independent required ids.
    view = finder.findRequiredView(source, com.obbelia.R.id.PB_cardpackaging, "field 'PB_cardpackaging'");
    target.PB_cardpackaging = finder.castView(view, com.obbelia.R.id.PB_cardpackaging, "field 'PB_cardpackaging'");
    view = finder.findRequiredView(source, com.obbelia.R.id.PB_communication, "field 'PB_communication'");
    target.PB_communication = finder.castView(view, com.obbelia.R.id.PB_communication, "field 'PB_communication'");
    view = finder.findRequiredView(source, com.obbelia.R.id.PB_carddescription, "field 'PB_carddescription'");
    target.PB_carddescription = finder.castView(view, com.obbelia.R.id.PB_carddescription, "field 'PB_carddescription'");
    // TV_dealersince, TV_orderfilled and TV_itemsfilled are each looked up separately from the LL_
    // containers that follow them.
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_dealersince, "field 'TV_dealersince'");
    target.TV_dealersince = finder.castView(view, com.obbelia.R.id.TV_dealersince, "field 'TV_dealersince'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_orderfilled, "field 'TV_orderfilled'");
    target.TV_orderfilled = finder.castView(view, com.obbelia.R.id.TV_orderfilled, "field 'TV_orderfilled'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_itemsfilled, "field 'TV_itemsfilled'");
    target.TV_itemsfilled = finder.castView(view, com.obbelia.R.id.TV_itemsfilled, "field 'TV_itemsfilled'");
    // LL_dealerince must be spelled the same in the field, in R.id and in unbind; renaming only
    // one of them stops the code compiling.
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_dealerince, "field 'LL_dealerince'");
    target.LL_dealerince = finder.castView(view, com.obbelia.R.id.LL_dealerince, "field 'LL_dealerince'");
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_ordersfilled, "field 'LL_ordersfilled'");
    target.LL_ordersfilled = finder.castView(view, com.obbelia.R.id.LL_ordersfilled, "field 'LL_ordersfilled'");
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_itemsfilled, "field 'LL_itemsfilled'");
    target.LL_itemsfilled = finder.castView(view, com.obbelia.R.id.LL_itemsfilled, "field 'LL_itemsfilled'");
    // dealerVacation carries no prefix, but it is required like the others, so its id must be
    // present in any source passed to bind.
    view = finder.findRequiredView(source, com.obbelia.R.id.dealerVacation, "field 'dealerVacation'");
    target.dealerVacation = finder.castView(view, com.obbelia.R.id.dealerVacation, "field 'dealerVacation'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_dealerdate, "field 'TV_dealerdate'");
    target.TV_dealerdate = finder.castView(view, com.obbelia.R.id.TV_dealerdate, "field 'TV_dealerdate'");
    view = finder.findRequiredView(source, com.obbelia.R.id.TV_dealermessage, "field 'TV_dealermessage'");
    target.TV_dealermessage = finder.castView(view, com.obbelia.R.id.TV_dealermessage, "field 'TV_dealermessage'");
    // LL_aboutus differs from LL_AboutUs, bound earlier, only by case; they are two fields backed
    // by two ids.
    view = finder.findRequiredView(source, com.obbelia.R.id.LL_aboutus, "field 'LL_aboutus'");
    target.LL_aboutus = finder.castView(view, com.obbelia.R.id.LL_aboutus, "field 'LL_aboutus'");
    // searchLayout is the last binding, so if its id is missing the exception comes only after
    // every field above has been set.
    view = finder.findRequiredView(source, com.obbelia.R.id.searchLayout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, com.obbelia.R.id.searchLayout, "field 'searchLayout'");
  }

  /**
   * Sets the same fields back to null in the same order bind set them, dropping the target's
   * references to the views. Any field added to bind needs a matching line here. Nothing here
   * removes the click listeners attached in bind.
   */
  @Override public void unbind(T target) {
    // Clearing needs no lookups, so unbind never throws for a missing id, even if bind stopped
    // partway.
    target.TV_totalcount = null;
    target.TV_sort = null;
    target.TV_filter = null;
    target.RR_collectibleList = null;
    target.RR_onSalecollectibleList = null;
    target.TV_tryagain = null;
    target.mp_searchcards = null;
    target.noDataAvailable = null;
    target.TV_cards = null;
    target.TV_onSalecards = null;
    target.TV_aboutus = null;
    target.BT_search = null;
    target.LL_featuredCards = null;
    target.LL_AboutUs = null;
    target.LL_stats = null;
    target.LL_feedback = null;
    // RL_nointernet is nulled like every other field, whether or not bind found a view for it.
    target.RL_nointernet = null;
    target.RV_feedbacklist = null;
    target.RL_feedback = null;
    target.TV_storefrontname = null;
    target.TV_feedbackstorefrontname = null;
    target.TV_storefrontRating = null;
    target.TV_reviews = null;
    target.TV_description = null;
    target.TV_contactus = null;
    target.TV_baseball_30 = null;
    target.TV_baseball_60 = null;
    target.TV_baseball_90 = null;
    target.TV_football_30 = null;
    target.TV_football_60 = null;
    target.TV_football_90 = null;
    target.TV_basketball_30 = null;
    target.TV_basketball_60 = null;
    target.TV_basketball_90 = null;
    target.TV_hockey_30 = null;
    target.TV_hockey_60 = null;
    target.TV_hockey_90 = null;
    target.TV_positive_30 = null;
    target.TV_positive_60 = null;
    target.TV_positive_90 = null;
    target.TV_negative_30 = null;
    target.TV_negative_60 = null;
    target.TV_negative_90 = null;
    target.TV_neutral_30 = null;
    target.TV_neutral_60 = null;
    target.TV_neutral_90 = null;
    target.TV_cardpackaging = null;
    target.TV_communication = null;
    target.TV_carddescription = null;
    target.RL_cardpackaging = null;
    target.RL_communication = null;
    target.RL_carddescription = null;
    // The two VW_ fields are cleared just like the cast fields, even though bind stored them
    // without a cast.
    target.VW_gradienttheme = null;
    target.VW_feedbackgradienttheme = null;
    target.LL_call = null;
    target.Tv_CardsSold = null;
    target.TV_30_days = null;
    target.TV_60_days = null;
    target.TV_90_days = null;
    target.TV_baseball = null;
    target.TV_football = null;
    target.TV_basketball = null;
    target.TV_hockey = null;
    target.TV_feedbackscores = null;
    target.TV_feedback30 = null;
    target.TV_feedback60 = null;
    target.TV_feedback90 = null;
    target.TV_positive = null;
    target.TV_negative = null;
    target.TV_neutral = null;
    target.TV_CardPackaging = null;
    target.TV_Communication = null;
    target.TV_CardDescription = null;
    target.TV_ContactUs = null;
    target.TV_call = null;
    target.TV_address = null;
    target.TV_email = null;
    target.TV_storefrontTagline = null;
    target.IV_baseball = null;
    target.IV_football = null;
    target.IV_basketball = null;
    target.IV_hockey = null;
    target.IV_positive = null;
    target.IV_negative = null;
    target.IV_neutral = null;
    target.IV_call = null;
    target.IV_email = null;
    target.IV_address = null;
    target.RB_stats = null;
    target.Rv_morefromDealer = null;
    target.LL_morefromDealer = null;
    target.TV_morefromdealer = null;
    target.PB_cardpackaging = null;
    target.PB_communication = null;
    target.PB_carddescription = null;
    target.TV_dealersince = null;
    target.TV_orderfilled = null;
    target.TV_itemsfilled = null;
    target.LL_dealerince = null;
    target.LL_ordersfilled = null;
    target.LL_itemsfilled = null;
    target.dealerVacation = null;
    target.TV_dealerdate = null;
    target.TV_dealermessage = null;
    target.LL_aboutus = null;
    // This mirrors the last binding in bind; once it runs, every field this binder assigned is
    // null.
    target.searchLayout = null;
  }
}
