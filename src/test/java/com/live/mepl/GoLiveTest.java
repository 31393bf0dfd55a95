/*
 * Runs the live room from both sides against the backend server, with Peer acting as another
 * device's app. A Peer is a signaling login plus a video engine, and every event it receives is
 * written to a shared list that tests poll by prefix. In the broadcaster tests, the app goes live
 * and peers send chat, announcements and invites. In the viewer test, a Peer hosts, and the app,
 * brought in by subscribedViewerInRoom, asks to join and is put on video and taken off again.
 * Invites travel as JSON DataInviteRequest and are answered with a DataInviteResult carried in a
 * refusal.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.live.mepl.ui.activity.BroadcasterViewActivity;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.models.chat.ChannelUser;
import com.live.mepl.ui.models.chat.DataChat;
import com.live.mepl.ui.models.chat.DataInviteRequest;
import com.live.mepl.ui.models.chat.DataInviteResult;
import com.live.mepl.ui.models.chat.DataInviteUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/** Issue 18: go live as a broadcaster, manage the room; co-broadcast from both sides. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /**
     * A registered viewer with the credit given (by test code) buys the weekly plan from Home's
     * subscription alert, as the app leads them, and opens the live room of the broadcaster named.
     */
    static AppDriver subscribedViewerInRoom(backend.Server server, String phone, double credit, String broadcasterName) {
        // The credit is set on the server before login, so the wallet already holds it when the
        // plan is bought; it must cover the weekly plan, and the callers pass 49 or more.
        backend.TestHooks.credit(server, server.userId(phone), credit);
        AppDriver app = new AppDriver();
        app.logInByPhone(server, phone);
        app.grantAll();
        assertTrue(app.until(() -> app.texts().contains(broadcasterName), 10000));
        // The first tap on the broadcaster, made while unsubscribed, brings up the subscription
        // alert rather than the room.
        app.tapRow(broadcasterName);
        app.tapText("Subscribe");
        assertTrue(app.until(() -> app.texts().contains("Weekly"), 10000));
        app.tapRow("Weekly");
        // The plan is confirmed and its result dialog is closed with OK before backing out of the
        // plans screen.
        app.tap("ams_btnUpdateNow");
        assertTrue(app.until(() -> app.texts().contains("OK"), 10000));
        app.tapText("OK");
        // Back returns to Home, where the same row now opens the room because the subscription
        // exists.
        app.current().onBackPressed();
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        app.settle(1000);
        app.tapRow(broadcasterName);
        assertTrue(app.until(() -> app.current() instanceof BroadcasterViewActivity, 10000));
        // The returned driver has the room in front and settled, ready for taps on its controls.
        app.settle(1000);
        return app;
    }

    /**
     * The other side of the room, another device's app: a signaling client and a video engine under
     * the account, which hears everything and answers invites through onInvite.
     */
    static class Peer {
        final Gson gson = new Gson();
        /**
         * The app's own id, so the peer's signaling and video reach the same channels as the app.
         */
        final String appId = RuntimeEnvironment.getApplication().getString(R.string.private_app_id);
        final String account;
        final int uid;
        /**
         * Callbacks arrive on SDK threads while the test reads on its own thread, hence a
         * synchronized list. Each entry starts with a kind word ("chat", "im", "invite", "answer",
         * "accepted", "video", "video off") that heard(prefix) matches.
         */
        final List<String> heard = Collections.synchronizedList(new ArrayList<>());
        final AgoraAPIOnlySignal signal = new AgoraAPIOnlySignal();
        /**
         * Created in a field initializer, so the engine exists before the constructor joins; it
         * records only other uids joining and going offline.
         */
        final RtcEngine engine = RtcEngine.create(appId, new IRtcEngineEventHandler() {
            @Override public void onUserJoined(int u, int elapsed) { heard.add("video " + u); }
            @Override public void onUserOffline(int u, int reason) { heard.add("video off " + u); }
        });
        interface OnInvite { void on(String channel, String from, int fromUid, DataInviteRequest request); }
        /**
         * The default hook ignores invites; a test replaces it to answer them.
         */
        OnInvite onInvite = (c, a, u, r) -> { };

        Peer(String account, int uid, String channel, int role) {
            this.account = account;
            this.uid = uid;
            // The callback is set before login2 and the channel join, so no early message goes
            // unrecorded.
            signal.callbackSet(new NativeAgoraAPI.CallBack() {
                @Override public void onMessageChannelReceive(String c, String a, int u, String m) { heard.add("chat " + m); }
                @Override public void onMessageInstantReceive(String a, int u, String m) { heard.add("im " + m); }
                @Override public void onInviteAcceptedByPeer(String c, String a, int u, String e) { heard.add("accepted " + c); }
                @Override public void onInviteRefusedByPeer(String c, String a, int u, String e) { heard.add("answer " + e); }
                // The type is recorded as "invite N" before the hook runs, so the test sees the
                // invite even if the hook's answer goes wrong.
                @Override public void onInviteReceived(String c, String a, int u, String e) {
                    DataInviteRequest r = gson.fromJson(e, DataInviteRequest.class);
                    heard.add("invite " + r.getTypeInvite());
                    onInvite.on(c, a, u, r);
                }
            });
            signal.login2(appId, account, "_no_need_token", uid, "", 60, 5);
            enter(channel, role);
        }

        void enter(String channel, int role) {
            // Leaving first lets a Peer move to another channel or role by calling enter again;
            // the role is set before joining, so it joins in that role.
            engine.leaveChannel();
            engine.setClientRole(role);
            engine.joinChannel(channel, uid);
            // The video channel and the signaling channel are joined under the same name, the
            // broadcaster's account id.
            signal.channelJoin(channel);
        }

        /** Answers an invite with a result, as the app's refusals carry its answers. */
        void answer(String channel, String to, int toUid, int request, int response, List<DataInviteUser> pending) {
            // The app reads answers from refusals, so the result with its request type, response
            // type and pending list is sent through channelInviteRefuse; a Peer on the receiving
            // side records it as "answer <json>".
            DataInviteResult r = new DataInviteResult();
            r.setTypeRequest(request);
            r.setTypeResponse(response);
            r.setListPending(pending);
            signal.channelInviteRefuse(channel, to, toUid, gson.toJson(r));
        }

        boolean heard(String prefix) {
            // A synchronized list must still be locked by hand while a stream walks it, or a
            // callback adding at the same time could break the iteration.
            synchronized (heard) {
                return heard.stream().anyMatch(h -> h.startsWith(prefix));
            }
        }
    }

    @Test
    public void broadcasterGoesLiveAcceptsAViewersJoinRequestBlocksHimAndEndsTheRoom() {
        backend.Server server = AppDriver.startServer();
        String room = server.userId("9000000001"), ravi = server.userId("9000000010");
        // The viewer's picture is stored before he asks to join, so the request list has one to
        // load.
        backend.TestHooks.picture(server, ravi, picture());
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000001");
        app.grantAll();
        assertTrue("Go live shows for an approved broadcaster", app.until(() -> app.view("lnc_btGoLive").isShown(), 10000));
        app.tap("lnc_btGoLive");
        assertTrue(app.until(() -> app.current() instanceof BroadcasterViewActivity, 10000));
        BroadcasterViewActivity live = (BroadcasterViewActivity) app.current();
        // The room is the broadcaster's own account id, passed under the extra named "ecHANEL".
        assertEquals(room, live.getIntent().getStringExtra("ecHANEL"));
        assertTrue("beauty on", app.view("live_btn_beautification").isActivated());
        assertEquals(View.VISIBLE, app.view("alr_btCamera").getVisibility());

        // A viewer's app joins, says who it is, chats, asks to join and asks to go on video.
        Peer viewer = new Peer(ravi, 777, room, Constants.CLIENT_ROLE_AUDIENCE);
        app.settle(500);
        // The instant message to the broadcaster's account announces the viewer, which the app
        // shows as an entry line; the channel message that follows is his chat line.
        ChannelUser me = new ChannelUser();
        me.setUserId(room);
        me.setAgoraId("777");
        me.setUserName("Ravi");
        viewer.signal.messageInstantSend(room, 0, viewer.gson.toJson(me), "");
        DataChat chat = new DataChat();
        chat.setUserId(ravi);
        chat.setType("TypeDefault");
        chat.setFirstName("Ravi");
        chat.setMessage("Hello Asha");
        chat.setAgoraId(777);
        chat.setChannelName(room);
        viewer.signal.messageChannelSend(room, viewer.gson.toJson(chat), "");
        assertTrue(app.until(() -> app.texts().contains("Ravi: Hello Asha") && app.texts().contains("  Ravi has entered the room"), 10000));
        // 1003 first: quitting a request never made (as a viewer's leaving sends it).
        for (int type : new int[]{1003, 1001, 1002}) {
            // All three asks go out on one signaling client in the order 1003, 1001, 1002.
            DataInviteRequest ask = new DataInviteRequest();
            ask.setUserId("Ravi");
            ask.setTypeInvite(type);
            ask.setAgoraId("777");
            viewer.signal.channelInviteUser2(room, room, viewer.gson.toJson(ask));
        }
        // Only the answers to 1002 and 1003 are checked; both carry response 1004.
        assertTrue("the pending list comes back", app.until(() -> viewer.heard("answer {\"typeRequest\":1002,\"typeResponse\":1004"), 10000));
        assertTrue(viewer.heard("answer {\"typeRequest\":1003,\"typeResponse\":1004"));

        app.tap("alr_btJoin");
        assertTrue(app.texts().containsAll(List.of("Join requests", "Ravi")));
        assertTrue("the viewer's picture", app.until(() -> showsPicture(app.view("bp_ivImage")), 10000));
        app.tap("bp_ivAccept");
        assertTrue(app.until(() -> viewer.heard("accepted " + room), 10000));
        viewer.engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        // Exactly two uids are expected: the broadcaster's own and 777.
        assertTrue("the viewer shows in the grid", app.until(() -> live.mUidsList.containsKey(777) && live.mUidsList.size() == 2, 10000));

        // Tapping the chat row opens the viewer's details, which show his email and hold the block
        // control.
        app.tapRow("Ravi: Hello Asha");
        assertTrue(app.until(() -> app.texts().contains("ravi@example.com"), 10000));
        app.tap("dud_ivUserBock");
        assertTrue(app.until(() -> app.texts().contains("User blocked successfully."), 10000));
        app.tapText("OK");

        // A crowded room: join and private requests past what one answer can carry are refused.
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        // 100 fans, logged in under uids 9000 to 9099, each send one 1002 and one 1013, so 200
        // answers must come back.
        for (int i = 0; i < 100; i++) {
            AgoraAPIOnlySignal fan = new AgoraAPIOnlySignal();
            fan.callbackSet(new NativeAgoraAPI.CallBack() {
                @Override public void onInviteRefusedByPeer(String c, String a, int u, String e) { answers.add(e); }
            });
            fan.login2(viewer.appId, "fan" + i, "_no_need_token", 9000 + i, "", 60, 5);
            for (int type : new int[]{1002, 1013}) {
                DataInviteRequest ask = new DataInviteRequest();
                ask.setUserId("Fan " + i);
                ask.setTypeInvite(type);
                ask.setAgoraId(String.valueOf(9000 + i));
                fan.channelInviteUser2(room, room, viewer.gson.toJson(ask));
            }
        }
        // Twenty seconds, double the usual wait, for all 200 answers.
        assertTrue(app.until(() -> answers.size() == 200, 20000));
        synchronized (answers) {
            // At least one ask of each type gets a different answer: 1006 for 1002 and 1018 for
            // 1013.
            assertTrue(answers.stream().anyMatch(a -> a.startsWith("{\"typeRequest\":1002,\"typeResponse\":1006")));
            assertTrue(answers.stream().anyMatch(a -> a.startsWith("{\"typeRequest\":1013,\"typeResponse\":1018")));
        }

        app.tap("alr_ivClose");
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        // Closing sends the viewer an instant "leaveRoom=<room>" and ends the video, which his
        // engine hears as the host going offline.
        assertTrue("the viewer is sent out", app.until(() -> viewer.heard("im leaveRoom=" + room), 10000));
        assertTrue(app.until(() -> viewer.heard("video off"), 10000));
    }

    @Test
    public void viewerAskingToJoinIsAcceptedOnVideoAndTakenOffAgain() {
        backend.Server server = AppDriver.startServer();
        String room = server.userId("9000000002"), ravi = server.userId("9000000010");
        // The host Peer, with uid 502, is already in the room channel as broadcaster before the
        // viewer arrives.
        Peer host = new Peer(room, 502, room, Constants.CLIENT_ROLE_BROADCASTER);
        List<DataInviteUser> pending = new ArrayList<>();
        // For 1002, the asker is added to pending and the whole list is returned with 1004; any
        // other type is answered with that type as both request and response.
        host.onInvite = (c, a, u, r) -> {
            if (r.getTypeInvite() == 1002) {
                DataInviteUser user = new DataInviteUser();
                user.setAccount(a);
                // The Agora id arrives as a string in the request and is kept as an int, which the
                // accept call and the video events use.
                user.setAgoraId(Integer.parseInt(r.getAgoraId()));
                user.setUserName(r.getUserId());
                pending.add(user);
                host.answer(c, a, u, 1002, 1004, pending);
            } else {
                host.answer(c, a, u, r.getTypeInvite(), r.getTypeInvite(), pending);
            }
        };
        AppDriver app = subscribedViewerInRoom(server, "9000000010", 49, "Kiran Shah");
        BroadcasterViewActivity room1 = (BroadcasterViewActivity) app.current();

        app.tap("alr_btJoin");
        assertTrue(app.until(() -> host.heard("invite 1001") && app.texts().contains("Join"), 10000));
        app.tapText("Join");
        assertTrue(app.until(() -> host.heard("invite 1002") && app.texts().contains("Quit"), 10000));
        // Accepting uses the uid the viewer sent in his 1002, and me is that same uid, read once
        // for the checks below.
        host.signal.channelInviteAccept(room, ravi, pending.get(0).getAgoraId(), "");
        int me = pending.get(0).getAgoraId();
        // "video <me>" is heard only once the viewer's engine joins as broadcaster.
        assertTrue("the viewer's engine turns broadcaster", app.until(() -> host.heard("video " + me), 10000));
        assertTrue(app.until(() -> room1.mUidsList.containsKey(me), 10000));

        // Sent with uid 0 and no pending list; the viewer turns back into audience, so the host
        // hears his uid go offline while the same room activity stays in front.
        host.answer(room, ravi, 0, 1041, 0, null);
        assertTrue("taken off, back to audience", app.until(() -> host.heard("video off " + me), 10000));
        assertTrue(app.current() == room1);
    }

    @Test
    public void aDeletedJoinRequestIsRecordedAsItsOwnAndABlockTouchesNoOtherRequest() {
        backend.Server server = AppDriver.startServer();
        String room = server.userId("9000000001"), ravi = server.userId("9000000010");
        String kiran = server.userId("9000000002"), meera = server.userId("9000000003");
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000001");
        app.grantAll();
        assertTrue(app.until(() -> app.view("lnc_btGoLive").isShown(), 10000));
        app.tap("lnc_btGoLive");
        assertTrue(app.until(() -> app.current() instanceof BroadcasterViewActivity, 10000));
        // Ravi, then Kiran ask to join; Meera asks for a private call.
        Peer[] viewers = {new Peer(ravi, 777, room, Constants.CLIENT_ROLE_AUDIENCE),
                new Peer(kiran, 778, room, Constants.CLIENT_ROLE_AUDIENCE), new Peer(meera, 779, room, Constants.CLIENT_ROLE_AUDIENCE)};
        app.settle(500);
        // Each ask waits for its answer before the next one, so the requests arrive as Ravi,
        // Kiran, Meera; the third peer sends 1013 and the others send 1002.
        for (Peer p : viewers) {
            DataInviteRequest ask = new DataInviteRequest();
            ask.setUserId(p.account);
            ask.setTypeInvite(p == viewers[2] ? 1013 : 1002);
            ask.setAgoraId(String.valueOf(p.uid));
            p.signal.channelInviteUser2(room, room, p.gson.toJson(ask));
            assertTrue(app.until(() -> p.heard("answer"), 10000));
        }

        app.tap("alr_btJoin");
        // The delete control that is found first belongs to the first row, which is Ravi's.
        app.tap("bp_ivDelete"); // Ravi's
        // The server's room records must gain an entry under Ravi's UserId.
        assertTrue(app.until(() -> backend.TestHooks.roomRecords(server).stream().anyMatch(r -> ravi.equals(r.get("UserId").getAsString())), 10000));
        // A further half second gives a wrongly written record for Kiran time to arrive before it
        // is ruled out.
        app.settle(500);
        assertTrue("Kiran's request stays unrecorded", backend.TestHooks.roomRecords(server).stream().noneMatch(r -> kiran.equals(r.get("UserId").getAsString())));

        // The requests show again, Kiran's alone: he is blocked and marked so.
        app.tap("dbsp_ivBlock");
        // The dialog must exist and its block-video icon must be both present and shown, since
        // findViewById gives null for a missing view.
        assertTrue(app.until(() -> app.dialog() != null && app.dialog().findViewById(R.id.dbsp_ivBlockVideo) != null
                && app.dialog().findViewById(R.id.dbsp_ivBlockVideo).isShown(), 10000));
        app.tap("alr_llPrivateChat");
        assertTrue("Meera's private request is not taken for the blocked one", app.view("api_ivAccept").isEnabled());
        // Each peer leaves both signaling and video at the end of the test.
        for (Peer p : viewers) {
            p.signal.logout();
            p.engine.leaveChannel();
        }
    }

    /** A small picture, as a phone's camera gives one. */
    static byte[] picture() {
        // A 16 by 16 ARGB bitmap filled with one colour and compressed to PNG bytes; PNG is
        // lossless, so the quality argument has no effect.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The row's image view shows a loaded picture, not the profile placeholder. */
    static boolean showsPicture(View image) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) image).getDrawable();
        // Robolectric records the resource a bitmap was decoded from; a bitmap built from
        // downloaded bytes has no such resource, so only the placeholder matches its id and fails.
        return d instanceof android.graphics.drawable.BitmapDrawable && org.robolectric.Shadows.shadowOf(
                ((android.graphics.drawable.BitmapDrawable) d).getBitmap()).getCreatedFromResId() != R.mipmap.img_profile_pic;
    }
}
