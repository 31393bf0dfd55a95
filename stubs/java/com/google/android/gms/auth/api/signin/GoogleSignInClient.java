// Stand-in for Google Play services' GoogleSignInClient: gives the intent of the Google sign-in
// screen (action "com.google.android.gms.auth.GOOGLE_SIGN_IN"), which the app starts for a
// result; that screen is Google's and is not here, so whoever drives the app hands the result
// back, and GoogleSignIn.getSignedInAccountFromIntent reads it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
