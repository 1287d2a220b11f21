/*
 * Runs a one-off location-settings check through a Google Play services client. The constructor
 * builds the client, issues the settings request on it and then connects. When a resolution is
 * needed, the dialog is started on the given activity, and that activity's onActivityResult later
 * receives REQUEST_CHECK_SETTINGS.
 */
package com.jalsarex.logistic.helper;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Building this checks the device location settings against a high-accuracy request. If they fall
 * short, it asks the user to change them. No location updates are requested, the connection
 * callbacks do nothing, and the client is disconnected once the check has answered.
 */
public class StartLocationAlert implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created by getInstance in the constructor and disconnected inside the settings callback.
     */
    GoogleApiClient googleApiClient;
    /**
     * Activity used both to build the client and to host the resolution dialog.
     */
    Activity context;

    public StartLocationAlert(Activity context) {
        this.context = context;
        googleApiClient = getInstance();
        // settingsrequest is called before connect(), and its answer arrives later through the
        // result callback.
        if(googleApiClient!=null)
        {
            settingsrequest();
            googleApiClient.connect();
        }
    }


    /**
     * Builds a new client on each call, with this object as both connection listeners and the
     * location services API added.
     */
    public GoogleApiClient getInstance() {
        return new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Request code passed to startResolutionForResult. The activity's onActivityResult receives it
     * along with the user's choice.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    public void settingsrequest() {
        Log.e("settingsrequest","Comes");
        final LocationRequest locationRequest = LocationRequest.create();
        // The settings are checked against high accuracy with a 30,000 ms interval and a 5,000 ms
        // fastest interval. No updates are ever requested with this request.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks for the form of the settings dialog that has no option to stop asking again.
        builder.setAlwaysShow(true);
        final PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(final LocationSettingsResult result) {
              // Disconnecting first ends the client's use whatever the outcome, including the
              // resolution path.
              googleApiClient.disconnect();
              final Status status = result.getStatus();
              final LocationSettingsStates state = result.getLocationSettingsStates();
              switch (status.getStatusCode()) {
                // SUCCESS and SETTINGS_CHANGE_UNAVAILABLE leave everything unchanged. Only
                // RESOLUTION_REQUIRED prompts the user, and a failure to send that prompt is only
                // logged.
                case LocationSettingsStatusCodes.SUCCESS:
                  break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                  try {
                    status.startResolutionForResult(context, REQUEST_CHECK_SETTINGS);
                  } catch (IntentSender.SendIntentException e) {
                    Log.e("Applicationsett", e.toString());
                  }
                  break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                  break;
              }
            }
        });
    }
}
