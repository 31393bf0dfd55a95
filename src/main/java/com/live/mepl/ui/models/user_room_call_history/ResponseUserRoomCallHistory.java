/*
 * Gson maps the reply's "statusInfo" key onto the single field, which the getter returns; any
 * other key in the reply is dropped.
 */
package com.live.mepl.ui.models.user_room_call_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponseUserRoomCallHistory {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }
}
