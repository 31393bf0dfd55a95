/*
 * Request body that sets a user's notification preference. isSendNotification is a primitive, so
 * it is always written, as false if its setter was never called.
 */
package com.live.mepl.ui.models.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamNotificationStatus {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("isSendNotification")
    @Expose
    private boolean isSendNotification;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsSendNotification(boolean isSendNotification) {
        this.isSendNotification = isSendNotification;
    }
}
