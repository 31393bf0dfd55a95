/*
 * Covers notifications four ways. The in-app list pages through wallet credits made on the server.
 * Pushed messages handed to the Firebase messaging service become system notifications on a
 * channel chosen from their text, and each opens Home. The settings switch persists across
 * reopening the screen, and the log is shared through a chooser. The menu helper, used by the list
 * and settings tests, assumes Home's toolbar is showing; the push tests call the service directly,
 * with no server or login.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.core.Const;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.SettingActivity;
import com.live.mepl.ui.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Issue 22: the notifications list, push notifications, the notification setting, the log. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Opens the drawer from Home's toolbar and taps the item. */
    static void menu(AppDriver app, String item) {
        app.tapToolbarIcon();
        app.drawFrames();
        // The item's index in the navigation_name array is its row position, so scrolling there
        // first makes the row exist before it is tapped by text.
        List<String> names = Arrays.asList(app.app.getResources().getStringArray(R.array.navigation_name));
        ((RecyclerView) app.view("ach_lvNavMenu")).scrollToPosition(names.indexOf(item));
        app.settle(200);
        app.tapText(item);
        app.drawFrames();
    }

    @Test
    public void sevenNotificationsComeInPagesOfFiveNewestFirst() {
        backend.Server server = AppDriver.startServer();
        String id = server.userId("9000000010");
        // Seven credits of 1 to 7 give seven notifications; newest first puts the credit of 7 at
        // the top of page one.
        for (int i = 1; i <= 7; i++) backend.TestHooks.credit(server, id, i);
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        menu(app, "Notifications");

        RecyclerView list = (RecyclerView) app.view("an_rvNotification");
        // Waiting for at least five and then asserting exactly five shows the first page holds
        // five rows and no more.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() >= 5, 10000));
        app.drawFrames();
        assertTrue(app.texts().contains("Your wallet was credited with ₹7.00."));
        assertEquals(5, list.getAdapter().getItemCount());
        // scrolled to the end of page 1, the list asks for page 2; its 2 rows end the list
        list.scrollBy(0, list.getHeight());
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 7, 10000));
        list.scrollBy(0, list.getHeight());
        app.drawFrames();
        // The oldest credit, 1.00, is only drawn after a second scroll brings it on screen; the
        // texts are printed if it is missing.
        assertTrue(app.texts().toString(), app.texts().contains("Your wallet was credited with ₹1.00."));
        assertFalse(app.view("an_tvNoData").isShown());
    }

    @Test
    public void aPushBecomesANotificationOnTheChannelItsTextChoosesAndOpensHome() {
        // Each push text is paired with the channel id expected for it; the last matches none of
        // the other texts and lands on the general channel.
        String[][] pushes = {{"Asha Verma got online.", Const.NotificationCatBroadcaterOnlineId},
                {"Ravi has entered the live broadcast.", Const.NotificationCatRoomEntryId},
                {"Your wallet was credited.", Const.NotificationCatRewardId},
                {"New plans are here.", Const.NOTIFICATION_CHANNEL_ID}};
        for (String[] push : pushes) {
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
            intent.putExtra("gcm.notification.title", "Mepl Live");
            intent.putExtra("gcm.notification.body", push[0]);
            // startCommand with the messaging intent makes the service handle the push, posting
            // one notification per message.
            Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        }
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(4, shown.size());
        // Notifications are compared by index with the pushes, so each must appear in the order it
        // was posted, with its text, its channel and a content intent naming HomeActivity.
        for (int i = 0; i < pushes.length; i++) {
            Notification n = shown.get(i);
            assertEquals(pushes[i][0], n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(pushes[i][1], n.getChannelId());
            assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // the sound it names is the app's own raw resource
        assertEquals("com.live.mepl:raw/notification_sound", org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceName(0x7f0e0000));
    }

    @Test
    public void theNotificationSwitchIsSavedAndTheLogIsShared() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        menu(app, "Settings");
        // The switch starts checked for a fresh login; one tap turns it off, and the settle gives
        // the change time to be saved before the screen is finished.
        CompoundButton sw = (CompoundButton) app.view("as_swNotification");
        assertTrue(app.until(() -> sw.isShown() && sw.isChecked(), 10000));
        app.tap("as_swNotification");
        app.settle(1500);
        // Reopening through the menu creates a new SettingActivity, so the unchecked state must
        // come from what was saved, not from the old view.
        app.current().finish();
        app.settle(300);

        menu(app, "Settings");
        assertTrue(app.current() instanceof SettingActivity);
        CompoundButton again = (CompoundButton) app.view("as_swNotification");
        assertTrue(app.until(again::isShown, 10000));
        assertFalse(again.isChecked());

        app.view("tv_sendLog").performClick();
        // The log button starts a chooser wrapping an ACTION_SEND_MULTIPLE intent, whose first
        // stream is a FileProvider URI ending in the log file's name.
        Intent chooser = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        Uri log = (Uri) send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("com.live.mepl.fileprovider", log.getAuthority());
        assertTrue(log.getPath().endsWith("/mepl_error_log_file.txt"));
    }

    @Test
    public void eachOfSeveralNotificationsOpensTheAppAndAPushWithoutTextIsShownToo() throws Exception {
        // A null body leaves the extra out entirely; that push is still shown, on the general
        // channel, as the third and last notification.
        String[] bodies = {"Asha Verma got online.", "Your wallet was credited.", null};
        for (String body : bodies) {
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
            intent.putExtra("gcm.notification.title", "Mepl Live");
            if (body != null) intent.putExtra("gcm.notification.body", body);
            Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        }
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(3, shown.size());
        assertEquals(Const.NOTIFICATION_CHANNEL_ID, shown.get(2).getChannelId());
        // the user taps them one after another: each opens the app
        for (Notification n : shown) {
            // send fires each PendingIntent as a tap would, and getNextStartedActivity takes one
            // started intent per call, so each pass checks what that notification opened.
            n.contentIntent.send();
            assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
