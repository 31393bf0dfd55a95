/*
 * Six string fields, each filled by its own setter, make up the poll body. There are no getters,
 * because Gson reads the fields directly when the object is serialized. A setter that is never
 * called leaves its field null, which Gson's default settings drop from the JSON.
 */
package com.live.mepl.ui.models.UpdateLoginStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the online-status poll. Write-only: the app only sets it and sends it.
 */
public class ParamUpdateLoginStatus {

    @SerializedName("guestId")
    @Expose
    private String guestId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("activeBroadcasterId")
    @Expose
    private String activeBroadcasterId;
    @SerializedName("activeBroadcasterUserId")
    @Expose
    private String activeBroadcasterUserId;
    @SerializedName("currentUserId")
    @Expose
    private String currentUserId;
    /**
     * The JSON key comes from the annotation, not the field name, so renaming this field keeps the
     * key "currentUserIMEINo" unchanged.
     */
    @SerializedName("currentUserIMEINo")
    @Expose
    private String currentUserIMEINo;

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActiveBroadcasterId(String activeBroadcasterId) {
        this.activeBroadcasterId = activeBroadcasterId;
    }

    public void setActiveBroadcasterUserId(String activeBroadcasterUserId) {
        this.activeBroadcasterUserId = activeBroadcasterUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setCurrentUserIMEINo(String currentUserIMEINo) {
        this.currentUserIMEINo = currentUserIMEINo;
    }
}
