/*
 * Drives Home's navigation drawer end to end against a freshly started backend server, and each
 * test checks where a tap leads. menu() opens the drawer, scrolls to an item and taps it by its
 * label. One test walks every item for a logged-in account, and one shows that a guest is held on
 * Home with a login prompt for the account screens. Two more check that signing out, by hand or
 * when the server's status poll finds the account gone, clears the stored user and returns to
 * Login. Each test starts its own server before creating the driver.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.ui.activity.AddPlacesActivity;
import com.live.mepl.ui.activity.FeedbackActivity;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.MySubscriptionActivity;
import com.live.mepl.ui.activity.MyWalletActivity;
import com.live.mepl.ui.activity.NotificationActivity;
import com.live.mepl.ui.activity.SettingActivity;
import com.live.mepl.ui.activity.WebViewActivity;
import com.live.mepl.ui.preferences.PrefUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Issue 15: Home's drawer menu, sign-out, and the session's online-status poll. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Opens the drawer from Home's toolbar, scrolls its menu to the item and taps it. */
    private static void menu(AppDriver app, String item) {
        // The toolbar icon toggles the drawer, so callers must start with it closed.
        app.tapToolbarIcon();
        app.drawFrames();
        // The label must match an entry of navigation_name exactly; its index there is its row
        // position, and indexOf gives -1 when it is missing.
        List<String> names = Arrays.asList(app.app.getResources().getStringArray(R.array.navigation_name));
        ((RecyclerView) app.view("ach_lvNavMenu")).scrollToPosition(names.indexOf(item));
        // RecyclerView binds only rows near the visible ones, so the scroll has to settle before
        // the row can be found by its text.
        app.settle(200);
        app.tapText(item);
        app.drawFrames();
    }

    @Test
    public void eachMenuItemOpensWhatItsCodeSays() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        app.tapToolbarIcon();
        app.drawFrames();
        // The drawer header shows the logged-in account's name and city.
        assertTrue(app.texts().containsAll(List.of("Ravi", "Jaipur")));
        app.tapToolbarIcon(); // closes it again
        app.drawFrames();

        // A String in the second column is the page path that a WebViewActivity must load; a Class
        // is the activity that must be in front afterwards, which is Home for items that stay on
        // Home.
        Object[][] items = {{"About", "/pages/about"}, {"FAQ", "/pages/faq"}, {"Help and support", "/pages/contact"},
                {"Terms and conditions", "/pages/terms"}, {"Yantra", "/pages/powerful"},
                {"Notifications", NotificationActivity.class}, {"My subscription", MySubscriptionActivity.class},
                {"My wallet", MyWalletActivity.class}, {"Feedback", FeedbackActivity.class},
                {"Blocked places", AddPlacesActivity.class}, {"Settings", SettingActivity.class},
                {"Share", HomeActivity.class}, {"Rate us", HomeActivity.class}, {"Online time", HomeActivity.class}};
        for (Object[] item : items) {
            menu(app, (String) item[0]);
            if (item[1] instanceof String) {
                // The failure message names the activity actually in front, which shows where a
                // wrong item led.
                assertTrue(item[0] + " on " + app.current(), app.current() instanceof WebViewActivity);
                String url = shadowOf((WebView) app.view("awv_webView")).getLastLoadedUrl();
                assertTrue(url, url.endsWith((String) item[1]));
            } else {
                assertSame(item[0] + " on " + app.current(), item[1], app.current().getClass());
            }
            // Screens opened on top are finished to get back to Home for the next item; Home
            // itself is left running.
            if (!(app.current() instanceof HomeActivity)) {
                app.current().finish();
                app.settle(300);
            }
        }
        // a user who is not an approved broadcaster has no online time
        assertEquals("This is not available for your account.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsRefusedTheAccountsScreens() {
        // The returned server is not needed because the guest never logs in, but Login still waits
        // on the server before it can be used.
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        assertTrue(app.until(() -> app.dialog() == null, 10000)); // "Please wait" covers Login until it has its configuration
        app.tap("al_btSkip");
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        // past Login's 15 s guard, which closes whatever dialog shows then (LoginActivity:389-398)
        app.advance(Duration.ofSeconds(16));

        // Each of these items leaves Home in front with a prompt, which is closed with OK before
        // the next item so it does not cover the drawer.
        for (String item : List.of("Notifications", "My subscription", "My wallet", "Feedback")) {
            menu(app, item);
            assertTrue(item, app.current() instanceof HomeActivity);
            assertTrue(item, app.texts().contains("Please log in to use this."));
            app.tapText("OK");
            app.drawFrames();
        }
    }

    @Test
    public void signOutForgetsTheLoginAndReturnsToTheStart() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        app.tapToolbarIcon();
        app.drawFrames();

        // The sign-out control sits in the drawer, which is opened just above.
        app.tap("an_llSignOut");
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        PrefUser user = new PrefUser(app.app);
        // Both the login flag and the stored user must be cleared, not only the screen changed.
        assertFalse(user.getLoginStatus());
        assertNull(user.getPrefUser());
    }

    @Test
    public void thePollSignsOutAnAccountTheServerNoLongerHasActive() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        // The first advance lets the status poll run while the account still exists, so Home must
        // stay.
        app.advanceWallClock(Duration.ofSeconds(30));
        app.settle(2000);
        assertTrue(app.current() instanceof HomeActivity); // polled, still active

        // With the account removed on the server, the next poll's answer no longer finds it
        // active; the further 15 seconds must reach that poll.
        backend.TestHooks.removeAccount(server, server.userId("9000000010"));
        app.advanceWallClock(Duration.ofSeconds(15));
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        assertNull(new PrefUser(app.app).getPrefUser());
    }
}
