/*
 * Runs an email login screen that shows one "Sign Up" tab holding a signup fragment, and carries
 * out that fragment's callbacks as two network requests. callApiEmailVerify adds default data and
 * the FCM device token to the login parameters before it posts them. It stores any returned login
 * token, then branches on the status code: a device check followed by Agora login, a move to
 * registration, or the server message. callApiSendOtp posts the parameters as given and shows the
 * server message. Both methods open a progress dialog first and use the inherited dialogMessage,
 * asyncRequest and gson fields.
 */
package com.live.mepl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.R;
import com.live.mepl.databinding.ActivityLoginEmailBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.activity.parent.SocialParentActivity;
import com.live.mepl.ui.adapter.PagerAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.fragment.LoginEmailSignupFragment;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.DataCommon;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.utils.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class LoginEmailActivity extends SocialParentActivity implements
        LoginEmailSignupFragment.CallbackSignup {

    /**
     * Set in onCreate before initComponent runs, because initComponent reads the toolbar views
     * through this binding.
     */
    ActivityLoginEmailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LoginEmailActivity.this, R.layout.activity_login_email);
        initComponent();
    }

    private void initComponent() {
        String strTitle = getResources().getString(R.string.ttl_login_email);
        initToolbar(binding.aleToolbarEmail.ltTbCommon, binding.aleToolbarEmail.ltTbTitle, strTitle);
        setBackNavigation(binding.aleToolbarEmail.ltTbCommon);

        // Only one tab is added, so the tab count given to the adapter below is 1, which matches
        // the single fragment in the list.
        final TabLayout tabs = (TabLayout) findViewById(R.id.tab_layout);
        tabs.addTab(tabs.newTab().setText("Sign Up"));

        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        Bundle bundle = new Bundle();
        // The fragment receives the string form of baseActivity, not the activity reference
        // itself.
        bundle.putString("baseContext", String.valueOf(baseActivity));
        LoginEmailSignupFragment oFragment = new LoginEmailSignupFragment();
        oFragment.setArguments(bundle);

        List<Fragment> myFragments = new ArrayList<>();
        myFragments.add(oFragment);

        // The adapter reads the tab count at construction time, so any new tab must be added above
        // this line and its fragment put in myFragments.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabs.getTabCount(),
                myFragments);
        viewPager.setAdapter(adapter);
        // Swipes move the selected tab through this listener, and the listener added next moves
        // the pager when a tab is tapped, which keeps the two views in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Invoked by the signup fragment. The request is sent asynchronously, and all further work
     * happens in asyncResponse.
     */
    @Override
    public void callApiEmailVerify(final ParamLogin inParamLogin) {
        // The progress dialog is created only while the activity is still alive, so that no window
        // is shown for a closing activity.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            dialogMessage.showDialogProgress(getResources().getString(R.string.ttl_processing), null);
        }

        final String apiName = getResources().getString(R.string.api_email_verify);
        // Defaults are merged into the fragment's parameters before the FCM token is set. A retry
        // passes finalParamLogin back into this method, so the defaults are merged again on that
        // pass.
        final ParamLogin finalParamLogin = features.getDefaultData(inParamLogin);
        finalParamLogin.setDeviceToken(features.getFCMToken());
        final String requestJson = gson.toJson(finalParamLogin);

        OnAsyncRequestComplete onEventComplete = new OnAsyncRequestComplete() {
            @SuppressWarnings("deprecation")
            @Override
            public void asyncResponse(final String response) {
                dialogMessage.dismissDialog();
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    // isNetworkConnected returns a list of error strings for the response. Parsing
                    // goes ahead only when the list is empty.
                    ArrayList<String> alErrors = dialogNetwork.isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int callbackValue) {
                            // A value of 1 resends the same enriched parameters. Any value other
                            // than 1 or 4 closes the progress dialog.
                            if (callbackValue == 1) {
                                callApiEmailVerify(finalParamLogin);
                            } else if (callbackValue != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    if (alErrors.size() == 0) {
                        DataLoginStatus dataLoginStatus = gson.fromJson(response, DataLoginStatus.class);

                        ParamLogin param = dataLoginStatus.getData();
                        // The token is stored only when the response carries data. A null token is
                        // saved as an empty string, so the prefs always get a non-null value.
                        if (param != null) {
                            String prefLoginToken = param.getLoginToken();
                            if (prefLoginToken == null) prefLoginToken = "";
                            new LoginTokenPrefs(LoginEmailActivity.this).setToken(prefLoginToken);
                        }
                        StatusInfo statusInfo = dataLoginStatus.getStatusInfo();

                        // A status of 7 passes the response data, not the sent parameters, to the
                        // device check. The listener then performs the login with whatever
                        // ParamLogin the check hands back.
                        if (statusInfo.getStatusCode() == 7) {
                            // Status 7: check the device, then log in to Agora
                            checkIMEI(dataLoginStatus.getData(), new BaseActivity.AgoraLoginListener() {
                                @Override
                                public void doAgoraLogin(ParamLogin dataLogin) {
                                    loginAgora(dataLogin);
                                }
                            });
                        } else if (statusInfo.getStatusCode() == 9) {
                            // Status 9: continue with registration
                            Intent oIntent = new Intent(baseActivity, RegistrationActivity.class);
                            // Registration receives the parameters that were sent, including the
                            // defaults and device token, rather than the response data.
                            oIntent.putExtra("passLoginData", finalParamLogin);
                            startActivity(oIntent);
                        } else {
                            // Every other status code shows the server's message in a type-1
                            // dialog, as long as the activity is still alive.
                            if (!baseActivity.isFinishing()) {
                                DialogMessage dialogMessage = new DialogMessage(LoginEmailActivity.this.baseActivity, false, 1);
                                dialogMessage.showDialog(null, statusInfo.getMessage(), null, null, null);
                            }
                        }
                    }
                } catch (JsonSyntaxException jsonError) {
                    jsonError.printStackTrace();
                    // A response that does not parse as JSON is reported through PrefException
                    // together with the API name and an empty request body.
                    new PrefException(baseActivity).handleExceptions(true, null, jsonError.toString(), apiName, "");
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, requestJson, onEventComplete);
        asyncRequest.execute(apiName);
    }

    /**
     * Unlike callApiEmailVerify, this posts the fragment's parameters unchanged, with no defaults
     * and no device token added.
     */
    @Override
    public void callApiSendOtp(final ParamLogin paramLogin) {
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            dialogMessage.showDialogProgress(getResources().getString(R.string.ttl_processing), null);
        }

        final String apiName = getResources().getString(R.string.api_email_otp_send);
        String param = gson.toJson(paramLogin);
        Log.e("param", param);


        // The callback is kept in the inherited onAsyncRequestComplete field, whereas the verify
        // call keeps its callback in a local variable.
        onAsyncRequestComplete = new OnAsyncRequestComplete() {

            @Override
            public void asyncResponse(String response) {
                new Logger().showLog("response");

                try {

                    DialogNetwork dialogNetwork = new DialogNetwork();
                    ArrayList<String> alErrors = dialogNetwork.isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int callbackValue) {
                            // A retry closes the network dialog before it sends a new request; a
                            // value of 2 only closes it.
                            if (callbackValue == 1) {
                                dialogNetwork.dismissDialog();
                                callApiSendOtp(paramLogin);
                            } else if (callbackValue == 2) {
                                dialogNetwork.dismissDialog();
                            }
                        }
                    });

                    if (alErrors.size() == 0) {
                        DataCommon result = gson.fromJson(response, DataCommon.class);
                        StatusInfo statusInfo = result.getStatusInfo();

                        if (!baseActivity.isFinishing()) {
                            // A status of 1 selects dialog type 2 and any other status selects
                            // type 1. The server's message text is shown either way.
                            if (statusInfo.getStatusCode() == 1) {
                                dialogMessage = new DialogMessage(baseActivity, false, 2);
                            } else {
                                dialogMessage = new DialogMessage(baseActivity, false, 1);
                            }
                            dialogMessage.showDialog(null, statusInfo.getMessage(), null, null, null);
                        }

                    }
                } catch (JsonSyntaxException jsonError) {
                    jsonError.printStackTrace();
                    // The guard is needed because dialogMessage stays unset when the activity was
                    // already finishing at the time of the request.
                    if (dialogMessage != null) {
                        dialogMessage.dismissDialog();
                    }
                    // Unlike the verify path, the request JSON is passed along with the parse
                    // error.
                    new PrefException(baseActivity).handleExceptions(true, null, jsonError.toString(), apiName, param);

                } catch (Exception exc) {
                    exc.printStackTrace();
                    // Any other exception falls through to a generic error message shown through
                    // the current dialogMessage.
                    dialogMessage.showDialog(null, getString(R.string.err_something_wrong), null, null, null);
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, param, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }

    /**
     * Left empty, since this screen does all of its setup in initComponent, which onCreate calls.
     */
    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }
}
