package com.obbelia.utils;

import com.obbelia.R;

import okhttp3.MediaType;

/**
 * Values shared across the app: request timeouts, the device type sent to the server, bundle keys
 * that one screen writes and another reads, and a few mutable values (the BAS cart badge count,
 * the BAS image base URL and promo code) that one screen stores for the next one to show.
 */
public class Constants {

    /** Seconds for connect, write and read of every AsyncRequest; SrvEngine resets it to 30. */
    public static int timeout = 30;

    /** Seconds for the POP report stats request, which is slower than the others. */
    public static int statstimeout = 60;

    /** Sent as deviceType / platform_type; the same value CommonRequestVo.deviceType starts with. */
    public static final String DEVICE_TYPE = "Android";

    /** Body type of the JSON POSTs made by AsyncRequest. */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /** Bundle key of the address (Serializable) handed from an address list to the edit screen. */
    public static final String ADDRESS_DATA = "ADDRESS_DATA";

    /** Bundle key of the signature review cart item handed from the cart to the edit form. */
    public static final String CART_DATA = "CART_DATA";

    /** Number of items in the signature review cart as the server last reported it; "0" when empty. */
    public static String CART_QUANTITY = "0";

    /** Base URL of the BAS order images, as sent by the order detail reply (image_base_url). */
    public static String BASE_IMAGE_URL = "";

    /** Promo code of the BAS order on screen, shown in the discount label of its items. */
    public static String PROMO_CODE_BAS = "";

    /** Subscription type stored with a single player subscription receipt. */
    public static final String SINGLE_PLAYER = "Single player";

    /**
     * Grade bands of the POP report spinner, highest first: position p shows the band of spinner
     * state p + 1 (state 1 is 9.0 to 10, state 5 is 1.0 to 2.5).
     */
    public static final String[] GRADS_ARRAY = {"9.0 - 10", "7.0 - 8.5", "5.0 - 6.5", "3.0 - 4.5", "1.0 - 2.5"};

    /**
     * Card condition ids as the organize server sends them (the local condition id plus 100), and
     * the name shown for each, index by index.
     */
    public static final String[] CONDITION_ID = {"101", "102", "103", "104", "105"};
    public static final String[] CONDITION_NAME = {"Poor", "Good", "Excellent", "Near Mint", "Mint"};

    /** Sport images of the preference lists, matched by index to the sports (and R.array.preference_name). */
    public static final int[] PREFERENCES_IMAGES = {
            R.drawable.ic_preference_sport_1, R.drawable.ic_preference_sport_2,
            R.drawable.ic_preference_sport_3, R.drawable.ic_preference_sport_4,
            R.drawable.ic_preference_sport_5, R.drawable.ic_preference_sport_6,
            R.drawable.ic_preference_sport_7, R.drawable.ic_preference_sport_8,
            R.drawable.ic_preference_sport_9, R.drawable.ic_preference_sport_10,
            R.drawable.ic_preference_sport_11, R.drawable.ic_preference_sport_12};
}
