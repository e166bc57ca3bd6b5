package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * One card condition kept locally (id and name from the server's "conditions" map), looked up by
 * item_id and item_name. itemSeries is the condition's place in the server's order; sorting
 * follows it, so the spinners list conditions in that order (rows stored without a series keep
 * their stored order, the sort being stable).
 */
public class ItemConditionsVo extends SugarRecord implements Comparable<ItemConditionsVo> {
    public String itemId;
    private String itemName;
    private int itemSeries;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemSeries(int itemSeries) {
        this.itemSeries = itemSeries;
    }

    @Override
    public int compareTo(ItemConditionsVo other) {
        return Integer.compare(itemSeries, other.itemSeries);
    }
}
