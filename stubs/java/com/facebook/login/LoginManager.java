// Stand-in for the Facebook SDK's LoginManager. Facebook's login is its own screen and server,
// which are not here: logInWithReadPermissions starts the login screen for a result (an intent
// with action "com.facebook.LOGIN", request code 64206) and the result handed back through the
// activity's CallbackManager decides: RESULT_OK while a Facebook account is set up on this
// machine (the system property "facebook.account", the user's Graph "me" object as JSON) is a
// success; anything else is a cancel. No session is kept, so logOut has nothing to end.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final int REQUEST_CODE = 64206;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && System.getProperty("facebook.account") != null) {
                callback.onSuccess(new LoginResult(new AccessToken()));
            } else {
                callback.onCancel();
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("com.facebook.LOGIN"), REQUEST_CODE);
    }

    public void logOut() {
    }
}
