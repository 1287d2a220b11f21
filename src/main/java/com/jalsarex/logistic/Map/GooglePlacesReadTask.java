package com.jalsarex.logistic.Map;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.jalsarex.logistic.servercall.NetworkHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a Places nearby search off the UI thread, then replaces what the map showed with the centre
 * marker and a marker for each place found. It takes {map, url, title}: the title is the centre
 * marker's, and the centre is the URL's "location". The app's token is not sent to this host.
 */
public class GooglePlacesReadTask extends AsyncTask<Object, Integer, String> {

    private GoogleMap googleMap;
    private String url;
    private String title;

    public GooglePlacesReadTask(Context context) {
    }

    @Override
    protected String doInBackground(Object... inputObj) {
        googleMap = (GoogleMap) inputObj[0];
        url = (String) inputObj[1];
        title = (String) inputObj[2];
        try {
            return NetworkHelper.read((HttpURLConnection) NetworkHelper.resolve(url).openConnection());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A failed or unreadable reply leaves the map as it is.
     */
    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            return;
        }
        try {
            JSONArray results = new JSONObject(result).optJSONArray("results");
            List<MarkerOptions> markers = new ArrayList<>();
            for (int i = 0; results != null && i < results.length(); i++) {
                JSONObject place = results.getJSONObject(i);
                JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
                markers.add(new MarkerOptions()
                        .position(new LatLng(location.getDouble("lat"), location.getDouble("lng")))
                        .title(place.getString("name")));
            }
            String[] centre = Uri.parse(url).getQueryParameter("location").split(",");
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(centre[0]), Double.parseDouble(centre[1])))
                    .title(title));
            for (MarkerOptions marker : markers) {
                googleMap.addMarker(marker);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
