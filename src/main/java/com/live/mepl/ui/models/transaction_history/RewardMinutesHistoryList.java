package com.live.mepl.ui.models.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reward-minutes entry. transactionType "1" is a credit of minutes; anything else is a use,
 * shown by its duration text. Serializable because the list is passed to the history screen.
 */
public class RewardMinutesHistoryList implements Serializable {

    @SerializedName("transactionDateTime")
    @Expose
    private String transactionDateTime;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("minutes")
    @Expose
    private String minutes;
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getDuration() {
        return duration;
    }
}
