/*
 * Holds fixed strings for analytics tracking, grouped by the file's own comments into screen
 * names, event names, event property keys, push notification keys and marketplace, signature and
 * dealer events. There is no logic, state or call order: other code reads these fields to get the
 * exact text to send. The text actually sent is each field's value, and a value often differs from
 * its field name, so searching recorded analytics data has to use the value.
 */
package com.obbelia.mixpanel;

/**
 * Every member is a public static final String set to a literal, which makes each one a
 * compile-time constant. Java copies these into any class that references them, so changing a
 * value only takes effect in callers once they are recompiled. Values are case-sensitive, and the
 * case and spacing style varies from group to group below.
 */
public class MixpanelConstant {

    /**
     * Screen values are short lowercase words. Screen_Organize is "org", the same prefix that the
     * org_ event and screen values further down start with.
     */
    public static final String Screen_Home = "home";
    public static final String Screen_BAS = "bas";
    public static final String Screen_MARKETPLACE = "marketplace";
    public static final String Screen_OPG = "opg";
    public static final String Screen_Grading = "grading";
    public static final String Screen_Organize = "org";
    public static final String Screen_Menu = "menu";
    public static final String Screen_player_detail = "player_detail";
    public static final String Screen_card_detail = "card_detail";

    /**
     * Both session values start with "app_session_", so a prefix search on that text matches both.
     */
    public static final String App_session_purchase = "app_session_purchase";
    public static final String App_session_close = "app_session_close";

    // home screen.
    public static final String home_news = "home_news";

    /**
     * The home_filter_ fields hold "opg_" values, so these events are recorded under the opg
     * prefix. For example, home_filter_clicked is recorded as "opg_filter_clicked", not
     * "home_filter_clicked".
     */
    public static final String home_filter_clicked = "opg_filter_clicked";
    public static final String year_selection = "year_selection";
    public static final String purchase_option_selected = "purchase_option_selected";
    public static final String home_filter_applied = "opg_filter_applied";

    /**
     * The four image_captured values share the prefix "image_captured" or "image_search".
     * image_Search_selection is all lowercase in its value even though its name has a capital S.
     */
    public static final String image_captured = "image_captured";
    public static final String image_captured_search = "image_captured_search";
    public static final String image_captured_results = "image_captured_results";
    public static final String image_Search_selection = "image_search_selection";

    public static final String like_clicked = "like_clicked";
    public static final String share_clicked = "share_clicked";
    public static final String comment_clicked = "comment_clicked";
    public static final String purchased = "purchased";
    public static final String browse_opg = "browse_opg";
    public static final String scan_QR = "scan_QR";
    public static final String post_public_feed = "post_public_feed";
    public static final String public_feeds = "public_feeds";
    public static final String my_subscriptions = "my_subscriptions";
    public static final String player_subscription = "player_subscription";

    /**
     * Each of these values matches its field name exactly, and all but the two player_ entries
     * start with "opg_".
     */
    public static final String opg_sport_clicked = "opg_sport_clicked";
    public static final String opg_decade_year_selected = "opg_decade_year_selected";
    public static final String opg_cardpic_clicked = "opg_cardpic_clicked";
    public static final String player_image_clicked = "player_image_clicked";
    public static final String opg_buypricing_clicked = "opg_buypricing_clicked";
    public static final String player_buypricing_clicked = "player_buypricing_clicked";
    public static final String opg_page_scrolled = "opg_page_scrolled";

    /**
     * These two event names have property-key counterparts further down whose values add a "prop_"
     * prefix. For example, "card_add_to_organise" and "prop_card_add_to_organise" are different
     * strings, so the event and the property never collide.
     */
    public static final String card_add_to_organise = "card_add_to_organise";
    public static final String player_add_to_organise = "player_add_to_organise";


    //Grading Constants.
    public static final String grad_serial_lookup = "grading_serial_lookup";
    /**
     * Fields named grad_ hold values starting with "grading_". grad_pop_reported writes out
     * "population" in its value, while grad_pop_reported_search keeps the short "pop".
     */
    public static final String grad_serial_lookup_submit = "grading_serial_lookup_submit";
    public static final String grad_pop_reported = "grading_population_reported";
    public static final String grad_pop_reported_search = "grading_pop_reported_search";
    public static final String grad_order = "grading_orders";
    public static final String grading_calender = "grading_calendar";

    public static final String friends_search = "friends_search";
    public static final String freinds_user_profile = "friends_user_profile";

    public static final String org_card_detail = "org_card_detail";
    public static final String org_card_detail_save = "org_card_detail_save";
    public static final String org_manage_collection = "org_manage_collection";
    public static final String org_card = "org_card";

    /**
     * The screen_ fields carry no prefix in their values. For example, screen_logout is recorded
     * as just "logout".
     */
    public static final String screen_update = "update";
    public static final String screen_friends = "friends";
    public static final String screen_contact_us = "contact_us";

    public static final String screen_qrscan = "qrscan";
    public static final String screen_about_us = "about_us";
    public static final String screen_faq_iap = "faq_iap";
    public static final String screen_OTP = "otp";
    public static final String screen_forgot_pass = "forgot_password";
    public static final String screen_org_Stats = "org_stats";
    public static final String screen_logout = "logout";
    /**
     * app_register and app_login hold plain single words. home_Search, like the home filter fields
     * above, is recorded as "opg_search".
     */
    public static final String app_register = "register";
    public static final String app_login = "login";
    public static final String home_Search = "opg_search";
    public static final String feedback_screen = "feedback";
    public static final String feedback_submitted = "feedback_submitted";

    /**
     * These organize-area screen values share the "org_" prefix with Screen_Organize and the org_
     * events above.
     */
    public static final String screen_org_all_collection = "org_all_collection";

    public static final String screen_org_add_collection = "org_add_collection";
    public static final String screen_org_your_collection = "org_your_collection";
    public static final String screen_org_add_folder = "org_add_folder";


    // Parameters for mixpanel events
    public static final String prop_beckett = "beckett";
    /**
     * Property keys are lowercase snake case, except prop_transaction, whose value starts with a
     * capital T. Because keys are compared exactly, "Transaction" and "transaction" would count as
     * two different properties.
     */
    public static final String prop_beckett_user = "beckett_user";
    public static final String prop_product_id = "product_id";
    public static final String prop_transaction_id = "transaction_id";
    public static final String prop_revenue = "revenue";
    public static final String prop_transaction = "Transaction";
    public static final String prop_identifier = "identifier";
    public static final String prop_product_name = "product_name";
    public static final String prop_subscription_status = "subscription_status";
    /**
     * Only the key name refers to a Pacific time zone; nothing here formats a date, so callers
     * decide what value goes under this key.
     */
    public static final String prop_purchase_date_pst = "purchase_date_pst";
    public static final String prop_auto_renew = "auto_renew";
    public static final String prop_android_product_id = "android_product_id";
    public static final String prop_status_code = "status_code";
    public static final String prop_app_duration = "app_duration";
    /**
     * The three prop_registered_ values drop the word "registered". They are recorded as
     * "username", "userid" and "email_address".
     */
    public static final String prop_registered_username = "username";
    public static final String prop_registered_userid = "userid";
    public static final String prop_registered_email = "email_address";
    public static final String prop_fb = "facebook";
    public static final String prop_social_channel = "social_channel";
    public static final String prop_app_setting_location = "app_settings_location";
    public static final String prop_search_term = "search_term";
    public static final String prop_term = "term";
    public static final String prop_price_tier = "price_tier";
    public static final String prop_unstatisfy_show = "unsatisfied_shows";
    public static final String prop_origin = "origin";
    public static final String prop_player_name = "player_name";
    public static final String prop_show_id = "show_id";
    public static final String prop_sport_id = "sport_id";
    public static final String prop_id = "id";
    public static final String prop_sport_name = "sport_name";
    public static final String prop_sport = "sport";
    public static final String prop_decade = "decade";
    public static final String prop_year = "year";
    /**
     * app_issue and app_rating sit among the property keys but read as event names. They pair with
     * prop_app_issue ("description") and prop_app_rating ("rating"), which are the keys that carry
     * the text and the score.
     */
    public static final String app_issue = "app_issue";
    public static final String prop_app_issue = "description";
    public static final String prop_app_rating = "rating";
    public static final String prop_serial_number = "serial_number";
    public static final String prop_title = "title";
    public static final String app_rating = "app_rating";
    /**
     * The news keys split into swipe and arrow variants, each with a left and right form built on
     * the "news_swipe" or "news_arrow" stem.
     */
    public static final String prop_news_swipe = "news_swipe";
    public static final String prop_news_left_swipe = "news_left_swipe";
    public static final String prop_news_right_swipe = "news_right_swipe";
    public static final String prop_news_arrow = "news_arrow";
    public static final String prop_news_arrow_clicked = "news_arrow";
    public static final String prop_news_left_arrow = "news_left_arrow";
    public static final String prop_news_right_arrow = "news_right_arrow";
    /**
     * Unlike the other property keys, this value and the two after it keep the "prop_" prefix from
     * the field name as part of the recorded text.
     */
    public static final String prop_news_sort_by = "prop_news_sort_by";
    public static final String prop_card_add_to_organise = "prop_card_add_to_organise";
    public static final String prop_player_add_to_organise = "prop_player_add_to_organise";

    // BAS EVENTS.
    public static final String bas_services = "bas_services";
    /**
     * The BAS values repeat their field names exactly, so all five start with "bas_".
     */
    public static final String bas_verify_certificate = "bas_verify_certificate";
    public static final String bas_shows = "bas_shows";
    public static final String bas_orders = "bas_orders";
    public static final String bas_pricing = "bas_pricing";

    // SCANNED QR EVENTS.

    public static final String scanned_QR = "scanned_QR";
    /**
     * Mixed-case values such as "scanned_QR" must be matched with the capital letters.
     * scanned_incorrect_QR is recorded as "scanned_invalid_QR", while scanned_incorrect_balance_QR
     * keeps the word "incorrect".
     */
    public static final String scanned_balance_QR = "scanned_balance_QR";
    public static final String scanned_incorrect_QR = "scanned_invalid_QR";
    public static final String scanned_incorrect_balance_QR = "scanned_incorrect_balance_QR";


    // Push notification Constant.
    public static final String prop_type = "push_type";
    /**
     * The push keys mix styles. prop_type is recorded as "push_type", prop_pnstatus as camel-case
     * "pushStatus", and ack_pushnotification as a spaced, capitalized phrase.
     */
    public static final String prop_push_message = "push_message";
    public static final String prop_order_id = "order_id";
    public static final String prop_pnstatus = "pushStatus";
    public static final String prop_paymentReciept = "paymentRecieptid";
    public static final String prop_pnqueueId = "pnqueuId";
    public static final String ack_pushnotification = "Ack Push Notification";
    public static final String prop_server_details = "server_details";
    /**
     * Only the first letter of "Enabled" is capitalized in this value, so a lowercase search for
     * "notification_enabled" does not match it.
     */
    public static final String Notification_Enabled = "notification_Enabled";

    // Marketplace events.
    public static final String Marketplace_Search = "marketplace search";
    /**
     * Marketplace values use spaces and are mostly lowercase, except Shop_Related and View_More,
     * which are title case. Marketplace_Purchased puts the words in reverse order as "purchased
     * marketplace", so a prefix search on "marketplace" misses it.
     */
    public static final String Marketplace_Dashboard = "marketplace dashboard";
    public static final String Marketplace_Cart = "marketplace cart";
    public static final String Marketplace_ReviewCart = "marketplace review cart";
    public static final String Marketplace_Purchased = "purchased marketplace";
    public static final String Marketplace_Payment_Initiated = "marketplace payment initiated";
    public static final String Marketplace_Payment_Token_Initiated = "marketplace token initiated";
    public static final String Marketplace_Order_Placed = "marketplace order placed";
    public static final String Marketplace_Order_Detail = "marketplace order detail";
    public static final String Marketplace_Addresses = "marketplace address";
    public static final String Marketplace_Shop_Related = "Marketplace Shop Related Items";
    public static final String Marketplace_View_More = "Marketplace View More";

    // Signature events.
    public static final String signature_cart = "Signature Cart";
    /**
     * Signature values are title case with spaces, except signature_purchased, which is all
     * lowercase and starts with "purchased".
     */
    public static final String signature_form = "Signature Form";
    public static final String signature_form_editing = "Signature Form Editing";
    public static final String signature_terms = "Signature Terms";
    public static final String signature_address = "Signature Addresses";
    public static final String signature_edit_address = "Signature Address Editing";
    public static final String signature_order_listing = "Signature Order Listing";
    public static final String signature_order_detail = "Signature Order Detail";
    public static final String signature_payment = "Signature Payment Screen";
    public static final String signature_Review = "Signature Review";
    public static final String signature_purchased = "purchased signature review";
    public static final String signature_payment_initiated= "Signature Payment Initiated";
    public static final String signature_order_place= "Signature Order Placed";
    public static final String signature_payment_cancel="Signature Payment Cancelled";


    // Marketplace Dealers Events.
    public static final String Dealer_Home = "Marketplace Dealer Home";
    /**
     * Every dealer value starts with "Marketplace" even though the field names start with Dealer.
     * Dealer_Shop_Related and Dealer_View_More differ from the Marketplace_ fields of the same
     * name only by the extra word "Dealer" in their values.
     */
    public static final String Dealer_Cards_Want = "Marketplace Cards From Want List";
    public static final String Dealer_Filter = "Marketplace Dealer Filter";
    public static final String Dealer_Featured_Cards = "Marketplace Featured Cards";
    public static final String Dealer_Search = "Marketplace Dealer Search";
    public static final String Dealer_List = "Marketplace Dealers List";
    public static final String Dealer_Reviews = "Marketplace Reviews";
    public static final String Dealer_More = "Marketplace Dealer More";
    public static final String Dealer_Read_About = "Marketplace Read About Dealer";
    public static final String Dealer_Shop_Related = "Marketplace Dealer Shop Related Items";
    public static final String Dealer_View_More = "Marketplace Dealer View More";

    /**
     * This is the only dealer value ending in "Page", so it stays distinct from the item detail
     * values in the other marketplace groups.
     */
    public static final String Dealer_Item_Detail = "Marketplace Dealer Item Detail Page";

}
