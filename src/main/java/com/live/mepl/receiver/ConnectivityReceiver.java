package com.live.mepl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.live.mepl.MeplLiveApp;

/**
 * Tells the listener set through MeplLiveApp.setConnectivityListener when the network comes or
 * goes, and answers whether the device is online now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so each listener set replaces the previous one for the whole process.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected(context));
        }
    }

    /**
     * Asks through the application context, so it can be called from anywhere once the app has
     * started.
     */
    public static boolean isConnected() {
        return isConnected(MeplLiveApp.getInstance());
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
