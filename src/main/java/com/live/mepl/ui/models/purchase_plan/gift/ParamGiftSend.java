/*
 * Carries the values for sending a gift: user, gift and agent ids, a gift price, a required
 * amount, and payment, success and cancel URLs, each mapped to a JSON key by Gson. It is also
 * Parcelable. The constructor and writeToParcel share one order: the three ids, a null flag byte
 * with an optional double amount, then the three URLs.
 */
package com.live.mepl.ui.models.purchase_plan.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamGiftSend implements Parcelable {

    /**
     * These id fields start with a capital letter and use the same capitalized JSON keys. Their
     * setters therefore assign without this.
     */
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("GiftId")
    @Expose
    private String GiftId;
    @SerializedName("AgentId")
    @Expose
    private String AgentId;
    /**
     * The JSON key giftAmount differs from the field name giftprice. The value is held as a
     * string, not a number.
     */
    @SerializedName("giftAmount")
    @Expose
    private String giftprice;
    /**
     * The same requiredPrice key as in the purchase plan model. It is nullable, so its Parcel form
     * needs a flag byte.
     */
    @SerializedName("requiredPrice")
    @Expose
    private Double requiredAmount;
    @SerializedName("paymentRequestUrl")
    @Expose
    private String paymentRequestUrl;
    @SerializedName("successUrl")
    @Expose
    private String successUrl;
    @SerializedName("cancelUrl")
    @Expose
    private String cancelUrl;

    public ParamGiftSend() {
    }

    /**
     * Reads must follow writeToParcel exactly: UserId, GiftId, AgentId, then the flag and amount,
     * then the URLs. Any change to one side must be matched on the other.
     */
    protected ParamGiftSend(Parcel in) {
        UserId = in.readString();
        GiftId = in.readString();
        AgentId = in.readString();
        // A flag byte of 0 means the amount was null and no double follows.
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
     * Used by Android to recreate instances from a Parcel and to size typed arrays.
     */
    public static final Creator<ParamGiftSend> CREATOR = new Creator<ParamGiftSend>() {
        @Override
        public ParamGiftSend createFromParcel(Parcel in) {
            return new ParamGiftSend(in);
        }

        @Override
        public ParamGiftSend[] newArray(int size) {
            return new ParamGiftSend[size];
        }
    };

    public String getUserId() {
        return UserId;
    }

    /**
     * The parameter userId differs from the field UserId only in case. The bare assignment
     * therefore reaches the field.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getGiftId() {
        return GiftId;
    }

    public void setGiftId(String giftId) {
        GiftId = giftId;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    public String getGiftprice() {
        return giftprice;
    }

    public void setGiftprice(String giftprice) {
        this.giftprice = giftprice;
    }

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

    @Override
    public int describeContents() {
        // There are no file descriptors to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The three ids go first and are read back first by the Parcel constructor.
        parcel.writeString(UserId);
        parcel.writeString(GiftId);
        parcel.writeString(AgentId);
        // The presence byte keeps a null amount from being unboxed. For example, 120.5 is written
        // as byte 1 then 120.5.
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
