// Stand-in for Firebase's instance-id service (com.google.firebase.iid.FirebaseInstanceId). The
// real tokens are issued by Google's servers, which can't be reached here, so this issues one
// token per installation, keeps it in the app's preferences across starts and answers through a
// play-services Task, as the service does. Its context is the application of this process.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        final String issued = token;
        return Tasks.forResult(() -> issued);
    }
}
