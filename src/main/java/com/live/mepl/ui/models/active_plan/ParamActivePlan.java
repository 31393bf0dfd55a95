/*
 * Request body carrying the user id as a boxed Integer, so an id that was never set is null, not
 * 0.
 */
package com.live.mepl.ui.models.active_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamActivePlan {

    @SerializedName("userId")
    @Expose
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
