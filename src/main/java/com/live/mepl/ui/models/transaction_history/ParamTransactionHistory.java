package com.live.mepl.ui.models.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * walletBalance is the amount to add, as text; "0" (or leaving it unset) only reads the history.
 */
public class ParamTransactionHistory {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("walletBalance")
    @Expose
    private String walletBalance;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}
