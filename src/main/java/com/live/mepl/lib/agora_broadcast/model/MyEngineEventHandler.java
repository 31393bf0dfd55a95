/*
 * Engine callbacks come in through the overridden methods, and each one passes the same arguments,
 * unchanged, to the listeners held in one shared set. Screens call addEventHandler to start
 * receiving events and removeEventHandler to stop.
 */
package com.live.mepl.lib.agora_broadcast.model;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The engine's event handler. Every engine event is handed on to each AGEventHandler registered
 * at that moment.
 */
public class MyEngineEventHandler extends IRtcEngineEventHandler {

    /**
     * A copy-on-write set means each loop walks a snapshot, so adding or removing a handler during
     * dispatch, even from inside a callback, throws nothing. A handler added twice is stored once.
     */
    private final Set<AGEventHandler> mEventHandlerList = new CopyOnWriteArraySet<>();

    public void addEventHandler(AGEventHandler handler) {
        mEventHandlerList.add(handler);
    }

    public void removeEventHandler(AGEventHandler handler) {
        // Removing a handler that was never added does nothing.
        mEventHandlerList.remove(handler);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Handlers are called in the order they were first added.
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onError(int err) {
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onError(err);
        }
    }
}
