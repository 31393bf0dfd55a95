/*
 * Request body filled through setters only; Gson writes the fields under their annotated keys when
 * the report is sent. isBroadcastStart is a primitive boolean, so an unset flag goes out as false.
 */
package com.live.mepl.ui.models.broadcaster_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.chat.ActiveUser2;

import java.util.List;

/**
 * A broadcaster's room report: whether the broadcast is starting, and the users in the call
 * (userDetails) and in the room (userRoomDetails).
 */
public class ParamBroadcasterHistory {

    @SerializedName("broadcasterId")
    @Expose
    private String broadcasterId;
    @SerializedName("isBroadcastStart")
    @Expose
    private boolean isBroadcastStart;
    @SerializedName("roomId")
    @Expose
    private String roomId;
    /**
     * The setter stores the caller's list reference, so changes made to that list before
     * serialization show up in the JSON. A null list is left out under default Gson settings.
     */
    @SerializedName("userDetails")
    @Expose
    private List<ActiveUser2> userDetails;
    @SerializedName("userRoomDetails")
    @Expose
    private List<ActiveUser2> userRoomDetails;
    /**
     * The key is "iMEINo" with a lower-case i, and its setter is named setiMEINo to match.
     */
    @SerializedName("iMEINo")
    @Expose
    private String iMEINo;
    @SerializedName("versionNo")
    @Expose
    private String versionNo;

    public void setBroadcasterId(String broadcasterId) {
        this.broadcasterId = broadcasterId;
    }

    public void setIsBroadcastStart(boolean isBroadcastStart) {
        this.isBroadcastStart = isBroadcastStart;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserDetails(List<ActiveUser2> userDetails) {
        this.userDetails = userDetails;
    }

    public void setUserRoomDetails(List<ActiveUser2> userRoomDetails) {
        this.userRoomDetails = userRoomDetails;
    }

    public void setiMEINo(String iMEINo) {
        this.iMEINo = iMEINo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
