package com.live.mepl.ui.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.live.mepl.receiver.SMSBroadCastReceiver;
import com.live.mepl.ui.interfaces.OTPListener;

/**
 * Receives incoming SMS and, while a screen is bound, passes the digits of each message from the
 * app's sender (SMSBroadCastReceiver.SMS_ORIGIN) to it as the OTP.
 */
public class OtpReader extends BroadcastReceiver {

    /**
     * Static, so the receiver instance the system creates reports to the bound screen.
     */
    private static OTPListener otpListener;

    public static void bind(OTPListener listener) {
        otpListener = listener;
    }

    public static void unbind() {
        otpListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpListener == null) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        for (SmsMessage message : messages) {
            String sender = message.getDisplayOriginatingAddress();
            if (sender != null && sender.contains(SMSBroadCastReceiver.SMS_ORIGIN)) {
                String otp = message.getDisplayMessageBody().replaceAll("[^0-9]", "");
                otpListener.otpReceived(otp);
            }
        }
    }
}
