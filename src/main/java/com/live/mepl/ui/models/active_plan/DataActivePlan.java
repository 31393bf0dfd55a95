/*
 * Gson fills this plan state from the reply's "data" block; callers read it through the getters
 * only.
 */
package com.live.mepl.ui.models.active_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's subscription state. The plan fields matter only while isActiveSubscriptionPlan is
 * true; both dates are yyyy-MM-dd'T'HH:mm.
 */
public class DataActivePlan {

    /**
     * A primitive boolean, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("isActiveSubscriptionPlan")
    @Expose
    private boolean isActiveSubscriptionPlan;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * Boxed Double, so it is null when the key is absent, unlike the flag above, which falls back
     * to false.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("subscriptionDate")
    @Expose
    private String subscriptionDate;
    @SerializedName("validityDate")
    @Expose
    private String validityDate;

    /**
     * Named getIsActiveSubscriptionPlan rather than with an is- prefix; Gson ignores getters, so
     * the name has no effect on parsing.
     */
    public boolean getIsActiveSubscriptionPlan() {
        return isActiveSubscriptionPlan;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Double getPrice() {
        return price;
    }

    public String getValidity() {
        return validity;
    }

    public String getSubscriptionDate() {
        return subscriptionDate;
    }

    public String getValidityDate() {
        return validityDate;
    }
}
