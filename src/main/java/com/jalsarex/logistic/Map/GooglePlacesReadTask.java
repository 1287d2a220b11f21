package com.jalsarex.logistic.Map;

import android.content.Context;
import android.os.AsyncTask;

import com.jalsarex.logistic.servercall.NetworkHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a Places nearby search off the UI thread, then puts a marker on the map for each place found.
 * It takes {map, url, title}; the app's token is not sent to this host.
 */
public class GooglePlacesReadTask extends AsyncTask<Object, Integer, String> {

    private GoogleMap googleMap;

    public GooglePlacesReadTask(Context context) {
    }

    @Override
    protected String doInBackground(Object... inputObj) {
        googleMap = (GoogleMap) inputObj[0];
        try {
            return NetworkHelper.read((HttpURLConnection) NetworkHelper.resolve((String) inputObj[1]).openConnection());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A failed or empty reply adds no marker.
     */
    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            return;
        }
        try {
            JSONArray results = new JSONObject(result).optJSONArray("results");
            for (int i = 0; results != null && i < results.length(); i++) {
                JSONObject place = results.getJSONObject(i);
                JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(location.getDouble("lat"), location.getDouble("lng")))
                        .title(place.getString("name")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
