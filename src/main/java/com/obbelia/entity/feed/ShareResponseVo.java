/*
 * Holds a share response made of status and message strings and a result with the shared item's id
 * and its share count, both kept as strings.
 */
package com.obbelia.entity.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareResponseVo implements Serializable {

    private String status;

    private String msg;

    private ShareResponseResult result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShareResponseResult getResult() {
        return result;
    }

    public void setResult(ShareResponseResult result) {
        this.result = result;
    }

    public static class ShareResponseResult implements Serializable {

        @SerializedName("item_id")
        private String itemId;

        @SerializedName("share_count")
        private String shareCount;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }
    }
}
