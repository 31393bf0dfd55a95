package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.preferences.PrefUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Issue 10: continue as a guest on the trial, and the trial's expiry. */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    /** The ANDROID_ID AppDriver gives the device; the app sends it as its IMEI. */
    private static final String IMEI = "5a1b2c3d4e5f6071";

    private static AppDriver skipAsGuest() {
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        app.tap("al_btSkip");
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 20000));
        return app;
    }

    @Test
    public void skipReachesHomeUnderTheServersGuestName() {
        AppDriver.startServer();
        AppDriver app = skipAsGuest();
        assertEquals("Guest50001", ((TextView) app.view("nhm_tvUserName")).getText().toString());
        assertTrue(new PrefUser(app.app).getPrefUserGuestLogin());
    }

    @Test
    public void trialRunsOutOnHomeDespiteTheStatusPollAndSkippingAgainGivesNoNewTrial() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = skipAsGuest();
        // A live room polls the online status every 15 s; its alarm must not replace the trial's.
        ((BaseActivity) app.current()).callApiOnlineStatsUpdate();
        app.settle(300);

        app.advanceWallClock(Duration.ofMinutes(31));
        assertTrue(app.until(() -> app.texts().contains("Trial over"), 5000));
        app.tapText("OK");
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        assertFalse(new PrefUser(app.app).getPrefUserGuestLogin());

        // The server's clock runs in real time; its trial for this device is over too.
        server.endTrial(IMEI);
        app.tap("al_btSkip");
        assertTrue(app.until(() -> app.texts().contains("Trial over"), 10000));
        app.settle(500);
        assertTrue(app.current() instanceof LoginActivity);
    }
}
