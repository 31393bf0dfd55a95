/*
 * Referral request body built by calling its setters; it has no getters, and Gson serializes the
 * fields directly. The five string fields stay null when unset, and default Gson drops them from
 * the JSON. The primitive amount is written in every case.
 */
package com.live.mepl.ui.models.adservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Referral report sent after registration. subscriptionAmount is a primitive, so it goes out as
 * 0.0 when unset.
 */
public class ParamAdService {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("affiliateCode")
    @Expose
    private String affiliateCode;
    @SerializedName("affiliateTypeCode")
    @Expose
    private String affiliateTypeCode;
    /**
     * Sent as whatever text the caller supplies; this class neither checks nor formats the date.
     */
    @SerializedName("callBackDate")
    @Expose
    private String callBackDate;
    /**
     * The JSON key comes from the annotation, so renaming the field leaves "clickId" unchanged.
     */
    @SerializedName("clickId")
    @Expose
    private String clickId;
    @SerializedName("subscriptionAmount")
    @Expose
    private double subscriptionAmount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAffiliateCode(String affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    public void setAffiliateTypeCode(String affiliateTypeCode) {
        this.affiliateTypeCode = affiliateTypeCode;
    }

    public void setCallBackDate(String callBackDate) {
        this.callBackDate = callBackDate;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setSubscriptionAmount(double subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }
}
