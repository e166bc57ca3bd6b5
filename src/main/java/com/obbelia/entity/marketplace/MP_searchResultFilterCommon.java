package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a marketplace or storefront search filter: its key, the filter group it came
 * from (originalkey), the shown title, the value sent back, the match count, and for price
 * entries the gte/lte bounds.
 */
public class MP_searchResultFilterCommon implements Serializable {

    @SerializedName("key")
    private String key;

    @SerializedName("originalkey")
    private String originalkey;

    @SerializedName("value")
    private String value;

    @SerializedName("title")
    private String title;

    @SerializedName("count")
    private String count;

    @SerializedName("gte")
    private String gte;

    @SerializedName("lte")
    private String lte;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOriginalkey() {
        return originalkey;
    }

    public void setOriginalkey(String originalkey) {
        this.originalkey = originalkey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGte() {
        return gte;
    }

    public void setGte(String gte) {
        this.gte = gte;
    }

    public String getLte() {
        return lte;
    }

    public void setLte(String lte) {
        this.lte = lte;
    }
}
