/*
 * Plain serializable pair linking a filter key name to the text shown for it; with no annotations,
 * Gson maps the keys keyname and keytoshow.
 */
package com.obbelia.entity.marketplace;

import java.io.Serializable;

public class MP_Filter_available implements Serializable {

    public String keyname;

    public String keytoshow;

    public String getKeyname() {
        return keyname;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public String getKeytoshow() {
        return keytoshow;
    }

    public void setKeytoshow(String keytoshow) {
        this.keytoshow = keytoshow;
    }
}
