package com.live.mepl.ui.utils;

import android.util.Log;

/**
 * Writes one debug line to logcat under a fixed tag.
 */
public class Logger {
    private static final String TAG = "MeplLive";

    public void showLog(String message) {
        Log.d(TAG, message);
    }
}
