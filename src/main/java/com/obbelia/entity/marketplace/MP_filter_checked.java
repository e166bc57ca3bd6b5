package com.obbelia.entity.marketplace;

import java.io.Serializable;

/**
 * One ticked choice of the marketplace or storefront filter: the group it belongs to (id, the
 * group position), the filter key sent to the server (keyname) and the chosen value. Lists of
 * them sort by keyname, so that the choices of one key stand together and can be joined with "|".
 */
public class MP_filter_checked implements Serializable, Comparable<MP_filter_checked> {
    private int id;
    private String keyname;
    private String value;

    public MP_filter_checked(int id, String keyname, String value) {
        this.id = id;
        this.keyname = keyname;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyname() {
        return keyname;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(MP_filter_checked other) {
        String a = keyname == null ? "" : keyname;
        String b = other.keyname == null ? "" : other.keyname;
        return a.compareTo(b);
    }
}
