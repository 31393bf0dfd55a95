/*
 * A Robolectric test of watching a live room: a GoLiveTest.Peer joins as the broadcaster over
 * Agora signaling and video while a subscribed viewer enters through
 * GoLiveTest.subscribedViewerInRoom. The peer's heard log shows what the viewer sent, and its
 * signal object sends the broadcaster's own chat. The test covers the video uid, the join notice,
 * chat both ways including an empty and an IME-sent message, the like kept by the server, and
 * leaving by closing and by losing the network. The in helper counts the viewer's clients in the
 * signaling channel with a throwaway probe login, so each leave or rejoin is checked as a change
 * in that count.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.live.mepl.ui.activity.BroadcasterViewActivity;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.models.chat.DataChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;
import io.agora.rtc.Constants;

/** Issue 16: watch a broadcaster's live room, chat in it, favourite the broadcaster. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    @Test
    public void viewerWatchesChatsWithTheBroadcasterFavouritesAndLeaves() {
        backend.Server server = AppDriver.startServer();
        // The room's channel is named by the broadcaster's user id, and the viewer is identified
        // by its own user id.
        String room = server.userId("9000000001"), ravi = server.userId("9000000010");
        // The peer joins with video uid 601, which the viewer's mUidsList must come to hold.
        GoLiveTest.Peer host = new GoLiveTest.Peer(room, 601, room, Constants.CLIENT_ROLE_BROADCASTER);
        // 49 buys the weekly plan a registered user needs to watch.
        AppDriver app = GoLiveTest.subscribedViewerInRoom(server, "9000000010", 49, "Asha Verma");
        BroadcasterViewActivity viewer = (BroadcasterViewActivity) app.current();

        assertTrue("the broadcaster's video", app.until(() -> viewer.mUidsList.containsKey(601), 10000));
        // On entering, the viewer sends an im message whose JSON carries its user name.
        assertTrue("the broadcaster is told who came in", app.until(() -> host.heard("im {") && host.heard.toString().contains("\"UserName\":\"Ravi\""), 10000));
        assertTrue(app.until(() -> !((TextView) app.view("alr_rvUserCount")).getText().toString().isEmpty(), 10000));
        assertEquals("Asha", ((TextView) app.view("alr_rvBroadcasterName")).getText().toString());

        DataChat greeting = new DataChat();
        greeting.setType("TypeBroadcaster");
        greeting.setUserId(room);
        greeting.setFirstName("Asha");
        greeting.setMessage("Welcome to my room");
        greeting.setChannelName(room);
        // The greeting travels as DataChat JSON on the room's channel and is shown as name, colon,
        // message.
        host.signal.messageChannelSend(room, host.gson.toJson(greeting), "");
        assertTrue(app.until(() -> app.texts().contains("Asha: Welcome to my room"), 10000));

        app.type("alr_etChat", "Hello Asha");
        app.tap("alr_tvSend");
        assertTrue(app.until(() -> app.texts().contains("Ravi: Hello Asha") && host.heard("chat {\"userId\":\"" + ravi), 10000));
        // The input is cleared after a send.
        assertEquals("", ((EditText) app.view("alr_etChat")).getText().toString());
        // The heard count before an empty send; an unchanged count afterwards shows nothing was
        // sent.
        int sent = host.heard.size();
        app.type("alr_etChat", "");
        app.tap("alr_tvSend");
        app.settle(500);
        assertEquals("an empty message is not sent", sent, host.heard.size());
        app.type("alr_etChat", "Nice song");
        ((EditText) app.view("alr_etChat")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(app.until(() -> app.texts().contains("Ravi: Nice song") && host.heard.toString().contains("\"message\":\"Nice song\""), 10000));
        // Chat that names the gift phrase is chat, not a gift.
        app.type("alr_etChat", "I sent a gift to my sister");
        app.tap("alr_tvSend");
        assertTrue(app.until(() -> app.texts().contains("Ravi: I sent a gift to my sister"), 10000));

        app.tap("alr_btLike");
        app.settle(1000);
        // Counted before closing, so leaving has to lower the count by one and coming back has to
        // restore it.
        int inRoom = in(app, room, ravi);
        app.tap("alr_ivClose");
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        assertEquals("left the channel", inRoom - 1, in(app, room, ravi));

        // Back in the room the like is on: the server keeps the favourite.
        app.settle(1000);
        app.tapRow("Asha Verma");
        assertTrue(app.until(() -> app.current() instanceof BroadcasterViewActivity, 10000));
        assertTrue(((CheckBox) app.view("alr_btLike")).isChecked());
        assertTrue(app.until(() -> in(app, room, ravi) == inRoom, 10000));

        // Losing the connection leaves the room.
        shadowOf((ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        assertEquals(inRoom - 1, in(app, room, ravi));
        // The peer leaves signaling and video so it does not stay in the channel after the test.
        host.signal.logout();
        host.engine.leaveChannel();
    }

    /**
     * How many clients of the account are in the signaling channel, as a newcomer is told on
     * joining it (other tests' clients may linger under the same account).
     */
    private static int in(AppDriver app, String channel, String account) {
        // Filled by the callback while the probe is in the channel; anything reported after the
        // settle below is not counted.
        List<String> out = new ArrayList<>();
        AgoraAPIOnlySignal probe = new AgoraAPIOnlySignal();
        probe.callbackSet(new NativeAgoraAPI.CallBack() {
            @Override
            public void onChannelUserList(String[] accounts, int[] uids) {
                out.addAll(Arrays.asList(accounts));
            }
        });
        // A nanoTime-based account name keeps each probe distinct from other clients and from
        // earlier probes.
        probe.login2("", "probe" + System.nanoTime(), "", 0, "", 60, 5);
        probe.channelJoin(channel);
        // Gives the user-list callback time to arrive before the probe logs out.
        app.settle(300);
        probe.logout();
        // Only entries equal to the account are counted, so the probe and the broadcaster do not
        // add to the result.
        return Collections.frequency(out, account);
    }
}
