/*
 * Reply holding statusInfo and the list of DataTopUpPlan items; data keeps its null initializer
 * when the key is absent, so check before iterating.
 */
package com.live.mepl.ui.models.purchase_plan.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

import java.util.List;

public class DataTopUpPlanStatus {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private List<DataTopUpPlan> data = null;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public List<DataTopUpPlan> getData() {
        return data;
    }
}
