/*
 * Runs one HTTP call on an AsyncTask worker thread and hands the response text back on the main
 * thread. The constructor used decides the request kind by which payload field it fills: JSON
 * body, single-file multipart, multi-file multipart, file download, or none. doInBackground checks
 * connectivity and delegates to WebService.callApi. onPostExecute and onCancelled cast
 * mContextParent to OnAsyncRequest and pass it the stored caller with the response, so
 * mContextParent must implement that interface.
 */
package com.live.mepl.networks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.ui.interfaces.OnAsyncRequest;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.networks.DataDownloadFile;
import com.live.mepl.ui.models.networks.DataMultiPart;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.VeryTmpPrefs;

import java.io.UnsupportedEncodingException;

public class AsyncRequest extends AsyncTask<String, Void, String> {
    private Context mContextParent;
    private Context mContext;
    private OnAsyncRequestComplete caller;
    private OnAsyncRequest callbackParent;
    /**
     * Each constructor sets at most one of these four payload fields. WebService.callApi checks
     * them in the order download, multi-file, single-file, JSON, and sends a plain GET when none
     * is set.
     */
    private String json = null;
    private DataDownloadFile downloadUrl = null;
    private DataMultiPart dataMultiPart = null;
    private DataMultiPart dataMultiPartMultiImage = null;
    /**
     * Used only by the plain GET branch of callApi. True prefixes the address with the API base
     * URL; after setDisableApiEdit the address is requested exactly as given, so it must then be
     * absolute.
     */
    private boolean isEditApi = true;

    Features features;

    /*
     * Constructors
     * */
    public AsyncRequest(Context mContextParent, Context mContext, OnAsyncRequestComplete caller) {
        this.mContextParent = mContextParent;
        this.mContext = mContext;
        this.caller = caller;

    }

    public AsyncRequest(Context mContextParent, Context mContext, OnAsyncRequestComplete caller, DataMultiPart dataMultiPartMultiImage) {
        this.mContextParent = mContextParent;
        this.mContext = mContext;
        this.dataMultiPartMultiImage = dataMultiPartMultiImage;
        this.caller = caller;

    }

    public AsyncRequest(Context mContextParent, Context mContext, DataDownloadFile downloadUrl, OnAsyncRequestComplete caller) {
        this.mContextParent = mContextParent;
        this.mContext = mContext;
        this.downloadUrl = downloadUrl;
        this.caller = caller;

    }

    public AsyncRequest(Context mContextParent, Context mContext, DataMultiPart dataMultiPart, OnAsyncRequestComplete caller) {
        this.mContextParent = mContextParent;
        this.mContext = mContext;
        this.dataMultiPart = dataMultiPart;
        this.caller = caller;

    }

    /**
     * Both contexts are dereferenced for the log lines below, so neither may be null with this
     * constructor.
     */
    public AsyncRequest(Context mContextParent, Context mContext, String json, OnAsyncRequestComplete caller) {
        this.mContextParent = mContextParent;
        this.mContext = mContext;
        this.json = json;
        this.caller = caller;
        String parentName = mContextParent.getClass().getSimpleName();
        String contextName = mContext.getClass().getSimpleName();
        Log.d("AsyncRequestListener", "mContextParent Complete  Name : " + parentName);
        Log.d("AsyncRequestListener", "mContext Complete  Name : " + contextName);
    }

    /**
     * Returns the descriptor given to the download constructor, or null for every other request
     * kind.
     */
    public DataDownloadFile getDownloadFile() {
        return downloadUrl;
    }

    public void setDisableApiEdit() {
        isEditApi = false;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public String doInBackground(String... url) {
        String webResponse = null;

        // A new Features is built on each run from mContext, and only its connectivity check is
        // used here.
        features = new Features(mContext);

        // When offline no request is attempted, and the result is the same marker string callApi
        // returns for a ConnectException, so receivers handle both cases the same way.
        if (!(features.isNetworkAvailable())) {
            webResponse = "java.net.ConnectException";
        } else {
            try {
                String address = null;
                // Only the first argument to execute is used. With no arguments the address stays
                // null, which only the download and multipart kinds can work with, since they take
                // their URL from their own descriptor.
                if (url.length > 0) {
                    address = url[0].toString();
                    Log.d("doInBackgroundAddress", "Address : " + address);
                }
                webResponse = WebService.callApi(downloadUrl, dataMultiPartMultiImage, dataMultiPart, json, address, mContext, isEditApi);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return webResponse;
    }

    public void onProgressUpdate(Integer... progress) {
    }


    private void resetApp() {
        SharedPreferences preference;
        preference = mContext.getSharedPreferences("prefConfiguration", 0);
        preference.edit().clear().apply();

        preference = mContext.getSharedPreferences("prefException", 0);
        preference.edit().clear().apply();

        preference = mContext.getSharedPreferences("prefSettings", 0);
        preference.edit().clear().apply();

        preference = mContext.getSharedPreferences("prefUser", 0);
        preference.edit().clear().apply();

        preference = mContext.getSharedPreferences("prefUserPATIYU", 0);
        preference.edit().clear().apply();

        preference = mContext.getSharedPreferences(VeryTmpPrefs.Companion.getTAG(), 0);
        preference.edit().clear().apply();

        preference = mContext.getSharedPreferences("onJoinChannelSuccess", 0);
        preference.edit().clear().apply();

        preference = mContext.getSharedPreferences("RebroadcastPref", 0);
        preference.edit().clear().apply();

        LoginTokenPrefs tokenPrefs = new LoginTokenPrefs(mContext);
        tokenPrefs.clear();
    }

    private void showAuthenticateAlert(String message) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;

            Toast.makeText(mContext, R.string.err_authenticate_msg, Toast.LENGTH_LONG).show();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.finishAndRemoveTask();
            } else {
                ActivityCompat.finishAffinity(activity);
            }
            System.exit(0);
        }

    }

    @Override
    public void onPostExecute(String result) {
        // Null and empty results both become "{}" before delivery, so the receiver gets a
        // parseable object instead of nothing. Marker strings such as "java.net.ConnectException"
        // are not empty, so they are passed through unchanged.
        if (result == null) {
            result = "";
        }
        if (result.isEmpty()) {
            result = "{}";
        }
        JsonElement statusInfo = null;
        JsonObject response = null;
        try {
            JsonParser parser = new JsonParser();
            response = parser.parse(result).getAsJsonObject();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response != null && response.has("statusInfo")) {
            statusInfo = response.get("statusInfo");

            if (statusInfo != null && statusInfo.isJsonObject()) {
                statusInfo.getAsJsonObject();
            } else {
                statusInfo = new JsonObject();
            }
        }

        // A ClassCastException is thrown here on the main thread if mContextParent does not
        // implement OnAsyncRequest.
        callbackParent = (OnAsyncRequest) mContextParent;
        try {
            callbackParent.asyncResponse(caller, result);
        } catch (Exception e) {
            callbackParent.asyncResponse(caller, result);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel(). The result may be null because
     * doInBackground may not have finished, and unlike onPostExecute it is not normalised before
     * delivery.
     */
    @Override
    protected void onCancelled(String result) {
        // onPostExecute does not run after cancel, so the callback is not set yet
        callbackParent = (OnAsyncRequest) mContextParent;
        callbackParent.asyncResponse(caller, result);
        return;
    }
}
