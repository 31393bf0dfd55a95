// Stand-in for Google Play services' Api: names an API added to a GoogleApiClient, with its
// options' type.
package com.google.android.gms.common.api;

public final class Api<O> {
}
