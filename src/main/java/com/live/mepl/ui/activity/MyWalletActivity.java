/*
 * Shows the user's wallet: a list of wallet actions, the balance and the rewarded minutes, all
 * filled from one transaction-history request. onCreate builds the view and calls init, which
 * builds the action rows and sends the first request. Picking the add-balance row asks for an
 * amount, stores it in addWalletAmount and repeats the same request. If the response carries a
 * payment URL, a web view is started for result 5001, and a successful return resets the amount to
 * "0" and fetches again. The latest response is kept in fields so that the reward-history row can
 * pass its list on.
 */
package com.live.mepl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityMyWalletBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.adapter.wallet.WalletAdapter;
import com.live.mepl.ui.dialogs.AddBalanceDialog;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.transaction_history.DataTransactionHistory;
import com.live.mepl.ui.models.transaction_history.ParamTransactionHistory;
import com.live.mepl.ui.models.transaction_history.ResponseTransactionHistory;
import com.live.mepl.ui.models.transaction_history.RewardMinutesHistoryList;
import com.live.mepl.ui.models.transaction_history.TransactionHistoryList;
import com.live.mepl.ui.models.wallet.DataWallet;
import com.live.mepl.ui.preferences.PrefException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {

    /**
     * Icons are matched by index to the wallet_items strings, and the row loop reads both arrays
     * with the same index, so the string array may not be longer than this one.
     */
    int[] walletIconArr = {R.mipmap.add_balance, R.mipmap.transaction_history, R.mipmap.ic_reward_history};
    String[] walletItemArr;
    List<DataWallet> arrWalletItems;

    private WalletAdapter walletAdapter;
    ActivityMyWalletBinding activityMyWalletBinding;
    private LinearLayoutManager linearLayoutManager;

    DataTransactionHistory dataTransactionHistory;
    List<TransactionHistoryList> arrTransactionHistory;
    List<RewardMinutesHistoryList> arrRewardMinutesHistory;
    /**
     * Amount sent as walletBalance in every request: "0" when no top-up is asked for, otherwise
     * the text taken from the add-balance dialog.
     */
    String addWalletAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMyWalletBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);
        // Set before init because the click and dialog callbacks build their intents and dialogs
        // from thisActivity.
        thisActivity = this;
        initToolbar(activityMyWalletBinding.toolbarLayout.ltTbCommon, activityMyWalletBinding.toolbarLayout.ltTbTitle, getString(R.string.ttl_my_wallet));
        setBackNavigation(activityMyWalletBinding.toolbarLayout.ltTbCommon);
        init();
    }

    private void init() {
        activityMyWalletBinding.amwTvBalanceAmount.setTypeface(MeplLiveApp.tfRegular);
        activityMyWalletBinding.amwTvDetail.setTypeface(MeplLiveApp.tfRegular);

        addWalletAmount = "0";

        MeplLiveApp meplLiveApp = (MeplLiveApp) getApplicationContext();
        // The rewarded-minutes area is made visible only for non-broadcasters; for broadcasters it
        // keeps whatever visibility the layout gives it.
        if (!meplLiveApp.isBroadcaster) {
            activityMyWalletBinding.amwLiminutes.setVisibility(View.VISIBLE);
        }
        walletItemArr = getResources().getStringArray(R.array.wallet_items);
        arrWalletItems = new ArrayList<>();

        int len = walletItemArr.length;
        // Broadcasters lose the last row. With three wallet_items entries, a broadcaster gets rows
        // 0 and 1 and no row with the ic_reward_history icon, so position 2 in the click handler
        // is reachable only for other users.
        if (meplLiveApp.isBroadcaster) {
            len = len - 1;
        }

        for (int i = 0; i < len; i++) {
            DataWallet dataWallet = new DataWallet();
            dataWallet.setItemIcon(walletIconArr[i]);
            dataWallet.setItemName(walletItemArr[i]);
            arrWalletItems.add(dataWallet);
        }
        showWalletItems();

        callApiTransactionHistory();
    }

    private void showWalletItems() {

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        activityMyWalletBinding.amwRvWallet.setLayoutManager(linearLayoutManager);

        walletAdapter = new WalletAdapter(MyWalletActivity.this, arrWalletItems);
        activityMyWalletBinding.amwRvWallet.setAdapter(walletAdapter);

        // The divider takes the layout manager's orientation, so the lines fall between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activityMyWalletBinding.amwRvWallet.getContext(), linearLayoutManager.getOrientation());
        activityMyWalletBinding.amwRvWallet.addItemDecoration(dividerItemDecoration);

        walletAdapter.setOnItemClickListener(new CallbackClickListner() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the row order built in init: 0 asks for an amount, 1 opens the
                // transaction history, and 2 opens the reward history.
                switch (position) {
                    case 0:
                        new AddBalanceDialog(thisActivity, getString(R.string.msg_enter_balance), new AddBalanceDialog.AddBalanceListener() {
                            @Override
                            public void addBalanceResult(String strAmount) {
                                // The amount is stored rather than sent directly, because
                                // callApiTransactionHistory reads addWalletAmount when it builds
                                // the request.
                                addWalletAmount = "" + strAmount;
                                callApiTransactionHistory();
                            }
                        }).show();
                        break;
                    case 1:
                        Intent intentTransactionHistory = new Intent(thisActivity, TransactionHistoryActivity.class);
                        startActivity(intentTransactionHistory);
                        break;
                    case 2:
                        Intent intentRewardHistory = new Intent(thisActivity, RewardHistoryActivity.class);
                        // Passes the reward list from the most recent successful response. The
                        // cast is needed because this putExtra overload takes a Serializable, not
                        // a List.
                        intentRewardHistory.putExtra("passHistoryData", (Serializable) arrRewardMinutesHistory);
                        startActivity(intentRewardHistory);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemCheckedChanged(View view, int position, boolean chk_value) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the base class saved, view state included. A
        // recreated activity therefore starts over from init and reloads from the server.
        outState.clear();
    }

    private void callApiTransactionHistory() {
        // The progress dialog is skipped when the activity is finishing, but the request is still
        // sent.
        if (!MyWalletActivity.this.isFinishing()) {
            dialogMessage = new DialogMessage(MyWalletActivity.this, false, 5);
            String strProcessing = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(strProcessing, null);
        }

        String api_name = getResources().getString(R.string.api_get_transaction_history_with_balance);

        ParamTransactionHistory paramTransactionHistory = new ParamTransactionHistory();
        paramTransactionHistory.setUserId(prefUser.getPrefUser().getId());
        paramTransactionHistory.setWalletBalance(addWalletAmount);

        String jsonRequest = gson.toJson(paramTransactionHistory);
        Log.e("Parameter=", jsonRequest);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String ourResponse) {
                try {
                    // The network check returns a list of errors, and the response is parsed only
                    // when that list is empty. Its dialog callback retries the whole call on
                    // action 1, does nothing on 4 and closes the progress dialog otherwise.
                    List<?> errorModels = new DialogNetwork().isNetworkConnected(baseActivity, true, ourResponse, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int actionId) {
                            if (actionId == 1) {
                                callApiTransactionHistory();
                            } else if (actionId == 4) {

                            } else {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    if (errorModels.size() == 0) {
                        ResponseTransactionHistory responseTransactionHistory = gson.fromJson(ourResponse, ResponseTransactionHistory.class);
                        StatusInfo statusInfo = responseTransactionHistory.getStatusInfo();
                        // Only status code 5 is handled as success; any other code closes the
                        // progress dialog and shows the server's message instead.
                        if (statusInfo.getStatusCode().intValue() == 5) {
                            dialogMessage.dismissDialog();
                            dataTransactionHistory = responseTransactionHistory.getData();
                            arrTransactionHistory = dataTransactionHistory.getTransactionHistory();
                            arrRewardMinutesHistory = dataTransactionHistory.getRwardMinutesHistory();

                            //set price amount
                            activityMyWalletBinding.amwTvBalanceAmount.setText(dataTransactionHistory.getWalletCurrencySymbol() + " " + dataTransactionHistory.getWalletBalance());
                            activityMyWalletBinding.amwTvRewardedMinutes.setText("" + dataTransactionHistory.getRewardMinutes());

                            // When the response carries a payment URL, the top-up continues in a
                            // web view. The success and cancel URLs each arrive as one string that
                            // is split on ';', so "a;b" becomes a two-entry array.
                            if (dataTransactionHistory.getPaymentRequestUrl() != null) {
                                Log.e("add balance url=", dataTransactionHistory.getPaymentRequestUrl());
                                Intent intentAddBalance = new Intent(thisActivity, AddBalanceWebViewActivity.class);
                                intentAddBalance.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), dataTransactionHistory.getPaymentRequestUrl());
                                String successUrlArr[] = dataTransactionHistory.getSuccessUrl().split(";");
                                String cancelUrlArr[] = dataTransactionHistory.getCancelUrl().split(";");
                                intentAddBalance.putExtra(Enums.INTENT_KEY.Cancel_Url.toString(), cancelUrlArr);
                                intentAddBalance.putExtra(Enums.INTENT_KEY.Success_Url.toString(), successUrlArr);
                                startActivityForResult(intentAddBalance, 5001);
                            }
                        } else {
                            dialogMessage.dismissDialog();
                            new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON closes the progress dialog and reports the exception together
                    // with the API name and the request body.
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api_name, jsonRequest);
                }
            }
        };

        asyncRequest = new AsyncRequest(baseActivity, MyWalletActivity.this, jsonRequest, onAsyncRequestComplete);
        asyncRequest.execute(api_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment web view (request 5001) triggers this. The
        // amount goes back to "0" before the refetch, so the new request sends "0" instead of the
        // earlier top-up amount.
        if (resultCode == RESULT_OK && requestCode == 5001) {
            addWalletAmount = "0";
            callApiTransactionHistory();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
