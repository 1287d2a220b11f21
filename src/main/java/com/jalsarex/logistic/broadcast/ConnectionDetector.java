/*
 * Reports whether the device has a network that is connected or still connecting. It either pushes
 * the answer to a static listener on each connectivity broadcast, or answers through a static
 * isConnected that callers poll. The listener field is static and shared by every instance, so
 * only the one assigned last is told.
 */
package com.jalsarex.logistic.broadcast;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalsarex.logistic.MyApplication;

public class ConnectionDetector extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;
    public static Dialog pd;

    public ConnectionDetector(){
        super();
    }

    private Context _context;

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline, and a link that is still being set up already
        // counts as connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        // Broadcasts that arrive before any listener is set are dropped.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }

    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

}
