// Stand-in for com.pinterest.android.pdk.PDKResponse (Pinterest PDK), which no reachable registry
// serves.
package com.pinterest.android.pdk;

/**
 * Answer of a successful Pinterest call.
 */
public class PDKResponse {

    private final Object data;

    public PDKResponse(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
