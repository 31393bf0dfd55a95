/*
 * Holds the values for a token-expiry request, serialized by Gson under capitalized keys. They
 * cover action and flow types, call, room, broadcaster and conversation ids, user data, version,
 * login token, a start flag and a private call duration. Callers fill it through setters before it
 * is serialized.
 */
package com.live.mepl.ui.models.token_expire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamTokenExpireUser {
    @SerializedName("ActionType")
    @Expose
    private String ActionType;

    @SerializedName("BroadcasterId")
    @Expose
    private String BroadcasterId;

    @SerializedName("CallId")
    @Expose
    private String CallId;

    @SerializedName("ConversationTypeId")
    @Expose
    private String ConversationTypeId;

    @SerializedName("FlowType")
    @Expose
    private String FlowType;

    @SerializedName("IMEINo")
    @Expose
    private String IMEINo;

    /**
     * Gson reads fields rather than getters, so the key stays IsStartTime even though the getter
     * is named getIsStartTime. An unset value is sent as false.
     */
    @SerializedName("IsStartTime")
    @Expose
    private boolean  IsStartTime;

    /**
     * A primitive long, so an unset duration is sent as 0 rather than omitted.
     */
    @SerializedName("PrivateCallDuration")
    @Expose
    private long PrivateCallDuration;

    @SerializedName("RoomId")
    @Expose
    private String RoomId;

    @SerializedName("UserId")
    @Expose
    private String UserId;

    @SerializedName("UserTypeId")
    @Expose
    private String UserTypeId;

    @SerializedName("VersionNo")
    @Expose
    private String VersionNo;

    /**
     * Serialized as LoginToken with the rest of the request.
     */
    @SerializedName("LoginToken")
    @Expose
    private String LoginToken;

    public String getActionType() {
        return ActionType;
    }

    /**
     * The lowercase parameter differs from the capitalized field, so plain assignment reaches the
     * field. Setters follow this pattern except setIMEINo, which uses this.
     */
    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public String getBroadcasterId() {
        return BroadcasterId;
    }

    public void setBroadcasterId(String broadcasterId) {
        BroadcasterId = broadcasterId;
    }

    public String getCallId() {
        return CallId;
    }

    public void setCallId(String callId) {
        CallId = callId;
    }

    public String getConversationTypeId() {
        return ConversationTypeId;
    }

    public void setConversationTypeId(String conversationTypeId) {
        ConversationTypeId = conversationTypeId;
    }

    public String getFlowType() {
        return FlowType;
    }

    public void setFlowType(String flowType) {
        FlowType = flowType;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    /**
     * The parameter shares the field's exact name, so this is needed to reach the field.
     */
    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public boolean getIsStartTime() {
        return IsStartTime;
    }

    public void setIsStartTime(boolean isStartTime) {
        IsStartTime = isStartTime;
    }

    public long getPrivateCallDuration() {
        return PrivateCallDuration;
    }

    public void setPrivateCallDuration(long privateCallDuration) {
        PrivateCallDuration = privateCallDuration;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        UserTypeId = userTypeId;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public String getLoginToken() {
        return LoginToken;
    }

    public void setLoginToken(String loginToken) {
        LoginToken = loginToken;
    }
}
