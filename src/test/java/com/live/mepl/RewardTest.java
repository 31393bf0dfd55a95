/*
 * A Robolectric test that logs in, opens My subscription from the drawer, watches the rewarded
 * video from its confirmation screen, and follows the same 5 reward minutes through the
 * confirmation alert, the subscription screen's alert, the wallet's reward-minutes field and a +5
 * row in the reward history.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.live.mepl.ui.activity.MySubscriptionActivity;
import com.live.mepl.ui.activity.MyWalletActivity;
import com.live.mepl.ui.activity.RewardHistoryActivity;
import com.live.mepl.ui.activity.WatchVideoConfirmationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Earning reward minutes by watching the rewarded video, from My subscription. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void aWatchedVideoAddsRewardMinutesShownOnTheSubscriptionScreenAndInTheWallet() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        app.tapToolbarIcon();
        app.drawFrames();
        app.tapText("My subscription");
        // The screen is ready once no loading dialog is showing.
        assertTrue(app.until(() -> app.current() instanceof MySubscriptionActivity && app.dialog() == null, 10000));
        app.tap("ams_addreward");
        assertTrue(app.until(() -> app.current() instanceof WatchVideoConfirmationActivity, 10000));
        app.tap("awvc_btnWatch");
        // The same sentence is expected again on the subscription screen, so it is kept in a
        // variable.
        String added = "5 reward minutes were added to your account.";
        assertTrue(app.until(() -> app.texts().contains(added), 10000));
        app.tapText("OK");

        app.tapToolbarIcon();
        assertTrue(app.until(() -> app.current() instanceof MySubscriptionActivity
                && app.texts().containsAll(java.util.List.of("Reward added", added)), 10000));
        app.tapText("OK");
        app.tapToolbarIcon();
        app.tapToolbarIcon();
        app.drawFrames();
        app.tapText("My wallet");
        assertTrue(app.until(() -> app.current() instanceof MyWalletActivity
                && ((TextView) app.view("amw_tvRewardedMinutes")).getText().toString().equals("5"), 10000));
        app.tapRow("Reward history");
        assertTrue(app.until(() -> app.current() instanceof RewardHistoryActivity && app.texts().contains("+5"), 10000));
    }
}
