// Stand-in for com.pinterest.android.pdk.PDKException (Pinterest PDK), which no reachable
// registry serves.
package com.pinterest.android.pdk;

/**
 * Failure of a Pinterest call.
 */
public class PDKException extends Exception {

    public PDKException(String message) {
        super(message);
    }

    public String getDetailMessage() {
        return getMessage();
    }
}
