/*
 * Reply holding statusInfo and one DataTransactionHistory object under data, which stays null when
 * the reply omits that key.
 */
package com.live.mepl.ui.models.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

public class ResponseTransactionHistory {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private DataTransactionHistory data;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public DataTransactionHistory getData() {
        return data;
    }
}
