package com.live.mepl.ui.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service held by OnlineStatusActivity while it is started. Binders are local to the
 * process and hand out the service itself.
 */
public class OnLineStatusService extends Service {

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public OnLineStatusService getService() {
            return OnLineStatusService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
