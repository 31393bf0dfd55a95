/*
 * Gson fills this registration reply from the "statusInfo" and "data" keys; either getter returns
 * null when its key is absent from the JSON.
 */
package com.live.mepl.ui.models.BroadcasterRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponseBroadRegi {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataBroadRegi data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataBroadRegi getData() {
        return data;
    }
}
