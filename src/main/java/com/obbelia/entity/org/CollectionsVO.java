package com.obbelia.entity.org;

/**
 * One cell of the statistics grid: a label, its count and the colour given to it.
 */
public class CollectionsVO {
    private String key;
    private String value;
    private String color;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
