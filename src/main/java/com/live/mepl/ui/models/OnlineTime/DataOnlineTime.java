/*
 * Gson fills these totals from the response's "data" block, and callers read them through the
 * getters only. Every field is a boxed Integer, so a key the server leaves out reads back as null
 * rather than 0, and unboxing such a value straight into an int throws a NullPointerException.
 */
package com.live.mepl.ui.models.OnlineTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A broadcaster's totals for a date range: times in seconds, cost and gifts in money units.
 */
public class DataOnlineTime {

    @SerializedName("totalOnlineTimeSec")
    @Expose
    private Integer totalOnlineTimeSec;
    @SerializedName("totalPrivateCallSec")
    @Expose
    private Integer totalPrivateCallSec;
    @SerializedName("totalPrivateCallCost")
    @Expose
    private Integer totalPrivateCallCost;
    /**
     * The key keeps the spelling "totalGifsReceived"; the annotation, not the field name, decides
     * which JSON key fills this field.
     */
    @SerializedName("totalGifsReceived")
    @Expose
    private Integer totalGifsReceived;
    @SerializedName("totalpublic_calltime")
    @Expose
    private Integer totalpublic_calltime;

    public Integer getTotalOnlineTimeSec() {
        return totalOnlineTimeSec;
    }

    public Integer getTotalPrivateCallSec() {
        return totalPrivateCallSec;
    }

    public Integer getTotalPrivateCallCost() {
        return totalPrivateCallCost;
    }

    public Integer getTotalGifsReceived() {
        return totalGifsReceived;
    }

    public Integer getTotalpublic_calltime() {
        return totalpublic_calltime;
    }
}
