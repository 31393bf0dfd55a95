package com.live.mepl.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response that is read for its status only.
 */
public class DataCommon {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }
}
