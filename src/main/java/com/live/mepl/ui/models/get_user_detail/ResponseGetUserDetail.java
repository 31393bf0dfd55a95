/*
 * Gson target for a reply holding statusInfo and a user in the ParamLogin shape under data, the
 * same layout DataLoginStatus uses; either field stays null when its key is missing.
 */
package com.live.mepl.ui.models.get_user_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.login.ParamLogin;

public class ResponseGetUserDetail {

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
