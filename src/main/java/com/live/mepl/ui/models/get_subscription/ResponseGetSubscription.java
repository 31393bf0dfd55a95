/*
 * Subscription list reply: Gson parses each element of "data" into a DataGetSubscription. Because
 * of the explicit null initializer, a missing key leaves the list null, not empty.
 */
package com.live.mepl.ui.models.get_subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

import java.util.List;

public class ResponseGetSubscription {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private List<DataGetSubscription> data = null;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public List<DataGetSubscription> getData() {
        return data;
    }
}
