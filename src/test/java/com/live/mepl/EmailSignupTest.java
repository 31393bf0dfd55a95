package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 12: signing up with an email address and the code the server sends to it. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignupTest {

    @Test
    public void newAddressVerifiedReachesRegistration() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        app.tap("al_ivEmail");

        // A malformed address is refused on the phone: no code is asked for.
        app.type("fre_etEmail", "nina@mail");
        app.tap("fre_btSendVerification");
        assertTrue(app.texts().contains(app.app.getString(R.string.err_email)));
        assertNull(server.lastOtp("nina@mail"));

        app.type("fre_etEmail", "nina@example.com");
        app.tap("fre_btSendVerification");
        assertTrue(app.until(() -> server.lastOtp("nina@example.com") != null, 10000));
        app.type("fre_etVerifcationCode", server.lastOtp("nina@example.com"));
        app.tap("fre_btVerify");

        assertTrue(app.until(() -> app.current() instanceof RegistrationActivity, 10000));
        // The verified address comes along, filled in.
        assertEquals("nina@example.com", ((TextView) app.view("ar_etEmail")).getText().toString());
    }

    @Test
    public void retryingASendThatFoundNoConnectionShowsItsProgressUntilTheAnswer() {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        app.tap("al_ivEmail");
        app.type("fre_etEmail", "nina@example.com");
        shadowOf((ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.tap("fre_btSendVerification");
        assertTrue(app.until(() -> app.texts().contains("No connection"), 10000));

        // "Try again": the code is asked for again, its progress shown while that is under way.
        app.view("confirm_button").performClick();
        assertTrue(app.texts().toString(), app.texts().contains("Please wait…"));
        assertTrue(app.until(() -> app.texts().contains("No connection"), 10000));
    }
}
