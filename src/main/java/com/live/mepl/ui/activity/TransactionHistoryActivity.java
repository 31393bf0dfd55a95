/*
 * Lists the user's transactions in a pull-to-refresh list, using the notification screen's layout.
 * onCreate sets the toolbar, sends the first request, wires up the list and refresh gesture, then
 * calls showContent. callApiTransactionHistory posts the user id under a progress dialog. Its
 * callback stops the refresh spinner, runs the network check and, on status 5, stores the returned
 * list in dataTransactionHistory and redraws it through showContent. A pull on the list repeats
 * the same request.
 */
package com.live.mepl.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.R;
import com.live.mepl.databinding.ActivityNotificationBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.adapter.transaction_history.TransactionAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.transaction_history.DataTransactionHistory;
import com.live.mepl.ui.models.transaction_history.ParamTransactionHistory;
import com.live.mepl.ui.models.transaction_history.ResponseTransactionHistory;
import com.live.mepl.ui.models.transaction_history.TransactionHistoryList;
import com.live.mepl.ui.preferences.PrefException;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryActivity extends BaseActivity {
    /**
     * Binding of activity_notification; its an* views serve as the transaction list, the refresh
     * layout and the empty-state text.
     */
    ActivityNotificationBinding binding;
    /**
     * Set only by a status 5 reply; showContent does nothing while it is null.
     */
    List<TransactionHistoryList> dataTransactionHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        thisActivity = TransactionHistoryActivity.this;

        initToolbar(binding.toolbarLayout.ltTbCommon, binding.toolbarLayout.ltTbTitle, getString(R.string.ttl_transaction_history));
        setBackNavigation(binding.toolbarLayout.ltTbCommon);
        // The request is sent before initComponent wires up the list; the list is filled only from
        // the reply callback.
        callApiTransactionHistory();

        initComponent();
        // Before any reply, dataTransactionHistory is null, so this call changes no views.
        showContent();
    }

    private void initComponent() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.anRvNotification.setLayoutManager(linearLayoutManager);
        // Dividers follow the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        binding.anRvNotification.addItemDecoration(new DividerItemDecoration(binding.anRvNotification.getContext(), linearLayoutManager.getOrientation()));

        binding.anSrNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the full request, progress dialog included.
                callApiTransactionHistory();
            }
        });
        binding.anSrNotification.setColorSchemeColors(ContextCompat.getColor(thisActivity, R.color.colorAccent));

    }

    private void callApiTransactionHistory() {
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(TransactionHistoryActivity.this, false, 5);
            String text = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(text, null);
        }

        String api = getResources().getString(R.string.api_get_transaction_history_with_balance);
        ParamTransactionHistory paramTransactionHistory = new ParamTransactionHistory();
        paramTransactionHistory.setUserId(prefUser.getPrefUser().getId());
        String params = gson.toJson(paramTransactionHistory);
        Log.e("Parameter=", params);
        onAsyncRequestComplete = (result) -> {
            // Whatever the answer, the pull that asked for it is over.
            binding.anSrNotification.setRefreshing(false);
            try {
                DialogNetwork dialogNetwork = new DialogNetwork();
                // The retry path calls callApiTransactionHistory again, which opens a new progress
                // dialog and replaces dialogMessage.
                ArrayList<String> lErrorMsg = dialogNetwork.isNetworkConnected(baseActivity, true, result, new CallbackMeplLiveDialog() {
                    @Override
                    public void dialogCallback(int status) {
                        // 1: try again, 4: keep the dialog, anything else: dismiss
                        if (status == 1) {
                            callApiTransactionHistory();
                        } else if (status != 4) {
                            dialogMessage.dismissDialog();
                        }
                    }
                });

                // Each outcome from here closes the progress dialog: success, a status other than
                // 5, and a JSON error.
                if (lErrorMsg.size() == 0) {   //no error
                    ResponseTransactionHistory responseTransactionHistory = gson.fromJson(result, ResponseTransactionHistory.class);
                    StatusInfo statusInfo = responseTransactionHistory.getStatusInfo();

                    // Status code 5 is success here; the new list replaces the previous one, and
                    // showContent builds a new adapter for it.
                    if (statusInfo.getStatusCode() == 5) {
                        dialogMessage.dismissDialog();
                        DataTransactionHistory data = responseTransactionHistory.getData();
                        dataTransactionHistory = data.getTransactionHistory();
                        showContent();
                        binding.anSrNotification.setRefreshing(false);
                    } else {
                        dialogMessage.dismissDialog();
                        if (!baseActivity.isFinishing()) {
                            // The server message is shown without a title, and only while the
                            // activity is not finishing.
                            new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                dialogMessage.dismissDialog();
                e.printStackTrace();
                // Unlike the settings screen, the request parameters are passed along with the api
                // name.
                new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api, params);
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, TransactionHistoryActivity.this, params, onAsyncRequestComplete);
        asyncRequest.execute(api);
    }

    /**
     * An empty list shows the no-data text in place of the list; a non-empty one gets a fresh
     * TransactionAdapter each time, with false as its third argument.
     */
    private void showContent() {
        if (dataTransactionHistory != null) {
            if (dataTransactionHistory.isEmpty()) {
                binding.anRvNotification.setVisibility(View.GONE);
                binding.anTvNoData.setVisibility(View.VISIBLE);
            } else {
                binding.anRvNotification.setVisibility(View.VISIBLE);
                binding.anTvNoData.setVisibility(View.GONE);
                TransactionAdapter transactionAdapter = new TransactionAdapter(TransactionHistoryActivity.this, dataTransactionHistory,false);
                binding.anRvNotification.setAdapter(transactionAdapter);

            }
        }
    }
}
