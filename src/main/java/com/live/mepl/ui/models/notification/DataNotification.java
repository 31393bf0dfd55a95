/*
 * Three read-only strings filled by Gson. The date stays raw text and is not parsed here, so
 * callers must convert it themselves, and any absent key reads as null.
 */
package com.live.mepl.ui.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification; notificationType is the title shown and notificationDate is
 * yyyy-MM-dd'T'HH:mm.
 */
public class DataNotification {

    @SerializedName("notificationType")
    @Expose
    private String notificationType;
    @SerializedName("notificationDate")
    @Expose
    private String notificationDate;
    @SerializedName("notificationText")
    @Expose
    private String notificationText;

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationText() {
        return notificationText;
    }
}
