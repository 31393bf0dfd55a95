/*
 * Runs the phone-number OTP login screen. Tapping the send button posts the number to the send-OTP
 * endpoint and, on success, starts a 60-second countdown that relabels that button as a resend
 * button. The code reaches the OTP field from three sources: typing, an SMSBroadCastReceiver
 * listener that fills it and validates at once, or OtpReader's otpReceived callback. The skip/next
 * button sends the number and OTP for validation, stores the returned login token, and then
 * branches on the status code. paramLogin is the shared payload for both requests, and each
 * request replaces the inherited onAsyncRequestComplete and asyncRequest fields.
 */
package com.live.mepl.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.databinding.ActivityLoginOtpVerificationBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.receiver.SMSBroadCastReceiver;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.activity.parent.SocialParentActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OTPListener;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.DataCommon;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.services.OtpReader;
import com.live.mepl.ui.utils.Logger;

public class LoginOtpAcitivty extends SocialParentActivity implements View.OnClickListener, OTPListener {
    /**
     * Request payload for both API calls. initComponent replaces it with the intent extra, each
     * call replaces it with features.getDefaultData's result, and status 9 forwards it to
     * RegistrationActivity.
     */
    ParamLogin paramLogin = new ParamLogin();
    private ActivityLoginOtpVerificationBinding bindingOtp;
    /**
     * mOtpNumber is refreshed from the OTP field by isValidate.
     */
    private String mMobileNumber, mOtpNumber;
    private BroadcastReceiver mReceiverOTPResend;
    /**
     * otpResend holds the label the countdown last put on the send button. strOtp records the text
     * captured when an SMS fills the OTP field.
     */
    private String mPrefixMobile = "", otpResend, strOtp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent, because every view access below goes
        // through bindingOtp.
        bindingOtp = DataBindingUtil.setContentView(LoginOtpAcitivty.this, R.layout.activity_login_otp_verification);
        initComponent();
        OtpReader.bind(LoginOtpAcitivty.this);
        // The alarm uses the action string "otResend", which the receiver registered in
        // initComponent also filters on, so that receiver is in place before the alarm is set.
        features.setAlarm(60000, "otResend", false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both OTP sources so no callback writes into the binding after the activity is
        // gone; the SMS listener set in onClick is replaced with null.
        OtpReader.unbind();
        SMSBroadCastReceiver.bindListener(null);
        // Cancelling stops onTick and onFinish from changing the send button after destruction.
        otpTimer.cancel();
        // Pairs with the registerReceiver call in initComponent.
        unregisterReceiver(mReceiverOTPResend);
    }

    private void initComponent() {
        otpResend = getResources().getString(R.string.txt_resend);
        bindingOtp.aloEtMobile.setTypeface(MeplLiveApp.tfRegular);
        bindingOtp.aloEtOtp.setTypeface(MeplLiveApp.tfRegular);
        bindingOtp.aloBtSend.setTypeface(MeplLiveApp.tfRegular);
        bindingOtp.alBtSkip.setTypeface(MeplLiveApp.tfRegular);
        bindingOtp.alovGtvMobileNumber.setTypeface(MeplLiveApp.tfRegular);
        bindingOtp.alovGtvVerificationCode.setTypeface(MeplLiveApp.tfRegular);
        IntentFilter intFilOTPResend = new IntentFilter("otResend");
        mReceiverOTPResend = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getBooleanExtra("otResend", false);
            }
        };
        // Registered on every create, so onDestroy must unregister it to keep the calls balanced.
        registerReceiver(mReceiverOTPResend, intFilOTPResend);
        String otpTitle = "";

        if (getIntent() != null) {
            otpTitle = getIntent().getStringExtra("passTitle");
            paramLogin = (ParamLogin) getIntent().getSerializableExtra("passLoginData");
        }
        // With no "passTitle" extra, the login title is used for both the toolbar and the skip
        // button. With a title such as one passed from another screen, the toolbar shows it and
        // the button reads "next".
        if (!features.isValidString(otpTitle)) {
            otpTitle = getResources().getString(R.string.ttl_login);
            bindingOtp.alBtSkip.setText(otpTitle);
        } else {
            bindingOtp.alBtSkip.setText(getResources().getString(R.string.txt_next));
        }
        // getSerializableExtra returns null when the "passLoginData" extra is absent. A fresh
        // object keeps the later setters in both API calls off a null reference.
        if (paramLogin == null) {
            paramLogin = new ParamLogin();
        }

        mPrefixMobile = getResources().getString(R.string.lbl_country_code);

        initToolbar(bindingOtp.acLovToolbar.ltTbCommon, bindingOtp.acLovToolbar.ltTbTitle, otpTitle);
        setBackNavigation(bindingOtp.acLovToolbar.ltTbCommon);
        bindingOtp.aloBtSend.setOnClickListener(this);
        bindingOtp.alBtSkip.setOnClickListener(this);

        // Gates the send button on the number's length while the button still shows the send
        // label.
        bindingOtp.aloEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = bindingOtp.aloBtSend.getText().toString();
                // The check runs only while the label matches the send text, ignoring case. Once
                // the countdown switches it to the resend-time or resend text, typing no longer
                // changes whether the button is enabled.
                if (str.equalsIgnoreCase(getResources().getString(R.string.txt_send))) {
                    // For example, 9 characters disables the button and 10 enables it; the
                    // comparison is on raw text length, not digits.
                    if (bindingOtp.aloEtMobile.getText().toString().length() == mobileLength) {
                        bindingOtp.aloBtSend.setEnabled(true);
                    } else {
                        bindingOtp.aloBtSend.setEnabled(false);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * A field initializer, so it is set when the activity is constructed, before onCreate runs
     * initComponent and the watcher reads it.
     */
    private int mobileLength = 10;

    /**
     * The countdown and the send callback use this to drive the send/resend button's state and
     * label in one call.
     */
    private void setResendButton(boolean status, String value) {
        bindingOtp.aloBtSend.setEnabled(status);
        bindingOtp.aloBtSend.setText(value);
    }

    /**
     * Counts 60 s in 1 s ticks. It is started after a successful send response or a network-dialog
     * retry, and cancelled in onDestroy.
     */
    CountDownTimer otpTimer = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            Log.i("TAG", "Countdown seconds remaining: " + millisUntilFinished / 1000);
            // The cast applies before the division, so 42,000 ms left gives totalSeconds = 42.
            // "seconds" then holds the remaining seconds (42 % 1000 = 42).
            // With a 60,000 ms timer "minutes" is always 0, since 42 / 60000 = 0.
            int totalSeconds = (int) millisUntilFinished / 1000;
            int seconds = totalSeconds % 1000;
            int minutes = totalSeconds / 60000 % 3600000;

            String time = minutes + ":" + ((seconds < 10) ? ("0" + seconds) : seconds);

            // At 1,000 ms left, seconds is 1, so the button is re-enabled with the resend
            // label before onFinish runs. At 42 it stays disabled and shows the resend-time text
            // with 42.
            if (minutes == 0 && seconds <= 1) {
                otpResend = getResources().getString(R.string.txt_resend);
                setResendButton(true, otpResend);
            } else if (minutes != 1 && minutes < 2) {
                String resendTime = getResources().getString(R.string.txt_resend_time, seconds);
                setResendButton(false, resendTime);
            }
        }

        // Applies the same enabled resend state as the last tick, so the button ends enabled
        // whichever ticks were delivered.
        public void onFinish() {
            Log.i("TAG", "Timer finished");
            otpResend = getResources().getString(R.string.txt_resend);
            setResendButton(true, otpResend);
        }
    };

    @Override
    public void onClick(View v) {
        if (v == bindingOtp.aloBtSend) {

            // Binding on each tap replaces any earlier listener. An incoming message is written
            // into the OTP field and validated directly, bypassing the isValidate check used by
            // the skip button.
            SMSBroadCastReceiver.bindListener(new SMSBroadCastReceiver.SmsListener() {
                @Override
                public void messageReceived(String messageText) {
                    try {
                        Log.d("Text", "SMS received");
                        bindingOtp.aloEtOtp.setText("" + messageText);
                        strOtp = bindingOtp.aloEtOtp.getText().toString();
                        callApiOtpValidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The number must be exactly mobileLength characters; anything else shows an error
            // dialog instead of sending.
            if (bindingOtp.aloEtMobile.getText().length() == mobileLength) {
                // Disabling before the request keeps repeated taps from sending duplicate OTP
                // requests while this one is in flight.
                features.disableButton(bindingOtp.aloBtSend);
                callApiSendOtp();
            } else {
                // Guards the dialog so it is not shown on an activity that is finishing.
                if (!isFinishing()) {
                    String txtError = getResources().getString(R.string.err_mobile_length);
                    DialogMessage dialogMessage = new DialogMessage(LoginOtpAcitivty.this, false, 1);
                    dialogMessage.showDialog(getString(R.string.ttl_error), txtError, null, null, null);
                }
            }
        } else if (v == bindingOtp.alBtSkip) {
            // Validation proceeds only when features.isValidString accepts the OTP text.
            if (isValidate()) {
                callApiOtpValidate();

            }
        }

    }

    private void callApiSendOtp() {
        paramLogin.setPhoneNumber(bindingOtp.aloEtMobile.getText().toString());
        String apiMethod = getResources().getString(R.string.api_otp_send);
        // The returned object replaces paramLogin, so the phone number must be set before this
        // call to be serialized.
        paramLogin = features.getDefaultData(paramLogin);
        String param = gson.toJson(paramLogin);
        Log.e("parameter", param);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                new Logger().showLog("response");
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    //get global error
                    if (dialogNetwork.isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int requestCode) {
                            if (requestCode == 1) {
                                callApiSendOtp();
                                otpTimer.start();
                                dialogNetwork.dismissDialog();
                            } else if (requestCode == 2) {
                                dialogNetwork.dismissDialog();
                            }
                        }
                    }).size() == 0) {
                        DataCommon dataCommon = gson.fromJson(response, DataCommon.class);
                        StatusInfo statusInfo = dataCommon.getStatusInfo();
                        // Status 1 enables the skip button, keeps the send button disabled with
                        // its current label, starts the countdown and toasts the server message.
                        // Any other code shows the message in a dialog.
                        if (statusInfo.getStatusCode() == 1) {
                            bindingOtp.alBtSkip.setEnabled(true);
                            setResendButton(false, bindingOtp.aloBtSend.getText().toString());
                            otpTimer.start();
                            showToast(statusInfo.getMessage());
                        } else {
                            if (!baseActivity.isFinishing()) {
                                dialogMessage = new DialogMessage(baseActivity, false, 1);
                                dialogMessage.showDialog(null, statusInfo.getMessage(), null, null, null);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), apiMethod, param);
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, param, onAsyncRequestComplete);
        asyncRequest.execute(apiMethod);
    }

    /**
     * Also caches the OTP text in mOtpNumber as a side effect.
     */
    private boolean isValidate() {
        boolean validate = false;
        mOtpNumber = bindingOtp.aloEtOtp.getText().toString();
        if (features.isValidString(mOtpNumber)) {
            validate = true;
        }
        return validate;
    }

    private void callApiOtpValidate() {
        // The progress dialog is stored in the inherited dialogMessage field so that the response
        // handler can dismiss it.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(LoginOtpAcitivty.this, false, 5);
            String message = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(message, null);
        }

        paramLogin.setPhoneNumber(bindingOtp.aloEtMobile.getText().toString());
        paramLogin.setmOTP(bindingOtp.aloEtOtp.getText().toString());
        paramLogin = features.getDefaultData(paramLogin);
        // The device token is set after getDefaultData, so the value from features.getFCMToken is
        // the one serialized.
        paramLogin.setDeviceToken(features.getFCMToken());
        String apiMethod = getResources().getString(R.string.api_otp_validate);
        String param = gson.toJson(paramLogin);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                // Dismissed first so the progress dialog closes whatever the response turns out to
                // be.
                dialogMessage.dismissDialog();
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    //get global error
                    if (dialogNetwork.isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int requestCode) {
                            if (requestCode == 1) {
                                dialogNetwork.dismissDialog();
                                // A retry re-runs the whole validation, which opens a fresh
                                // progress dialog.
                                callApiOtpValidate();
                            } else if (requestCode == 2) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    }).size() == 0) {
                        DataLoginStatus dataLogin = gson.fromJson(response, DataLoginStatus.class);
                        ParamLogin mParamLogin = dataLogin.getData();
                        // The token is saved before the status check, so it is stored for any
                        // status code whenever data is present; a null token is saved as an empty
                        // string.
                        if (mParamLogin != null) {
                            String token = mParamLogin.getLoginToken();
                            if (token == null) {
                                token = "";
                            }
                            LoginTokenPrefs loginTokenPrefs = new LoginTokenPrefs(LoginOtpAcitivty.this);
                            loginTokenPrefs.setToken(token);
                        }

                        StatusInfo statusInfo = dataLogin.getStatusInfo();
                        // Status 7 hands the response data to checkIMEI, whose listener continues
                        // with loginAgora. The listener's paramLogin parameter shadows the
                        // activity field.
                        if (statusInfo.getStatusCode() == 7) {
                            checkIMEI(dataLogin.getData(), new BaseActivity.AgoraLoginListener() {
                                @Override
                                public void doAgoraLogin(ParamLogin paramLogin) {
                                    loginAgora(paramLogin);
                                }
                            });
                        } else if (statusInfo.getStatusCode() == 9) { // post registration form is pending
                            Intent postRegistration = new Intent(LoginOtpAcitivty.this, RegistrationActivity.class);
                            // Forwards the activity's request payload, not the response data.
                            postRegistration.putExtra("passLoginData", paramLogin);
                            startActivity(postRegistration);
                        } else {
                            if (!baseActivity.isFinishing()) {
                                new DialogMessage(baseActivity, false, 1)
                                        .showDialog(null, statusInfo.getMessage(), null, null, null);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), apiMethod, param);
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, param, onAsyncRequestComplete);
        asyncRequest.execute(apiMethod);
    }

    /**
     * Left empty; this screen does its setup in initComponent.
     */
    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public void otpReceived(String otp) {
        Log.e("RECEIVED", "OTP received");
        bindingOtp.aloEtOtp.setText(otp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is captured before dispatch because handling the touch may move it.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            if (w != null) {
                w.getLocationOnScreen(scrcoords);
            }
            // Maps the raw touch into the focused view's parent coordinates. For example, with the
            // view at screen x 100, left 20 and a raw touch at 50, x = 50 + 20 - 100 = -30, which
            // is less than left, so the touch is outside.
            float x = w != null ? ev.getRawX() + w.getLeft() - scrcoords[0] : 0.0F;
            float y = w != null ? ev.getRawY() + w.getTop() - scrcoords[1] : 0.0F;
            // The keyboard is hidden only on a finger lift outside the view's bounds, so taps
            // inside the field keep it open.
            if (w != null && ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }
}
