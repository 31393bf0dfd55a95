/*
 * Reply to a plan purchase: statusInfo plus one DataPurchasePlan object under data, which is null
 * if the reply omits that key.
 */
package com.live.mepl.ui.models.purchase_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponsePurchasePlan {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataPurchasePlan data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataPurchasePlan getData() {
        return data;
    }
}
