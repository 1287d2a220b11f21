/*
 * Runs one HTTP request off the main thread with AsyncTask. doInBackground posts the first JSON
 * object to a fixed base URL plus the given path through NetworkHelper.post. onPostExecute then
 * passes the response string and the caller's request code to a NetworkResponse listener, so one
 * listener can tell several calls apart.
 */
package com.jalsarex.logistic.servercall;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkCall extends AsyncTask<JSONObject,String,String> {

private NetworkResponse networkResponse;
    private String requestCode,urlString,requestType;
    private String response;
    Context context;

    public NetworkCall(NetworkResponse networkResponse, String requestCode, String urlString, Context context,String requestType) {
        this.networkResponse = networkResponse;
        this.requestCode = requestCode;
        this.urlString = urlString;
        this.context=context;
        this.requestType = requestType;
        // Default result, returned unchanged when post throws, so the listener is still called
        // with a string.
        response = "code : 2";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(JSONObject... params) {
        NetworkHelper networkHelper = new NetworkHelper();
        try {

            // Only the first argument is sent; any further JSON objects are ignored.
            JSONObject jsonObject = params[0];
            response = networkHelper.post("https://api.service.example/"+urlString,jsonObject.toString(),context,requestType);
            Log.d("request body",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(final String result) {
        try {
            // Runs on the UI thread; a JSONException from the listener is printed, not rethrown.
            networkResponse.onNetworkResponse(result, requestCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
