/*
 * Checks sending a gift from a live room against the backend server. A Peer joins as the room's
 * broadcaster, so the room is live and its chat can be heard, and the viewer enters through the
 * subscription helper with a chosen credit. With money left, the gift is paid, shown in the chat
 * with its animation and sent to the channel. With none left, the payment page is cancelled and
 * nothing is sent or moved.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.live.mepl.ui.activity.BroadcasterViewActivity;
import com.live.mepl.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.agora.rtc.Constants;

/** Issue 17: send a gift in a live room. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * Shared by the check that the refusal appears and the later check that it is not shown again.
     */
    private static final String LOW = "Your balance is too low. Please buy credit.";

    @Test
    public void giftPaidFromTheWalletGoesToTheChatWithItsAnimation() {
        backend.Server server = AppDriver.startServer();
        String room = server.userId("9000000003"), ravi = server.userId("9000000010");
        // The host uses the room's own account as both account and channel, so its signaling
        // client hears the room's chat messages.
        GoLiveTest.Peer host = new GoLiveTest.Peer(room, 603, room, Constants.CLIENT_ROLE_BROADCASTER);
        // 49 buys the weekly plan needed to watch; 60 is left for gifts.
        AppDriver app = GoLiveTest.subscribedViewerInRoom(server, "9000000010", 109, "Meera Iyer");

        app.tap("alr_btGift");
        // The list must show both priced gifts, the Rose at 10 and the Teddy at 50.
        assertTrue(app.until(() -> app.texts().containsAll(Arrays.asList("Rose", "₹ 10", "Teddy", "₹ 50")), 10000));
        app.tap("abt_tvPay");
        // The two leading spaces are part of the chat line's text, so the match is exact.
        assertTrue(app.until(() -> app.texts().contains("  Ravi Kumar sent a gift Rose"), 10000));
        assertEquals(View.VISIBLE, app.view("li_gift").getVisibility());
        assertEquals("A rose for you to Meera", ((TextView) app.view("gift_txt")).getText().toString());
        assertTrue(host.heard.toString().contains("\"type\":\"TypeGift\""));
        // Worked: the credit of 109, less 49 for the plan, leaves 60; the Rose takes 10, so 50
        // remain and the room receives 10.
        assertEquals(50.0, server.balance(ravi), 0);
        assertEquals(10.0, server.balance(room), 0);
        host.signal.logout();
        host.engine.leaveChannel();
    }

    @Test
    public void withAnEmptyWalletTheUnpaidPaymentPageSendsNoGift() {
        backend.Server server = AppDriver.startServer();
        String room = server.userId("9000000002"), ravi = server.userId("9000000010");
        GoLiveTest.Peer host = new GoLiveTest.Peer(room, 602, room, Constants.CLIENT_ROLE_BROADCASTER);
        // The weekly plan takes all 49.
        AppDriver app = GoLiveTest.subscribedViewerInRoom(server, "9000000010", 49, "Kiran Shah");

        app.tap("alr_btGift");
        assertTrue(app.until(() -> app.texts().contains("Rose"), 10000));
        app.tap("abt_tvPay");
        // With 0 left after the plan, the 10 for a Rose is refused.
        assertTrue(app.until(() -> app.texts().contains(LOW), 10000));
        app.tapText("Buy credit");
        assertTrue(app.until(() -> app.current() instanceof WebViewActivity, 10000));
        app.browse("awv_webView");
        assertTrue(app.until(() -> app.texts().contains("The payment was cancelled."), 10000));
        app.tapText("OK");
        assertTrue(app.until(() -> app.current() instanceof BroadcasterViewActivity, 10000));
        // Two seconds back in the room gives a retried gift time to show the refusal again, which
        // must not happen.
        app.settle(2000);
        assertFalse("the gift is not tried again", app.texts().contains(LOW));
        assertFalse(app.texts().toString().contains("sent a gift"));
        assertFalse(host.heard.toString().contains("TypeGift"));
        // Neither balance moves: the viewer's stays at 0 and the room receives nothing.
        assertEquals(0.0, server.balance(ravi), 0);
        assertEquals(0.0, server.balance(room), 0);
        host.signal.logout();
        host.engine.leaveChannel();
    }
}
