/*
 * Gson maps the configuration reply's "statusInfo" and "data" keys here; getData returns null when
 * the reply has no data block.
 */
package com.live.mepl.ui.models.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponseConfiguration {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataConfiguration data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataConfiguration getData() {
        return data;
    }
}
