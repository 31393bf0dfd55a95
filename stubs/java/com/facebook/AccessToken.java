// Stand-in for the Facebook SDK's AccessToken: the token a successful login gives, with which
// the app asks the Graph API for the user's profile.
package com.facebook;

public final class AccessToken {
}
