package com.obbelia.entity.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of the public feed and its search. Only the status, message and counts are read
 * here; result.pub_feeds is parsed by hand into PublicFeedDataVo.
 */
public class PublicFeedVo implements Serializable {

    private String status;

    private String msg;

    private PublicFeedResult result;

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

    public PublicFeedResult getResult() {
        return result;
    }

    public void setResult(PublicFeedResult result) {
        this.result = result;
    }

    /**
     * The feed sends its count as total_records, the search as records; the other stays 0.
     */
    public static class PublicFeedResult implements Serializable {

        @SerializedName("total_records")
        private int totalRecords;

        private int records;

        public int getTotal_records() {
            return totalRecords;
        }

        public void setTotal_records(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }
    }
}
