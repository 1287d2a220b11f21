/*
 * Callback that receives a response body and the request code that produced it.
 */
package com.jalsarex.logistic.servercall;

import org.json.JSONException;

public interface NetworkResponse{
    void onNetworkResponse(String response, String requestToken) throws JSONException;
}
