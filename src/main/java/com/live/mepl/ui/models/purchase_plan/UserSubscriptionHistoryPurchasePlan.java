/*
 * Read-only record of one subscription purchase that Gson fills: currency symbol, price, a
 * validity string and two dates kept as raw text.
 */
package com.live.mepl.ui.models.purchase_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bought subscription; both dates are yyyy-MM-dd'T'HH:mm.
 */
public class UserSubscriptionHistoryPurchasePlan {

    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * Boxed Double, so a missing price reads as null, and formatting or unboxing it without a
     * check throws NullPointerException.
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
