/*
 * Gson reads and writes these fields directly, and the setters let the app build an entry before
 * it is serialized into a result's pending list. agoraId is an int here, unlike the text agoraId
 * of DataInviteRequest, so a missing key gives 0.
 */
package com.live.mepl.ui.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pending request in a room's invitation list. It is also sent inside DataInviteResult.
 */
public class DataInviteUser {

    @SerializedName("agoraId")
    @Expose
    private int agoraId;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("imeiNumber")
    @Expose
    private String imeiNumber;
    /**
     * A primitive boolean: when it is absent from the JSON or never set, it is false.
     */
    @SerializedName("statusBroadcasting")
    @Expose
    private boolean statusBroadcasting;

    public int getAgoraId() {
        return agoraId;
    }

    public void setAgoraId(int agoraId) {
        this.agoraId = agoraId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    /**
     * This getter uses the is- prefix; Gson ignores accessors, so only the "statusBroadcasting"
     * key matters for parsing.
     */
    public boolean isStatusBroadcasting() {
        return statusBroadcasting;
    }

    public void setStatusBroadcasting(boolean statusBroadcasting) {
        this.statusBroadcasting = statusBroadcasting;
    }
}
