// Stand-in for com.pinterest.android.pdk.PDKClient (Pinterest PDK), which no reachable registry
// serves. Pinterest sign-in can't be had here: login and createPin answer onFailure at once, so
// nothing is pinned and no share is recorded.
package com.pinterest.android.pdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

/**
 * Pinterest client without a Pinterest account behind it.
 */
public final class PDKClient {

    private static PDKClient instance;
    private static boolean debugMode;

    private PDKClient() {
    }

    public static synchronized PDKClient configureInstance(Context context, String appId) {
        instance = new PDKClient();
        return instance;
    }

    public static synchronized PDKClient getInstance() {
        if (instance == null) {
            instance = new PDKClient();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void onConnect(Context context) {
    }

    public void login(Context context, List<String> permissions, PDKCallback callback) {
        fail(callback, "Pinterest sign-in is not available");
    }

    public void createPin(String note, String boardId, String imageUrl, String link, PDKCallback callback) {
        fail(callback, "Pinterest is not available");
    }

    /**
     * No sign-in screen is ever started, so there is no answer to take.
     */
    public void onOauthResponse(int requestCode, int resultCode, Intent data) {
    }

    private static void fail(PDKCallback callback, String message) {
        if (debugMode) {
            Log.d("PDKClient", message);
        }
        if (callback != null) {
            callback.onFailure(new PDKException(message));
        }
    }
}
