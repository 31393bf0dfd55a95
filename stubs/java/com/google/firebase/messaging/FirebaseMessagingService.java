// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService. Pushes come from Google's
// servers, which can't be reached here; a push is delivered the way the push service delivers
// it, as an Intent started on the app's messaging service (action
// com.google.firebase.MESSAGING_EVENT) with the message's fields as string extras: the
// notification's under "gcm.notification.title" and "gcm.notification.body", the data payload
// under its own keys. The service turns it into a RemoteMessage and calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
