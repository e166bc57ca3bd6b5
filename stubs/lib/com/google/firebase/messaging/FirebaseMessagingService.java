// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging), which
// no reachable registry serves. A plain Service whose callbacks the app overrides; nothing
// delivers pushes to it here, but a test may call the callbacks directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push receiver service: the three callbacks do nothing by default.
 */
public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
