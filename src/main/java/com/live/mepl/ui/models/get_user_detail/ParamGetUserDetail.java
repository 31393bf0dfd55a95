/*
 * Request body holding a single id, which Gson writes under the key "id"; it has a setter but no
 * getter.
 */
package com.live.mepl.ui.models.get_user_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamGetUserDetail {

    @SerializedName("id")
    @Expose
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
