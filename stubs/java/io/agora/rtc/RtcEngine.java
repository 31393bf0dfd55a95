/*
 * Stand-in for the Agora RTC SDK's RtcEngine. The real engine is native code for Android devices
 * only. This one has no camera, encoder or renderer: the video set-up calls (canvases, preview,
 * camera switch, beauty, stream type) are accepted and change nothing, and a renderer view is a
 * plain SurfaceView. What it does run is its channels, in process: engines created with the same
 * app id that join a channel of the same name meet there, as users of a live-broadcasting channel
 * do. A broadcaster is seen by the other members (onUserJoined, then onFirstRemoteVideoDecoded
 * with its profile's frame size) and goes offline for them when it leaves or turns audience; an
 * audience member is seen by no one. Each engine can be in one channel at a time. The handlers are
 * called back from one engine thread, never from the caller's.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    /** onUserOffline reasons. */
    private static final int USER_OFFLINE_QUIT = 0;
    private static final int USER_OFFLINE_BECOME_AUDIENCE = 2;
    /** onError code for a join while already in a channel. */
    private static final int ERR_JOIN_CHANNEL_REJECTED = 17;

    /** Members of each channel, keyed by app id and channel name; also the lock of all engines. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final ExecutorService CALLBACK_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtc-engine-callbacks");
        thread.setDaemon(true);
        return thread;
    });
    private static int lastAssignedUid;

    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final long createTime = SystemClock.elapsedRealtime();
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int videoProfile = Constants.VIDEO_PROFILE_360P;
    /** The channel's key while in one, else null. */
    private String channelKey;
    private int uid;
    private long joinTime;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static RtcEngine create(String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(appId, handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void setupLocalVideo(VideoCanvas local) {
    }

    public void setupRemoteVideo(VideoCanvas remote) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void switchCamera() {
    }

    public void setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
    }

    public void setRemoteVideoStreamType(int uid, int streamType) {
    }

    public void setVideoProfile(int profile) {
        synchronized (CHANNELS) {
            videoProfile = profile;
        }
    }

    /** In a channel, the other members see a new broadcaster join and a former one go offline. */
    public void setClientRole(int role) {
        synchronized (CHANNELS) {
            if (role == clientRole) {
                return;
            }
            clientRole = role;
            if (channelKey == null) {
                return;
            }
            final int myUid = uid;
            for (RtcEngine other : CHANNELS.get(channelKey)) {
                if (other == this) {
                    continue;
                }
                if (role == Constants.CLIENT_ROLE_BROADCASTER) {
                    other.seeBroadcaster(this);
                } else {
                    other.call(h -> h.onUserOffline(myUid, USER_OFFLINE_BECOME_AUDIENCE));
                }
            }
        }
    }

    /**
     * A uid of 0 has the engine assign one. The join's elapsed time counts from the engine's
     * creation, so successive joins of one engine report different times.
     */
    public void joinChannel(String channelName, int optionalUid) {
        synchronized (CHANNELS) {
            if (channelKey != null) {
                call(h -> h.onError(ERR_JOIN_CHANNEL_REJECTED));
                return;
            }
            uid = optionalUid != 0 ? optionalUid : ++lastAssignedUid;
            channelKey = appId + "/" + channelName;
            joinTime = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.get(channelKey);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelKey, members);
            }
            final int myUid = uid;
            final int elapsed = (int) (joinTime - createTime);
            call(h -> h.onJoinChannelSuccess(channelName, myUid, elapsed));
            for (RtcEngine other : members) {
                if (other.clientRole == Constants.CLIENT_ROLE_BROADCASTER) {
                    seeBroadcaster(other);
                }
                if (clientRole == Constants.CLIENT_ROLE_BROADCASTER) {
                    other.seeBroadcaster(this);
                }
            }
            members.add(this);
        }
    }

    public void leaveChannel() {
        synchronized (CHANNELS) {
            if (channelKey == null) {
                return;
            }
            List<RtcEngine> members = CHANNELS.get(channelKey);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channelKey);
            }
            final int myUid = uid;
            if (clientRole == Constants.CLIENT_ROLE_BROADCASTER) {
                for (RtcEngine other : members) {
                    other.call(h -> h.onUserOffline(myUid, USER_OFFLINE_QUIT));
                }
            }
            channelKey = null;
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinTime) / 1000);
            call(h -> h.onLeaveChannel(stats));
        }
    }

    /** Tells this engine's user that the broadcaster is in the channel and its video has come. */
    private void seeBroadcaster(RtcEngine broadcaster) {
        final int remoteUid = broadcaster.uid;
        final int height = broadcaster.videoProfile;
        final int elapsed = (int) (SystemClock.elapsedRealtime() - joinTime);
        call(h -> h.onUserJoined(remoteUid, elapsed));
        call(h -> h.onFirstRemoteVideoDecoded(remoteUid, height * 16 / 9, height, elapsed));
    }

    private void call(Callback callback) {
        CALLBACK_THREAD.execute(() -> callback.on(handler));
    }

    private interface Callback {
        void on(IRtcEngineEventHandler handler);
    }
}
