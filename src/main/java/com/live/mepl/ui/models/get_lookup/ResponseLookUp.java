/*
 * Lookup reply: Gson turns the "data" array into DataLookUp entries. The explicit null initializer
 * means the list stays null, not empty, when the key is missing.
 */
package com.live.mepl.ui.models.get_lookup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.StatusInfo;

import java.util.List;

public class ResponseLookUp {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;
    @SerializedName("data")
    @Expose
    private List<DataLookUp> data = null;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public List<DataLookUp> getData() {
        return data;
    }
}
