package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * One of the user's organize collections kept locally (id and name from the server's
 * "collections" map), for the add-to and move-to collection spinners; looked up by
 * collection_name.
 */
public class GetOrganizeCollectionVo extends SugarRecord {
    private String collectionId;
    private String collectionName;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }
}
