/*
 * Collects feedback as an email address, a mobile number and comments, prefilled from the stored
 * user where possible. Pressing send runs isValidate, which reads and checks the three fields and
 * shows the first error. Only when validation passes does callApiFeedback post the fields with the
 * user id as JSON through AsyncRequest. The reply goes to DialogNetwork first; if it passes, its
 * status code is read, and 50 brings a success dialog that closes the screen while any other code
 * brings an error dialog that keeps it open.
 */
package com.live.mepl.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.ActivityFeedbackBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.feedback.ParamFeedback;
import com.live.mepl.ui.models.purchase_plan.gift.DataGiftStatus;
import com.live.mepl.ui.preferences.PrefException;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    ActivityFeedbackBinding activityFeedbackBinding;
    /**
     * These are filled by isValidate and read by callApiFeedback, so a request sends the values
     * that were just validated.
     */
    private String strEmailAddress, strMobile, strCommnets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityFeedbackBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        thisActivity = this;
        initToolbar(activityFeedbackBinding.toolbarLayout.ltTbCommon,
                activityFeedbackBinding.toolbarLayout.ltTbTitle,getString(R.string.ttl_feedback));
        setBackNavigation(activityFeedbackBinding.toolbarLayout.ltTbCommon);
        init();
    }

    private void init() {
        // A fresh Features bound to this activity replaces the inherited instance before any
        // validation uses it.
        features = new Features(this);
        activityFeedbackBinding.afEtEmail.setTypeface(MeplLiveApp.tfRegular);
        activityFeedbackBinding.afEtMobile.setTypeface(MeplLiveApp.tfRegular);
        activityFeedbackBinding.afEtComments.setTypeface(MeplLiveApp.tfRegular);

        activityFeedbackBinding.afBtnSend.setOnClickListener(this);
        // Each field is prefilled only when Features.isValidString accepts the stored value;
        // otherwise the field stays as laid out.
        String strUserEmail = prefUser.getPrefUser().getEmailAddress();
        if (features.isValidString(strUserEmail)) {
            activityFeedbackBinding.afEtEmail.setText(strUserEmail);
        }
        String strPhone = prefUser.getPrefUser().getPhoneNumber();
        if (features.isValidString(strPhone)) {
            activityFeedbackBinding.afEtMobile.setText(strPhone);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == activityFeedbackBinding.afBtnSend) {
            if (isValidate())
                callApiFeedback();
        }
    }

    private boolean isValidate() {
        boolean isValid = true;
        String strErrorMsg = null;
        Log.e("userid", prefUser.getPrefUser().getId());
        strEmailAddress = activityFeedbackBinding.afEtEmail.getText().toString();
        strMobile = activityFeedbackBinding.afEtMobile.getText().toString();
        strCommnets = activityFeedbackBinding.afEtComments.getText().toString();

        // Checks run in a fixed order and stop at the first failure: empty email, then malformed
        // email, then empty mobile, then empty comments. For example, a valid email with a blank
        // mobile and blank comments reports only the mobile message and focuses that field.
        if (!features.isValidString(strEmailAddress)) {
            strErrorMsg = getString(R.string.emp_email);
            isValid = false;
            activityFeedbackBinding.afEtEmail.requestFocus();
        } else if (!features.isValidEmail(strEmailAddress)) {
            strErrorMsg = getString(R.string.err_email);
            isValid = false;
            activityFeedbackBinding.afEtEmail.requestFocus();
        } else if (!features.isValidString(strMobile)) {
            strErrorMsg = getString(R.string.emp_mobile);
            isValid = false;
            activityFeedbackBinding.afEtMobile.requestFocus();
        } else if (!features.isValidString(strCommnets)) {
            strErrorMsg = getString(R.string.emp_comment);
            isValid = false;
            activityFeedbackBinding.afEtComments.requestFocus();
        }
        Log.e("isvalid", "" + isValid);
        // The error dialog is skipped when the activity is finishing, but false is still returned,
        // so no request is sent.
        if (!isValid && !thisActivity.isFinishing()) {
            new DialogMessage(thisActivity, false, 1).showDialog(null, strErrorMsg, null, null, null);
        }
        return isValid;
    }

    private void callApiFeedback() {
        final String strNameCall = getResources().getString(R.string.api_feedback);
        ParamFeedback paramFeedback = new ParamFeedback();
        paramFeedback.setUserId("" + prefUser.getPrefUser().getId());
        paramFeedback.setEmailId(strEmailAddress);
        paramFeedback.setMobileNo(strMobile);
        paramFeedback.setComments(strCommnets);

        // The shared gson instance turns the parameter object into the request body string.
        String strJson = gson.toJson(paramFeedback);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {

                try {

                    DialogNetwork dialogNetwork = new DialogNetwork();
                    ArrayList<String> listData;
                    // Parsing continues only when this list is empty; any entries end the handling
                    // here with no dialog from this activity.
                    listData = dialogNetwork.isNetworkConnected(baseActivity, false, response, null);

                    if (listData.size() == 0) {

                        // The feedback reply is read with the DataGiftStatus model, and only its
                        // status code and message are used.
                        DataGiftStatus dataGiftStatus = gson.fromJson(response, DataGiftStatus.class);
                        // Status code 50 is the success case, and confirming its dialog with
                        // response 1 finishes the activity. Any other code shows the server
                        // message under a generic error title and leaves the form open for another
                        // try.
                        if (dataGiftStatus.getStatusInfo().getStatusCode() == 50) {
                            if (!isFinishing()) {
                                new DialogMessage(FeedbackActivity.this, false, 2).
                                        showDialog(null, dataGiftStatus.getStatusInfo().getMessage(), null, null, new CallbackMeplLiveDialog() {
                                            @Override
                                            public void dialogCallback(int dialogResponse) {
                                                if (dialogResponse == 1) {
                                                    FeedbackActivity.this.finish();
                                                }
                                            }
                                        });
                            }
                        } else {
                            if (!isFinishing()) {
                                new DialogMessage(FeedbackActivity.this, false, 1).
                                        showDialog(getResources().getString(R.string.err_something_wrong_title), dataGiftStatus.getStatusInfo().getMessage(), null, null, null);
                            }

                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    PrefException prefException = new PrefException(baseActivity);
                    prefException.handleExceptions(true, null, e.toString(), strNameCall, "");
                }
            }
        };

        // The API name from resources is the argument to execute, and the reply arrives in
        // onAsyncRequestComplete.asyncResponse.
        asyncRequest = new AsyncRequest(baseActivity, FeedbackActivity.this, strJson, onAsyncRequestComplete);
        asyncRequest.execute(strNameCall);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
