// Stand-in for Firebase Cloud Messaging's RemoteMessage: one delivered push, read from the extras
// of the Intent that delivered it (see FirebaseMessagingService). Keys under "gcm." and "google."
// belong to the push service; the rest are the data payload. getNotification() is null when the
// push carries no notification fields.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            if (!key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, extras.getString(key));
            }
        }
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
