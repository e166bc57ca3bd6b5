package com.obbelia.entity.feed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One expandable filter group: its shown title, the key the check callbacks switch on, whether
 * it is open, and its options.
 */
public class AllFiltersVo implements Serializable {

    private String title;

    private String key;

    private boolean expanded;

    private ArrayList<FilterVo> filterVoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ArrayList<FilterVo> getFilterVoList() {
        return filterVoList;
    }

    public void setFilterVoList(ArrayList<FilterVo> filterVoList) {
        this.filterVoList = filterVoList;
    }
}
