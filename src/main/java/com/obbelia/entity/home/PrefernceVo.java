package com.obbelia.entity.home;

import java.io.Serializable;

/**
 * One sport tile of the preference grids. imageUrl is a drawable resource id (0 for none), not a
 * URL. Passed between screens as a Serializable ("selectedSport").
 */
public class PrefernceVo implements Serializable {

    private String name;

    private int imageUrl;

    private String sportId;

    private boolean selected;

    private boolean is_subscribed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }
}
