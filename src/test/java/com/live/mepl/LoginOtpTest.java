/*
 * Drives the phone-and-code login against the test server. A shared helper opens the code screen
 * from Login, types a number and waits until the server has issued a code, and each test then ends
 * its own way. One sends the code back as an incoming SMS broadcast and expects Home with the
 * stored user matching the server's id. One types a wrong code and expects the server's message,
 * and one removes the network and retries the check.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Telephony;

import com.android.internal.telephony.GsmAlphabet;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.LoginOtpAcitivty;
import com.live.mepl.ui.preferences.PrefUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** Issue 11: log in with a phone number and an OTP. */
@RunWith(RobolectricTestRunner.class)
public class LoginOtpTest {

    private static AppDriver otpScreenAfterSend(backend.Server server, String phone) {
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        app.tap("al_ivMobile");
        assertTrue(app.until(() -> app.current() instanceof LoginOtpAcitivty, 10000));
        app.type("alo_etMobile", phone);
        app.tap("alo_btSend");
        // Polling the server's record of the last code holds the return until the send request has
        // been handled, so callers can read the code at once.
        assertTrue(app.until(() -> server.lastOtp(phone) != null, 10000));
        return app;
    }

    @Test
    public void registeredNumberLogsInWithTheCodeTextedByTheAppsSender() throws Exception {
        backend.Server server = AppDriver.startServer();
        AppDriver app = otpScreenAfterSend(server, "9000000010");

        // Nothing is typed here: the code arrives only inside an SMS broadcast from that sender,
        // and reaching Home shows the app read it from the message and submitted it.
        app.app.sendBroadcast(sms("AD-MEPLVE", "Your Mepl Live code is " + server.lastOtp("9000000010")));
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 20000));
        PrefUser user = new PrefUser(app.app);
        assertTrue(user.getLoginStatus());
        assertEquals(server.userId("9000000010"), user.getPrefUser().getId());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = otpScreenAfterSend(server, "9000000001");

        // Any code but the issued one is wrong; picking 1111 when the issued code happens to be
        // 0000 keeps the guess wrong in every case.
        app.type("alo_etOtp", server.lastOtp("9000000001").equals("0000") ? "1111" : "0000");
        app.tap("al_btSkip");
        assertTrue(app.until(() -> app.texts().contains("The verification code is not correct."), 10000));
        assertTrue(app.current() instanceof LoginOtpAcitivty);
    }

    @Test
    public void retryingACheckThatFoundNoConnectionShowsItsProgressUntilTheAnswer() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = otpScreenAfterSend(server, "9000000010");
        app.type("alo_etOtp", server.lastOtp("9000000010"));
        // Clearing the active network info makes the app's connectivity check fail, which brings
        // up the no-connection dialog whose confirm button retries.
        shadowOf((ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.tap("al_btSkip");
        assertTrue(app.until(() -> app.texts().contains("No connection"), 10000));

        // "Try again": the check is sent again, its progress shown while it is under way.
        app.view("confirm_button").performClick();
        // This is checked right after the click with no waiting, so the progress text must already
        // be shown; the network is still absent, so the same dialog returns.
        assertTrue(app.texts().toString(), app.texts().contains("Please wait…"));
        assertTrue(app.until(() -> app.texts().contains("No connection"), 10000));
    }

    /** An incoming GSM text (SMS-DELIVER PDU) from an alphanumeric sender, as the radio delivers it. */
    private static Intent sms(String sender, String body) throws Exception {
        byte[] from = GsmAlphabet.stringToGsm7BitPacked(sender);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // For the nine-character sender used above, the third byte is (9 * 7 + 3) / 4 = 66 / 4 =
        // 16 by integer division.
        pdu.write(new byte[]{0x00, 0x04, (byte) ((sender.length() * 7 + 3) / 4), (byte) 0xD0});
        pdu.write(Arrays.copyOfRange(from, 1, from.length));
        pdu.write(new byte[]{0x00, 0x00, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00});
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(body));
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()})
                .putExtra("format", "3gpp");
    }
}
