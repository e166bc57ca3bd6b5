package com.obbelia.entity.org;

import java.io.Serializable;

/**
 * One collection shown under a folder row of the all-collections list. Filled by hand from the
 * get_statistics reply; the counts are text as the server sends them.
 */
public class CollectionChild implements Serializable {
    private String itemId;
    private String itemName;
    private String itemType;
    private String itemCount;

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

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }
}
