package com.obbelia.entity.org;

import com.google.gson.annotations.SerializedName;

/**
 * A calculate_total_value reply: status, message and the recalculated total as text.
 */
public class OrgTotalValueVo {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private TotalValue result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public TotalValue getResult() {
        return result;
    }

    /**
     * The result object; value is the total as the server formats it.
     */
    public static class TotalValue {
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
