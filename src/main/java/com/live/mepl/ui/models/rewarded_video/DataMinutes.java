/*
 * Holds a reward-minutes record mapped by Gson. It carries a numeric user id, reward minutes kept
 * as text, an integer wallet balance and a currency symbol. Setters and getters copy values
 * without checks.
 */
package com.live.mepl.ui.models.rewarded_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMinutes {

    @SerializedName("userId")
    @Expose
    private int userId;
    /**
     * Stored as a String, so any arithmetic on the minutes needs a parse first.
     */
    @SerializedName("rewardMinutes")
    @Expose
    private String rewardMinutes;
    /**
     * Being a primitive int, this field reads as 0 when the JSON omits walletBalance.
     */
    @SerializedName("walletBalance")
    @Expose
    private int walletBalance;
    @SerializedName("walletCurrencySymbol")
    @Expose
    private String walletCurrencySymbol;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRewardMinutes(String rewardMinutes) {
        this.rewardMinutes = rewardMinutes;
    }

    public void setWalletBalance(int walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWalletCurrencySymbol(String walletCurrencySymbol) {
        this.walletCurrencySymbol = walletCurrencySymbol;
    }

    public int getUserId() {
        return userId;
    }

    public String getRewardMinutes() {
        return rewardMinutes;
    }

    public int getWalletBalance() {
        return walletBalance;
    }

    public String getWalletCurrencySymbol() {
        return walletCurrencySymbol;
    }
}
