/*
 * Base screen that the app's activities extend, holding shared setup, an online-status heartbeat,
 * several server calls and logout. onCreate records the Wi-Fi IP, installs a crash handler, builds
 * the Features helper, a Gson instance and the preference wrappers, and registers a receiver for
 * guest-expiry broadcasts that lives until onDestroy. While resumed, a second receiver waits for
 * "onlineStatus" broadcasts and calls callApiOnlineStatsUpdate 15 s later; that method in turn
 * asks Features for a 15 s alarm with the same action name. Every API call builds a params object,
 * serializes it with Gson, stores a handler in onAsyncRequestComplete and runs an AsyncRequest.
 * Responses come back through asyncResponse on the UI thread, and their status codes lead to
 * dialogs, listener callbacks or a logout that wipes stored data and restarts at the splash
 * screen.
 */
package com.live.mepl.ui.activity.parent;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Features;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.SplashActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequest;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.CheckPrivateCallValidity.CheckPrivateCallParams;
import com.live.mepl.ui.models.CheckPrivateCallValidity.CheckPrivateCallValidityResponse;
import com.live.mepl.ui.models.CheckPrivateCallValidity.Data;
import com.live.mepl.ui.models.CheckPrivateCallValidity.PrivateValidityCallback;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.UpdateLoginStatus.ParamUpdateLoginStatus;
import com.live.mepl.ui.models.login.DataGuestLoginStatus;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.login.ResponseGuestLoginStaus;
import com.live.mepl.ui.models.rewarded_video.DataAdddMinutes;
import com.live.mepl.ui.models.rewarded_video.ParamAddMinutes;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefConfiguration;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.preferences.PrefSettings;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.preferences.PrefUserPatiyu;
import com.live.mepl.ui.preferences.VeryTmpPrefs;
import com.live.mepl.ui.utils.CustomizedExceptionHandler;
import com.live.mepl.ui.utils.Logger;

import io.agora.AgoraAPIOnlySignal;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BaseActivity extends PermissionActivity implements OnAsyncRequest {
    /**
     * Static, so one value is shared by every activity in the process rather than held per screen.
     */
    public static Boolean isBlock_User_Imei = false;

    /**
     * Static and shared across activities. onCreate fills it with the dotted Wi-Fi address. It
     * keeps its last value, or "" if it was never set, when the Wi-Fi service is missing or the
     * lookup throws.
     */
    public static String IPAddress = "";

    /**
     * When true, an inactive-account answer from the online-status call does not raise the
     * subscription alert or log the user out. isBroadCasterView below decides whether an expired
     * non-guest account gets blocked or subscription callbacks.
     */
    public boolean isLoginScreen;
    /*isbroadcasterView check*/
    public boolean isBroadCasterView;
    /**
     * Read only by the expired-account branch of the online-status handler, where it leads to
     * logging alone.
     */
    public boolean isHome;

    /**
     * Set to this in initComponentBase, so it is null until onCreate has run. AsyncRequest,
     * DialogNetwork and the dialogs receive it as their context.
     */
    protected BaseActivity baseActivity; // for network class use (context)
    /**
     * Context handed to dialogs, DialogNetwork and PrefException in several response handlers, and
     * cast to the subscription listener when none is set.
     */
    protected Activity thisActivity;

    protected PrefConfiguration prefConfiguration;

    protected PrefUser prefUser;
    protected PrefSettings prefSettings;
    protected Gson gson;
    /**
     * Overwritten by every API call. Each AsyncRequest receives its own callback in the
     * constructor, so a newer call does not redirect an older request's response.
     */
    protected AsyncRequest asyncRequest;
    /**
     * Holds the handler of the most recent API call only. The request itself keeps the reference
     * it was built with.
     */
    protected OnAsyncRequestComplete onAsyncRequestComplete;
    protected DialogMessage dialogMessage;
    protected Features features;

    /**
     * Obtained lazily in logoutUser using the app id from string resources.
     */
    protected AgoraAPIOnlySignal m_agoraAPI;

    protected List<String> listProcess = new ArrayList<>();
    /**
     * Filled with the server message when the reward call succeeds, and copied into the
     * application object's VideoAdFinishRes field.
     */
    public String SuccessRewardMsg = "";

    /**
     * Tracks whether mReceiver is registered, so onDestroy unregisters it once and never
     * unregisters a receiver that is not registered.
     */
    public boolean isRegistered;

    /**
     * Same guard for mStatusReceiver. It is set in onResume and cleared by
     * unregisterStatusReceiver, so onPause unregisters and a following onStop finds the flag false
     * and skips.
     */
    public boolean isStatusRegistered;
    /**
     * Filled from a string resource in onCreate.
     */
    String rewardApiName = "";

    /**
     * Returns baseActivity, which is null if this is called before onCreate has run
     * initComponentBase.
     */
    public BaseActivity getContext() {
        return baseActivity;
    }


    /**
     * Order matters here: super.onCreate first, then the IP lookup, then initComponentBase.
     * Receivers, Features and the preference wrappers all need a fully created activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Uses the application context to get the Wi-Fi service, so the manager is not tied to
            // this activity instance.
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (wifiManager != null) {
                int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                IPAddress = Formatter.formatIpAddress(ipAddress);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure in the IP block above is caught and printed, so execution always reaches
        // this line.
        rewardApiName = getString(R.string.api_reward_time_add);

        // Must run before any API call, because those calls use gson, features, baseActivity and
        // the preference wrappers that this method creates.
        initComponentBase();
    }

    /**
     * Listener for expiry and block events. It is set through setSubscriptionAlertListener, or
     * lazily from thisActivity when a blocked-user answer arrives and the field is still null.
     */
    SubscriptionAlertListener subscriptionAlertListener;

    /**
     * Implemented by screens that want to hear from the online-status heartbeat. subscriptionAlert
     * is raised for expired or inactive accounts, and BlockedUser when the server reports the user
     * as blocked by the broadcaster.
     */
    public interface SubscriptionAlertListener {
        void subscriptionAlert();

        void BlockedUser();
    }

    /**
     * Casts the given context to the listener interface. If the cast fails, the error is logged
     * and the field keeps its previous value, which may be null.
     */
    public void setSubscriptionAlertListener(Context context) {
        try {
            subscriptionAlertListener = (SubscriptionAlertListener) context;
        } catch (ClassCastException e) {
            Log.e("FindError", e.toString());
        }
    }

    /**
     * Builds and registers a fresh status receiver on every resume. onPause unregisters it, so at
     * most one is active per visible activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Action name shared with timerCall's alarm. The receiver reacts only when the boolean
        // extra of that name is true.
        IntentFilter filter = new IntentFilter("onlineStatus");
        mStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isOnline = intent.getBooleanExtra("onlineStatus", false);
                // check isOnline
                if (isOnline) {
                    // onReceive runs on the main thread, so this Handler posts to the main looper.
                    // The 15000 ms delay spaces each heartbeat call 15 s after the broadcast that
                    // triggered it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("callApiOnline", "isOnline 15000 second callApiOnlineStatsUpdate");
                            callApiOnlineStatsUpdate();
                        }
                    }, 15000L);
                }

            }
        };

        // Registered after the receiver object is built, and the flag is set right after, so the
        // pause and stop paths see a consistent state.
        registerReceiver(mStatusReceiver, filter);
        isStatusRegistered = true;

    }

    /**
     * Asks Features for an alarm 15 s out, tagged with the same "onlineStatus" action the resumed
     * receiver filters on. callApiOnlineStatsUpdate calls this before each request.
     */
    protected void timerCall() {
        features.setAlarm(TimeUnit.SECONDS.toMillis(15), "onlineStatus", false, false);
    }

    /**
     * Replaced with a new receiver on every onResume. The previous instance has already been
     * unregistered by onPause.
     */
    BroadcastReceiver mStatusReceiver;

    @Override
    protected void onPause() {
        super.onPause();

        // Unregisters only when a receiver exists and the flag says it is registered. This keeps
        // unregisterReceiver from being called for a receiver that is not registered.
        if (mStatusReceiver != null) {
            if (isStatusRegistered) {
                unregisterStatusReceiver();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause check. Because onPause already cleared the flag, this normally does
        // nothing; it unregisters only if the receiver is still marked as registered.
        if (mStatusReceiver != null) {
            if (isStatusRegistered) {
                unregisterStatusReceiver();
            }
        }

    }

    //**********************************************************************************************
    //** InitComponentBase: initialise components
    //**********************************************************************************************
    private void initComponentBase() {
        // Sets the process-wide handler for uncaught exceptions, pointing it at a fixed directory
        // on external storage. Each activity created replaces the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(
                new CustomizedExceptionHandler("/mnt/sdcard/MeplLive/"));
        this.features = new Features(this);
        baseActivity = this;

        gson = new Gson();

        // The guest-expiry receiver is registered in onCreate and removed in onDestroy, so it
        // keeps listening while the activity is paused. It acts only when the boolean extra
        // "guestUserExpired" is true.
        IntentFilter filter = new IntentFilter("guestUserExpired");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("guestUserExpired", false)) {
                    features.showExpired(true);
                }
            }
        };
        // The flag is set right after registration so onDestroy knows it has to unregister.
        registerReceiver(mReceiver, filter);
        isRegistered = true;

        // The preference wrappers are created last. callApiOnlineStatsUpdate and
        // CallApiAddRewardMinute recreate prefUser if it is null.
        prefUser = new PrefUser(this);
        prefSettings = new PrefSettings(this);
        prefConfiguration = new PrefConfiguration(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, while the activity is still a valid context for
        // unregisterReceiver.
        if (mReceiver != null) {
            if (isRegistered) {
                unregisterBroadcastReceiver();
            }
        }
        super.onDestroy();
    }

    /**
     * Points at the toast most recently created by showToast. Each countdown still holds its own
     * final reference.
     */
    private Toast mToastToShow;

    private BroadcastReceiver mReceiver;

    //**********************************************************************************************
    //** initToolbar: initialise toolbar
    //**********************************************************************************************
    protected void initToolbar(Toolbar toolbar, TextView tvTtl, String title) {
        // setSupportActionBar must come first so that getSupportActionBar returns this toolbar's
        // action bar instead of null. The custom TextView replaces the default title, drawn in the
        // app's bold typeface.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        tvTtl.setText(title);
        tvTtl.setTypeface(MeplLiveApp.tfBold);
        actionBar.setDisplayShowTitleEnabled(false); // hide default toolbar title
    }

    /**
     * Enables the up arrow with a custom icon. A tap on it reaches onOptionsItemSelected as
     * android.R.id.home and becomes onBackPressed.
     */
    protected void setBackNavigation(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Resources.getDrawable without a theme argument loads the mipmap without applying any
        // theme attributes.
        Drawable upArrow = getResources().getDrawable(R.mipmap.img_back_arrow_50);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    /**
     * Same setup as the three-argument initToolbar, and it also makes the right-hand image
     * visible.
     */
    protected void initToolbar(Toolbar toolbar, TextView tvTtl, String title, ImageView ivRight) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        tvTtl.setText(title);
        tvTtl.setTypeface(MeplLiveApp.tfBold);
        actionBar.setDisplayShowTitleEnabled(false); // hide default toolbar title
        ivRight.setVisibility(View.VISIBLE);

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    //**********************************************************************************************
    //** initToolbar: initialise toolbar
    //**********************************************************************************************
    protected void initToolbar(Toolbar toolbar, TextView tvTtl, String title, CheckBox checkBox) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Collapses each run of whitespace to one space and trims the ends, so "My   Title\n" is
        // shown as "My Title".
        tvTtl.setText(title.replaceAll("\\s+", " ").trim());
        tvTtl.setTypeface(MeplLiveApp.tfBold);
        actionBar.setDisplayShowTitleEnabled(false); // hide default toolbar title

    }

    //**********************************************************************************************
    //** onOptionsItemSelected: parent menu event
    //**********************************************************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is handled here. Every other item goes to the superclass, so
        // subclasses can override for their own menu ids.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //**********************************************************************************************
    //** asyncResponse: common interface for all api call as a response
    //**********************************************************************************************
    @Override
    public void asyncResponse(final OnAsyncRequestComplete childCallback, final String response) {
        // AsyncRequest can deliver on a background thread, so the response is moved to the UI
        // thread before the call-specific handler runs. Any exception the handler throws is caught
        // and printed, so a bad response does not crash the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("repsonse", response);
                    // childCallback is the OnAsyncRequestComplete that was passed to AsyncRequest
                    // when the request was built.
                    childCallback.asyncResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void showToast(String message) {
        // LENGTH_LONG alone disappears after a few seconds. The countdown re-shows the toast every
        // 1000 ms tick and cancels it after 10000 ms, keeping it visible for about 10 s.
        // Each countdown keeps its own toast, so a later call's toast is not cancelled by it.
        final Toast toast = mToastToShow = Toast.makeText(this, message, Toast.LENGTH_LONG);
        // Set the toast and duration
        int toastDurationInMilliSeconds = 10000;
        CountDownTimer toastCountDown;
        toastCountDown = new CountDownTimer(toastDurationInMilliSeconds, 1000 /*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            public void onFinish() {
                toast.cancel();
            }
        };
        // Show the toast and starts the countdown
        mToastToShow.show();
        toastCountDown.start();
    }

    //**********************************************************************************************
    //** CallApiCheckPrivateCallValidity: api call to check Private Call Validity
    //**********************************************************************************************
    public void callApiCheckPrivateCallValidity1(final String Userid, final String Broadcasterid, final PrivateValidityCallback callback) {
        // Null ids are sent as empty strings, so the JSON always carries both fields. For example,
        // a null broadcaster id is sent as "". The request is sent straight away with no progress
        // dialog.
        final String apiName = getString(R.string.api_check_private_call_validity);
        CheckPrivateCallParams params = new CheckPrivateCallParams();
        if (Broadcasterid == null) {
            params.setBroadcasterId("");
        } else {
            params.setBroadcasterId(Broadcasterid);
        }
        if (Userid == null) {
            params.setUserId("");
        } else {
            params.setUserId(Userid);
        }
        final String paramters = gson.toJson(params);
        // isNetworkConnected returns a collection; only an empty one lets parsing go ahead.
        // Otherwise DialogNetwork shows its own dialog, and pressing button 1 re-runs this same
        // call with the same arguments and callback.
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {

                CheckPrivateCallValidityResponse model;
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    if (dialogNetwork.isNetworkConnected(thisActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int pressed) {
                            switch (pressed) {
                                case 1:
                                    callApiCheckPrivateCallValidity1(Userid, Broadcasterid, callback);
                                    break;

                                case 4:

                                    break;
                                default:
                                    break;
                            }
                        }
                    }).size() == 0) {
                        // Parses the typed response. A JsonSyntaxException here is reported to
                        // PrefException along with the API name and the sent parameters.
                        model = gson.fromJson(response, CheckPrivateCallValidityResponse.class);
                        StatusInfo statusInfo = model.getStatusInfo();
                        Data data = model.getData();
                        // 76 hands the data and status to the caller's callback. 74 opens the
                        // Features low-balance alert instead of calling back. Any other code shows
                        // the server's message in a dialog.
                        switch ((statusInfo.getStatusCode())) {
                            case 76://Response (Success):
                                callback.invoke(data, statusInfo);

                                break;
                            case 74://Error:
                                features.showLowForBalanceAlert();
                                break;
                            default:
                                DialogMessage dialogMessage = new DialogMessage(thisActivity, false, 1);
                                dialogMessage.showDialog(null, statusInfo.getMessage(), null, null, null);
                                break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    PrefException prefException = new PrefException(thisActivity);
                    prefException.handleExceptions(true, null, e.toString(), apiName, paramters);
                }
            }
        };

        asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }

    //**********************************************************************************************
    //** CallApiCheckPrivateCallValidity: api call to check Private Call Validity
    //**********************************************************************************************
    public void callApiCheckPrivateCallValidity3(final String Userid, final String Broadcasterid, final PrivateValidityCallback callback) {
        // Unlike the first variant, this one shows a progress dialog before sending. The handler
        // dismisses it as the first thing it does on any response.
        final DialogMessage dialogMessage = new DialogMessage(thisActivity, false, 5);
        dialogMessage.showDialogProgress(thisActivity.getString(R.string.ttl_processing), null);
        final String apiName = getString(R.string.api_check_private_call_validity);
        CheckPrivateCallParams params = new CheckPrivateCallParams();
        if (Broadcasterid == null) {
            params.setBroadcasterId("");
        } else {
            params.setBroadcasterId(Broadcasterid);
        }
        if (Userid == null) {
            params.setUserId("");
        } else {
            params.setUserId(Userid);
        }
        final String paramters = gson.toJson(params);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                // Dismissing first means the progress dialog closes on every outcome, including a
                // network error or unparsable JSON.
                if (dialogMessage != null) {
                    dialogMessage.dismissDialog();
                }
                CheckPrivateCallValidityResponse model;
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    if (dialogNetwork.isNetworkConnected(thisActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int pressed) {
                            switch (pressed) {
                                case 1:
                                    callApiCheckPrivateCallValidity3(Userid, Broadcasterid, callback);
                                    break;

                                case 4:

                                    break;
                                default:
                                    if (dialogMessage != null) {
                                        dialogMessage.dismissDialog();
                                    }
                                    break;
                            }
                        }
                    }).size() == 0) {
                        model = gson.fromJson(response, CheckPrivateCallValidityResponse.class);
                        StatusInfo statusInfo = model.getStatusInfo();
                        Data data = model.getData();

                        // Here 74 is also passed to the callback rather than opening the
                        // low-balance alert, so the caller decides what to do with it. The default
                        // branch declares a local dialogMessage that hides the final one above.
                        switch ((statusInfo.getStatusCode())) {
                            case 76://Response (Success):

                                callback.invoke(data, statusInfo);
                                break;
                            case 74:
                                callback.invoke(data, statusInfo);
                                break;
                            default:
                                DialogMessage dialogMessage = new DialogMessage(thisActivity, false, 1);
                                dialogMessage.showDialog(null, statusInfo.getMessage(), null, null, null);
                                break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    PrefException prefException = new PrefException(thisActivity);
                    prefException.handleExceptions(true, null, e.toString(), apiName, paramters);
                }
            }
        };

        asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }

    //**********************************************************************************************
    //** CallApiOnlineStatsUpdate: api call to update online status
    //**********************************************************************************************
    public void callApiOnlineStatsUpdate() {
        // Returning while the activity is finishing also skips timerCall, so no new alarm is set
        // from a screen that is closing.
        if (isFinishing()) {
            return;
        }
        // The alarm is re-armed before the request and whatever its outcome, so the heartbeat
        // keeps going even when no login is stored and nothing is sent.
        timerCall();
        final String apiName = getResources().getString(R.string.api_update_online_status);
        // A missing active broadcast id is replaced with the shared default id, so the request
        // never carries null for it.
        if (Const.ACTIVE_BROADCAST_ID == null) {
            Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
        }
        if (prefUser == null) {
            prefUser = new PrefUser(this);
        }
        // A null stored login leaves param empty. The request is then built but never sent,
        // because sending is guarded by the same null check at the end of the method.
        final ParamLogin paramLogin = prefUser.getPrefUser();
        ParamUpdateLoginStatus param = new ParamUpdateLoginStatus();
        if (paramLogin != null) {
            // Keeps only the digits of the guest id. "G-0123" becomes "0123", and a null id is
            // first concatenated into the text "null" and then stripped to "".
            param.setGuestId(("" + prefUser.getPrefUser().getGuestId()).replaceAll("[^0-9]", ""));
            param.setId(paramLogin.getId());
            param.setActiveBroadcasterId(Const.ACTIVE_BROADCAST_ID);
            param.setActiveBroadcasterUserId(((MeplLiveApp) (getApplication())).getConnectedBroadcasterid());
            param.setCurrentUserId(paramLogin.getId());
            param.setCurrentUserIMEINo(features.getDeviceIMEI());
            Logger logger = new Logger();
            logger.showLog("TimeCallBefore: " + DateFormat.getDateTimeInstance().format(new Date()));
        }
        Log.d("asyncResponseCalling", " PARAM : " + "asyncResponse response" + "" + " CONVERSATION_TYPE : " + Const.CONVERSATION_TYPE + " paramLogin : " + paramLogin);
        final String paramters = gson.toJson(param);
        Log.e("param_online_status", paramters);
        // The handler reads the raw JSON in two passes. First a loose parse catches the
        // token-expiry codes, then a typed parse with ResponseGuestLoginStaus handles every other
        // code.
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {

                    JsonObject rootObject = null;
                    try {
                        // Any parse failure is caught and leaves rootObject null. A response that
                        // is not valid JSON, or not a JSON object, is then dropped without a
                        // dialog.
                        rootObject = new JsonParser().parse(response).getAsJsonObject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // responses without a readable status are ignored
                    if (rootObject != null) {
                        // A response with no statusInfo, or with no statusCode or message inside
                        // it, makes the handler return without doing anything else.
                        if (rootObject.has("statusInfo")) {
                            JsonElement jsonElement1 = rootObject.get("statusInfo");

                            JsonObject statusInfo = null;
                            if (jsonElement1 != null) {
                                statusInfo = jsonElement1.getAsJsonObject();
                            } else {
                                statusInfo = new JsonObject();
                            }

                            if (statusInfo.get("statusCode") == null || statusInfo.get("message") == null) {
                                return;
                            }
                            int statusCode = statusInfo.get("statusCode").getAsInt();
                            String message = statusInfo.get("message").getAsString();
                            if (message == null) {
                                message = "";
                            }

                            // Only 68 and 75 are handled in this first pass. Every other status
                            // code falls through to the typed handling further down.
                            switch (statusCode) {
                                case 68:
                                case 75:
                                    MeplLiveApp app = ((MeplLiveApp) getApplication());
                                    // Marks the token as expired on the application object before
                                    // leaving the screen.
                                    app.setExpireToen(true);

                                    app.getTotalUserCount();
                                    Log.d("TokenExpireonBack", "15000 Token Expire called onBackPressed");
                                    // Goes back at once. The reset and logout run 2000 ms later on
                                    // a Handler bound to the main looper.
                                    onBackPressed();
                                    final String finalMessage = message;
                                    // The order is resetApp, then logoutUser, then
                                    // showAuthenticateAlert. The alert ends with System.exit, so
                                    // anything queued after it does not run.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            resetApp();
                                            logoutUser();
                                            showAuthenticateAlert(finalMessage);
                                        }
                                    }, 2000);
                                    // Returns so the typed parse below does not also act on an
                                    // expired-token response.
                                    return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }

                    Log.d("asyncResponseCalling", "asyncResponse response" + " : " + response);
                    Logger logger1 = new Logger();
                    logger1.showLog("TimeCallAfter: " + DateFormat.getDateTimeInstance().format(new Date()));
                    DialogNetwork dialogNetwork = new DialogNetwork();


                    // The callback is null, so a network error shows DialogNetwork's dialog but
                    // offers no retry from here. The next heartbeat is already scheduled anyway.
                    if (dialogNetwork.isNetworkConnected(baseActivity, true, response, null).size() == 0) {
                        ResponseGuestLoginStaus model = gson.fromJson(response, ResponseGuestLoginStaus.class);
                        int statusCode = model.getStatusInfo().getStatusCode();
                        // 55 syncs the account state, 53 and 66 write ids into VeryTmpPrefs and
                        // log out, and any other code shows the server's message unless the
                        // activity is finishing.
                        switch (statusCode) {
                            case 55:

                                DataGuestLoginStatus data = model.getData();
                                MeplLiveApp app = ((MeplLiveApp) getApplicationContext());
                                // Copies the admin-approval flag onto the application's
                                // isBroadcaster field. In the false branch the flag in data is
                                // also set to false.
                                if (data.getApprovedBroadcasterByAdmin()) {
                                    app.isBroadcaster = true;
                                } else {
                                    data.setApprovedBroadcasterByAdmin(false);
                                    app.isBroadcaster = false;
                                }
                                // Active accounts are split into expired and not expired. An
                                // inactive account leads to logout, except on the login screen.
                                if (data.getIsActive()) {
                                    if (data.getIsExpired()) {
                                        // Guest users only get the Features expiry screen.
                                        // Signed-in users get the expiry flag saved into their
                                        // stored login.
                                        Boolean isGuestUser = prefUser.getPrefUserGuestLogin();
                                        if (isGuestUser) {
                                            features.showExpired(true);
                                        } else {
                                            // The updated login is saved only when its id is
                                            // non-empty, so a login without an id is not written
                                            // back.
                                            ParamLogin paramLogin = prefUser.getPrefUser();
                                            paramLogin.setIsExpired(data.getIsExpired());

                                            if (paramLogin != null) {
                                                if (paramLogin.getId() != null && !paramLogin.getId().isEmpty() && paramLogin.getId().length() > 0) {
                                                    prefUser.setPrefUser(paramLogin);
                                                }
                                            }
                                            Log.e("isExpiredUser", "Line 393" + prefUser.getPrefUser().getIsExpired());

                                            // Only on a broadcaster view, and only when the saved
                                            // login is now marked expired, does the user get a
                                            // callback. Being blocked by the broadcaster wins over
                                            // the subscription alert.
                                            if (isBroadCasterView && prefUser.getPrefUser().getIsExpired() != null && prefUser.getPrefUser().getIsExpired()) {
                                                Log.e("isExpiredUser", "line no 396");
                                                if (data.getBlockByBroadcaster()) {
                                                    if (null == subscriptionAlertListener) {
                                                        setSubscriptionAlertListener(thisActivity);
                                                    }
                                                    subscriptionAlertListener.BlockedUser();
                                                } else {
                                                    // The subscription alert needs an existing listener
                                                    // and a private-call duration under 1. A duration of
                                                    // 0 raises the alert; a duration of 1 or more does
                                                    // not.
                                                    if (subscriptionAlertListener != null && app.getPrivateValidityData().getCallDuration() < 1) {
                                                        subscriptionAlertListener.subscriptionAlert();
                                                        Log.e("isExpiredUser", "line no 389");
                                                    }
                                                }

                                            } else if (isHome) {


                                                // On the home screen an expired account is only
                                                // logged; no dialog or callback follows.
                                                if (prefUser.getPrefUser().getIsExpired() != null && prefUser.getPrefUser().getIsExpired()) {
                                                    Log.e("isExpiredUser", "line no 403");

                                                }
                                            }
                                        }
                                    } else {
                                        // An account that is active and not expired but blocked by
                                        // the broadcaster gets BlockedUser, with the listener
                                        // looked up from thisActivity if it was not set. Otherwise
                                        // the expiry flag is saved as above.
                                        if (data.getBlockByBroadcaster()) {
                                            if (null == subscriptionAlertListener) {
                                                setSubscriptionAlertListener(thisActivity);
                                            }
                                            subscriptionAlertListener.BlockedUser();
                                        } else {
                                            ParamLogin paramLogin = prefUser.getPrefUser();
                                            paramLogin.setIsExpired(data.getIsExpired());
                                            if (paramLogin != null) {
                                                if (paramLogin.getId() != null && !paramLogin.getId().isEmpty() && paramLogin.getId().length() > 0) {
                                                    prefUser.setPrefUser(paramLogin);
                                                }
                                            }
                                            Log.e("isExpiredUser", "line no" + prefUser.getPrefUser().getIsExpired());
                                        }
                                    }


                                } else {
                                    // The login screen is skipped, so an inactive account found
                                    // there is not logged out again.
                                    if (!isLoginScreen) {
                                        Log.e("isExpiredUser", "line no 417");
                                        if (null != subscriptionAlertListener) {
                                            subscriptionAlertListener.subscriptionAlert();
                                        }

                                        // The guest id is stripped to digits, then checked against
                                        // the values of the application's in-call user map. The
                                        // result is only logged.
                                        String stringMatch = data.getGuestId();
                                        stringMatch = stringMatch.replaceAll("[^0-9]", "");
                                        boolean isMatchFound = app.getInCallUsers().containsValue(stringMatch);
                                        Timber.tag("isExpiredUser").d("Line no 420 : Guest id:-" + stringMatch + ",Match : " + isMatchFound);
                                        // Sets the logout trigger in the user preferences before
                                        // the ids are written and logoutUser runs.
                                        prefUser.setLogoutTrigger(true);

                                        // Copies the guest id, and the broadcaster and room ids
                                        // when they are non-null, from the stored login into
                                        // VeryTmpPrefs.
                                        VeryTmpPrefs veryTmpPrefs = new VeryTmpPrefs(BaseActivity.this);
                                        veryTmpPrefs.setId(prefUser.getPrefUser().getGuestId());

                                        String broadcasterId = prefUser.getPrefUser().getBroadcasterId();
                                        String roomId = prefUser.getPrefUser().getRoomId();
                                        if (broadcasterId != null)
                                            veryTmpPrefs.setBroadcasterId(broadcasterId);

                                        if (roomId != null)
                                            veryTmpPrefs.setRoomId(roomId);
                                        logoutUser();
                                    }
                                }
                                break;
                            // Same id copy and logout as the inactive-account path, with no alert
                            // and no check for the login screen.
                            case 53:
                                VeryTmpPrefs veryTmpPrefs = new VeryTmpPrefs(BaseActivity.this);
                                veryTmpPrefs.setId(prefUser.getPrefUser().getGuestId());

                                String broadcasterId = prefUser.getPrefUser().getBroadcasterId();
                                String roomId = prefUser.getPrefUser().getRoomId();
                                if (broadcasterId != null)
                                    veryTmpPrefs.setBroadcasterId(broadcasterId);

                                if (roomId != null)
                                    veryTmpPrefs.setRoomId(roomId);
                                logoutUser();
                                break;
                            // Repeats the 53 branch with its own local variables.
                            case 66:
                                VeryTmpPrefs veryTmpPrefs1 = new VeryTmpPrefs(BaseActivity.this);
                                veryTmpPrefs1.setId(prefUser.getPrefUser().getGuestId());

                                String broadcasterId1 = prefUser.getPrefUser().getBroadcasterId();
                                String roomId1 = prefUser.getPrefUser().getRoomId();
                                if (broadcasterId1 != null)
                                    veryTmpPrefs1.setBroadcasterId(broadcasterId1);

                                if (roomId1 != null)
                                    veryTmpPrefs1.setRoomId(roomId1);
                                logoutUser();
                                break;

                            // The server's message is shown in a type-2 dialog, unless the
                            // activity is finishing.
                            default:

                                if (!thisActivity.isFinishing()) {
                                    DialogMessage dialogMessage = new DialogMessage(thisActivity, false, 2);
                                    dialogMessage.showDialog(null, model.getStatusInfo().getMessage(), null, null, null);
                                }
                                break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Typed-parse failures are reported to PrefException with an empty parameter
                    // string, unlike the private-call methods, which pass the sent JSON.
                    Log.e("JsonSyntaxException", "line no 417 : " + e.toString());
                    e.printStackTrace();
                    PrefException prefException = new PrefException(baseActivity);
                    prefException.handleExceptions(false, null, e.toString(), apiName, "");
                }
            }
        };
        // With no stored login nothing is sent, even though the handler and the alarm have already
        // been set up.
        if (paramLogin != null) {
            asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
            asyncRequest.execute(apiName);
        }
    }

    /**
     * Called only from onDestroy after its guards. Clearing the flag stops a second
     * unregisterReceiver call on the same receiver.
     */
    private void unregisterBroadcastReceiver() {
        unregisterReceiver(mReceiver);
        isRegistered = false;
    }

    /*clear all stored preferences except permissions*/
    private void resetApp() {

        // Each getSharedPreferences name opens the file of that name, and apply clears it in the
        // background without blocking the UI thread.
        SharedPreferences preferences = getSharedPreferences("prefConfiguration", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences("prefException", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();

        preferences = getSharedPreferences("prefSettings", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();

        preferences = getSharedPreferences("prefUser", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences("prefUserPATIYU", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences(VeryTmpPrefs.Companion.getTAG(), Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences("onJoinChannelSuccess", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        //RebroadcastPref
        preferences = getSharedPreferences("RebroadcastPref", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        // The login token is held by its own wrapper, so it is cleared through LoginTokenPrefs
        // rather than by a file name here.
        LoginTokenPrefs tokenPrefs = new LoginTokenPrefs(this);
        tokenPrefs.clear();

    }

    //**********************************************************************************************
    //** showAuthenticateAlert: shows the authentication error and closes the app
    //**********************************************************************************************
    private void showAuthenticateAlert(String message) {
        // Shows a fixed error string from resources rather than the message parameter. The task is
        // closed with finishAndRemoveTask on API 21 and later, or finishAffinity before that, and
        // then System.exit(0) ends the process.
        if (this instanceof Activity) {
            Toast.makeText(this, R.string.err_authenticate_msg,
                    Toast.LENGTH_LONG).show();
            if (Build.VERSION.SDK_INT >= 21) {
                finishAndRemoveTask();
            } else {
                ActivityCompat.finishAffinity((Activity) this);
            }

            System.exit(0);
        }
    }

    /**
     * Mirrors unregisterBroadcastReceiver for the status receiver. It is called from onPause and
     * onStop only while isStatusRegistered is true.
     */
    private void unregisterStatusReceiver() {
        unregisterReceiver(mStatusReceiver);
        isStatusRegistered = false;
    }

    //**********************************************************************************************
    //** GetScreenWidth: get screen witdth
    //**********************************************************************************************
    public int getScreenWidth() {
        // Reads the default display's metrics into a new DisplayMetrics. widthPixels is the size
        // the app can use, which can leave out system bars.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }

    //**********************************************************************************************
    //** GetScreenHeight: get screen height
    //**********************************************************************************************
    public int getScreenHeight() {
        // Same lookup as getScreenWidth, returning heightPixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    //**********************************************************************************************
    //** CheckIMEI: check imei number
    //**********************************************************************************************
    public void checkIMEI(final ParamLogin paramLogin, final AgoraLoginListener agoraLoginListener) {
        // Only an IMEI that Features accepts as a valid string goes on to registration. Otherwise
        // an error dialog from resources is shown, unless the activity is finishing.
        String imeinum = features.getDeviceIMEI();
        if (features.isValidString(imeinum)) {
            callApiIMEIRegister(paramLogin, agoraLoginListener);
        } else {
            String strText = getResources().getString(R.string.err_imei_id);
            if (!baseActivity.isFinishing()) {
                dialogMessage = new DialogMessage(baseActivity, true, 1);
                dialogMessage.showDialog(null, strText, null, null, null);
            }
        }

    }


    //**********************************************************************************************
    //** CallApiIMEIRegister: IMEI number registration, on success home page redirection
    //**********************************************************************************************
    private void callApiIMEIRegister(final ParamLogin paramLogin, final AgoraLoginListener agoraLoginListener) {
        // The dialogMessage field is replaced here, and the response paths below call
        // dismissDialog on it. When the activity is finishing it keeps whatever instance it had
        // before.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String hint = getResources().getString(R.string.ttl_processing);
        }

        // The request carries device details: IMEI, device id, OS version, manufacturer and model
        // joined with a space, and app version. The IMEI is saved to the settings preferences
        // before the request goes out.
        String imeinum = features.getDeviceIMEI();
        final String apiName = getResources().getString(R.string.api_register_guest);
        ParamLogin param = new ParamLogin();
        param.setmIMEINo(imeinum);
        param.setDeviceId(features.getDeviceId());
        param.setOSversion(features.getOsVersion());
        param.setMobileModelName(features.getManufacturer() + " " + features.getModel());
        param.setAppVersion(features.getAppVersion());
        prefSettings.setIMEI(imeinum);


        final String paramters = gson.toJson(param);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    // Pressing button 1 on the network dialog re-runs this registration with the
                    // same login object and listener. Buttons other than 1 and 4 dismiss the
                    // progress dialog.
                    if (dialogNetwork.isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int pressed) {
                            switch (pressed) {
                                case 1:
                                    callApiIMEIRegister(paramLogin, agoraLoginListener);
                                    break;
                                case 4:
                                    break;
                                default:
                                    dialogMessage.dismissDialog();
                                    break;
                            }
                        }
                    }).size() == 0) {
                        DataLoginStatus model = gson.fromJson(response, DataLoginStatus.class);
                        StatusInfo statusInfo = model.getStatusInfo();
                        // 21 and 22 are handled the same way: the server's guest id is written
                        // into the caller's paramLogin. Any other code shows the server's message.
                        switch (statusInfo.getStatusCode()) {
                            case 21://Response (Success):
                            case 22://Response (Alert):
                                if (model != null) {
                                    if (model.getData().getGuestId() != null) {
                                        paramLogin.setGuestId(model.getData().getGuestId());

                                        if (paramLogin != null) {
                                            // The login is saved only when it already has a
                                            // non-empty id. The guest id set above still reaches
                                            // the listener either way.
                                            if (paramLogin.getId() != null && !paramLogin.getId().isEmpty() && paramLogin.getId().length() > 0) {
                                                prefUser.setPrefUser(paramLogin);
                                            }
                                        }
                                        // The Agora login runs before features.finishAll moves the
                                        // app to HomeActivity, so the listener gets the login
                                        // while this screen still exists.
                                        if (agoraLoginListener != null) {
                                            agoraLoginListener.doAgoraLogin(paramLogin);
                                        }

                                        features.finishAll(HomeActivity.class);
                                    } else {
                                        // A success code with no guest id in the data is treated
                                        // as a failure and shows the generic error message.
                                        dialogMessage.dismissDialog();
                                        if (!baseActivity.isFinishing()) {
                                            new DialogMessage(baseActivity, false, 1)
                                                    .showDialog(null, getString(R.string.err_something_wrong), null, null, null);
                                        }
                                    }
                                } else {
                                    dialogMessage.dismissDialog();
                                    if (!baseActivity.isFinishing()) {
                                        new DialogMessage(baseActivity, false, 1)
                                                .showDialog(null, statusInfo.getMessage(), null, null, null);
                                    }
                                }
                                break;
                            default:
                                dialogMessage.dismissDialog();
                                if (!baseActivity.isFinishing()) {
                                    new DialogMessage(baseActivity, false, 1)
                                            .showDialog(null, statusInfo.getMessage(), null, null, null);
                                }
                                break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Unparsable JSON closes the progress dialog and reports the error to
                    // PrefException with the API name and the sent parameters.
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                    PrefException prefException = new PrefException(baseActivity);
                    prefException.handleExceptions(true, null, e.toString(), apiName, paramters);
                }
            }
        };
        // The request is sent at once. The retry path calls this method again, which builds a new
        // request and replaces both shared fields.
        asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }

    /**
     * Returns the current epoch milliseconds as decimal text, for example "12345" for 12345 ms
     * after the epoch. Epoch time does not depend on the device's time zone.
     */
    public String GetUTCdatetimeAsString() {
        String utcTime = String.valueOf(System.currentTimeMillis());
        return utcTime;
    }

    /**
     * Wipes stored state in layers: named preference files, including "prefPermission", which
     * resetApp leaves alone; then the wrapper classes; then the files in the app data directory;
     * then the token. After that it clears the app's user data and restarts at SplashActivity.
     */
    public void logoutUser() {
        // The signalling instance is fetched only when it is null, using the app id stored in
        // string resources.
        if (m_agoraAPI == null) {
            m_agoraAPI = AgoraAPIOnlySignal.getInstance(this, getResources().getString(R.string.private_app_id));
        }
        // Each file is cleared with apply, which returns at once and writes in the background.
        SharedPreferences preferences = getSharedPreferences("prefConfiguration", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();

        preferences = getSharedPreferences("prefException", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();

        preferences = getSharedPreferences("prefSettings", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();

        preferences = getSharedPreferences("prefUser", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences("prefUserPATIYU", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences(VeryTmpPrefs.Companion.getTAG(), Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences("onJoinChannelSuccess", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        preferences = getSharedPreferences("prefPermission", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
        //RebroadcastPref
        preferences = getSharedPreferences("RebroadcastPref", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();

        // Clears through the wrapper classes as well as by file name, so wrappers that store under
        // other names are emptied too.
        PrefUser prefUser1 = new PrefUser(this);
        prefUser1.clear();
        VeryTmpPrefs tmpPrefs = new VeryTmpPrefs(BaseActivity.this);
        tmpPrefs.VeryTmpPrefsClear();
        PrefUserPatiyu patiyu = new PrefUserPatiyu(BaseActivity.this);
        patiyu.clear();
        // Deletes the app's data directory contents from disk after the preferences have been
        // cleared.
        clearApplicationData();
        LoginTokenPrefs tokenPrefs = new LoginTokenPrefs(this);
        tokenPrefs.clear();
        // commit writes synchronously, unlike the apply calls above, so this flag is on disk
        // before the data-clearing step that follows.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("first_launch", false).commit();
        try {
            // On KitKat and later the system call clears the app's user data. Older versions run
            // "pm clear" with the package name through Runtime.exec.
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
            } else {
                String packageName = this.getApplicationContext().getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            }
            // Any exception thrown by the clearing step skips this block, so the splash restart
            // happens only when clearing returned normally.
            Intent intent = new Intent(this, SplashActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            // Together they drop the existing back stack, so the splash screen becomes the only
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The parent of the cache directory is the app's private data directory. Every entry in it
     * except "lib" is deleted recursively.
     */
    public void clearApplicationData() {
        File cacheDirectory = getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                // "lib" is skipped, so that directory and its contents are left in place.
                if (!fileName.equals("lib")) {
                    deleteDir(new File(applicationDirectory, fileName));
                }
            }
        }
    }

    /**
     * Deletes depth-first: children first, then the directory itself. For a directory a holding
     * file b, b is deleted and then a. On the first child that fails it stops and returns false,
     * leaving the rest in place. A plain file goes straight to delete.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached for files, and for directories whose children were all deleted, so an empty
        // directory can now be removed.
        return dir.delete();
    }

    /**
     * Sends a reward request for the stored user with the given description, the device IMEI,
     * reward type 1 and the app version. The request is sent even when there is no stored login.
     */
    public void CallApiAddRewardMinute(final String getdata) {
        MeplLiveApp.logs.showLog("base", "getdata:- " + getdata);
        final String apiName = getString(R.string.api_reward_time_add);
        ParamAddMinutes param = new ParamAddMinutes();
        // prefUser is recreated if it is null, so the id lookup below always has a wrapper to read
        // from.
        if (prefUser == null) {
            prefUser = new PrefUser(BaseActivity.this);
        }
        param.setUserId((prefUser.getPrefUser().getId()));

        param.setDescription(getdata);
        param.setIMEINo(features.getDeviceIMEI());
        param.setRewardType(1);
        param.setVersionNo(features.getAppVersion());
        String params = gson.toJson(param);
        Timber.e("params is %s", params);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    // The flag passed is false and the callback is null, unlike the other calls,
                    // so a network error offers no retry button from here.
                    if (dialogNetwork.isNetworkConnected(baseActivity, false, response, null).size() == 0) {
                        DataAdddMinutes model = gson.fromJson(response, DataAdddMinutes.class);
                        StatusInfo statusInfo = model.getStatusInfo();
                        int statuscode = statusInfo.getStatusCode();
                        DialogMessage dialogMessage;
                        switch (statuscode) {
                            // 70 shows a titled success dialog with the server's message and saves
                            // that message on this activity and on the application object. 53
                            // shows the generic error. Any other code shows the server's message.
                            case 70:
                                dialogMessage = new DialogMessage(thisActivity, false, 2);
                                String strTitle = getResources().getString(R.string.ttl_reward_added);
                                SuccessRewardMsg = model.getStatusInfo().getMessage();

                                ((MeplLiveApp) getApplicationContext()).VideoAdFinishRes = SuccessRewardMsg;
                                // Dialogs are shown only while the activity is neither finishing
                                // nor destroyed, because the response can arrive after the user
                                // has left the screen.
                                if (!isFinishing() && !isDestroyed()) {
                                    dialogMessage.showDialog(strTitle, SuccessRewardMsg, null, null, null);
                                }

                                break;

                            case 53:
                                dialogMessage = new DialogMessage(baseActivity, false, 1);
                                if (!isFinishing() && !isDestroyed()) {
                                    dialogMessage.showDialog(null, getString(R.string.err_something_wrong), null, null, null);
                                }
                                break;
                            default:
                                if (!baseActivity.isFinishing()) {
                                    dialogMessage = new DialogMessage(baseActivity, false, 1);
                                    if (!isFinishing() && !isDestroyed()) {
                                        dialogMessage.showDialog(null, statusInfo.getMessage(), null, null, null);
                                    }
                                }
                                break;
                        }

                    }
                } catch (JsonSyntaxException e) {
                    // Parse errors are logged, printed and passed to PrefException with the API
                    // name and an empty parameter string.
                    MeplLiveApp.logs.showLog("base", e.getMessage());
                    e.printStackTrace();
                    PrefException prefException = new PrefException(baseActivity);
                    prefException.handleExceptions(true, null, e.toString(), apiName, "");
                }
            }

        };


        // Built with this activity as the OnAsyncRequest, so the response goes through
        // asyncResponse and reaches the handler on the UI thread.
        asyncRequest = new AsyncRequest(baseActivity, this, params, onAsyncRequestComplete);
        Timber.e("over here");
        asyncRequest.execute(apiName);
    }


    /**
     * Called from IMEI registration with the login object once the server's guest id has been set
     * on it, just before the app moves to HomeActivity.
     */
    public interface AgoraLoginListener {
        public void doAgoraLogin(ParamLogin loginData);
    }
}
