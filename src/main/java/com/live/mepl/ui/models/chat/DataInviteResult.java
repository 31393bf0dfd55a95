package com.live.mepl.ui.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON answer to an invite, sent back through a refusal: the request it answers, the answer
 * code and the pending list of that kind (group or private).
 */
public class DataInviteResult {

    @SerializedName("typeRequest")
    @Expose
    private int typeRequest;
    @SerializedName("typeResponse")
    @Expose
    private int typeResponse;
    @SerializedName("callId")
    @Expose
    private int callId;
    @SerializedName("imeiNumber")
    @Expose
    private String imeiNumber;
    @SerializedName("listPending")
    @Expose
    private List<DataInviteUser> listPending;

    public int getTypeRequest() {
        return typeRequest;
    }

    public void setTypeRequest(int typeRequest) {
        this.typeRequest = typeRequest;
    }

    public int getTypeResponse() {
        return typeResponse;
    }

    public void setTypeResponse(int typeResponse) {
        this.typeResponse = typeResponse;
    }

    public int getCallId() {
        return callId;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public List<DataInviteUser> getListPending() {
        return listPending;
    }

    public void setListPending(List<DataInviteUser> listPending) {
        this.listPending = listPending;
    }
}
