/*
 * Gson maps the "statusInfo" and "data" keys of the online-time reply here; getData returns null
 * when the reply carries no data block.
 */
package com.live.mepl.ui.models.OnlineTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponseOnlineTime {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataOnlineTime data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataOnlineTime getData() {
        return data;
    }
}
