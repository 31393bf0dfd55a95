/*
 * Builds the login screen and runs each sign-in path it offers. On creation it clears the
 * login-token preferences, shows the layout, starts a configuration request whose result is stored
 * in prefConfiguration, and goes straight to HomeActivity when prefUser already reports a guest
 * login. Taps are routed by comparing the tapped view with binding views: to Facebook or Google
 * login, the OTP screen, email login, the guest flow, or a web view for the terms or privacy page.
 * The guest flow checks the device identifier, registers the guest with the server, signs in to
 * Agora signalling, then stores the guest data and an expiry alarm before opening HomeActivity.
 * The dialogMessage, onAsyncRequestComplete and asyncRequest fields are shared by every request
 * and dialog here, so each new request or dialog replaces the previous reference.
 */
package com.live.mepl.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityLoginBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.PermissionActivity;
import com.live.mepl.ui.activity.parent.SocialParentActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.configuration.ResponseConfiguration;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefException;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import java.util.List;

import timber.log.Timber;

/**
 * <h>LoginActivity</h>
 * <p>
 * The login UI. Helps user either Login, Get Logout from any social app or Skip.
 */
public class LoginActivity extends SocialParentActivity implements View.OnClickListener {

    private ActivityLoginBinding bindingLogin;//Activity Binding
    /**
     * Set by the Agora onLoginSuccess callback and read by the 15-second timeout runnable posted
     * to the main looper; volatile makes a write from the callback's thread visible to that
     * runnable.
     */
    volatile Boolean isLoginSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The token preferences are cleared every time this activity is created, so any stored
        // login token is dropped whenever the login screen is built.
        LoginTokenPrefs loginTokenPrefs = new LoginTokenPrefs(this);
        //clear Login Prefs
        loginTokenPrefs.clear();
        //define binding
        bindingLogin = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // The configuration request starts before click handlers are bound; it is asynchronous, so
        // checkUser may run before the response arrives.
        initComponent();
    }

    private void initComponent() {
        //call Configuration
        callGetConfigurationDetailAPI(true, false);
        // The isLoginScreen flag from the parent is set true here and in onStart and onResume, and
        // false in onStop and onDestroy.
        isLoginScreen = true;
        // The string resource is wrapped in <u> tags so Html.fromHtml renders it underlined.
        bindingLogin.alTvTerms.setText(Html.fromHtml("<u>" + getResources().getString(R.string.ttl_terms_and_conditions) + "</u>"));
        bindingLogin.alTvPrivacy.setText(Html.fromHtml("<u>" + getResources().getString(R.string.txt_policy) + "</u>"));

        bindingLogin.alBtSkip.setTypeface(MeplLiveApp.tfBold);

        /**Bind click events*/
        bindingLogin.alIvFacebook.setOnClickListener(this);
        bindingLogin.alIvGoogle.setOnClickListener(this);
        bindingLogin.alIvMobile.setOnClickListener(this);
        bindingLogin.alBtSkip.setOnClickListener(this);
        bindingLogin.alIvEmail.setOnClickListener(this);
        bindingLogin.alTvPrivacy.setOnClickListener(this);
        bindingLogin.alTvTerms.setOnClickListener(this);

        //screen size and padding values (currently unused)
        Point p = features.getScreenSize();
        float maxPadding = getResources().getDimension(R.dimen._16sdp);
        int setPadding = p.x;

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the button's existing paint flags and only adds the
        // underline.
        bindingLogin.alBtSkip.setPaintFlags(bindingLogin.alBtSkip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        checkUser();
    }

    private void checkUser() {
        //if guest login is already stored in preferences, move to home page
        if (prefUser.getPrefUserGuestLogin()) {
            // A stored guest login skips this screen entirely and hands off to HomeActivity
            // through features.finishAll.
            features.finishAll(HomeActivity.class);
        }
    }

    /**
     * <p>
     * A callback for Button click
     */
    @Override
    public void onClick(final View view) {
        setOnPermissionTaskComplete(status -> {
            if (status == PermissionActivity.CallRequestStatus.PERMISSION_GRANTED) {
            }
        });
        features.disableButton(view);
        // Views are matched by reference against the binding, so only views bound in initComponent
        // reach a branch.
        if (view == bindingLogin.alIvFacebook) {
            // The "processFacebook" marker is added before logout and login start, so further taps
            // are ignored while the marker stays in listProcess.
            if (!listProcess.contains("processFacebook")) {
                listProcess.add("processFacebook");
                /**Log out from facebook, if association found*/
                logoutFromFacebook();
                /**Facebook*/
                openFacebookLogin();
            }
        } else if (view == bindingLogin.alIvGoogle) {
            if (!listProcess.contains("processGoogle")) {
                /** Get out from Google+ */
                signOutfromGoogle();
                /**Open Gmail Login*/
                openGmailLogin();
            }
        } else if (view == bindingLogin.alIvMobile) {
            //move to Activity to get user Mobile Number
            goToOTPLogin();
        } else if (view == bindingLogin.alBtSkip) {
            //initiate Guest Login
            checkIMEI();
        } else if (view == bindingLogin.alIvEmail) {
            Intent intent = new Intent(this, LoginEmailActivity.class);
            ParamLogin paramLogin = new ParamLogin();
            // Registration type "4" is attached to the ParamLogin passed to the email screen under
            // the extra key "passLoginData".
            paramLogin.setRegistrationTypeId("4");
            intent.putExtra("passLoginData", paramLogin);
            startActivity(intent);
        } else if (view == bindingLogin.alTvTerms) {
            // With false and a null result the check only tests connectivity; an empty list means
            // the device is online.
            List<String> listMessagess = new DialogNetwork().isNetworkConnected(baseActivity, false, null, null);
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra(Enums.INTENT_KEY.Title.toString(), getString(R.string.ttl_terms_and_conditions));

            // When online the URL comes from the configuration stored by
            // callGetConfigurationDetailAPI; when offline the bundled asset page is shown, so the
            // terms still open without a network.
            if (listMessagess.size() == 0) {
                intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), prefConfiguration.getPrefConfiguration().getTermsAndConditionsUrl());
            } else{
                intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(),"file:///android_asset/terms_condsitions.html" );
            }
            startActivity(intent);
       }

        else if (view == bindingLogin.alTvPrivacy) {
            // Uses the same connectivity test as the terms branch to choose between the configured
            // privacy URL and the bundled asset.
            List<String> listMessagess = new DialogNetwork().isNetworkConnected(baseActivity, false, null, null);
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra(Enums.INTENT_KEY.Title.toString(), getString(R.string.txt_policy));
            if (listMessagess.size() == 0) {
                intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), prefConfiguration.getPrefConfiguration().getPrivacypolicy());
            }else {
                intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), "file:///android_asset/privacy_policy.html");
            }
            startActivity(intent);
         }
    }

    private void goToOTPLogin() {
        //check permission will be taken in next activity
        startActivity(new Intent(this, LoginOtpAcitivty.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 202 is handled; results for any other code fall through with no
            // action.
            case 202: {
                // An empty grantResults array, which the system passes when the request is
                // cancelled, is treated the same as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission granted we will open OTP Login activity
                    goToOTPLogin();
                } else {
                    MeplLiveApp.toasts.showMessage(getString(R.string.msg_denied_permission));
                }
            }
        }
    }

    private void checkIMEI() {

        String imei = features.getDeviceIMEI();
        // Guest login needs a valid device identifier; without one the user gets an error dialog
        // and no request is sent.
        if (features.isValidString(imei)) {
            callApiIMEIRegister();
        } else {
            // The dialog is only shown while the activity is not finishing, because a dialog
            // cannot attach to a window that is being torn down.
            if (!baseActivity.isFinishing()) {
                String errUniqueId = getResources().getString(R.string.err_unique_id);
                dialogMessage = new DialogMessage(baseActivity, true, 1);
                dialogMessage.showDialog(null, errUniqueId, null,
                        null, null);
            }
        }
    }

    /**
     * Initiate Guest Login processing call
     * Registers the device as guest and parses the response
     */
    private void callApiIMEIRegister() {
        //show progress dialog
        if (!isFinishing()) {
            // The progress dialog is kept in the shared dialogMessage field, which the response
            // handler and the later Agora steps dismiss.
            dialogMessage = new DialogMessage(LoginActivity.this, false, 5);
            String processing = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(processing, null);
        }
        // The same identifier is sent to the server and saved through prefSettings.setIMEI.
        String uniqueId = features.getDeviceIMEI();
        String apiName = getResources().getString(R.string.api_register_guest);
        ParamLogin paramLogin = new ParamLogin();
        paramLogin.setmIMEINo(uniqueId);
        paramLogin.setDeviceId(features.getDeviceId());
        paramLogin.setOSversion(features.getOsVersion());
        // The model name is the manufacturer and model joined by one space.
        paramLogin.setMobileModelName(features.getManufacturer() + " " + features.getModel());
        paramLogin.setAppVersion(features.getAppVersion());
        prefSettings.setIMEI(uniqueId);
        // The JSON body is built once and kept final so the exception handler can report the exact
        // parameters that were sent.
        final String parameter = gson.toJson(paramLogin);
        //result response will come here
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String requestResult) {
                try {
                    // A non-empty list means a network or response problem has been reported in a
                    // dialog; button 1 reruns the whole registration with a new progress dialog,
                    // button 4 does nothing, and any other button dismisses the progress dialog.
                    List<String> listMessage = new DialogNetwork().isNetworkConnected(baseActivity, true, requestResult, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int pos) {
                            if (pos == 1)
                                callApiIMEIRegister();
                            else if (pos == 4)
                                ;
                            else
                                dialogMessage.dismissDialog();
                        }
                    });
                    if (listMessage.size() == 0) {
                        DataLoginStatus data = gson.fromJson(requestResult, DataLoginStatus.class);
                        StatusInfo statusInfo = data.getStatusInfo();
                        int statusCode = statusInfo.getStatusCode();
                        // Only status codes 21 and 22 continue to the Agora login; any other code
                        // dismisses progress and shows the server's message.
                        if (statusCode == 21 || statusCode == 22) {
                            Log.e("IMEI", "loginAgoraGuestUser " + statusCode);
                            /* Log in Agora server */
                            long milliSeconds = data.getData().getRemainingMinutes();

                            // The server gives minutes, converted here to milliseconds; for
                            // example 5 minutes becomes 5 * 60 * 1000 = 300000 ms. Zero or a
                            // negative value skips Agora and shows the expired state instead.
                            if (milliSeconds > 0) {
                                milliSeconds = milliSeconds * 60 * 1000;
                                Log.e("IMEI", "loginAgoraGuestUser " + milliSeconds);
                                // The progress dialog stays open through the Agora login and is
                                // dismissed by the 15-second timer in loginAgoraGuestUser.
                                loginAgoraGuestUser(milliSeconds, data.getData().getGuestId());
                            } else {
                                dialogMessage.dismissDialog();
                                features.showExpired(false);
                            }
                        } else {
                            dialogMessage.dismissDialog();
                            if (!baseActivity.isFinishing()) {
                                new DialogMessage(baseActivity, false, 1)
                                        .showDialog(null, statusInfo.getMessage(), null,
                                        null, null);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Only JsonSyntaxException is caught; it dismisses progress and hands the
                    // error, API name and request body to PrefException.
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), apiName, parameter);
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, LoginActivity.this, parameter, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }

    /**
     * Retry and onLogout both call this method again, and each call installs a new callback and
     * posts another 15-second timer.
     */
    private void loginAgoraGuestUser(final long remainingTime, final String guestId) {
        Log.e("IMEI", "loginAgoraGuestUser");
        /**Remove space*/
        final String newGuestId = guestId.trim();
        final ParamLogin paramLogin = new ParamLogin();
        paramLogin.setGuestId(newGuestId);
        AgoraAPIOnlySignal agoraAPIOnlySignal = doUserLogin(paramLogin);
        Log.e("IMEI", "loginAgoraGuestUser" + agoraAPIOnlySignal.toString());
        agoraAPIOnlySignal.callbackSet(new NativeAgoraAPI.CallBack() {

            @Override
            public void onLoginSuccess(int i, int i1) {
                // The flag is set before guestLoginFinish so the pending timeout sees a successful
                // login and shows no error.
                isLoginSuccess = true;
                guestLoginFinish(remainingTime, i, newGuestId);
                Log.e("IMEI", "loginAgoraGuestUser onLoginSuccess");
            }

            @Override
            public void onLog(String s) {

            }

            @Override
            public void onLoginFailed(int i) {
                // The dialog work is posted with runOnUiThread so it runs on the UI thread
                // whatever thread delivers this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("IMEI", "loginAgoraGuestUser onLoginFailed");
                        String errLogin = getResources().getString(R.string.err_login);
                        if (!baseActivity.isFinishing()) {
                            dialogMessage = new DialogMessage(baseActivity, false, 1);
                            String positive = getResources().getString(R.string.lbl_retry);
                            String negative = getResources().getString(R.string.lbl_cancel);
                            dialogMessage.showDialog(null, errLogin, positive, negative, new CallbackMeplLiveDialog() {
                                @Override
                                public void dialogCallback(int pos) {
                                    // Button 1 retries the Agora login with the same remaining
                                    // time and guest id; button 2 only dismisses the dialog.
                                    if (pos == 1)
                                        loginAgoraGuestUser(remainingTime, newGuestId);
                                    else if (pos == 2)
                                        dialogMessage.dismissDialog();
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onLogout(int i) {
                Log.e("IMEI", "loginAgoraGuestUser onLogout");
                // A logout from the signalling server immediately starts a new login with the same
                // values.
                loginAgoraGuestUser(remainingTime, newGuestId);

            }

            @Override
            public void onError(String s, final int i, String s1) {
                super.onError(s, i, s1);
                // The logout on m_agoraAPI is posted with runOnUiThread so it runs on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        m_agoraAPI.logout();
                    }
                });
                Log.e("IMEI", "loginAgoraGuestUser onError");
            }

            @Override
            public void onChannelJoined(String s) {
                Log.e("IMEI", "loginAgoraGuestUser onChannelJoined");

            }
        });

        // After 15000 ms the current dialogMessage is dismissed whatever the outcome; the error
        // dialog appears only if no success was recorded and the activity is still alive.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogMessage.dismissDialog();
                if (!isLoginSuccess && !baseActivity.isFinishing()) {
                    new DialogMessage(baseActivity, false, 1)
                            .showDialog(null, getString(R.string.err_something_wrong_content), null, null, null);
                }
            }
        }, 15000);


    }

    private void guestLoginFinish(long remainingTime, int uId, String newGuestId) {
        //Guest Login completed
        ParamLogin parms = new ParamLogin();
        if (!features.isValidString(newGuestId))
            parms.setId(newGuestId);

        // The trimmed guest id is also used as the first name of the stored user.
        parms.setGuestId(newGuestId);
        parms.setFirstName(newGuestId);
        // The alarm is set to fire after remainingTime milliseconds, the converted server value,
        // under the tag "guestUserExpired".
        features.setAlarm(remainingTime, "guestUserExpired", false, false);
        // Guest flags, the Agora uid and the user record are all written to prefUser before
        // finishAll leaves this screen.
        prefUser.setPrefUserGuest(false, true);
        prefUser.setPrefUserAgoraID(uId);
        prefUser.setPrefUser(parms);
        Log.e("IMEI", "guestLoginFinish");
        features.finishAll(HomeActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag in both onStop and onDestroy keeps it false once the screen is no
        // longer visible.
        isLoginScreen = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isLoginScreen = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLoginScreen = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isLoginScreen = true;
    }

    /**
     * Both UI hooks required by the parent class are left empty because this screen sets itself up
     * in initComponent.
     */
    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * isInit and isReload are passed unchanged into the retry call from the network dialog.
     */
    private void callGetConfigurationDetailAPI(final boolean isInit, final boolean isReload) {

        /** check screen is not finished */
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(LoginActivity.this, false, 5);
            String processing = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(processing, null);
        }
        final String api = getResources().getString(R.string.api_get_configuration_details);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String requestResult) {
                // Unlike the guest request, progress is dismissed as soon as any response arrives,
                // before the network check runs.
                dialogMessage.dismissDialog();
                Timber.tag("webviewurl").d(requestResult);
                try {
                    List<String> listMessage = new DialogNetwork().isNetworkConnected(baseActivity, true, requestResult, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int pos) {
                            if (pos == 1)
                                callGetConfigurationDetailAPI(isInit, isReload);
                            else if (pos == 4)
                                ;
                            else
                                dialogMessage.dismissDialog();
                        }
                    });
                    if (listMessage.size() == 0) {
                        ResponseConfiguration data = gson.fromJson(requestResult, ResponseConfiguration.class);

                        StatusInfo statusInfo = data.getStatusInfo();
                        int statusCode = statusInfo.getStatusCode();
                        // Status 5 stores the configuration data that the terms and privacy
                        // branches later read; any other status shows the server's message if the
                        // activity is not finishing.
                        if (statusCode == 5) {
                            prefConfiguration.setPrefConfiguration(data.getData());
                        } else if (!baseActivity.isFinishing()) {
                            new DialogMessage(baseActivity, false, 1)
                                    .showDialog(null, statusInfo.getMessage(), null,
                                    null, null);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // No request body is sent to this API, so an empty parameter string is
                    // reported with the parse error.
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api, "");
                }
            }
        };
        // The request is sent with an empty body; the API name from resources is passed to
        // execute.
        asyncRequest = new AsyncRequest(baseActivity, LoginActivity.this, "", onAsyncRequestComplete);
        asyncRequest.execute(api);
    }
}
