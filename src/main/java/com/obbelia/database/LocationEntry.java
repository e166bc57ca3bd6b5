package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * Last location sent to the server by LocationService, kept as text, with the time it was sent
 * (milliseconds since the epoch).
 */
public class LocationEntry extends SugarRecord {
    private String lattitude;
    private String longitude;
    private String timestamp;

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
