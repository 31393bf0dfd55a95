/*
 * Shows the user's reward-minute history as a list. The first list comes from the intent extras,
 * so opening the screen makes no request. Pulling to refresh fetches the transaction history for
 * the stored user id and replaces the list. showContent redraws from whichever list is current.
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
import com.live.mepl.databinding.ActivityRewardHistoryBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.adapter.transaction_history.RewardAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.transaction_history.DataTransactionHistory;
import com.live.mepl.ui.models.transaction_history.ParamRewardHistory;
import com.live.mepl.ui.models.transaction_history.ResponseTransactionHistory;
import com.live.mepl.ui.models.transaction_history.RewardMinutesHistoryList;
import com.live.mepl.ui.preferences.PrefException;

import java.util.List;

public class RewardHistoryActivity extends BaseActivity {
    ActivityRewardHistoryBinding binding;
    /**
     * The list being shown: taken first from the intent extras and replaced by each successful
     * refresh.
     */
    List<RewardMinutesHistoryList> dataRewardHistoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_reward_history);
        // Set before initComponent, which reads it when picking the refresh indicator's colour.
        thisActivity=this;
        initToolbar(binding.toolbarLayout.ltTbCommon, binding.toolbarLayout.ltTbTitle,getString(R.string.ttl_reward_history));
        setBackNavigation(binding.toolbarLayout.ltTbCommon);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // The extra must hold a serializable list of RewardMinutesHistoryList; without the
            // bundle the list stays null and showContent draws nothing.
            dataRewardHistoryList= (List<RewardMinutesHistoryList>) bundle.getSerializable("passHistoryData");
        }
        initComponent();
        // Nothing is requested here; the server is asked only when the user pulls to refresh.
        showContent();
    }
    private void initComponent() {
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.arhrvNotification.setLayoutManager(linearLayoutManager);
        binding.arhrvNotification.addItemDecoration(new DividerItemDecoration(binding.arhrvNotification.getContext(), DividerItemDecoration.VERTICAL));
        // Each pull-to-refresh sends a new history request.
        binding.arhsrNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callApiRewardHistory();
            }
        });
        // The refresh indicator uses the theme's accent colour.
        binding.arhsrNotification.setColorSchemeColors(ContextCompat.getColor(thisActivity,R.color.colorAccent));
    }

    /**
     * Fetches the history for the stored user id and, on success, replaces the list and redraws
     * it.
     */
    private void callApiRewardHistory() {
        if(!isFinishing()){
            dialogMessage=new DialogMessage(this,false,5);
            final String title=getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(title,null);
        }

        final String url=getResources().getString(R.string.api_get_transaction_history_with_balance);
        ParamRewardHistory paramTransactionHistory=new ParamRewardHistory();
        paramTransactionHistory.setUserId(prefUser.getPrefUser().getId());
        // The request body carries only the user id.
        final String json=gson.toJson(paramTransactionHistory);
        Log.e("Parameter=",json);

        onAsyncRequestComplete=new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                // Whatever the answer, the pull that asked for it is over.
                binding.arhsrNotification.setRefreshing(false);

                try {
                    final DialogNetwork dialogNetwork=new DialogNetwork();
                    if(dialogNetwork.isNetworkConnected(baseActivity,true,response,new CallbackMeplLiveDialog(){
                        @Override
                        public void dialogCallback(int popup) {
                            // Popup 1 repeats the request; popup 4 leaves the progress dialog
                            // open; any other value closes it.
                            if(popup==1){
                                callApiRewardHistory();
                            }else if(popup!=4){
                                dialogMessage.dismissDialog();
                            }
                        }
                    }).size()==0){
                        ResponseTransactionHistory responseTransactionHistory=gson.fromJson(response,ResponseTransactionHistory.class);
                        StatusInfo statusInfo=responseTransactionHistory.getStatusInfo();
                        // Status code 5 is the success case; every other code shows the server's
                        // message instead.
                        if(statusInfo.getStatusCode()==5){
                            dialogMessage.dismissDialog();
                            DataTransactionHistory data=responseTransactionHistory.getData();
                            // The new list replaces the one that came from the intent.
                            dataRewardHistoryList = data.getRwardMinutesHistory();
                            showContent();
                            // The refresh indicator is cleared again once the new list is drawn.
                            binding.arhsrNotification.setRefreshing(false);
                        }else{
                            dialogMessage.dismissDialog();
                            // The message dialog is shown only while the activity is still
                            // running.
                            if(!baseActivity.isFinishing()){
                                final DialogMessage dialogMessage=new DialogMessage(baseActivity,false,1);
                                dialogMessage.showDialog(null,statusInfo.getMessage(),null,null,null);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                    // Parse failures are passed to PrefException together with the URL and the
                    // request body.
                    PrefException prefException=new PrefException(baseActivity);
                    prefException.handleExceptions(true,null,e.toString(),url,json);
                }
            }
        };
        asyncRequest=new AsyncRequest(baseActivity,this,json,onAsyncRequestComplete);
        asyncRequest.execute(url);
    }

    /**
     * Handles three cases. A null list leaves the views as they were. An empty list hides the list
     * and shows the no-data text. Otherwise a new RewardAdapter is built over the list and
     * attached, replacing any earlier adapter.
     */
    private void showContent() {
        if(dataRewardHistoryList !=null) {
            if(dataRewardHistoryList.isEmpty()){
                binding.arhrvNotification.setVisibility(View.GONE);
                binding.arhtvNoData.setVisibility(View.VISIBLE);
            }else {
                binding.arhrvNotification.setVisibility(View.VISIBLE);
                binding.arhtvNoData.setVisibility(View.GONE);
                final RewardAdapter rewardAdapter = new RewardAdapter(this, dataRewardHistoryList,false);
                binding.arhrvNotification.setAdapter(rewardAdapter);
            }
        }
    }
}
