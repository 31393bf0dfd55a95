/*
 * Builds a request whose fields Gson writes under the capitalized keys UserId, Description,
 * RewardType, IMEINo and VersionNo. It has only setters: callers fill it in and then serialize it.
 */
package com.live.mepl.ui.models.rewarded_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamAddMinutes {

    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * A primitive int, so an unset reward type is still serialized, with the value 0.
     */
    @SerializedName("RewardType")
    @Expose
    private int RewardType;
    @SerializedName("IMEINo")
    @Expose
    private String IMEINo;
    @SerializedName("VersionNo")
    @Expose
    private String VersionNo;

    /**
     * The parameter names equal the field names, which is why this is needed here.
     */
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setRewardType(int RewardType) {
        this.RewardType = RewardType;
    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public void setVersionNo(String VersionNo) {
        this.VersionNo = VersionNo;
    }
}
