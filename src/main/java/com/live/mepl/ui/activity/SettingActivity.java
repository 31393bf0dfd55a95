/*
 * Shows the user's notification setting as a switch and sends any change of it to the server.
 * onCreate sets up the layout, toolbar and log button. callApiSettings then posts the user id as
 * JSON under a progress dialog; its callback runs the network check, parses the reply and, on
 * status 52, hands the data to showContent. showContent sets the switch and only then attaches a
 * listener that routes each change through callApiNotificationUpdate. Both requests use the
 * inherited fields onAsyncRequestComplete, asyncRequest and gson, and each call replaces the
 * callback and request held there.
 */
package com.live.mepl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.KUtilsKt;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.ActivitySettingBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.settings.DataSettings;
import com.live.mepl.ui.models.settings.DataSettingsStatus;
import com.live.mepl.ui.models.settings.ParamNotificationStatus;
import com.live.mepl.ui.models.transaction_history.ParamTransactionHistory;
import com.live.mepl.ui.preferences.PrefException;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {

    /**
     * Binding for activity_setting, set in onCreate and read by init and showContent, so neither
     * may run before setContentView.
     */
    ActivitySettingBinding activitySettingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        thisActivity = SettingActivity.this;
        initToolbar(activitySettingBinding.toolbarLayout.ltTbCommon, activitySettingBinding.toolbarLayout.ltTbTitle, getString(R.string.ttl_settings));
        setBackNavigation(activitySettingBinding.toolbarLayout.ltTbCommon);
        activitySettingBinding.tvSendLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KUtilsKt.sendLog(SettingActivity.this);
            }
        });
        // The settings request starts only after features and the switch typeface are in place.
        init();
        callApiSettings();
    }

    private void init() {
        features = new Features(SettingActivity.this);
        activitySettingBinding.asSwNotification.setTypeface(MeplLiveApp.tfRegular);
    }

    private void callApiSettings() {
        // No progress dialog is created while the activity is finishing, but the request is still
        // sent.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(SettingActivity.this, false, 5);
            String text = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(text, null);
        }

        String api = getResources().getString(R.string.api_settings);
        ParamTransactionHistory paramTransactionHistory = new ParamTransactionHistory();

        // If reading the stored user throws, the exception is only printed and the request goes
        // out with the user id left unset.
        try {
            paramTransactionHistory.setUserId(prefUser.getPrefUser().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = gson.toJson(paramTransactionHistory);
        onAsyncRequestComplete = (result) -> {
            // The progress dialog is closed before the network check, so it is gone whatever the
            // reply holds.
            dialogMessage.dismissDialog();
            try {
                DialogNetwork dialogNetwork = new DialogNetwork();
                // isNetworkConnected returns the error messages found for this result; a status of
                // 1 passed to the callback repeats the whole request, including a fresh progress
                // dialog.
                ArrayList<String> lErrorMsg = dialogNetwork.isNetworkConnected(baseActivity, true, result, new CallbackMeplLiveDialog() {
                    @Override
                    public void dialogCallback(int status) {
                        // 1: try again, 4: keep the dialog, anything else: dismiss
                        if (status == 1) {
                            callApiSettings();
                        } else if (status != 4) {
                            dialogMessage.dismissDialog();
                        }
                    }
                });

                // Only an empty error list leads on to parsing; otherwise the callback above
                // handles what happens next.
                if (lErrorMsg.size() == 0) {   //no error
                    DataSettingsStatus settings = gson.fromJson(result, DataSettingsStatus.class);
                    StatusInfo statusInfo = settings.getStatusInfo();

                    // Status code 52 marks success for this call; any other code shows the
                    // server's message under the generic error title in a DialogMessage built with
                    // 1.
                    if (statusInfo.getStatusCode() == 52) {
                        showContent(settings.getData());
                    } else {
                        if (!baseActivity.isFinishing()) {
                            String strTitle = getResources().getString(R.string.err_something_wrong_title);
                            String strMessage = statusInfo.getMessage();
                            new DialogMessage(baseActivity, false, 1).showDialog(strTitle, strMessage, null, null, null);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Malformed JSON goes to PrefException with the api name and an empty parameter
                // string; the first argument is true here but false for the notification update.
                new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api, "");
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, SettingActivity.this, params, onAsyncRequestComplete);
        asyncRequest.execute(api);
    }

    private void showContent(DataSettings dataSettings) {
        // The stored value is applied before the listener is attached, so showing it on first load
        // does not send an update back.
        activitySettingBinding.asSwNotification.setChecked(dataSettings.getIsSendNotification());
        activitySettingBinding.asSwNotification.setVisibility(View.VISIBLE);
        activitySettingBinding.asSwNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle sends one update that carries the switch's new state.
                callApiNotificationUpdate(isChecked);
            }
        });
    }

    /**
     * Sends the switch's new state with the user id. Unlike callApiSettings, it shows no progress
     * dialog and changes nothing on screen after a successful reply.
     */
    private void callApiNotificationUpdate(boolean isChecked) {
        String api = getResources().getString(R.string.api_update_notification);
        ParamNotificationStatus paramNotificationStatus = new ParamNotificationStatus();

        try {
            paramNotificationStatus.setUserId(prefUser.getPrefUser().getId());
            paramNotificationStatus.setIsSendNotification(isChecked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = gson.toJson(paramNotificationStatus);
        onAsyncRequestComplete = (result) -> {
            try {
                DialogNetwork dialogNetwork = new DialogNetwork();
                ArrayList<String> lErrorMsg = dialogNetwork.isNetworkConnected(baseActivity, true, result, new CallbackMeplLiveDialog() {
                    @Override
                    public void dialogCallback(int status) {
                        // 1: try again, 4: keep the dialog, anything else: dismiss
                        if (status == 1) {
                            // A retry resends the same isChecked value captured for this toggle.
                            callApiNotificationUpdate(isChecked);
                        } else if (status != 4) {
                            dialogNetwork.dismissDialog();
                        }
                    }
                });

                if (lErrorMsg.size() == 0) {   //no error
                    // The reply is parsed with the same DataSettingsStatus model, and a parse
                    // failure falls to the catch below.
                    DataSettingsStatus settings = gson.fromJson(result, DataSettingsStatus.class);
                    StatusInfo statusInfo = settings.getStatusInfo();
                    statusInfo.getStatusCode().intValue();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                new PrefException(baseActivity).handleExceptions(false, null, e.toString(), api, "");
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, SettingActivity.this, params, onAsyncRequestComplete);
        asyncRequest.execute(api);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
