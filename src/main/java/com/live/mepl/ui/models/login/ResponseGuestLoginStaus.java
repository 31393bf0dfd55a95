/*
 * Gson target for the status-poll reply: statusInfo plus one DataGuestLoginStatus under data,
 * which is null when the reply omits it.
 */
package com.live.mepl.ui.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponseGuestLoginStaus {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataGuestLoginStatus data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataGuestLoginStatus getData() {
        return data;
    }
}
