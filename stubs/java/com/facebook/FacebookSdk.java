// Stand-in for the Facebook SDK's FacebookSdk: its application context is the application of
// this process.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
