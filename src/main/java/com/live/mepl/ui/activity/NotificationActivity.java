/*
 * Shows the user's notifications in a paged list with pull-to-refresh. setPaginationData starts
 * again from page 1 with a fresh empty list and adapter, requests that page and attaches an
 * endless-scroll listener, which asks for each later page when the list reaches its end. Each
 * successful response is appended to arrNotificationList, which the adapter displays.
 * arrCurrentPageNotificationList holds only the last page and decides whether another page is
 * worth asking for. A swipe to refresh repeats the whole reset.
 */
package com.live.mepl.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.ActivityNotificationBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.adapter.notification.NotificationListAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.ParamPageDetails;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.notification.DataNotification;
import com.live.mepl.ui.models.notification.ParamNotification;
import com.live.mepl.ui.models.notification.ResponseNotification;
import com.live.mepl.ui.utils.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    ActivityNotificationBinding activityNotificationBinding;
    NotificationListAdapter mNotificationListAdapter;
    /**
     * arrNotificationList is shared with the adapter and grows page by page;
     * arrCurrentPageNotificationList is replaced with each non-empty page.
     */
    List<DataNotification> arrCurrentPageNotificationList, arrNotificationList;

    LinearLayoutManager mLayoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    protected Handler handler;
    /**
     * Page sent with the next request; 1 means a reset, which also shows the progress dialog.
     */
    int currentPageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityNotificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        thisActivity = this;
        init();
        initToolbar(activityNotificationBinding.toolbarLayout.ltTbCommon, activityNotificationBinding.toolbarLayout.ltTbTitle, getString(R.string.ttl_notifications));
        setBackNavigation(activityNotificationBinding.toolbarLayout.ltTbCommon);
    }

    private void init() {
        activityNotificationBinding.anRvNotification.addItemDecoration(new DividerItemDecoration(activityNotificationBinding.anRvNotification.getContext(), DividerItemDecoration.VERTICAL));
        features = new Features(NotificationActivity.this);

        activityNotificationBinding.anSrNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1 and replaces the list and the adapter, so old rows
                // are dropped rather than merged with the new ones.
                setPaginationData();
            }
        });
        activityNotificationBinding.anSrNotification.setColorSchemeColors(ContextCompat.getColor(thisActivity, R.color.colorAccent));
        setPaginationData();
    }

    private void setPaginationData() {
        currentPageNo = 1;
        // showContent must run first: the response appends to the list and notifies the adapter
        // that it creates, and the scroll listener is built from the layout manager that it sets.
        showContent();
        callApiNotificationList();
        setScrollListener();
    }

    // loads the next page when the list is scrolled to its end
    private void setScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                MeplLiveApp.logs.showLog(TAG, "array list size:- " + arrCurrentPageNotificationList.size());
                MeplLiveApp.logs.showLog(TAG, "array list size:- " + arrNotificationList.size());
                // Five entries in the last page count as a full page, so more may follow, while a
                // shorter page ends the loading. With pages of 5, 5 and 3 entries, page 4 is never
                // requested.
                if (arrCurrentPageNotificationList.size() == 5) {
                    loadMoreData(page);
                }
            }
        };
        activityNotificationBinding.anRvNotification.addOnScrollListener(scrollListener);
    }

    private void loadMoreData(final int page) {
        // The page number comes from the scroll listener and replaces the counter, so a retry from
        // the error dialog asks for this same page again.
        currentPageNo = page;
        callApiNotificationList();
    }

    private void callApiNotificationList() {
        // Only the first page shows a blocking progress dialog; later pages load while the list
        // stays usable.
        if (currentPageNo == 1) {
            if (!NotificationActivity.this.isFinishing()) {
                dialogMessage = new DialogMessage(NotificationActivity.this, false, 5);
                String strProcessing = getResources().getString(R.string.ttl_processing);
                if (dialogMessage != null && dialogMessage.isShowing()) {
                    dialogMessage.dismissDialog();
                }
                dialogMessage.showDialogProgress(strProcessing, null);
            }
        }

        String api_name = getResources().getString(R.string.api_notification_list);
        ParamNotification paramNotification = new ParamNotification();
        paramNotification.setUserId(Integer.valueOf(prefUser.getPrefUser().getId()));
        ParamPageDetails paramPageDetails = new ParamPageDetails();
        paramPageDetails.setPageNo(currentPageNo);
        paramNotification.setPageDetails(paramPageDetails);

        String jsonRequest = gson.toJson(paramNotification);
        Log.e("Parameter=", jsonRequest);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String ourResponse) {
                // Whatever the answer, the pull that asked for it is over.
                activityNotificationBinding.anSrNotification.setRefreshing(false);
                try {
                    List<?> errorModels = new DialogNetwork().isNetworkConnected(baseActivity, true, ourResponse, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int actionId) {
                            if (actionId == 1) {
                                callApiNotificationList();
                            } else if (actionId == 4) {

                            } else {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    if (errorModels.size() == 0) {
                        ResponseNotification responseNotificationList = gson.fromJson(ourResponse, ResponseNotification.class);
                        Log.e("NotificationActivity", "142 : List : " + gson.toJson(responseNotificationList));
                        StatusInfo statusInfo = responseNotificationList.getStatusInfo();
                        // Only status code 63 is handled as success; any other code closes the
                        // dialog and shows the server's message.
                        if (statusInfo.getStatusCode().intValue() == 63) {
                            dialogMessage.dismissDialog();
                            // An empty first page shows the no-data text. An empty later page
                            // takes the other branch, adds nothing and leaves
                            // arrCurrentPageNotificationList empty, so onLoadMore stops asking for
                            // more.
                            if (responseNotificationList.getData().isEmpty() && currentPageNo == 1) {
                                activityNotificationBinding.anTvNoData.setVisibility(View.VISIBLE);
                                activityNotificationBinding.anRvNotification.setVisibility(View.GONE);
                            } else {
                                activityNotificationBinding.anTvNoData.setVisibility(View.GONE);
                                activityNotificationBinding.anRvNotification.setVisibility(View.VISIBLE);
                                // A new list for each page, so its size counts only this page and
                                // not the running total.
                                arrCurrentPageNotificationList = new ArrayList<>();
                                arrCurrentPageNotificationList.addAll(responseNotificationList.getData());
                                arrNotificationList.addAll(responseNotificationList.getData());
                                mNotificationListAdapter.notifyDataSetChanged();
                            }
                            // The pull-to-refresh spinner was stopped when the response came.
                            activityNotificationBinding.anSrNotification.setRefreshing(false);
                        } else {
                            dialogMessage.dismissDialog();
                            new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // On malformed JSON the dialog closes and the list keeps the rows it already
                    // had.
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                }
            }
        };

        asyncRequest = new AsyncRequest(baseActivity, NotificationActivity.this, jsonRequest, onAsyncRequestComplete);
        asyncRequest.execute(api_name);
    }

    private void showContent() {
        // A new list and a new adapter each time; the RecyclerView's old adapter is replaced, not
        // cleared.
        arrNotificationList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(thisActivity);
        activityNotificationBinding.anRvNotification.setLayoutManager(mLayoutManager);
        mNotificationListAdapter = new NotificationListAdapter(thisActivity, arrNotificationList);
        activityNotificationBinding.anRvNotification.setAdapter(mNotificationListAdapter);
    }
}
