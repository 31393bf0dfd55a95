/*
 * Feedback request body built with four string setters and no getters; Gson serializes the fields
 * under their annotated keys. Nothing here checks the email or mobile format, and an unset field
 * stays null.
 */
package com.live.mepl.ui.models.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamFeedback {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("comments")
    @Expose
    private String comments;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
