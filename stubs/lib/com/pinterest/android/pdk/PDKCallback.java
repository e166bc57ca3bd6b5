// Stand-in for com.pinterest.android.pdk.PDKCallback (Pinterest PDK), which no reachable registry
// serves.
package com.pinterest.android.pdk;

/**
 * Receives the outcome of a Pinterest call; both callbacks do nothing unless overridden.
 */
public class PDKCallback {

    public void onSuccess(PDKResponse response) {
    }

    public void onFailure(PDKException exception) {
    }
}
