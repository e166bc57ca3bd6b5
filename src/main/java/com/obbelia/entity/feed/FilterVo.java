package com.obbelia.entity.feed;

import java.io.Serializable;

/**
 * One choice of a search filter list (a sport, team, attribute …): its shown name, the value sent
 * when applied, the match count, and whether it is ticked. Lists of them sort by name, ignoring
 * case.
 */
public class FilterVo implements Serializable, Comparable<FilterVo> {
    private String name;
    private String value;
    private String count;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(FilterVo other) {
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return a.compareToIgnoreCase(b);
    }
}
