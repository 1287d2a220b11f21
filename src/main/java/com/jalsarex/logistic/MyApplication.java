package com.jalsarex.logistic;

import android.app.Application;
import android.content.Context;

import com.jalsarex.logistic.broadcast.ConnectionDetector;

/**
 * The application object. It keeps itself for static access and hands the screen that resumed last
 * to ConnectionDetector as its one listener.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Replaces the previous listener, so only the last registered screen hears connectivity changes.
     */
    public void setConnectivityListener(ConnectionDetector.ConnectivityReceiverListener listener) {
        ConnectionDetector.connectivityReceiverListener = listener;
    }
}
