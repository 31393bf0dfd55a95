/*
 * Gson maps the "statusInfo" and "data" keys of the active-plan reply here; each getter returns
 * null when its key is missing.
 */
package com.live.mepl.ui.models.active_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponseActivePlan {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataActivePlan data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataActivePlan getData() {
        return data;
    }
}
