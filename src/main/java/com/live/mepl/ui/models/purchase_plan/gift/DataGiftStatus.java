package com.live.mepl.ui.models.purchase_plan.gift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

/**
 * Answer to a gift; when the balance is short, data carries the payment page and its success and
 * cancel urls.
 */
public class DataGiftStatus {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private ParamGiftSend data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public ParamGiftSend getData() {
        return data;
    }
}
