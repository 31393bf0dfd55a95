/*
 * Turns incoming SMS broadcasts into digit strings. Each PDU is rebuilt as a message. When the
 * message's displayed sender contains SMS_ORIGIN, the body is cut down to its digits and handed to
 * the listener set by bindListener. The listener sits in a static field, so it must be bound
 * before a matching SMS arrives.
 */
package com.live.mepl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SMSBroadCastReceiver extends BroadcastReceiver {

    private static final String TAG = SMSBroadCastReceiver.class.getSimpleName();
    public final static String SMS_ORIGIN = "MEPLVE";

    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        if (data == null) return;
        try {
            // A missing pdus extra leaves this null, and the length access in the loop then throws
            // into the outer catch, which drops the whole broadcast.
            Object[] pdus = (Object[]) data.get("pdus");
            for (int i = 0; i < pdus.length; i++) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                String sCurrentNumber = smsMessage.getDisplayOriginatingAddress();
                String sMessage = smsMessage.getDisplayMessageBody();
                try {
                    // This is a substring match, so any sender address that contains the origin
                    // text passes. If no listener is bound, the call below throws and is caught
                    // here, so later PDUs are still processed.
                    if (sCurrentNumber.contains(SMS_ORIGIN)) {
                        // Keep only the digits of the message
                        String currentSMSNo = sMessage.replaceAll("[^0-9]", "");
                        if (currentSMSNo != null) {
                            mListener.messageReceived(currentSMSNo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    public interface SmsListener {
        public void messageReceived(String messageText);
    }

}
