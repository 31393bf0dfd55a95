// Stand-in for the Facebook SDK's GraphRequest, for the "me" request only. The Graph API is
// Facebook's server, which can't be reached here: the profile of the signed-in user is the JSON
// object in the system property "facebook.account" (the setting that also makes the login
// succeed, see LoginManager), answered whole whatever fields are asked for, on the main thread as
// the SDK answers; the object is null if the setting is no JSON object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final GraphJSONObjectCallback callback;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        // The fields asked for: the whole profile set up on this machine is answered.
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me;
            try {
                me = new JSONObject(System.getProperty("facebook.account"));
            } catch (JSONException e) {
                me = null;
            }
            callback.onCompleted(me, new GraphResponse());
        });
    }
}
