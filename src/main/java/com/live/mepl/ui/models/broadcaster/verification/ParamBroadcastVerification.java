/*
 * Verification request body holding one string id; left unset, the id is null and default Gson
 * omits it.
 */
package com.live.mepl.ui.models.broadcaster.verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamBroadcastVerification {

    @SerializedName("id")
    @Expose
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
