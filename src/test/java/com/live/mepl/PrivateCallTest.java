/*
 * Runs a viewer's private call against a scripted peer that answers as the broadcaster's app
 * would. privateCallAccepted fills shared fields (server, room id, viewer id, host and the pending
 * list), which the first test then reads to find the private room, the caller's Agora id and both
 * balances. The accepted call runs on one minute of credit, is charged when the host leaves and
 * ends with a summary on Home. Backing out of the switching screen opens no room, and an empty
 * wallet is refused before any request reaches the host.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.live.mepl.ui.activity.BroadcasterViewActivity;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.MyWalletActivity;
import com.live.mepl.ui.activity.SwitchingCallActivity;
import com.live.mepl.ui.models.chat.DataInviteUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.Constants;

/** Issues 19, 29: private calls on the wallet's time, the favourite kept; the low-balance refusal. */
@RunWith(RobolectricTestRunner.class)
public class PrivateCallTest {

    private backend.Server server;
    private String room, ravi;
    private GoLiveTest.Peer host;
    /**
     * Filled by the host's 1013 handler and sent back in its answers; the first entry's Agora id
     * later identifies the viewer.
     */
    private final List<DataInviteUser> pending = new ArrayList<>();

    /** Ravi, in Asha's room with a favourite and a minute's credit, asks for a private call; she accepts. */
    private AppDriver privateCallAccepted() {
        server = AppDriver.startServer();
        room = server.userId("9000000001");
        ravi = server.userId("9000000010");
        backend.TestHooks.picture(server, ravi, GoLiveTest.picture());
        // The broadcaster's app, answering as the app's own broadcaster side does (ChatNormalActivity).
        host = new GoLiveTest.Peer(room, 501, room, Constants.CLIENT_ROLE_BROADCASTER);
        // The handler answers by invite type: 1013 records the caller and answers 1019 with the
        // list, 1012 is echoed, 1016 moves the host into room_PRIVATE_caller, and 1002 on a
        // private channel is accepted.
        host.onInvite = (c, a, u, r) -> {
            if (r.getTypeInvite() == 1013) {
                DataInviteUser user = new DataInviteUser();
                user.setAccount(a);
                user.setAgoraId(Integer.parseInt(r.getAgoraId()));
                user.setUserName(r.getUserId());
                pending.add(user);
                host.answer(c, a, u, 1013, 1019, pending);
            } else if (r.getTypeInvite() == 1012) {
                host.answer(c, a, u, 1012, 1012, pending);
            } else if (r.getTypeInvite() == 1016) {
                host.enter(room + "_PRIVATE_" + a, Constants.CLIENT_ROLE_BROADCASTER);
            } else if (r.getTypeInvite() == 1002 && c.contains("_PRIVATE_")) {
                host.signal.channelInviteAccept(c, a, u, "");
            }
        };
        // 49 buys the weekly plan; 10 pays one minute of Asha's calls (10 a minute).
        AppDriver app = GoLiveTest.subscribedViewerInRoom(server, "9000000010", 59, "Asha Verma");
        app.tap("alr_btLike"); // favourited in the room
        app.settle(1000);

        app.tap("alr_llPrivateChat");
        assertTrue(app.until(() -> host.heard("invite 1012") && app.texts().contains("Private call requests"), 10000));
        app.tapText("Join");
        assertTrue(app.until(() -> host.heard("invite 1013") && app.texts().contains("Quit"), 10000));
        assertTrue("the caller's picture", app.until(() -> GoLiveTest.showsPicture(app.view("bp_ivImage")), 10000));
        // The host's 1015 answer, carrying the caller's Agora id, is what moves the viewer to
        // SwitchingCallActivity.
        host.answer(room, ravi, pending.get(0).getAgoraId(), 1015, 0, null);

        assertTrue(app.until(() -> app.current() instanceof SwitchingCallActivity, 10000));
        return app;
    }

    @Test
    public void privateCallIsAcceptedMovesBothToThePrivateRoomRunsAndEndsWithItsSummary() {
        AppDriver app = privateCallAccepted();
        // The private room name joins the host's room id and the viewer's id, the same channel the
        // host enters on 1016.
        String privateRoom = room + "_PRIVATE_" + ravi;
        assertTrue(app.until(() -> app.current() instanceof BroadcasterViewActivity
                && privateRoom.equals(app.current().getIntent().getStringExtra("ecHANEL")), 20000));
        assertTrue("still a favourite in the private room", ((CheckBox) app.view("alr_btLike")).isChecked());
        int me = pending.get(0).getAgoraId();
        assertTrue("both on video in the private room", app.until(() -> host.heard("video " + me), 10000));
        // After 49 buys the plan, 10 remains, one minute at 10 a minute, which gives a call
        // duration of 60 seconds.
        assertEquals(60, ((MeplLiveApp) app.app).getPrivateValidityData().getCallDuration());

        app.advance(Duration.ofSeconds(30));
        // Advancing the app's clock by 30 s must count at least 29 s of the call, a one-second
        // margin.
        assertTrue("the call's time runs", ((MeplLiveApp) app.app).getPrivateValidityData().getTimeLapse() >= 29);
        // The host leaving the channel ends the call from the broadcaster's side, which returns
        // the viewer to Home with the credit summary.
        host.engine.leaveChannel();
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        assertTrue(app.until(() -> app.texts().contains("Private call credit"), 10000));
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.startsWith("10.0")));
        // The whole 10 moves from the viewer to the broadcaster though only 30 s were used,
        // leaving the viewer at 0.
        assertTrue("charged to the broadcaster", app.until(() -> server.balance(room) == 10 && server.balance(ravi) == 0, 10000));
    }

    @Test
    public void leavingTheSwitchingScreenOpensNoPrivateRoom() {
        AppDriver app = privateCallAccepted();
        app.current().onBackPressed();
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        app.settle(2000); // past the switching screen's 3 s on the app's clock
        assertTrue(String.valueOf(app.current()), app.current() instanceof HomeActivity);
    }

    @Test
    public void emptyWalletIsRefusedWithTheLowBalanceAlertAndSentToBuyCredit() {
        backend.Server server = AppDriver.startServer();
        String room = server.userId("9000000003");
        GoLiveTest.Peer host = new GoLiveTest.Peer(room, 503, room, Constants.CLIENT_ROLE_BROADCASTER);
        // Only the 49 for the plan is credited, leaving nothing for calls, so the request is
        // refused in the app.
        AppDriver app = GoLiveTest.subscribedViewerInRoom(server, "9000000010", 49, "Meera Iyer");

        app.tap("alr_llPrivateChat");
        assertTrue(app.until(() -> app.texts().stream().anyMatch(t -> t.startsWith("Your balance is low. Please buy credit.")), 10000));
        assertFalse("no request reaches the broadcaster", host.heard("invite"));
        app.tapText("Buy credit");
        assertTrue(app.until(() -> app.current() instanceof MyWalletActivity, 10000));
    }
}
