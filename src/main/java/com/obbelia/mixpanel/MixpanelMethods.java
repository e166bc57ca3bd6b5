/*
 * Sends app analytics to Mixpanel and mirrors them to an AppsFlyerMethods helper. The constructor
 * makes sure the MixpanelAPI in the static field, shared by all instances, exists before any
 * tracking method runs, because those methods use the field directly and never call getInstance.
 * Most tracking methods put their arguments into a JSONObject under fixed keys and pass it, with
 * an event name, to trackEventWithName(String, JSONObject). That method first gives the name to
 * appsFlyerMethods.trackSignatureEvent and then calls mixpanel.track, and many callers then also
 * call a same-named AppsFlyerMethods method with the raw arguments. Profile, revenue,
 * session-timer and push-campaign methods call the Mixpanel people, timer or track APIs directly
 * instead.
 */
package com.obbelia.mixpanel;

import android.os.BadParcelableException;

import androidx.core.app.NotificationManagerCompat;

import com.obbelia.utils.BeckettCustomLog;
import com.facebook.FacebookSdk;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelMethods {

    /**
     * Project token passed to MixpanelAPI.getInstance, which picks the Mixpanel project that
     * receives every event and profile update sent from this class.
     */
    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    /**
     * Sender ID handed to initPushHandling at the end of sendUserProfileToMixpanel; nothing else
     * reads it.
     */
    private static final String FIREBASE_PROJECT_NUMBER = "YOUR_FIREBASE_SENDER_ID";

    /**
     * Static, so one MixpanelAPI serves every MixpanelMethods instance. Instance methods
     * dereference it with no null check, so getInstance must have filled it first; the constructor
     * does that.
     */
    private static MixpanelAPI mixpanel;
    /**
     * Per-instance helper. It receives the generic trackSignatureEvent call for each event sent
     * through trackEventWithName(String, JSONObject), plus the specific mirror calls made by the
     * individual track methods.
     */
    private AppsFlyerMethods appsFlyerMethods;

    /**
     * getInstance is called only for its side effect of filling the static field; the returned
     * value is discarded.
     */
    public MixpanelMethods() {
        // Initialize the Mixpanel library for sending events and updating people metrics.
        getInstance();
        appsFlyerMethods = new AppsFlyerMethods();
    }


    /**
     * Lazily creates the shared MixpanelAPI instance in a thread-safe way.
     */
    public static MixpanelAPI getInstance() {
        // The first check runs without the lock, so once the instance exists callers return
        // without synchronizing.
        if (mixpanel == null) {
            synchronized (MixpanelMethods.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mixpanel == null) {
                    // The context comes from FacebookSdk.getApplicationContext, so neither this
                    // method nor the constructor needs a Context argument.
                    mixpanel = MixpanelAPI.getInstance(FacebookSdk
                                    .getApplicationContext(),

                            MIXPANEL_TOKEN);
                }
            }
        }
        return mixpanel;

    }

    /**
     * Binds events and the people profile to userNameEmail, then writes the profile fields. Every
     * field is stored as the given string except notification_enabled, which is a boolean read
     * from the system. The keys keep their exact spelling, including the leading $ on some of
     * them, so Mixpanel reports see the names as written.
     */
    public void sendUserProfileToMixpanel(String userNameEmail, String name, String gender, String email, String firstName, String lastName, String subscribed,String fromInstall, String mediaSource, String campaign,String TotalActiveSubscription) {

        mixpanel.identify(userNameEmail);
        // The people identity is set separately from the event identity so that the profile
        // updates below land on the same id as the events.
        mixpanel.getPeople().identify(userNameEmail);

        try {
            // If any set call throws, the remaining sets in this block are skipped; the catch logs
            // the error and push handling below still runs.
            mixpanel.getPeople().set("$name", name);
            mixpanel.getPeople().set("$email", email);
            mixpanel.getPeople().set("gender", gender);
            mixpanel.getPeople().set("$first_name", firstName);
            mixpanel.getPeople().set("$last_name", lastName);
            mixpanel.getPeople().set("$from_install", fromInstall);
            mixpanel.getPeople().set("$media_source",mediaSource);
            mixpanel.getPeople().set("$campaign", campaign);
            mixpanel.getPeople().set("$user_id", userNameEmail);

            // setOnce keeps the first value ever written, so a later call for the same user does
            // not overwrite the creation date. The value is the Date.toString text of the current
            // device time, not a numeric timestamp.
            mixpanel.getPeople().setOnce("$datecreated",""+Calendar.getInstance().getTime());

            // Checked on each call, so every profile sync refreshes the flag to match whether the
            // user currently allows notifications for this app.
            if(NotificationManagerCompat.from(FacebookSdk.getApplicationContext()).areNotificationsEnabled()){
                mixpanel.getPeople().set("notification_enabled",true);
            }else {
                mixpanel.getPeople().set("notification_enabled",false);
            }
            mixpanel.getPeople().set("subscribed",subscribed);

            mixpanel.getPeople().set("Total Active Subscription",TotalActiveSubscription);

            mixpanel.getPeople().identify(userNameEmail);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        // Placed outside the try, so push handling starts even when a profile update above threw.
        mixpanel.getPeople().initPushHandling(FIREBASE_PROJECT_NUMBER);

    }

    /**
     * Records revenue on the currently identified people profile through trackCharge, tagged with
     * origin = identifier. It does not go through trackEventWithName, so AppsFlyer is not called.
     * If the put fails, the charge is still recorded with an empty properties object.
     */
    public void trackRevenue(String identifier, double revenue) {


        JSONObject properties = new JSONObject();
        try {
            properties.put("origin", identifier);
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
            e.printStackTrace();
        }
        mixpanel.getPeople().trackCharge(revenue, properties);
    }


    /**
     * reset drops the identity set by identify. flush then asks the library to send whatever is
     * queued now instead of waiting for its next scheduled send.
     */
    public void mixpanelReset() {
        mixpanel.reset();
        mixpanel.flush();
    }

    /**
     * Home-screen search: the event opg_search with origin fixed to "home". trackCardSearch sends
     * the same event name with an origin chosen by the caller. appsFlyerMethods gets two calls
     * here: trackSignatureEvent inside trackEventWithName, then trackSearch with the raw term.
     */
    public void trackSearch(String search) {

        JSONObject search_properties = new JSONObject();

        try {
            // With Android's JSONObject, putting a null value removes the key, so a null search
            // sends the event with only origin set.
            search_properties.put("search_term", search);
            search_properties.put("origin", "home");
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_search", search_properties);
        appsFlyerMethods.trackSearch(search);
    }

    public void trackfilterClick() {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", "home");
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_filter_clicked", search_properties);
        appsFlyerMethods.trackfilterClick();
    }

    public void trackImageSearchSelection() {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", "home");
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("image_search_selection", search_properties);
        appsFlyerMethods.trackImageSearchSelection();
    }

    /**
     * No properties; null is passed straight through trackEventWithName to mixpanel.track.
     */
    public void trackScanIncorrectCode() {

        trackEventWithName("scanned_invalid_QR", null);
        appsFlyerMethods.trackScanIncorrectCode();
    }

    public void trackScanBalanceCode() {

        // Uses the same event name, scanned_balance_QR, as trackScanBalanceQRCode. In reports the
        // two differ only in whether status_code is present.
        trackEventWithName("scanned_balance_QR", null);
        appsFlyerMethods.trackScanBalanceCode();
    }



    /**
     * Sends scanned_balance_QR with the status code stored as a string, then mirrors the raw code
     * to AppsFlyer.
     */
    public void trackScanBalanceQRCode(String statusCode) {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("status_code", statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("scanned_balance_QR", search_properties);
        appsFlyerMethods.trackScanBalanceQRCode(statusCode);
    }

    /**
     * Card picture click in the price guide; origin and title are passed through unchanged to both
     * Mixpanel and AppsFlyer.
     */
    public void trackOpgCardClick(String origin, String title){

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", origin);
            search_properties.put("title",title);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_cardpic_clicked", search_properties);
        appsFlyerMethods.trackOpgCardClick(origin, title);
    }

    public void trackPlayerDetail(String origin, String title){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", origin);
            search_properties.put("title",title);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("player_detail",search_properties);
        appsFlyerMethods.trackPlayerDetail(origin, title);
    }

    /**
     * The card_detail event is also sent by trackFriendCardClick, which sets origin to
     * "friends_user_profile" and leaves out title.
     */
    public void trackCardDetail(String origin, String title){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin",origin);
            search_properties.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("card_detail", search_properties);
        appsFlyerMethods.trackCardDetail(origin,title);
    }

    /**
     * Scroll event: only the caller's origin is attached.
     */
    public void trackOpgPageScroll(String origin){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", origin);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_page_scrolled",search_properties);
        appsFlyerMethods.trackOpgPageScroll(origin);
    }

    /**
     * Records which social channel was chosen under social_channel, next to the screen it came
     * from under origin.
     */
    public void trackShareClick(String socialChannel, String origin){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", origin);
            search_properties.put("social_channel", socialChannel);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("share_clicked", search_properties);
        appsFlyerMethods.trackShareClick(socialChannel, origin);
    }


    public void trackLikeClick(String origin, String title){

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", origin);
            search_properties.put("title",title);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("like_clicked", search_properties);
        appsFlyerMethods.trackLikeClick(origin, title);
    }

    public void trackCommentClick(String origin, String title){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin",origin);
            search_properties.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("comment_clicked",search_properties);
        appsFlyerMethods.trackCommentClick(origin, title);
    }


    /**
     * Buy/pricing click; the properties carry sport in addition to origin and title.
     */
    public void trackOpgBuyPricingClick(String origin, String title, String sport) {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", origin);
            search_properties.put("title",title);
            search_properties.put("sport", sport);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_buypricing_clicked", search_properties);
        appsFlyerMethods.trackOpgBuyPricingClick(origin, title, sport);
    }

    /**
     * Sends friends_search with search_term only; unlike trackSearch there is no origin key.
     */
    public void trackFriendSearch(String search) {

        JSONObject search_properties = new JSONObject();

        try {
            search_properties.put("search_term", search);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("friends_search", search_properties);
        appsFlyerMethods.trackFriendSearch(search);
    }

    /**
     * Reuses the card_detail event of trackCardDetail but with a fixed origin. Reports can
     * separate friend-profile card views from other card views only by that origin value.
     */
    public void trackFriendCardClick() {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", "friends_user_profile");
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("card_detail", search_properties);
        appsFlyerMethods.trackFriendCardClick();
    }

    public void trackImageSearchResult() {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", "opg");
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("image_captured_results", search_properties);
        appsFlyerMethods.trackImageSearchResult();
    }

    /**
     * origin is fixed to "opg"; the chosen sport goes under sport_name.
     */
    public void trackOpgSportSelected(String sportName) {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", "opg");
            search_properties.put("sport_name", sportName);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_sport_clicked", search_properties);
        appsFlyerMethods.trackOpgSportSelected(sportName);
    }

    /**
     * Sends browse_opg with decade and year stored as the given strings; no numeric parsing is
     * done.
     */
    public void trackOpgDecadeYearSelected(String decade, String year) {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("decade", decade);
            search_properties.put("year", year);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("browse_opg", search_properties);
        appsFlyerMethods.trackOpgDecadeYearSelected(decade, year);
    }

    /**
     * timeEvent starts a Mixpanel timer keyed by the name app_session_close. When an event with
     * that name is next tracked, the library attaches the elapsed time to it.
     */
    public void trackAppOpenSession() {
        mixpanel.timeEvent("app_session_close");
    }

    /**
     * Reads the timer started by trackAppOpenSession without stopping it, so it can be called
     * repeatedly while the session is still open.
     */
    public double trackAppElapsedTime() {
        return mixpanel.eventElapsedTime("app_session_close");
    }

    /**
     * Tracking app_session_close stops the timer started by trackAppOpenSession and sends the
     * session length with the event.
     */
    public void trackAppEndSession() {
        trackEventWithName("app_session_close", null);
    }

    /**
     * Sends the running session time plus an extra caller-supplied duration as
     * app_session_purchase. Example: elapsed time 12.5 and duration "30" gives app_duration
     * "42.5". The session timer keeps running, because a different event name is tracked.
     */
    public void trackPurchaseEndSession(String duration) {
        double elapsedTime = trackAppElapsedTime();
        // A null, empty or blank duration adds nothing. A non-numeric duration makes
        // Double.parseDouble throw NumberFormatException, which is not caught here, so no event is
        // sent.
        if (duration != null && duration.trim().length() > 0) {
            elapsedTime = elapsedTime + Double.parseDouble(duration);
        }
        JSONObject search_properties = new JSONObject();
        try {
            // Stored as the string form of the double, not as a JSON number.
            search_properties.put("app_duration", elapsedTime + "");
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
        trackEventWithName("app_session_purchase", search_properties);
    }

    /**
     * Same opg_search event as trackSearch, but the origin comes from the caller, so the same
     * search can be told apart by screen.
     */
    public void trackCardSearch(String search, String origin)
    {

        JSONObject search_properties = new JSONObject();

        try {
            search_properties.put("search_term", search);
            search_properties.put("origin", origin);

        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_search", search_properties);
        appsFlyerMethods.trackCardSearch(search, origin);
    }

    /**
     * Population report search: the sport name and decade go under sport_name and decade.
     */
    public void trackPopReportSearch(String sportName, String decade)
    {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("sport_name", sportName);
            search_properties.put("decade", decade);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("grading_pop_reported_search", search_properties);
        appsFlyerMethods.trackPopReportSearch(sportName, decade);
    }

    /**
     * The submitted serial text is sent unchanged under serial_number.
     */
    public void trackSerialLookSubmit(String searchTxt)
    {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("serial_number", searchTxt);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("grading_serial_lookup_submit", search_properties);
        appsFlyerMethods.trackSerialLookSubmit(searchTxt);
    }

    /**
     * origin is fixed to "org"; the event has no other property.
     */
    public void trackOragniseCardDetail()
    {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", "org");
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("org_card_detail", search_properties);
        appsFlyerMethods.trackOragniseCardDetail();
    }

    public void trackOragniseCard()
    {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", "org");
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("org_card", search_properties);
        appsFlyerMethods.trackOragniseCard();
    }

    /**
     * The caller's text is stored under prop_card_add_to_organise; trackPlayerAddOrganise uses the
     * same pattern with player keys.
     */
    public void trackCardAddOrganise(String searchTxt)
    {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("prop_card_add_to_organise", searchTxt);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("card_add_to_organise", search_properties);
        appsFlyerMethods.trackCardAddOrganise(searchTxt);
    }

    public void trackPlayerAddOrganise(String searchTxt)
    {

        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("prop_player_add_to_organise", searchTxt);
        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("player_add_to_organise", search_properties);
        appsFlyerMethods.trackPlayerAddOrganise(searchTxt);
    }

    /**
     * Sign-up event. socialType is stored under origin, so the registration method shows up in the
     * same property that other events use for the screen.
     */
    public void trackRegisterUser(String email,String userName,String userId,String socialType) {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("email_address", email);
            search_properties.put("username", userName);
            search_properties.put("userid", userId);
            search_properties.put("origin", socialType);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("register", search_properties);
        appsFlyerMethods.trackRegisterUser(email,userName,userId,socialType);
    }

    /**
     * Login event. It has the same keys as register, plus subscription_status; socialType again
     * goes under origin.
     */
    public void trackLoginUser(String email,String userName,String userId , String subscription , String socialType) {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("email_address", email);
            search_properties.put("username", userName);
            search_properties.put("userid", userId);
            search_properties.put("subscription_status", subscription);
            search_properties.put("origin", socialType);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("login", search_properties);
        appsFlyerMethods.trackLoginUser(email, userName, userId,subscription, socialType);
    }

    /**
     * Shares the home_news event with trackRightArrow and newsSortBy. Only the property key and
     * value tell them apart: news_arrow left or right, or prop_news_sort_by.
     */
    public void  trackLeftArrow(){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("news_arrow", "news_left_arrow");

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("home_news", search_properties);
        appsFlyerMethods.trackLeftArrow();
    }

    public void trackRightArrow(){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("news_arrow", "news_right_arrow");

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("home_news", search_properties);
        appsFlyerMethods.trackRightArrow();
    }

    /**
     * Sort choice on the home news list, sent as home_news with the chosen sort under
     * prop_news_sort_by.
     */
    public void newsSortBy(String sortBy) {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("prop_news_sort_by", sortBy);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);

        }
        trackEventWithName("home_news", search_properties);
        appsFlyerMethods.newsSortBy(sortBy);

    }

    /**
     * uniqueId is stored under origin. Besides the trackSignatureEvent call inside
     * trackEventWithName, no AppsFlyer method is called.
     */
    public void trackMySelection(String uniqueId) {
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", uniqueId);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);

        }
        trackEventWithName("my_subscriptions", search_properties);
    }

    /**
     * Copies the chosen product's fields into properties under snake_case keys; sports goes under
     * the singular key sport. Only transaction_Index is interpreted rather than copied.
     */
    public void trackPurchaseOptionSelected(String androidProductId, String autoReNew, String ID, String Identifier, String price_tier, String product_id, String product_name, String sports, String sports_id, String term, String transaction_Index) {

        JSONObject selected_properties = new JSONObject();
        try {

            selected_properties.put("android_product_id", androidProductId);
            selected_properties.put("auto_renew", autoReNew);
            selected_properties.put("id", ID);
            selected_properties.put("identifier", Identifier);
            selected_properties.put("price_tier", price_tier);
            selected_properties.put("product_id", product_id);
            selected_properties.put("product_name",product_name);
            selected_properties.put("sport", sports);
            selected_properties.put("sport_id", sports_id);
            selected_properties.put("term",term);

            // Compared as text, case-insensitively. Example: "0" gives "First transaction", while
            // "1", "5" or "" give "Last transaction". A null index throws NullPointerException,
            // which the JSONException catch does not handle, so no event is sent.
            if(transaction_Index.equalsIgnoreCase("0")){
                selected_properties.put("Transaction","First transaction");
            }else {
                selected_properties.put("Transaction","Last transaction");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("purchase_option_selected", selected_properties);
    }

    /**
     * All thirteen arguments are copied unchanged. payment_reciept_id goes under the key
     * paymentRecieptid with that exact spelling, and revenue stays a string. Unlike trackRevenue,
     * this records no people charge.
     */
    public void trackPurchased(String beckett_user, String identifier, String payment_reciept_id, String price_tier, String product_name , String purchase_date_pst , String revenue , String server_details , String title , String term , String transaction_id  , String order_id  , String sport ) {
        JSONObject purchase_properties = new JSONObject();
        try {
            purchase_properties.put("beckett_user", beckett_user);
            purchase_properties.put("identifier", identifier);
            purchase_properties.put("paymentRecieptid", payment_reciept_id);
            purchase_properties.put("price_tier", price_tier);
            purchase_properties.put("product_name", product_name);
            purchase_properties.put("purchase_date_pst", purchase_date_pst);
            purchase_properties.put("revenue", revenue);
            purchase_properties.put("server_details", server_details);
            purchase_properties.put("title", title);
            purchase_properties.put("term", term);
            purchase_properties.put("transaction_id", transaction_id);
            purchase_properties.put("order_id", order_id);
            purchase_properties.put("sport", sport);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("purchased", purchase_properties);
    }


    /**
     * Reports a push campaign open. Nothing is sent unless both ids are non-null and non-empty.
     */
    public void trackCampaignOpenedIfNeeded(String push_campaign, String push_message) {
        try {
            if (push_campaign != null && push_campaign.length() > 0){
                if (push_message != null && push_message.length() > 0) {
                    try {
                        JSONObject campaignProperties = new JSONObject();
                        // Both ids are parsed to int. A non-numeric id throws
                        // NumberFormatException, which neither catch handles, so it reaches the
                        // caller.
                        campaignProperties.put("campaign_id", Integer.valueOf(push_campaign).intValue());
                        campaignProperties.put("message_id", Integer.valueOf(push_message).intValue());
                        campaignProperties.put("message_type", "push");

                        // In the foreground the push is recorded as $campaign_received; otherwise
                        // the tap is taken as opening the app and recorded as $app_open. Both go
                        // straight to mixpanel.track, bypassing trackEventWithName, so AppsFlyer
                        // is not told.
                        if (mixpanel.isAppInForeground())
                            mixpanel.track("$campaign_received", campaignProperties);
                        else
                            mixpanel.track("$app_open", campaignProperties);



                    } catch (JSONException e) {
                        BeckettCustomLog.error(e);
                    }
                }
            }
        } catch (BadParcelableException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Acknowledges a push on the server side. All five fields are stored as given, under keys with
     * the same spelling, as Ack Push Notification.
     */
    public void trackRecieveNotificationServer(String push_messages, String show_id, String push_type, String pnqueuId, String pushStatus) {
        JSONObject recieve_notification = new JSONObject();
        try {
            recieve_notification.put("push_message", push_messages);
            recieve_notification.put("show_id", show_id);
            recieve_notification.put("push_type", push_type);
            recieve_notification.put("pnqueuId", pnqueuId);
            recieve_notification.put("pushStatus", pushStatus);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Ack Push Notification", recieve_notification);
    }

    /**
     * The subject goes under description in an app_issue event. On a JSONException only the stack
     * trace is printed; BeckettCustomLog is not called here.
     */
    public void trackApp(String subject){

        JSONObject object = new JSONObject();
        try {
            object.put("description",subject);


        } catch (JSONException e) {
            e.printStackTrace();

        }
        trackEventWithName("app_issue",object);
    }

    /**
     * The rating is stored as a JSON number, not a string, because the int overload of put is
     * used.
     */
    public void trackRatingApp(int rating){
        JSONObject object = new JSONObject();

        try {
            object.put("rating",rating);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        trackEventWithName("app_rating",object);
    }

    /**
     * grading_calendar event with only origin; there is no AppsFlyer-specific mirror call.
     */
    public void trackGradingUnSatisfyShows(String origin){
        JSONObject search_properties = new JSONObject();
        try {
            search_properties.put("origin", origin);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);

        }
        trackEventWithName("grading_calendar", search_properties);
    }

    /**
     * Shared sender for every event built above. AppsFlyer is called first and outside the try, so
     * it is told even if mixpanel.track then throws. An exception from track is logged and
     * swallowed, while one from trackSignatureEvent propagates to the caller. Null properties are
     * passed through unchanged.
     */
    public void trackEventWithName(String action, JSONObject properties) {
        appsFlyerMethods.trackSignatureEvent(action);
        try {
            mixpanel.track(action, properties);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
    }

    public void trackEventWithName(String action) {
    }

    /**
     * Each marketplace and dealer method calls its AppsFlyerMethods counterpart first, then the
     * one-argument trackEventWithName overload with a human-readable label. No properties are
     * attached.
     */
    public void trackMpDashboard() {
        appsFlyerMethods.trackMpDashboard();
        trackEventWithName("marketplace dashboard");

    }

    public void trackMpSearch() {
        appsFlyerMethods.trackMpSearch();
        trackEventWithName("marketplace search");
    }

    public void trackMpCart() {
        appsFlyerMethods.trackMpCart();
        trackEventWithName("marketplace cart");
    }

    public void trackMpAddress() {
        appsFlyerMethods.trackMpAddress();
        trackEventWithName("marketplace address");
    }

    public void trackMpReviewCart() {
        appsFlyerMethods.trackMpReviewCart();
        trackEventWithName("marketplace review cart");
    }

    public void trackMpPaymentInitiated() {
        appsFlyerMethods.trackMpPaymentInitiated();
        trackEventWithName("marketplace payment initiated");
    }
    public void trackMpPaymentTokenInitiated() {
        appsFlyerMethods.trackMpPaymentTokenInitiated();
        trackEventWithName("marketplace token initiated");
    }

    public void trackMpOrderPlaced() {
        appsFlyerMethods.trackMpOrderPlaced();
        trackEventWithName("marketplace order placed");
    }

    public void trackMpOrderDetail() {
        appsFlyerMethods.trackMpOrderDetail();
        trackEventWithName("marketplace order detail");
    }

    /**
     * Signature form view: the AppsFlyer counterpart first, then the "Signature Form" label.
     */
    public void trackSignatureForm() {
        appsFlyerMethods.trackSignatureForm();
        trackEventWithName("Signature Form");
    }

    /**
     * Dealer list screen; the AppsFlyer method name differs in case (trackDealerList) from this
     * one.
     */
    public void trackdealerlist() {
        appsFlyerMethods.trackDealerList();
        trackEventWithName("Marketplace Dealers List");
    }

    public void trackDealerFilter() {
        appsFlyerMethods.trackDealerFilter();
        trackEventWithName("Marketplace Dealer Filter");
    }

    public void trackDealerHome() {
        appsFlyerMethods.trackDealerHome();
        trackEventWithName("Marketplace Dealer Home");
    }

    public void trackDealerFeaturedCards() {
        appsFlyerMethods.trackDealerFeaturedCards();
        trackEventWithName("Marketplace Featured Cards");
    }

    public void trackDealerReviews() {
        appsFlyerMethods.trackDealerReviews();
        trackEventWithName("Marketplace Reviews");
    }

    public void trackDealerMore() {
        appsFlyerMethods.trackDealerMore();
        trackEventWithName("Marketplace Dealer More");
    }

    public void trackDealerSearch() {
        appsFlyerMethods.trackDealerSearch();
        trackEventWithName("Marketplace Dealer Search");
    }

    /**
     * Label for cards a dealer has that match the user's want list.
     */
    public void trackDealerCardsWant() {
        appsFlyerMethods.trackDealerCardsWant();
        trackEventWithName("Marketplace Cards From Want List");
    }

    public void trackDealerItemDetail() {
        appsFlyerMethods.trackDealerItemDetail();
        trackEventWithName("Marketplace Dealer Item Detail Page");
    }

    public void trackDealerViewMore() {
        appsFlyerMethods.trackDealerViewMore();
        trackEventWithName("Marketplace Dealer View More");
    }

    public void trackMarketplaceViewMore() {
        appsFlyerMethods.trackMarketplaceViewMore();
        trackEventWithName("Marketplace View More");
    }

    public void trackDealerShopRelated() {
        appsFlyerMethods.trackDealerShopRelated();
        trackEventWithName("Marketplace Dealer Shop Related Items");
    }

    public void trackMarketplaceShopRelated() {
        appsFlyerMethods.trackMarketplaceShopRelated();
        trackEventWithName("Marketplace Shop Related Items");
    }

    public void trackDealerReadAbout() {
        appsFlyerMethods.trackDealerReadAbout();
        trackEventWithName("Marketplace Read About Dealer");
    }

    /**
     * Marketplace order: the same six keys as trackSignatureReviewPurchased, which differs only in
     * event name. They are a subset of the keys in trackPurchased. All values stay strings.
     */
    public void trackMarketplacePurchased(String beckett_user, String identifier,
                                          String purchase_date_pst, String revenue,
                                          String transaction_id, String order_id) {
        JSONObject purchase_properties = new JSONObject();
        try {
            purchase_properties.put("beckett_user", beckett_user);
            purchase_properties.put("identifier", identifier);
            purchase_properties.put("purchase_date_pst", purchase_date_pst);
            purchase_properties.put("revenue", revenue);
            purchase_properties.put("transaction_id", transaction_id);
            purchase_properties.put("order_id", order_id);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("purchased marketplace", purchase_properties);
    }

    /**
     * Signature review order with the same keys as trackMarketplacePurchased, sent as purchased
     * signature review so the two purchase kinds can be split in reports.
     */
    public void trackSignatureReviewPurchased(String beckett_user, String identifier,
                                              String purchase_date_pst, String revenue,
                                              String transaction_id, String order_id) {
        JSONObject purchase_properties = new JSONObject();
        try {
            purchase_properties.put("beckett_user", beckett_user);
            purchase_properties.put("identifier", identifier);
            purchase_properties.put("purchase_date_pst", purchase_date_pst);
            purchase_properties.put("revenue", revenue);
            purchase_properties.put("transaction_id", transaction_id);
            purchase_properties.put("order_id", order_id);

        } catch (JSONException e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("purchased signature review", purchase_properties);
    }


}
