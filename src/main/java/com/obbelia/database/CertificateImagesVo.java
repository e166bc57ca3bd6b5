package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * One image of the last verified BAS certificate, stored as the path string the lookup returned
 * (bas_result.images[]). The table is cleared before each lookup.
 */
public class CertificateImagesVo extends SugarRecord {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
