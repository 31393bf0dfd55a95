/*
 * Request body for a notification list: a boxed userId that stays null until set, and the paging
 * details as ParamPageDetails. Both fields have setters only, so the object is built and then
 * serialized.
 */
package com.live.mepl.ui.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.ParamPageDetails;

public class ParamNotification {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("pageDetails")
    @Expose
    private ParamPageDetails pageDetails;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPageDetails(ParamPageDetails pageDetails) {
        this.pageDetails = pageDetails;
    }
}
