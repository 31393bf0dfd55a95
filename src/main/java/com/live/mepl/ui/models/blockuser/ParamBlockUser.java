/*
 * Block request body. The caller sets the user, IMEI, broadcaster and duration through the
 * setters, and Gson writes them under the underscore keys. All four are strings, so unset ones
 * stay null and the block length travels as text, for example "30" rather than 30.
 */
package com.live.mepl.ui.models.blockuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The keys use underscores; block_mints is the block length in minutes, as text.
 */
public class ParamBlockUser {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei_no")
    @Expose
    private String imei_no;
    @SerializedName("broadcaster_id")
    @Expose
    private String broadcaster_id;
    @SerializedName("block_mints")
    @Expose
    private String block_mints;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }

    public void setBroadcaster_id(String broadcaster_id) {
        this.broadcaster_id = broadcaster_id;
    }

    public void setBlock_mints(String block_mints) {
        this.block_mints = block_mints;
    }
}
