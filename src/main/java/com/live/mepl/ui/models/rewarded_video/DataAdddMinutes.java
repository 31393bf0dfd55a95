package com.live.mepl.ui.models.rewarded_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

/**
 * Answer to a reward-minutes claim; only its status and message are read.
 */
public class DataAdddMinutes {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }
}
