/*
 * Carries the fields of a room-call history request that Gson turns into JSON, each under the
 * capitalised key given by @SerializedName. Callers fill it through the setters before it is
 * serialized; the getters and setters do nothing beyond reading and writing fields.
 */
package com.live.mepl.ui.models.user_room_call_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamUserRoomCallHistory {

    /**
     * Gson leaves out null fields by default, so a String field never set is missing from the
     * JSON, while the long, boolean and int fields are always written, as 0 or false if unset.
     */
    @SerializedName("CallId")
    @Expose
    private String callId;
    @SerializedName("BroadcasterId")
    @Expose
    private String broadcasterId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("RoomId")
    @Expose
    private String roomId;
    /**
     * Both durations are long values that default to 0; no unit is fixed anywhere in this class.
     */
    @SerializedName("PrivateCallDuration")
    @Expose
    private long privateCallDuration;
    @SerializedName("RoomDuration")
    @Expose
    private long roomDuration;
    @SerializedName("UserTypeId")
    @Expose
    private String userTypeId;
    /**
     * Gson reads the field, not the getter, so the key stays IsStartTime even though the accessors
     * are named getIsStartTime and setIsStartTime.
     */
    @SerializedName("IsStartTime")
    @Expose
    private boolean isStartTime;
    @SerializedName("ConversationTypeId")
    @Expose
    private String conversationTypeId;
    @SerializedName("ActionType")
    @Expose
    private String actionType;
    /**
     * Serialized under IMEINo; the accessors keep the field's lower-case first letter, as
     * getiMEINo and setiMEINo.
     */
    @SerializedName("IMEINo")
    @Expose
    private String iMEINo;
    @SerializedName("VersionNo")
    @Expose
    private String versionNo;
    /**
     * FlowType is a plain int, sent as 0 when the setter is never called.
     */
    @SerializedName("FlowType")
    @Expose
    private int flowType;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getBroadcasterId() {
        return broadcasterId;
    }

    public void setBroadcasterId(String broadcasterId) {
        this.broadcasterId = broadcasterId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public boolean getIsStartTime() {
        return isStartTime;
    }

    public void setIsStartTime(boolean isStartTime) {
        this.isStartTime = isStartTime;
    }

    public String getConversationTypeId() {
        return conversationTypeId;
    }

    public void setConversationTypeId(String conversationTypeId) {
        this.conversationTypeId = conversationTypeId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getiMEINo() {
        return iMEINo;
    }

    public void setiMEINo(String iMEINo) {
        this.iMEINo = iMEINo;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public long getPrivateCallDuration() {
        return privateCallDuration;
    }

    public void setPrivateCallDuration(long privateCallDuration) {
        this.privateCallDuration = privateCallDuration;
    }

    public long getRoomDuration() {
        return roomDuration;
    }

    public void setRoomDuration(long roomDuration) {
        this.roomDuration = roomDuration;
    }
}
