// Stand-in for Google Play services' GoogleSignInAccount: the signed-in Google account, read from
// the JSON object set up on this machine (see GoogleSignIn); a missing field is null.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import org.json.JSONObject;

public class GoogleSignInAccount {
    private final JSONObject account;

    GoogleSignInAccount(JSONObject account) {
        this.account = account;
    }

    public String getId() {
        return account.optString("id", null);
    }

    public String getGivenName() {
        return account.optString("givenName", null);
    }

    public String getFamilyName() {
        return account.optString("familyName", null);
    }

    public String getEmail() {
        return account.optString("email", null);
    }

    public Uri getPhotoUrl() {
        String photoUrl = account.optString("photoUrl", null);
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
