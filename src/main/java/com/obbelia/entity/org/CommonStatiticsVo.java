package com.obbelia.entity.org;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the all-collections and manage-collections lists: a collection or a folder, filled by
 * hand from the get_statistics reply. Rows sort by item number (all items first, then the system
 * collections, the folders, and the user's own collections). A folder keeps its collections as
 * children and whether they are shown.
 */
public class CommonStatiticsVo implements Serializable, Comparable<CommonStatiticsVo> {
    private String itemId;
    private String itemName;
    private String itemType;
    private String itemCount;
    private String folderId;
    private String folderName;
    private String color;
    private String isPublic;
    private int itemNumber;
    private boolean childList;
    private List<CollectionChild> mChildItemList;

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

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public boolean isChildList() {
        return childList;
    }

    public void setChildList(boolean childList) {
        this.childList = childList;
    }

    public List<CollectionChild> getmChildItemList() {
        return mChildItemList;
    }

    public void setChildItemList(List<CollectionChild> mChildItemList) {
        this.mChildItemList = mChildItemList;
    }

    @Override
    public int compareTo(CommonStatiticsVo other) {
        return Integer.compare(itemNumber, other.itemNumber);
    }
}
