// Stand-in for the Google Play services base API: anything carrying a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
