package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * One organize folder kept locally (id and name from the server's "folders" map), for the folder
 * spinner of the add-collection screen; looked up by folder_name.
 */
public class AllFoldersVo extends SugarRecord {
    private String folderId;
    private String folderName;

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
}
