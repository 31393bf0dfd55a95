package com.live.mepl.lib.agora_broadcast.model;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine events a screen receives once it is added to MyEngineEventHandler. They arrive on
 * the engine's thread, not the UI thread.
 */
public interface AGEventHandler {

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);

    void onError(int err);
}
