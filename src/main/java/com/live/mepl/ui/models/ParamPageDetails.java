/*
 * Page-number request body; pageNo is a primitive int, so it is sent as 0 when never set.
 */
package com.live.mepl.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamPageDetails {

    @SerializedName("pageNo")
    @Expose
    private int pageNo;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
