/*
 * Broadcaster list reply. Gson parses each element of the "data" array into a ParamLogin from the
 * login package, and the list is null when the key is absent.
 */
package com.live.mepl.ui.models.broadcaster.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.login.ParamLogin;

import java.util.List;

public class ResponseBroadcasterList {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private List<ParamLogin> data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public List<ParamLogin> getData() {
        return data;
    }
}
