/*
 * Models a response with a status flag, a message and a result wrapping a list of ad campaign
 * entries, each with a name, banner image, link URL and link target. Gson's SerializedName
 * annotations bind each annotated field to the JSON key of the same text. result has no
 * annotation, so Gson matches it by its field name.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MP_Campaign_model implements Serializable {
    /**
     * Boxed Boolean, so it stays null when the key is absent instead of defaulting to false.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;

    public Campaign getResult() {
        return result;
    }

    public void setResult(Campaign result) {
        this.result = result;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Public and also reachable through getResult and setResult, so code can replace it directly.
     */
    public  Campaign result;


    /**
     * Inner class, so each instance needs an enclosing MP_Campaign_model and keeps a reference to
     * it.
     */
    public class Campaign implements Serializable {
        @SerializedName("ad_campaigns_list")
        private ArrayList<MarketplaceadList> ad_campaigns_list;



        public ArrayList<MarketplaceadList> getAd_campaigns_list() {
            return ad_campaigns_list;
        }

        public void setAd_campaigns_list(ArrayList<MarketplaceadList> ad_campaigns_list) {
            this.ad_campaigns_list = ad_campaigns_list;
        }
    }

    public class MarketplaceadList implements Serializable
    {
        @SerializedName("link_url")

        private String link_url;
        @SerializedName("banner_image")
        private String banner_image;
        @SerializedName("name")
        private String name;
        @SerializedName("link_target")
        private String link_target;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink_target() {
            return link_target;
        }

        public void setLink_target(String link_target) {
            this.link_target = link_target;
        }

        public String getBanner_image() {
            return banner_image;
        }

        public void setBanner_image(String banner_image) {
            this.banner_image = banner_image;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }

}
