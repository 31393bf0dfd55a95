/*
 * Stand-in for the Agora RTC SDK's IRtcEngineEventHandler: the engine's callbacks, each doing
 * nothing unless overridden, and RtcStats, the figures given when the local user leaves a channel.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onError(int err) {
    }

    public static class RtcStats {
        /** Seconds the local user was in the channel. */
        public int totalDuration;
    }
}
