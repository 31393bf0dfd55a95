/*
 * Request body for the online-time totals; the caller sets the user and the two dates before
 * sending. A setter that is never called leaves its field null, and Gson with default settings
 * leaves null fields out of the JSON.
 */
package com.live.mepl.ui.models.OnlineTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Dates are yyyy-MM-dd; an empty date means no bound on that side.
 */
public class ParamOnlineTime {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
