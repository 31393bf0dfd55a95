package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.RegistrationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 13: logging in with Facebook or Google. The account the sign-in gives is the one set up
 * on this machine (the stand-ins' system properties); a first sign-in registers it, the next one
 * goes straight Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    @After
    public void forgetAccounts() {
        System.clearProperty("facebook.account");
        System.clearProperty("google.account");
    }

    @Test
    public void knownAccountsReachHome() {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));

        System.setProperty("facebook.account", "{\"id\":\"fb-31\",\"first_name\":\"Tara\",\"last_name\":\"Rao\",\"email\":\"tara@example.com\"}");
        registerThenLogInAgain(app, "al_ivFacebook", "com.facebook.LOGIN", "Tara");

        System.setProperty("google.account", "{\"id\":\"g-32\",\"givenName\":\"Omar\",\"familyName\":\"Ali\",\"email\":\"omar@example.com\"}");
        registerThenLogInAgain(app, "al_ivGoogle", "com.google.android.gms.auth.GOOGLE_SIGN_IN", "Omar");
    }

    private void registerThenLogInAgain(AppDriver app, String button, String signInAction, String firstName) {
        // New to the server: registration, filled in from the sign-in.
        app.tap(button);
        app.answer(signInAction, Activity.RESULT_OK, new Intent());
        assertTrue(app.until(() -> app.current() instanceof RegistrationActivity, 10000));
        assertEquals(firstName, ((TextView) app.view("acr_etFirstName")).getText().toString());
        app.tap("ac_cbAgree");
        app.tap("ar_btSignUp");
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        app.tap("an_llSignOut");
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));

        // Known now: straight Home, as that user.
        app.tap(button);
        app.answer(signInAction, Activity.RESULT_OK, new Intent());
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        assertTrue(app.until(() -> firstName.contentEquals(((TextView) app.view("nhm_tvUserName")).getText()), 5000));
        app.tap("an_llSignOut");
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
    }
}
