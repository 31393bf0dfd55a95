package com.live.mepl.ui.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The JSON "extra" of a signaling invite: who asks (userId is the display name), what they ask
 * for (typeInvite, e.g. 1002 join, 1013 private call), their Agora uid as text and their IMEI.
 */
public class DataInviteRequest {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("typeInvite")
    @Expose
    private int typeInvite;
    @SerializedName("agoraId")
    @Expose
    private String agoraId;
    @SerializedName("imei")
    @Expose
    private String imei;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTypeInvite() {
        return typeInvite;
    }

    public void setTypeInvite(int typeInvite) {
        this.typeInvite = typeInvite;
    }

    public String getAgoraId() {
        return agoraId;
    }

    public void setAgoraId(String agoraId) {
        this.agoraId = agoraId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
