/*
 * Holds one notification preference; the field is a primitive boolean, so a reply without the key
 * reads as false.
 */
package com.live.mepl.ui.models.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataSettings {

    @SerializedName("isSendNotification")
    @Expose
    private boolean isSendNotification;

    public boolean getIsSendNotification() {
        return isSendNotification;
    }
}
