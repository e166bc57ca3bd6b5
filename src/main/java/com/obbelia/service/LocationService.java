/*
 * Runs as a sticky background service that, once started, connects a Google API client and
 * subscribes to fused location updates when it connects and location permission is held. Each
 * update is compared with a single stored LocationEntry row: a position that differs in both
 * coordinates and lies at least 16093 metres away, or any position once 24 hours have passed since
 * the stored timestamp, overwrites that row and is posted through SrvEngine when a Wi-Fi or mobile
 * network is active. With no stored row, the first location is saved and sent only if a user id is
 * stored. On Android O and above the service runs in the foreground, and when destroyed it removes
 * updates and sends a broadcast.
 */
package com.obbelia.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.obbelia.R;
import com.obbelia.activity.SplashScreenActivity;
import com.obbelia.database.LocationEntry;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.List;

public class LocationService extends Service implements ParserCallbackInterface, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = "LocationService";
    private static final String CHANNEL_ID = "1250012";
    /**
     * Set on the first onStartCommand and never cleared here, so repeated start commands on one
     * instance do not build a second API client.
     */
    private boolean currentlyProcessingLocation = false;
    private Gson gson;
    /**
     * Written only by the large-move branch of sendLocationDataToServer.
     */
    private Location finalLocation;
    /**
     * Rebuilt on every onStartCommand, unlike gson, which is created once.
     */
    private SrvEngine engine;
    /**
     * Google api client.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Read for the "userId" and "token" keys; null until the first onStartCommand.
     */
    private SharedPreferences mSharedPreference;
    /**
     * Location request.
     */
    private LocationRequest locationRequest;

    /**
     * Started-only service, so binding returns no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in onCreate, before the first onStartCommand, so the foreground notification is in
        // place before tracking begins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startInForeground();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            engine = new SrvEngine(getApplicationContext());
            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if (gson == null) {
                gson = new Gson();
            }
            if (!currentlyProcessingLocation) {
                currentlyProcessingLocation = true;
                startTracking();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void startTracking() {
        try {
            // When Play services are unavailable no client is built and no updates ever arrive;
            // the failure is only logged.
            if (isGooglePlayServicesAvailable()) {
                googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                        .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

                if (!googleApiClient.isConnected() || !googleApiClient.isConnecting()) {
                    googleApiClient.connect();
                }
            } else {
                Log.e(TAG, "unable to connect to google play services.");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    protected void sendLocationDataToServer(Location location) {
        try {
            // Only the entry at index 0 serves as the previous location.
            List entryArr = LocationEntry.listAll(LocationEntry.class);
            if (entryArr.size() > 0) {
                Location prevLocale = new Location("");
                prevLocale.setLatitude(Double.parseDouble(((LocationEntry) entryArr.get(0)).getLattitude()));
                prevLocale.setLongitude(Double.parseDouble(((LocationEntry) entryArr.get(0)).getLongitude()));
                // Distance in metres between the new fix and the stored one.
                float currLotDist = location.distanceTo(prevLocale);
                // All three tests must hold. Example: a 500 m move fails the distance test and
                // falls through to the 24-hour check, while a 20 km move with both coordinates
                // changed is saved and sent.
                if (Float.parseFloat(location.getLatitude() + "") != prevLocale.getLatitude() &&
                        Float.parseFloat(location.getLongitude() + "") != prevLocale.getLongitude() && currLotDist >= 16093) {
                    finalLocation = location;
                    // Writes to the row with id 1, the same row saveAndSend writes.
                    LocationEntry entry = LocationEntry.findById(LocationEntry.class, 1);
                    entry.setLattitude(finalLocation.getLatitude() + "");
                    entry.setLongitude(finalLocation.getLongitude() + "");
                    entry.setTimestamp(System.currentTimeMillis() + "");
                    entry.save();
                    if (isNetworkAvailable(getApplicationContext())) {
                        // This path sends only when a user id is stored; the token may still be
                        // null.
                        if (mSharedPreference != null && mSharedPreference.getString("userId", null) != null)
                            engine.locationApi(getApplicationContext(), false,
                                    this, 190,
                                    mSharedPreference.getString("userId", null),
                                    finalLocation.getLatitude() + "", finalLocation.getLongitude() + "",
                                    mSharedPreference.getString("token", null));
                    }
                    // Skips the time check, so a large move saves and sends once for this update.
                    return;
                }
                // Timestamps are stored as millisecond strings.
                long prevTimeStamp = Long.parseLong(((LocationEntry) entryArr.get(0)).getTimestamp());
                long diff = System.currentTimeMillis() - prevTimeStamp;
                // 24*60*60*1000 is 86,400,000 ms and fits in an int. Example: a row stamped
                // 90,000,000 ms ago is refreshed and resent even if the device has not moved.
                if (diff >= 24 * 60 * 60 * 1000) {
                    // saveAndSend refreshes the stored row and sends.
                    saveAndSend(location);
                }
            } else {
                // First location ever: without a stored user id nothing is saved, so later updates
                // keep landing in this branch until one exists.
                String userId = mSharedPreference.getString("userId", null);
                if (mSharedPreference != null && userId != null) {
                    saveAndSend(location);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Server responses are ignored; the stored row is written before sending, whatever the
     * outcome.
     */
    @Override
    public void onResponseSuccess(int serviceType, Object result) {

    }

    /**
     * Timeouts are ignored as well, with no retry.
     */
    @Override
    public void onConnectionTimeout(int serviceType, String ErrorCode, String message, String bearer, String operation) {

    }

    @Override
    public void onDestroy() {
        // Updates are removed before the broadcast so the old client delivers nothing after
        // destruction.
        stopLocationUpdates();
        try {
            Intent broadcastIntent = new Intent("RestartReceiver");
            sendBroadcast(broadcastIntent);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Null fixes are dropped without touching the stored row.
            if (location != null) {
                try {
                    sendLocationDataToServer(location);
                } catch (NullPointerException np) {
                    np.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void stopLocationUpdates() {
        try {
            // When the client is missing or not connected, nothing is removed and the client is
            // left as it is.
            if (googleApiClient != null && googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                googleApiClient.disconnect();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            locationRequest = LocationRequest.create();
            // The 1000 ms interval is bounded by the 30000 ms fastest interval, and the 500 m
            // smallest displacement means only moves of at least that size produce updates.
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(30000L);
            locationRequest.setSmallestDisplacement(500.0F);
            // Without fine or coarse permission the method returns with the client connected but
            // no updates requested; nothing retries later.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Suspension is ignored; no reconnect is started here.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection stops the service, which leads to onDestroy and its broadcast.
        stopLocationUpdates();
        stopSelf();
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, any other
     * type, or an exception gives false.
     */
    protected boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info == null) {
                    return false;
                }
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return false;
    }

    private void saveAndSend(Location location) {
        try {
            // Overwrites the row with id 1 when there is one, as a large move does.
            LocationEntry le = LocationEntry.findById(LocationEntry.class, 1);
            // Creates a fresh entry when no row with id 1 exists, as on the first stored location.
            if (le == null) {
                le = new LocationEntry();
            }
            le.setLattitude(location.getLatitude() + "");
            le.setLongitude(location.getLongitude() + "");
            le.setTimestamp(System.currentTimeMillis() + "");
            le.save();
            // Unlike the large-move path, no user id check is made here; the first-location caller
            // checks it, while the 24-hour caller does not.
            if (isNetworkAvailable(getApplicationContext())) {
                engine.locationApi(getApplicationContext(), false,
                        this, 190,
                        mSharedPreference.getString("userId", null),
                        le.getLattitude(), le.getLongitude(),
                        mSharedPreference.getString("token", null));
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Any status other than SUCCESS, or an exception, counts as unavailable.
     */
    private boolean isGooglePlayServicesAvailable() {
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
            if (ConnectionResult.SUCCESS == status) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Posts a visible notification under id 0 that opens SplashScreenActivity, then on Android O
     * and above promotes the service to the foreground with a separate content-less notification
     * under id 1 on the same channel id.
     */
    private void startInForeground() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "LocationService",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        // Auto-cancel removes the notification once it is tapped.
        builder.setContentTitle("Beckett")
                .setContentText("Beckett" + " is using location service")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.login_logo1);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        notificationManager.notify(0, builder.build());
        // The channel is created again here with the same id before the foreground call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Beckett",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
            startForeground(1, notification);
        }
    }
}
