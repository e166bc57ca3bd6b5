package com.obbelia.entity.mpstorefront;

import java.io.Serializable;

/**
 * One row of the find-dealer state picker: the state's id, name and abbreviation (the first row
 * is the screens' own "select" entry).
 */
public class MP_Storefrontstates implements Serializable {
    private String id;
    private String name;
    private String abbrev;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAbbrev(String abbrev) {
        this.abbrev = abbrev;
    }
}
