/*
 * Sends app analytics events to AppsFlyer, plus one Mixpanel timer. Most methods copy their
 * arguments, or fixed strings, into a new HashMap under fixed keys and pass it with an event name
 * to trackEventWithName. That method calls AppsFlyerLib.trackEvent with the Facebook SDK's
 * application context and logs any exception instead of throwing it. Five methods call
 * AppsFlyerLib directly instead: sendUserProfileToAppsFlyer, trackPurchasedAppsFlyer,
 * trackLoginUserToAppsFlyer, trackMarketplacePurchase and trackSignaturePurchase. Several event
 * names are sent by more than one method, which differ only in their keys: register, login,
 * purchased, opg_search, card_detail, scanned_balance_QR and home_news.
 */
package com.obbelia.mixpanel;

import androidx.core.app.NotificationManagerCompat;

import com.appsflyer.AppsFlyerLib;
import com.obbelia.utils.BeckettCustomLog;
import com.facebook.FacebookSdk;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * There are no instance fields, so separate instances behave the same; the static mixpanel field
 * below is the only state, and only trackAppOpenSession touches it.
 */
public class AppsFlyerMethods {

    /**
     * Static, so it is shared by every instance. Only trackAppOpenSession sets and reads it, with
     * the instance that MixpanelMethods shares.
     */
    private static MixpanelAPI mixpanel;

    /**
     * Most methods here end by calling this one. It forwards the name and map unchanged to
     * AppsFlyer, so key spelling and value types are exactly what the caller built. Any exception
     * from getting the context or from the SDK is caught and logged, so callers never see it. A
     * null map, as the scan methods pass, goes through as is.
     */
    public  void trackEventWithName(String eventName, Map<String, Object> eventValues) {
        try {
            AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(), eventName, eventValues);
        } catch (Exception e) {
            // Each failure is reported twice: once to standard error by printStackTrace and once
            // through BeckettCustomLog.error.
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Sends a register event with the user's profile, mostly under $-prefixed keys.
     * trackRegisterUser sends the same event name with a different, smaller key set, so the two
     * are told apart only by their keys. The whole body, the AppsFlyer call included, is inside
     * the try. Failures are only logged through BeckettCustomLog and are not printed as in the
     * other methods.
     */
    public void sendUserProfileToAppsFlyer(String userId, String pushPictureSize, String gender, String email, String fName,
                                                  String lName, String is_subscribed, String fromInstall, String mediaSource, String campaign, String subscription) {
        try {

            // Every value is a String except notification_enabled, which is a Boolean. HashMap
            // accepts null values, so a null argument becomes a null entry rather than a missing
            // key.
            Map<String, Object> human = new HashMap<String, Object>();

            // The value under $name is the pushPictureSize argument; fName and lName go under
            // their own first and last name keys below.
            human.put("$name", pushPictureSize);
            human.put("$email", email);
            human.put("gender", gender);
            human.put("$first_name", fName);
            human.put("$last_name", lName);
            human.put("$from_install", fromInstall);
            human.put("$media_source", mediaSource);

            // Read at the moment of sending, so it reflects the app's current notification
            // permission. For example, after notifications are turned off for the app in system
            // settings, the next register event from here carries false.
            boolean areNotificationsEnabled = NotificationManagerCompat.from(FacebookSdk.getApplicationContext()).areNotificationsEnabled();
            if (areNotificationsEnabled) {
                human.put("notification_enabled", true);
            } else {
                human.put("notification_enabled", false);
            }
            human.put("$campaign", campaign);
            human.put("subscribed", is_subscribed);
            human.put("userId", userId);
            // The subscription argument is stored as passed; no count of subscriptions is computed
            // here.
            human.put("total_active_subscription", subscription);

            // Called directly, not through trackEventWithName, but still inside this method's try,
            // so an SDK exception is logged and not thrown.
            AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "register", human);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Builds the purchased event for a subscription purchase and sends it straight to AppsFlyer.
     * It matches trackPurchased except for the extra af_revenue entry and for where the SDK call
     * sits: here it is outside the try, so an exception from trackEvent reaches the caller.
     */
    public void trackPurchasedAppsFlyer(String user, String indentifier,
                                        String receipt_id, String price_tier,
                                        String sku_selected, String purchaseDate,
                                        String revenue, String purchase_details,
                                        String title, String renewFrequency,
                                        String transactionId, String product_id, String sport) {
        Map<String, Object> eventValues = new HashMap<String, Object>();

        try {
            eventValues.put("beckett_user", user);
            eventValues.put("identifier", indentifier);
            // Keys are sent verbatim, so changing a spelling such as paymentRecieptid changes the
            // property name that AppsFlyer receives.
            eventValues.put("paymentRecieptid", receipt_id);
            eventValues.put("price_tier", price_tier);
            // product_name takes the selected SKU, while order_id below takes the product_id
            // argument, not transactionId.
            eventValues.put("product_name", sku_selected);
            eventValues.put("purchase_date_pst", purchaseDate);
            eventValues.put("revenue", revenue);
            // The same revenue string goes under both revenue and af_revenue. It is passed as
            // received, with no parsing or numeric conversion here.
            eventValues.put("af_revenue", revenue);
            eventValues.put("server_details", purchase_details);
            eventValues.put("title", title);
            eventValues.put("term", renewFrequency);
            eventValues.put("transaction_id", transactionId);
            eventValues.put("order_id", product_id);
            eventValues.put("sport", sport);

        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }

        // Only the map building above is guarded; this call runs after the try and is not wrapped
        // by trackEventWithName.
        AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "purchased", eventValues);
    }

    /**
     * Sends login with the same five keys as trackLoginUser. The difference is that this one calls
     * AppsFlyer outside the try, so an SDK exception propagates instead of being logged.
     */
    public void trackLoginUserToAppsFlyer(String email, String userName, String userid, String is_subs, String origin) {
        Map<String, Object> human = new HashMap<String, Object>();

        try {
            human.put("email_address", email);
            human.put("username", userName);
            human.put("userid", userid);
            human.put("subscription_status", is_subs);
            human.put("origin", origin);

        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }

        AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "login", human);
    }

    /**
     * Home-screen search: the origin is fixed to home. trackCardSearch sends the same opg_search
     * event with an origin chosen by the caller.
     */
    public void trackSearch(String search_term) {
        Map<String, Object> human = new HashMap<String, Object>();

        try {
            human.put("search_term", search_term);
            human.put("origin", "home");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_search", human);
    }

    /**
     * Sends opg_filter_clicked with origin fixed to home; which filter was picked is not recorded.
     */
    public void trackfilterClick() {
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", "home");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_filter_clicked", human);

    }

    /**
     * Sends image_search_selection with origin home. trackImageSearchResult uses its own event
     * name and origin opg.
     */
    public void trackImageSearchSelection() {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", "home");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("image_search_selection", human);
    }

    /**
     * An event with no properties. Null, not an empty map, is handed to trackEventWithName, whose
     * catch covers anything the SDK throws for it.
     */
    public void trackScanQRCode() {

        trackEventWithName("scan_QR", null);

    }

    /**
     * Same pattern as trackScanQRCode under the name scanned_invalid_QR, with a null map.
     */
    public void trackScanIncorrectCode() {

        trackEventWithName("scanned_invalid_QR", null);

    }

    /**
     * Sends scanned_balance_QR with a null map; trackScanBalanceQRCode sends the same event name
     * with a status_code property, so the two differ only in whether properties are present.
     */
    public void trackScanBalanceCode() {

        trackEventWithName("scanned_balance_QR", null);

    }

    public void trackScanBalanceQRCode(String balance) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            // The balance argument is stored under status_code; there is no balance key.
            human.put("status_code", balance);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("scanned_balance_QR", human);

    }

    /**
     * Card picture click. The card name goes under title, the same key that trackCardDetail,
     * trackPlayerDetail and trackLikeClick use for their names.
     */
    public void trackOpgCardClick(String origin, String card_name) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
            human.put("title", card_name);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_cardpic_clicked", human);

    }

    /**
     * Sends player_detail with the origin and title exactly as the caller passes them.
     */
    public void trackPlayerDetail(String origin, String title) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
            human.put("title", title);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("player_detail", human);

    }

    /**
     * Sends card_detail with origin and card name. trackFriendCardClick sends the same event name
     * with origin fixed to friends_user_profile and no title, so within card_detail the origin
     * value tells the two sources apart.
     */
    public void trackCardDetail(String origin, String card_name) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
            human.put("title", card_name);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("card_detail", human);

    }

    /**
     * Sends opg_page_scrolled with only the origin; the scroll position or distance is not
     * recorded.
     */
    public void trackOpgPageScroll(String origin) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_page_scrolled", human);
    }

    /**
     * Parameter order is socialChannel first and origin second, the reverse of the origin-first
     * methods here, so swapping arguments would silently swap the two values.
     */
    public void trackShareClick(String socialChannel, String origin) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
            human.put("social_channel", socialChannel);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("share_clicked", human);

    }

    /**
     * Sends like_clicked with the same origin and title pair that trackCommentClick takes.
     */
    public void trackLikeClick(String origin, String title) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
            human.put("title", title);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("like_clicked", human);

    }

    /**
     * Same shape as trackLikeClick; only the event name, comment_clicked, differs.
     */
    public void trackCommentClick(String origin, String title) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
            human.put("title", title);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("comment_clicked", human);

    }

    /**
     * Adds the sport next to origin and title for opg_buypricing_clicked, under the key sport.
     */
    public void trackOpgBuyPricingClick(String origin, String title, String sport) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
            human.put("title", title);
            human.put("sport",sport);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_buypricing_clicked", human);
    }


    /**
     * friends_search carries only the search term and, unlike opg_search, no origin.
     */
    public void trackFriendSearch(String search_term) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", search_term);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("friends_search", human);
    }

    /**
     * Takes no card details. Within card_detail, the fixed origin is the only value that separates
     * this event from trackCardDetail's.
     */
    public void trackFriendCardClick() {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", "friends_user_profile");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("card_detail", human);
    }


    /**
     * Sends image_captured_results with origin fixed to opg and no data about what was found.
     */
    public void trackImageSearchResult() {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", "opg");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("image_captured_results", human);
    }


    /**
     * The sport goes under sport_name here, while trackOpgBuyPricingClick uses sport. These are
     * two different property names.
     */
    public void trackOpgSportSelected(String sport) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", "opg");
            human.put("sport_name", sport);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_sport_clicked", human);
    }


    /**
     * Sends browse_opg with decade and year as passed; the code does not check the year against
     * the decade.
     */
    public void trackOpgDecadeYearSelected(String decade, String year) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("decade", decade);
            human.put("year", year);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("browse_opg", human);
    }



    /**
     * Starts a Mixpanel timer instead of sending an AppsFlyer event. On each call it fetches the
     * instance from MixpanelMethods into the static field, then calls timeEvent. A later
     * app_session_close tracked on that Mixpanel instance then includes the time elapsed since
     * this call. No try or catch surrounds either step, unlike the other methods.
     */
    public void trackAppOpenSession() {

        mixpanel = MixpanelMethods.getInstance();
        mixpanel.timeEvent("app_session_close");

    }


    /**
     * Same event as trackSearch, but the caller chooses the origin. For example,
     * trackCardSearch("jordan", "opg") sends opg_search with search_term jordan and origin opg.
     */
    public void trackCardSearch(String search_term, String origin) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", search_term);
            human.put("origin", origin);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("opg_search", human);
    }

    /**
     * Sends grading_pop_reported_search; sport goes under sport_name, as in trackOpgSportSelected,
     * and decade as passed.
     */
    public void trackPopReportSearch(String sport, String decade) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("sport_name", sport);
            human.put("decade", decade);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("grading_pop_reported_search", human);
    }

    /**
     * The serial number is sent as given under serial_number, with no format or length check.
     */
    public void trackSerialLookSubmit(String serialNo) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("serial_number", serialNo);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("grading_serial_lookup_submit", human);
    }


    /**
     * Sends org_card_detail with origin fixed to org. trackOragniseCard builds the identical map
     * for the org_card event.
     */
    public void trackOragniseCardDetail() {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", "org");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("org_card_detail", human);
    }

    /**
     * Same map as trackOragniseCardDetail; only the event name, org_card, differs.
     */
    public void trackOragniseCard() {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", "org");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("org_card", human);
    }

    /**
     * The property key is spelled the same as the parameter, prop_card_add_to_organise, and the
     * event is card_add_to_organise.
     */
    public void trackCardAddOrganise(String prop_card_add_to_organise) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("prop_card_add_to_organise", prop_card_add_to_organise);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("card_add_to_organise", human);
    }

    /**
     * The player counterpart of trackCardAddOrganise, with its own key and its own event name.
     */
    public void trackPlayerAddOrganise(String prop_player_add_to_organise) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("prop_player_add_to_organise", prop_player_add_to_organise);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("player_add_to_organise", human);
    }


    /**
     * Sends register with four plain keys, a different set from sendUserProfileToAppsFlyer, which
     * uses the same event name. It goes through trackEventWithName, so SDK errors are logged, not
     * thrown.
     */
    public void trackRegisterUser(String email,
                                  String userName,
                                  String userId,
                                  String origin) {


        final Map<String, Object> userDetailsMap = new HashMap<String, Object>();
        try {
            userDetailsMap.put("email_address", email);
            userDetailsMap.put("username", userName);
            userDetailsMap.put("userid", userId);
            userDetailsMap.put("origin", origin);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("register", userDetailsMap);

    }

    /**
     * Same keys and event name as trackLoginUserToAppsFlyer. Because this one goes through
     * trackEventWithName, an AppsFlyer exception is logged here instead of reaching the caller.
     */
    public void trackLoginUser(String email,
                               String userName,
                               String userId,
                               String is_subs,
                               String origin) {


        final Map<String, Object> userDetailsMap = new HashMap<String, Object>();
        try {
            userDetailsMap.put("email_address", email);
            userDetailsMap.put("username", userName);
            userDetailsMap.put("userid", userId);
            userDetailsMap.put("subscription_status", is_subs);
            userDetailsMap.put("origin", origin);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("login", userDetailsMap);

    }

    /**
     * trackLeftArrow, trackRightArrow and newsSortBy all send home_news. The arrow calls differ
     * only in the value under news_arrow, here news_left_arrow.
     */
    public void trackLeftArrow() {
        Map<String, Object> human = new HashMap<String, Object>();

        try {
            human.put("news_arrow", "news_left_arrow");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("home_news", human);
    }

    /**
     * Stores news_right_arrow under news_arrow; otherwise identical to trackLeftArrow.
     */
    public void trackRightArrow() {
        Map<String, Object> human = new HashMap<String, Object>();

        try {
            human.put("news_arrow", "news_right_arrow");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("home_news", human);
    }

    /**
     * Stores the sort choice under prop_news_sort_by and has no news_arrow key. Within home_news,
     * the key that is present tells sorting apart from arrow taps.
     */
    public void newsSortBy(String prop_news_sort_by) {
        Map<String, Object> human = new HashMap<String, Object>();

        try {
            human.put("prop_news_sort_by", prop_news_sort_by);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("home_news", human);
    }


    /**
     * Sends my_subscriptions with only an origin.
     */
    public void trackMySelection(String origin) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("origin", origin);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("my_subscriptions", human);

    }

    /**
     * Sends ten plan fields under snake_case keys; product_id and android_product_id are kept as
     * separate properties.
     */
    public void trackPurchaseOptionSelected(String android_product_id, String autoRenew, String id, String identifier,
                                            String price_tier, String product_id, String product_name,
                                            String purchase, String sport_id, String term) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("android_product_id", android_product_id);
            human.put("auto_renew", autoRenew);
            human.put("id", id);
            human.put("identifier", identifier);
            human.put("price_tier", price_tier);
            human.put("product_id", product_id);
            human.put("product_name", product_name);
            // The sport key takes the purchase argument, while sport_id takes the sport_id
            // argument.
            human.put("sport", purchase);
            human.put("sport_id", sport_id);
            human.put("term", term);

        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("purchase_option_selected", human);
    }

    /**
     * Sends the subscription purchased event through trackEventWithName. It uses the same keys as
     * trackPurchasedAppsFlyer minus af_revenue, and SDK exceptions are logged rather than
     * propagated.
     */
    public void trackPurchased(String user, String indentifier,
                               String receipt_id, String price_tier,
                               String sku_selected, String purchaseDate,
                               String revenue, String purchase_details,
                               String title, String renewFrequency,
                               String transactionId, String product_id, String sport) {
        Map<String, Object> eventValues = new HashMap<String, Object>();

        try {
            eventValues.put("beckett_user", user);
            eventValues.put("identifier", indentifier);
            eventValues.put("paymentRecieptid", receipt_id);
            eventValues.put("price_tier", price_tier);
            eventValues.put("product_name", sku_selected);
            eventValues.put("purchase_date_pst", purchaseDate);
            eventValues.put("revenue", revenue);
            eventValues.put("server_details", purchase_details);
            eventValues.put("title", title);
            eventValues.put("term", renewFrequency);
            eventValues.put("transaction_id", transactionId);
            eventValues.put("order_id", product_id);
            eventValues.put("sport", sport);

        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("purchased", eventValues);
    }


    /* Marketplace events */


    public void trackMpDashboard() {

        // Each marketplace and dealer screen method from here on, except the two purchase methods,
        // stores the event name itself under search_term. For example, trackMpCart sends
        // marketplace cart with search_term marketplace cart.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace dashboard");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace dashboard", human);
    }

    public void trackMpSearch() {

        // Even for search, search_term holds the fixed text marketplace search, not anything the
        // user typed.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace search");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace search", human);
    }

    public void trackMpCart() {

        // Marketplace event names here are lower case and contain spaces, unlike the underscore
        // names used above.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace cart");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace cart", human);
    }

    public void trackMpAddress() {

        // Sends marketplace address with the same text under search_term.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace address");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace address", human);
    }


    public void trackMpReviewCart() {

        // Sends marketplace review cart as its own event name, separate from marketplace cart.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace review cart");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace review cart", human);
    }

    public void trackMpPaymentInitiated() {

        // Payment initiation and token initiation are two separate events. This one is marketplace
        // payment initiated.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace payment initiated");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace payment initiated", human);
    }

    public void trackMpPaymentTokenInitiated() {

        // The event name is marketplace token initiated, without the word payment, even though the
        // method name includes it.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace token initiated");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace token initiated", human);
    }


    public void trackMpOrderPlaced() {

        // Sends marketplace order placed, separate from the purchased marketplace event sent by
        // trackMarketplacePurchase.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace order placed");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace order placed", human);
    }


    public void trackMpOrderDetail() {

        // Sends marketplace order detail with the same text under search_term.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "marketplace order detail");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("marketplace order detail", human);
    }


    public void trackSignatureForm() {

        // Signature Form is capitalised, unlike the lower-case marketplace names above.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Signature Form");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Signature Form", human);
    }

    /**
     * The event name comes from the caller and is also stored under search_term. For example,
     * trackSignatureEvent("Signature Form") sends the same event and property as
     * trackSignatureForm. With a null term the event name is null, and anything AppsFlyer throws
     * for it is caught in trackEventWithName.
     */
    public void trackSignatureEvent(String term) {

        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", term);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName(term, human);
    }

    /**
     * Sends a marketplace purchase as purchased marketplace with seven keys: revenue goes under
     * both revenue and af_revenue, and product_id under order_id. In the parameter list revenue
     * comes before purchaseDate. The AppsFlyer call sits after the try, so an SDK exception
     * reaches the caller.
     */
    public void trackMarketplacePurchase(String user, String indentifier,
                                         String revenue,String purchaseDate,
                                         String transactionId, String product_id) {
        Map<String, Object> eventValues = new HashMap<String, Object>();

        try {
            eventValues.put("beckett_user", user);
            eventValues.put("identifier", indentifier);
            eventValues.put("purchase_date_pst", purchaseDate);
            eventValues.put("revenue", revenue);
            eventValues.put("af_revenue", revenue);
            eventValues.put("transaction_id", transactionId);
            eventValues.put("order_id", product_id);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }

        AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "purchased marketplace", eventValues);
    }

    public void trackSignaturePurchase(String user, String indentifier,
                                         String revenue,String purchaseDate,
                                         String transactionId, String product_id) {
        // Same keys and call pattern as trackMarketplacePurchase; only the event name, purchased
        // signature review, differs.
        Map<String, Object> eventValues = new HashMap<String, Object>();

        try {
            eventValues.put("beckett_user", user);
            eventValues.put("identifier", indentifier);
            eventValues.put("purchase_date_pst", purchaseDate);
            eventValues.put("revenue", revenue);
            eventValues.put("af_revenue", revenue);
            eventValues.put("transaction_id", transactionId);
            eventValues.put("order_id", product_id);
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "purchased signature review", eventValues);
    }

    public void trackDealerList() {

        // Dealer event names from here on are title case and each starts with Marketplace, with
        // the same text stored under search_term.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealers List");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealers List", human);
    }

    public void trackDealerFilter() {

        // Sends Marketplace Dealer Filter; which filter was chosen is not recorded.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealer Filter");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealer Filter", human);
    }

    public void trackDealerHome() {

        // Sends Marketplace Dealer Home with the same text under search_term.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealer Home");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealer Home", human);
    }

    public void trackDealerFeaturedCards() {

        // The name is Marketplace Featured Cards, with no Dealer in it, even though the method
        // name includes Dealer.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Featured Cards");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Featured Cards", human);
    }

    public void trackDealerReviews() {

        // Sends Marketplace Reviews, again without the word Dealer.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Reviews");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Reviews", human);
    }


    public void trackDealerMore() {

        // Sends Marketplace Dealer More; trackDealerViewMore sends a different event.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealer More");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealer More", human);
    }

    public void trackDealerSearch() {

        // As with trackMpSearch, search_term holds the fixed event name, not the dealer search
        // text.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealer Search");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealer Search", human);
    }


    public void trackDealerCardsWant() {

        // Sends Marketplace Cards From Want List with the same text under search_term.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Cards From Want List");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Cards From Want List", human);
    }

    public void trackDealerItemDetail() {

        // Sends Marketplace Dealer Item Detail Page; which item was opened is not recorded.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealer Item Detail Page");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealer Item Detail Page", human);
    }

    public void trackDealerViewMore() {

        // trackDealerViewMore and trackMarketplaceViewMore send two different events, Marketplace
        // Dealer View More and Marketplace View More.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealer View More");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealer View More", human);
    }

    public void trackMarketplaceViewMore() {

        // The marketplace-wide counterpart of trackDealerViewMore.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace View More");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace View More", human);
    }

    public void trackDealerShopRelated() {

        // The dealer version; trackMarketplaceShopRelated sends Marketplace Shop Related Items
        // instead.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Dealer Shop Related Items");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Dealer Shop Related Items", human);
    }

    public void trackMarketplaceShopRelated() {

        // The marketplace-wide counterpart of trackDealerShopRelated.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Shop Related Items");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Shop Related Items", human);
    }

    public void trackDealerReadAbout() {

        // Sends Marketplace Read About Dealer; the dealer's identity is not included.
        Map<String, Object> human = new HashMap<String, Object>();
        try {
            human.put("search_term", "Marketplace Read About Dealer");
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        trackEventWithName("Marketplace Read About Dealer", human);
    }
}
