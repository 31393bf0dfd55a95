/*
 * Holds a wallet and history response that Gson fills from JSON: a user id, wallet balance with
 * its currency symbol, three URL strings, a reward-minutes value with its history list, and a
 * transaction list. Each field is bound to a JSON key by @SerializedName, and the getters and
 * setters only read and write the fields.
 */
package com.live.mepl.ui.models.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets an instance go through Java serialization, which at runtime also needs
 * the list objects and their elements to be serializable.
 */
public class DataTransactionHistory implements Serializable {

	@SerializedName("userId")
	@Expose
	private Integer userId;
	/**
	 * JSON key totalWalletBalance lands in walletBalance; as a primitive double it reads 0.0 when
	 * the key is absent, unlike the Integer userId, which stays null.
	 */
	@SerializedName("totalWalletBalance")
	@Expose
	private double walletBalance;
	@SerializedName("walletCurrencySymbol")
	@Expose
	private String walletCurrencySymbol;
	@SerializedName("paymentRequestUrl")
	@Expose
	private String paymentRequestUrl;
	@SerializedName("successUrl")
	@Expose
	private String successUrl;
	@SerializedName("cancelUrl")
	@Expose
	private String cancelUrl;

	/**
	 * JSON key rewardMinutesHistory maps to this field, which stays null when the response has no
	 * such key.
	 */
	@SerializedName("rewardMinutesHistory")
	@Expose
	private List<RewardMinutesHistoryList> rwardMinutesHistory = null;
	@SerializedName("rewardMinutes")
	@Expose
	private String rewardMinutes;
	@SerializedName("transactionHistory")
	@Expose
	private List<TransactionHistoryList> transactionHistory = null;

	/**
	 * Returns the stored list itself, so a caller's changes to it show in this object.
	 */
	public List<RewardMinutesHistoryList> getRwardMinutesHistory() {
		return rwardMinutesHistory;
	}

	public void setRwardMinutesHistory(List<RewardMinutesHistoryList> rwardMinutesHistory) {
		this.rwardMinutesHistory = rwardMinutesHistory;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public double getWalletBalance() {
		return walletBalance;
	}

	public void setWalletBalance(double walletBalance) {
		this.walletBalance = walletBalance;
	}

	public String getWalletCurrencySymbol() {
		return walletCurrencySymbol;
	}

	public void setWalletCurrencySymbol(String walletCurrencySymbol) {
		this.walletCurrencySymbol = walletCurrencySymbol;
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

	public List<TransactionHistoryList> getTransactionHistory() {
		return transactionHistory;
	}

	public void setTransactionHistory(List<TransactionHistoryList> transactionHistory) {
		this.transactionHistory = transactionHistory;
	}

	public String getRewardMinutes() {
		return rewardMinutes;
	}

	public void setRewardMinutes(String rewardMinutes) {
		this.rewardMinutes = rewardMinutes;
	}

}
