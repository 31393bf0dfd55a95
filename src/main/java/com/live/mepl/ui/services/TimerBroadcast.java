package com.live.mepl.ui.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the alarms set by Features.setAlarm. Each alarm carries one true extra naming its
 * timer; this sends the broadcast the screens register for, with a true extra of the same name as
 * the action:
 * "onlineStatus" (next online-status poll), "otResend" (OTP resend window over),
 * "privateCallTimer" (private call time up) and "guestUserExpired" (the guest's trial is over).
 */
public class TimerBroadcast extends BroadcastReceiver {

    private static final String[] ALARM_ACTIONS = {"onlineStatus", "otResend", "privateCallTimer", "guestUserExpired"};

    @Override
    public void onReceive(Context context, Intent intent) {
        for (String alarmAction : ALARM_ACTIONS) {
            if (intent.getBooleanExtra(alarmAction, false)) {
                Intent broadcast = new Intent(alarmAction);
                broadcast.putExtra(alarmAction, true);
                // Only this app's screens listen for these.
                broadcast.setPackage(context.getPackageName());
                context.sendBroadcast(broadcast);
            }
        }
    }
}
