// Stand-in for Google Play services' GoogleSignIn. Google's sign-in is its own screen and server,
// which are not here: the signed-in account is the one set up on this machine, the system
// property "google.account" holding a JSON object with "id", "givenName", "familyName",
// "email" and "photoUrl". With none set the sign-in reports SIGN_IN_CANCELLED (12501), and with
// one that is no JSON object INTERNAL_ERROR (8), each as an ApiException in the Task, as the SDK
// reports them.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = System.getProperty("google.account");
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        try {
            return Tasks.forResult(new GoogleSignInAccount(new JSONObject(account)));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
    }
}
