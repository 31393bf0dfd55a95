/*
 * Reply holding statusInfo and one DataSettings object under data, which stays null when the reply
 * has no data key.
 */
package com.live.mepl.ui.models.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class DataSettingsStatus {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataSettings data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataSettings getData() {
        return data;
    }
}
