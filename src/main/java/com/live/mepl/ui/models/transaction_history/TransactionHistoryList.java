package com.live.mepl.ui.models.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * One wallet transaction. type 3 is a wallet credit and 4 a private call; other entries are a gift
 * or a subscription, told apart by which name is set. A private call also carries how long it
 * lasted (privateCallDuration, seconds) and the broadcaster's rate: callPrice for each block of
 * callDuration seconds. Serializable because DataTransactionHistory is.
 */
public class TransactionHistoryList implements Serializable {

    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("createdDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("subscriptionName")
    @Expose
    private String subscriptionName;
    @SerializedName("giftName")
    @Expose
    private String giftName;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("agentId")
    @Expose
    private Integer agentId;
    @SerializedName("agentName")
    @Expose
    private String agentName;
    @SerializedName("isSender")
    @Expose
    private boolean isSender;
    @SerializedName("broadcasterName")
    @Expose
    private String broadcasterName;
    @SerializedName("privateCallDuration")
    @Expose
    private long privateCallDuration;
    @SerializedName("callDuration")
    @Expose
    private long callDuration;
    @SerializedName("callPrice")
    @Expose
    private double callPrice;

    public int getType() {
        return type;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public String getGiftName() {
        return giftName;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public boolean getIsSender() {
        return isSender;
    }

    public String getBroadcasterName() {
        return broadcasterName;
    }

    /**
     * What the call cost, billed like a running call: every started block of callDuration seconds
     * is charged callPrice, and a call no longer than one block (or without a block length) costs
     * one callPrice. For example, 125 s at 2.0 per 60 s is 3 blocks, shown as "₹ 6.00".
     */
    public String calculateDurationCost() {
        double cost = callPrice;
        if (privateCallDuration > 0 && callDuration > 0 && privateCallDuration > callDuration) {
            double callCounterDbl = (double) privateCallDuration / (double) callDuration;
            long callCounterLng = (long) callCounterDbl;
            if (callCounterDbl > callCounterLng) {
                callCounterLng++;
            }
            cost = callCounterLng * callPrice;
        }
        return String.format("%s %s", currencySymbol, new DecimalFormat("0.00").format(cost));
    }
}
