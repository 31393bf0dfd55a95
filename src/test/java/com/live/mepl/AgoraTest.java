package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.live.mepl.lib.agora_broadcast.model.AGEventHandler;
import com.live.mepl.lib.agora_broadcast.model.ConstantApp;
import com.live.mepl.lib.agora_broadcast.model.WorkerThread;
import com.live.mepl.ui.models.chat.DataChat;
import com.live.mepl.ui.models.chat.DataInviteRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

/** The engine and signaling rules the live rooms rest on, through the app's own engine classes. */
@RunWith(RobolectricTestRunner.class)
public class AgoraTest {

    @Test
    public void workerThreadsJoinAndLeaveAChannelWithTheEventsReachingTheirHandlers() throws Exception {
        WorkerThread host = worker(), viewer = worker();
        BlockingQueue<String> hostEvents = events(host), viewerEvents = events(viewer);
        String room = "room-" + System.nanoTime();

        host.configEngine(Constants.CLIENT_ROLE_BROADCASTER, ConstantApp.VIDEO_PROFILES[2]);
        host.joinChannel(room, 11);
        assertEquals(room, host.getEngineConfig().mChannel);
        assertEquals("joined " + room + " as 11", next(hostEvents));

        viewer.configEngine(Constants.CLIENT_ROLE_AUDIENCE, ConstantApp.VIDEO_PROFILES[2]);
        viewer.joinChannel(room, 22);
        assertEquals("joined " + room + " as 22", next(viewerEvents));
        assertEquals("user 11 joined", next(viewerEvents));
        assertEquals("first frame of 11", next(viewerEvents));
        assertNull("an audience member is seen by no one", hostEvents.poll(300, TimeUnit.MILLISECONDS));

        host.leaveChannel(room);
        assertNull(host.getEngineConfig().mChannel);
        assertEquals("left", next(hostEvents));
        assertEquals("user 11 offline", next(viewerEvents));

        viewer.exit();
        assertEquals("left", next(viewerEvents));
        viewer.join(10_000);
        assertFalse(viewer.isAlive());
        host.exit();
        host.join(10_000);
    }

    @Test
    public void twoSignalingClientsExchangeAChannelMessageAndAnInvite() {
        AgoraAPIOnlySignal app = AgoraAPIOnlySignal.getInstance(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(R.string.private_app_id));
        AgoraAPIOnlySignal broadcaster = new AgoraAPIOnlySignal();
        List<String> appHeard = new ArrayList<>(), broadcasterHeard = new ArrayList<>();
        String room = "7" + System.nanoTime() % 100000, viewerAccount = "viewer" + room;
        app.callbackSet(recorder(appHeard));
        broadcaster.callbackSet(recorder(broadcasterHeard));
        app.login2("id", viewerAccount, "token", 0, "device", 60, 5);
        broadcaster.login2("id", room, "token", 0, "device", 60, 5);
        app.channelJoin(room);
        broadcaster.channelJoin(room);
        idle();

        // The viewer's chat line, as BroadcasterViewActivity.sendMessage sends it.
        Gson gson = new Gson();
        DataChat chat = new DataChat();
        chat.setUserId("101");
        chat.setType("TypeDefault");
        chat.setMessage("hello");
        chat.setChannelName(room);
        app.messageChannelSend(room, gson.toJson(chat), "");
        idle();
        DataChat got = gson.fromJson(last(broadcasterHeard, "channel "), DataChat.class);
        assertEquals("hello", got.getMessage());
        assertEquals("101", got.getUserId());

        // The viewer asks to join the broadcast (1001), as ChatNormalActivity.sendRequest does;
        // the broadcaster accepts.
        DataInviteRequest ask = new DataInviteRequest();
        ask.setUserId("Viewer");
        ask.setTypeInvite(1001);
        ask.setAgoraId("22");
        app.channelInviteUser2(room, room, gson.toJson(ask));
        idle();
        DataInviteRequest asked = gson.fromJson(last(broadcasterHeard, "invite from " + viewerAccount + " "), DataInviteRequest.class);
        assertEquals(1001, asked.getTypeInvite());
        assertEquals("22", asked.getAgoraId());
        broadcaster.channelInviteAccept(room, viewerAccount, 0, "{}");
        idle();
        assertTrue(appHeard.toString(), appHeard.contains("accepted by " + room));

        app.logout();
        broadcaster.logout();
        idle();
    }

    private static WorkerThread worker() throws InterruptedException {
        WorkerThread worker = new WorkerThread(RuntimeEnvironment.getApplication());
        worker.start();
        worker.waitForReady();
        return worker;
    }

    private static BlockingQueue<String> events(WorkerThread worker) {
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        worker.eventHandler().addEventHandler(new AGEventHandler() {
            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                events.add("first frame of " + uid);
            }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                events.add("joined " + channel + " as " + uid);
            }

            @Override
            public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
                events.add("left");
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                events.add("user " + uid + " offline");
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                events.add("user " + uid + " joined");
            }

            @Override
            public void onError(int err) {
                events.add("error " + err);
            }
        });
        return events;
    }

    private static String next(BlockingQueue<String> events) throws InterruptedException {
        return events.poll(10, TimeUnit.SECONDS);
    }

    private static NativeAgoraAPI.CallBack recorder(List<String> heard) {
        return new NativeAgoraAPI.CallBack() {
            @Override
            public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
                heard.add("channel " + msg);
            }

            @Override
            public void onInviteReceived(String channelID, String account, int uid, String extra) {
                heard.add("invite from " + account + " " + extra);
            }

            @Override
            public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
                heard.add("accepted by " + account);
            }
        };
    }

    private static String last(List<String> heard, String prefix) {
        for (int i = heard.size() - 1; i >= 0; i--) {
            if (heard.get(i).startsWith(prefix)) return heard.get(i).substring(prefix.length());
        }
        throw new AssertionError("no \"" + prefix + "\" in " + heard);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
