/*
 * Starts tracking as soon as it is constructed: if either location permission is granted, each
 * enabled provider, network first and then GPS, gets this object as its listener and seeds the fix
 * with its last known location. Later fixes arrive through onLocationChanged and replace the
 * single location field, which both getters read. Because GPS is visited second, its last known
 * fix wins when both providers have one. The listener stays registered until stopUsingGPS is
 * called.
 */
package com.obbelia.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.obbelia.utils.BeckettCustomLog;

/**
 * The device's location from Android's LocationManager: on creation it listens to the GPS and
 * network providers that are on (given the location permission) and keeps the latest fix, starting
 * from the last known one. stopUsingGPS ends the updates.
 */
public class GPSTracker implements LocationListener {

    /**
     * Passed as minTime (60,000 ms) and minDistance (10 metres) to requestLocationUpdates.
     */
    private static final long MIN_TIME_BW_UPDATES = 60 * 1000L;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f;

    /**
     * Null when the service is not available; every use checks it first.
     */
    private final LocationManager locationManager;
    /**
     * Null until a last known fix or the first update arrives.
     */
    private Location location;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Either permission is enough; with neither, no listener is registered and both
            // getters return 0.0.
            boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (permitted && locationManager != null) {
                for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                    if (locationManager.isProviderEnabled(provider)) {
                        locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        Location last = locationManager.getLastKnownLocation(provider);
                        if (last != null) {
                            location = last;
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            // A SecurityException here keeps whatever fix was already set and leaves any providers
            // registered so far still registered.
            BeckettCustomLog.error(e);
        }
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * Ends the updates; the last fix stays readable through the getters.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update replaces the fix, whatever its provider or accuracy.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
