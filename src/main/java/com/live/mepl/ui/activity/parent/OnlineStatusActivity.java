/*
 * Ties an activity's started period to `OnLineStatusService`: `onStart` binds to the service, sets
 * a 60-second alarm through `Features`, and registers a receiver for "onlineStatus" broadcasts.
 * `onStop` unbinds and unregisters, so each start is balanced by one release. `mService` and
 * `mBound` are set only by the connection callbacks, which arrive asynchronously after
 * `bindService`.
 */
package com.live.mepl.ui.activity.parent;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.live.mepl.core.Features;
import com.live.mepl.ui.services.OnLineStatusService;

import java.util.Calendar;

public class OnlineStatusActivity extends AppCompatActivity {
    /**
     * Created anew on each `onStart` and exposed to subclasses.
     */
    protected Features features;
    private BroadcastReceiver mStatusReceiver;
    private OnLineStatusService mService;
    private boolean mBound = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Bind to the online status service
        Intent serviceIntent = new Intent(OnlineStatusActivity.this, OnLineStatusService.class);
        PendingIntent pending;
        // `BIND_AUTO_CREATE` creates the service if it is not already running; `mService` is not
        // available until `onServiceConnected` fires.
        bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
        pending = PendingIntent.getBroadcast(OnlineStatusActivity.this, 0, serviceIntent, 0);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, 60);
        features = new Features(OnlineStatusActivity.this);
        // 60000L milliseconds is 60 seconds; the alarm is keyed by the string "otResend".
        features.setAlarm(60000L, "otResend", false, false);

        //Receiver for online status broadcasts
        IntentFilter onlineReceiver = new IntentFilter("onlineStatus");
        mStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                intent.getBooleanExtra("onlineStatus", false);


            }
        };
        // Registered on every start, which matches the single unregister in `onStop`.
        registerReceiver(mStatusReceiver, onlineReceiver);
    }

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to the service, cast the IBinder and get the service instance
            OnLineStatusService.LocalBinder binder = (OnLineStatusService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; `mService` keeps its last reference.
            mBound = false;
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Unbind from the service
        unbindService(mConnection);
        mBound = false;
        if (mStatusReceiver != null) {
            unregisterReceiver(mStatusReceiver);
            // Nulling the receiver stops a later `onStop` from unregistering it a second time.
            mStatusReceiver = null;
        }
    }
}
