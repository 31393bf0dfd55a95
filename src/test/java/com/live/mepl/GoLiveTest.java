package com.live.mepl;

import static org.junit.Assert.assertTrue;

import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.LoginOtpAcitivty;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 18: go live as a broadcaster, manage the room; co-broadcast from both sides. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /** Logs in from the start with the phone number and the code the server sent; ends on Home. */
    static AppDriver loginByPhone(backend.Server server, String phone) {
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        app.tap("al_ivMobile");
        assertTrue(app.until(() -> app.current() instanceof LoginOtpAcitivty, 10000));
        app.type("alo_etMobile", phone);
        app.tap("alo_btSend");
        assertTrue(app.until(() -> server.lastOtp(phone) != null, 10000));
        app.type("alo_etOtp", server.lastOtp(phone));
        app.tap("al_btSkip");
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 20000));
        return app;
    }
}
