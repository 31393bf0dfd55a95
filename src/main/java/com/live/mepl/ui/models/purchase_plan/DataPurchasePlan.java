/*
 * Carries purchase plan data mapped from JSON by Gson: a subscription history list, a payment
 * request URL, a required amount, and success and cancel URLs. It also travels through an Android
 * Parcel. The Parcel constructor must read values in exactly the order writeToParcel writes them:
 * a null flag byte, an optional double for the amount, then the payment, success and cancel URLs.
 */
package com.live.mepl.ui.models.purchase_plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPurchasePlan implements Parcelable {

    @SerializedName("userSubscriptionHistory")
    @Expose
    private List<UserSubscriptionHistoryPurchasePlan> userSubscriptionHistory = null;
    @SerializedName("paymentRequestUrl")
    @Expose
    private String paymentRequestUrl;
    /**
     * The JSON key requiredPrice fills requiredAmount. The Double type lets a missing or null
     * value stay null rather than 0.
     */
    @SerializedName("requiredPrice")
    @Expose
    private Double requiredAmount;
    @SerializedName("successUrl")
    @Expose
    private String successUrl;
    @SerializedName("cancelUrl")
    @Expose
    private String cancelUrl;

    public DataPurchasePlan() {

    }

    /**
     * Mirrors writeToParcel step by step. A flag byte of 0 means no double follows, and any other
     * byte means one double follows. Swapping any read shifts every later value into the wrong
     * field.
     */
    protected DataPurchasePlan(Parcel in) {
        if (in.readByte() == 0) {
            requiredAmount = null;
        } else {
            requiredAmount = in.readDouble();
        }
        paymentRequestUrl = in.readString();
        successUrl = in.readString();
        cancelUrl = in.readString();
    }

    /**
     * Android calls this to rebuild instances and arrays when unparcelling. It delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<DataPurchasePlan> CREATOR = new Creator<DataPurchasePlan>() {
        @Override
        public DataPurchasePlan createFromParcel(Parcel in) {
            return new DataPurchasePlan(in);
        }

        @Override
        public DataPurchasePlan[] newArray(int size) {
            return new DataPurchasePlan[size];
        }
    };

    public Double getRequiredAmount() {
        return requiredAmount;
    }

    public void setRequiredAmount(Double requiredAmount) {
        this.requiredAmount = requiredAmount;
    }

    public String getPaymentRequestUrl() {
        return paymentRequestUrl;
    }

    public void setPaymentRequestUrl(String paymentRequestUrl) {
        this.paymentRequestUrl = paymentRequestUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public List<UserSubscriptionHistoryPurchasePlan> getUserSubscriptionHistory() {
        return userSubscriptionHistory;
    }

    public void setUserSubscriptionHistory(List<UserSubscriptionHistoryPurchasePlan> userSubscriptionHistory) {
        this.userSubscriptionHistory = userSubscriptionHistory;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel has no null double, and unboxing a null Double would throw NullPointerException.
        // A presence byte is written first instead. For example, 49.0 is written as byte 1 then
        // 49.0, while null is written as byte 0 alone.
        if (requiredAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(requiredAmount);
        }
        parcel.writeString(paymentRequestUrl);
        parcel.writeString(successUrl);
        parcel.writeString(cancelUrl);
    }
}
