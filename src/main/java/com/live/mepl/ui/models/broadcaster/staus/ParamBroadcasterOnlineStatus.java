/*
 * Request body with the broadcaster id under the key "broadcasterId1" and a live flag. isOnline is
 * a primitive boolean, so a caller that never calls setIsOnline sends false.
 */
package com.live.mepl.ui.models.broadcaster.staus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks a broadcaster (by user id) live or not live.
 */
public class ParamBroadcasterOnlineStatus {

    @SerializedName("broadcasterId1")
    @Expose
    private String broadcasterId1;
    @SerializedName("isOnline")
    @Expose
    private boolean isOnline;

    public void setBroadcasterId1(String broadcasterId1) {
        this.broadcasterId1 = broadcasterId1;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }
}
