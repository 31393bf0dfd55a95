/*
 * Reply holding statusInfo and a list of DataNotification entries. When data is absent the field
 * keeps its null initializer, so check before iterating.
 */
package com.live.mepl.ui.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

import java.util.List;

public class ResponseNotification {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private List<DataNotification> data = null;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public List<DataNotification> getData() {
        return data;
    }
}
