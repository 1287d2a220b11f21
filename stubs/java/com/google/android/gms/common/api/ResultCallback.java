// Stand-in for the Google Play services base API: told when a pending result arrives.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
