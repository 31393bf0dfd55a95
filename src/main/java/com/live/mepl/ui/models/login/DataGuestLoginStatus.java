/*
 * Gson target for a status-poll payload: four Boolean flags and a guestId string, read through
 * plain getters. Only approvedBroadcasterByAdmin has a setter, so it is the one value a caller can
 * overwrite after parsing.
 */
package com.live.mepl.ui.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The state the online-status poll returns. The flags are boxed, so a key the server leaves out
 * reads back as null.
 */
public class DataGuestLoginStatus {

    @SerializedName("approvedBroadcasterByAdmin")
    @Expose
    private Boolean approvedBroadcasterByAdmin;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isExpired")
    @Expose
    private Boolean isExpired;
    @SerializedName("blockByBroadcaster")
    @Expose
    private Boolean blockByBroadcaster;
    @SerializedName("guestId")
    @Expose
    private String guestId;

    public Boolean getApprovedBroadcasterByAdmin() {
        return approvedBroadcasterByAdmin;
    }

    public void setApprovedBroadcasterByAdmin(Boolean approvedBroadcasterByAdmin) {
        this.approvedBroadcasterByAdmin = approvedBroadcasterByAdmin;
    }

    /**
     * Compare with Boolean.TRUE, or null-check first: auto-unboxing a flag the reply left out
     * throws NullPointerException.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsExpired() {
        return isExpired;
    }

    public Boolean getBlockByBroadcaster() {
        return blockByBroadcaster;
    }

    public String getGuestId() {
        return guestId;
    }
}
