// Stand-in for the Google Play services base API: marks an API a client is built for.
package com.google.android.gms.common.api;

public class Api {
}
