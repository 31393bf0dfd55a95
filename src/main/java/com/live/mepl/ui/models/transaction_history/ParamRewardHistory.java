/*
 * Request body carrying only a user id string, set through its single setter before the call.
 */
package com.live.mepl.ui.models.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamRewardHistory {

    @SerializedName("userId")
    @Expose
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
