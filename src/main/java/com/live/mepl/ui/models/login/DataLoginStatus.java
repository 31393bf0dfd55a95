/*
 * Gson target for the login reply: statusInfo plus the user as ParamLogin under data, which is
 * null when the reply carries no data key.
 */
package com.live.mepl.ui.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class DataLoginStatus {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private ParamLogin data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public ParamLogin getData() {
        return data;
    }
}
