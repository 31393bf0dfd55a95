/*
 * Base activity that signs a user in with Facebook or Google, sends the profile to the server's
 * login API, then logs in to the Agora signalling service and saves the user locally. Subclasses
 * start a flow with openFacebookLogin or openGmailLogin. Facebook results reach the callback
 * registered in initFacebook, and Google results reach onActivityResult under RC_SIGN_IN. Both
 * paths fill a fresh dataRegister and pass it to callApiLogin, whose reply opens
 * RegistrationActivity, shows a server message, or goes through checkIMEI into loginAgora, which
 * ends in gotoHome or a retry dialog. Progress and error dialogs all share the inherited
 * dialogMessage field, which later steps dismiss or replace.
 */
package com.live.mepl.ui.activity.parent;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.RegistrationActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.login.DataFacebookStatus;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefException;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public abstract class SocialParentActivity extends BroadcasterParentActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Keys for the inherited listProcess while a social login runs; removeProcess takes the
     * Facebook key out when that flow is cancelled, fails, or gets a parsed server reply.
     */
    protected static final String PROCESS_FACEBOOK = "processFacebook";
    protected static final String PROCESS_GOOGLE = "processGoogle";
    private GoogleApiClient mGoogleApiClient;
    private GoogleSignInClient mGoogleSigninClient;
    /**
     * Request code that onActivityResult matches to recognise the Google sign-in result; any other
     * code goes to the else branch.
     */
    private int RC_SIGN_IN = 121;
    private CallbackManager mCallbackManager;
    /**
     * Login parameters of the latest sign-in, replaced by a new object in onCreate and again on
     * each successful Facebook or Google sign-in.
     */
    protected ParamLogin  dataRegister;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both providers are set up before any login can start, so the Facebook callback is
        // registered before its result can reach onActivityResult.
        initFacebook();
        initGoogle();
        dataRegister = new ParamLogin();
    }


    private void initGoogle(){
        // DEFAULT_SIGN_IN gives the id and basic profile; requestEmail adds the address that
        // onActivityResult copies into dataRegister.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSigninClient = GoogleSignIn.getClient(this, gso);
        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports failures to onConnectionFailed; signOutfromGoogle uses this client.
        mGoogleApiClient = new  GoogleApiClient.Builder(this)
                .enableAutoManage(this,this)
                .addApi(Auth.GOOGLE_SIGN_IN_API,gso)
                .build();
    }
    protected void openGmailLogin()
    {
        // The chosen account comes back in onActivityResult under RC_SIGN_IN.
        Intent signInIntent = mGoogleSigninClient.getSignInIntent();
        startActivityForResult(signInIntent,RC_SIGN_IN);

    }

    private void initFacebook(){
        mCallbackManager = CallbackManager.Factory.create();
        // Receives the login results that onActivityResult routes through mCallbackManager.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                Log.d("Success", "Login--"+loginResult.toString());
                // Graph "me" request made with the new access token; the fields it returns are set
                // in the Bundle below before executeAsync.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            // If the request failed and object is null, toString throws, and the
                            // catch frees the Facebook key so the user can start again.
                            DataFacebookStatus dataFacebookStatus = gson.fromJson(object.toString(), DataFacebookStatus.class);
                            String firstName = dataFacebookStatus.getFirstName();
                            String lastName= dataFacebookStatus.getLastName();
                            String id = dataFacebookStatus.getId();
                            String email = dataFacebookStatus.getEmail();
                            String imagePath = null;

                            // The picture URL is read only when both the picture and its nested
                            // data are present, for example the 300 by 300 picture named in the
                            // fields list.
                            if(dataFacebookStatus.getPicture() != null && dataFacebookStatus.getPicture().getData() != null){
                                imagePath = dataFacebookStatus.getPicture().getData().getUrl();
                            }
                            // The Facebook id is always set; the other fields are copied only when
                            // features.isValidString accepts them and stay unset otherwise.
                            dataRegister = new ParamLogin();
                            dataRegister.setFacebookId(id);
                            if(features.isValidString(email) ){
                                dataRegister.setEmailAddress(email);
                            }
                            if(features.isValidString(firstName)){
                                dataRegister.setFirstName(firstName);
                            }
                            if(features.isValidString(lastName)){
                                dataRegister.setLastName(lastName);
                            }
                            if(features.isValidString(imagePath)){
                                dataRegister.setProfileImage(imagePath);
                            }

                            // Type "1" marks a Facebook login, and the Google path sets "2".
                            dataRegister.setRegistrationTypeId("1");
                            callApiLogin(dataRegister);
                            // callApiLogin only starts an asynchronous request, so this logout
                            // runs before the server reply arrives.
                            logoutFromFacebook();
                        } catch (Exception e) {
                            e.printStackTrace();
                            removeProcess(PROCESS_FACEBOOK);
                        }
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,first_name,last_name,age_range,email,gender,picture.width(300).height(300)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                removeProcess(PROCESS_FACEBOOK);

            }

            @Override
            public void onError(FacebookException exception) {
                removeProcess(PROCESS_FACEBOOK);
               MeplLiveApp.toasts.showMessage(exception.getMessage());
            }
        });
    }

    private void removeProcess(String process){
        listProcess.remove(process);
    }

    protected void openFacebookLogin(){
        // The network is checked before the Facebook dialog opens. When offline, DialogNetwork
        // gets a connection-exception string as if it were the response, and the key is freed so
        // the flow can be started again.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        boolean isNetworkOn = activeNetwork != null && activeNetwork.isConnected();
        if(isNetworkOn){
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }else{
            new DialogNetwork(true).isNetworkConnected(baseActivity, true,
                    "java.net.ConnectException", null);
            removeProcess(PROCESS_FACEBOOK);
        }

    }
    protected void logoutFromFacebook(){
        LoginManager.getInstance().logOut();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook callback manager sees every result first, before the Google request code is
        // checked.
        mCallbackManager.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Log.d("PreferenceStatus","requestCode Home "+prefUser.getLoginStatus());

            // getResult throws ApiException when sign-in failed or was cancelled; that and any
            // other exception lead to the invalid-authentication dialog below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Clears the cached Google account right after reading it, while the details
                // already held in account are still used below.
                signOutfromGoogle();
                dataRegister = new ParamLogin();
                String id = account.getId();
                dataRegister.setGoogleId(id);
                dataRegister.setFirstName(account.getGivenName());
                dataRegister.setLastName(account.getFamilyName());
                dataRegister.setEmailAddress(account.getEmail());
                Uri profile = account.getPhotoUrl();

                if(profile != null && features.isValidString(profile.toString())){
                    dataRegister.setProfileImage(profile.toString());

                }

                dataRegister.setRegistrationTypeId("2");

                Log.d("PreferenceStatus","requestCode Success Home "+prefUser.getLoginStatus());

                callApiLogin(dataRegister);

            } catch (Exception e) {
                e.printStackTrace();
                String title =getResources().getString(R.string.err_invalid_auth_title);
                String message= getResources().getString(R.string.err_msg_try_again);
                String positive = getResources().getString(R.string.lbl_ok);
                // The dialog is shown only while the activity is not finishing, so no window is
                // attached to a closing activity.
                if(!isFinishing()){
                    new DialogMessage(SocialParentActivity.this,false,1).showDialog(title,message,positive,null, null);
                }

            }
        }
        else
        {
            Log.d("PreferenceStatus","requestCode Invliad Home ");

        }
    }

    protected void signOutfromGoogle(){
        try{
            // Signs out through the legacy client. On success the callback reconnects the client
            // if it is disconnected, for example after onStop, so it is ready for the next
            // sign-out. Any exception from the call is only printed.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if(status.isSuccess() && !mGoogleApiClient.isConnected()){
                        mGoogleApiClient.connect();
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects the legacy client each time the activity stops; signOutfromGoogle reconnects
        // it after a later successful sign-out.
        if(mGoogleApiClient !=null){
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Connection failures reported by the auto-managed client are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    /**
     * Sends the social network login to the server. On success continues with the Agora login,
     * if the user needs registration opens RegistrationActivity, otherwise shows the server message.
     *
     * @param dataLogin   Parameter send to server
     */

    private void callApiLogin(ParamLogin dataLogin) {
        // The progress dialog goes into dialogMessage, and each branch of the reply handler
        // dismisses it.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String message = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(message, null);
        }
        // Request to server
        final String lookupApi = getResources().getString(R.string.api_login);
        // The defaults-filled copy plus FCM token is what gets serialised, resent on retry and
        // passed to RegistrationActivity.
        final ParamLogin finalParamLogin = features.getDefaultData(dataLogin);
        finalParamLogin.setDeviceToken(features.getFCMToken());
        final String paramters = gson.toJson(finalParamLogin);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    // check if the response has an exception
                    List<String> error = new DialogNetwork().isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int positiveButton) {
                            // positiveButton == 1 call again.
                            if (positiveButton == 1) {
                                callApiLogin(finalParamLogin);
                            } else if (positiveButton != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });

                    if (error.size() == 0) {
                        // dismiss progress processing and convert response to LoginStatus object model
                        dialogMessage.dismissDialog();
                        // A malformed body throws JsonSyntaxException, which the catch below
                        // reports.
                        DataLoginStatus loginStatus = gson.fromJson(response,DataLoginStatus.class);
                        ParamLogin paramLogin = loginStatus.getData();
                        // The token is saved whenever the reply carries data, whatever the status
                        // code; a missing token is stored as an empty string instead of being
                        // skipped.
                        if (paramLogin != null) {
                            String token = paramLogin.getLoginToken();
                            if (token == null) {
                                token = "";
                            }
                            new LoginTokenPrefs(SocialParentActivity.this).setToken(token);
                        }

                        StatusInfo statusInfo = loginStatus.getStatusInfo();
                        // Status 7 continues to checkIMEI and then Agora, 8 opens registration,
                        // and any other code shows the server's message.
                        if (statusInfo.getStatusCode() == 7) {
                            // Success
                            dialogMessage.dismissDialog();


                            // checkIMEI receives the server's user data, and its listener starts
                            // the Agora login with the ParamLogin it hands back.
                            checkIMEI(loginStatus.getData(), new AgoraLoginListener() {
                                @Override
                                public void doAgoraLogin(ParamLogin paramLogin) {
                                    Log.d("PreferenceStatus","checkIMEI Home "+prefUser.getLoginStatus());

                                    loginAgora(paramLogin);

                                }
                            });
                        } else if (statusInfo.getStatusCode() == 8) {
                            // No user exist. Go to RegistrationActivity
                            dialogMessage.dismissDialog();
                            Intent intent = new Intent(SocialParentActivity.this, RegistrationActivity.class);
                            // Renaming these extra keys needs matching changes wherever the intent
                            // extras are read.
                            intent.putExtra("passLoginData", finalParamLogin);
                            intent.putExtra("passTitle", getResources().getString(R.string.ttl_registration));
                            startActivity(intent);

                        } else {
                            // another exception.
                            dialogMessage.dismissDialog();
                            if (!baseActivity.isFinishing()) {
                                new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                            }
                        }

                        // Frees the Facebook key after any parsed reply, whichever provider
                        // started the login.
                        removeProcess(PROCESS_FACEBOOK);
                    }
                } catch (JsonSyntaxException je) {
                    dialogMessage.dismissDialog();
                    removeProcess(PROCESS_FACEBOOK);
                    je.printStackTrace();
                    // Malformed JSON is passed to PrefException together with the API name and the
                    // request body that produced it.
                    new PrefException(baseActivity).handleExceptions(true, null, je.toString(), lookupApi, paramters);
                }
            }
        };
        // Sends the serialised parameters to the api_login URL; the reply comes back through
        // onAsyncRequestComplete.
        asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
        asyncRequest.execute(lookupApi);
    }
    public void loginAgora(ParamLogin paramLogin) {

        // doUserLogin returns the signalling object whose events the callback below handles.
        final AgoraAPIOnlySignal mSignal = doUserLogin(paramLogin);
        // Each call installs a new callback with loginFailed cleared, so a retry is not blocked by
        // an earlier failure.
        mSignal.callbackSet(new NativeAgoraAPI.CallBack() {
            // Set when this login failed: the logout that follows is not a reason to log in again.
            boolean loginFailed = false;

            @Override
            public void onLoginSuccess(int uid, int fd) {
                // On success the progress dialog closes and gotoHome saves the user together with
                // the Agora uid.
                dialogMessage.dismissDialog();
                Log.d("PreferenceStatus","onLoginSuccess Home "+prefUser.getLoginStatus());
                gotoHome(paramLogin, uid);
            }

            @Override
            public void onLoginFailed(final int ecode) {
                // The dialogs must be built on the UI thread, so the failure handling runs through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("PreferenceStatus","onLoginFailed Home "+prefUser.getLoginStatus());
                        // For codes other than 108 and 208, the flag is set before logging out so
                        // onLogout does not log in again. For example, code 101 sets the flag,
                        // logs out, skips the re-login and shows the retry dialog. For 108 or 208
                        // no logout happens here.
                        if (ecode != 108 && ecode != 208) {
                            loginFailed = true;
                            mSignal.logout();
                        }

                        dialogMessage.dismissDialog();
                        String message = getResources().getString(R.string.err_login);

                        if (!baseActivity.isFinishing()) {
                            dialogMessage = new DialogMessage(baseActivity,false, 1);
                            String retry = getResources().getString(R.string.lbl_retry);
                            String cancel = getResources().getString(R.string.lbl_cancel);
                            dialogMessage.showDialog(null, message, retry, cancel, new CallbackMeplLiveDialog() {
                                @Override
                                public void dialogCallback(int positiveButton) {
                                    // Retry shows a new progress dialog and calls loginAgora
                                    // again, installing a fresh callback; Cancel only closes the
                                    // dialog.
                                    if (positiveButton == 1) {
                                        dialogMessage.dismissDialog();
                                        if (!isFinishing()) {
                                            dialogMessage = new DialogMessage(SocialParentActivity.this, false, 5);
                                            String message = getResources().getString(R.string.ttl_processing);
                                            dialogMessage.showDialogProgress(message, null);
                                        }
                                        loginAgora(paramLogin);
                                    } else if (positiveButton == 2) {
                                        dialogMessage.dismissDialog();
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onLogout(int ecode) {
                Log.d("PreferenceStatus","onLogout Home "+prefUser.getLoginStatus());

                // A logout not caused by a failed login starts a new login with the same
                // parameters, so the session keeps re-establishing itself.
                if (!loginFailed) {
                    loginAgora(paramLogin);
                }
                Log.e("asdsadas","asd");
            }

            @Override
            public void onLog(String txt) {
                Log.d("PreferenceStatus","onLog Home "+prefUser.getLoginStatus());

            }
            @Override
            public void onError(String name, int ecode, String desc) {
                super.onError(name, ecode, desc);
                Log.d("PreferenceStatus","onError Home name : "+name +", ecode "+ecode+", desc : "+desc);

                // Code 108 is ignored. Code 208 saves the user and sets the login status without
                // calling gotoHome, so no Agora uid is stored. Any other code asks m_agoraAPI to
                // log out on the UI thread.
                if(ecode==108){
                    return;
                } else if(ecode == 208){
                    prefUser.setPrefUser(paramLogin);
                    prefUser.storeLoginStatus(true);
                    return;
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_agoraAPI.logout();
                        }
                    });
                }

                // Reached only for codes other than 108 and 208.
                Log.i("onError", name);
            }
            @Override
            public void onChannelJoined(String channelID) {
                Log.d("PreferenceStatus","onChannelJoined Home "+prefUser.getLoginStatus());

                Log.e("asdsadas","asd");
            }
        });

    }

    /**
     * Registers the device as a guest using device identifiers only. The guest id from the reply
     * is copied into dataLogin, which then goes to loginAgora.
     */
    private void callApiIMEIRegister(final ParamLogin dataLogin) {
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String message = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(message, null);
        }
        // Request to server

        String imeiCode = features.getDeviceIMEI();
        final String imeiRegisterApi = getResources().getString(R.string.api_register_guest);
        ParamLogin paramLogin = new ParamLogin();
        paramLogin.setmIMEINo(imeiCode);
        paramLogin.setDeviceId(features.getDeviceId());
        paramLogin.setOSversion(features.getOsVersion());
        paramLogin.setMobileModelName(features.getManufacturer() + " " + features.getModel());
        paramLogin.setAppVersion(features.getAppVersion());

        // The IMEI is saved before the request, so it stays stored even if the request fails.
        prefSettings.setIMEI(imeiCode);

        final String paramters = gson.toJson(paramLogin);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    // check if the response has an exception
                    List<String> error = new DialogNetwork().isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int positiveButton) {
                            // positiveButton == 1 call again.
                            if (positiveButton == 1) {
                                // Button 1 repeats the whole guest registration with the same
                                // dataLogin.
                                callApiIMEIRegister(dataLogin);
                            } else if (positiveButton != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });

                    if (error.size() == 0) {
                        // convert response to LoginStatus object model

                        DataLoginStatus loginStatus = gson.fromJson(response,DataLoginStatus.class);
                        StatusInfo statusInfo = loginStatus.getStatusInfo();
                        int status_code = statusInfo.getStatusCode();
                        // Both 21 and 22 continue to Agora. The progress dialog stays open here,
                        // and loginAgora's success or failure handler dismisses it.
                        if (status_code == 21 || status_code == 22) {
                            ParamLogin loginData = loginStatus.getData();
                            dataLogin.setGuestId(loginData.getGuestId());
                            loginAgora(dataLogin);


                        } else {
                            // another exception.
                            dialogMessage.dismissDialog();
                            if (!baseActivity.isFinishing()) {
                                // Shown only while the activity is alive; the server's message
                                // explains the rejected registration.
                                new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                            }
                        }
                    }
                } catch (JsonSyntaxException je) {
                    dialogMessage.dismissDialog();
                    je.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, je.toString(), imeiRegisterApi, paramters);
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
        asyncRequest.execute(imeiRegisterApi);
    }
    private void gotoHome(ParamLogin paramLogin, int agoraUid) {
        // Save data and update the LoginStatus to true;

        prefUser.setPrefUser(paramLogin);
        // The login status is set to true only after the user data and Agora uid are saved.
        prefUser.setPrefUserAgoraID(agoraUid);
        prefUser.storeLoginStatus(true);

       Log.d("PreferenceStatus","Home "+prefUser.getLoginStatus());

    }

}
