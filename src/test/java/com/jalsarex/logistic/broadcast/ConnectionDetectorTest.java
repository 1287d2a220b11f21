/*
 * Checks connectivity handling. With the network off, tapping a status tag only shows a toast and
 * leaves the list and wait dialogs as they were. Each connectivity broadcast reaches the listener
 * registered with the application, passing whether the device is connected.
 */
package com.jalsarex.logistic.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.MyApplication;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.activity.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConnectionDetectorTest extends AppTest {

    @Test
    public void offlineRequestWarnsAndSendsNothing() throws Exception {
        Activity main = follow(signIn("ops@fleet.test", "fleet123"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Recording the newest dialog lets the test show that no new wait dialog opens for the
        // offline tap.
        Dialog lastWait = ShadowDialog.getLatestDialog();
        setOnline(false);
        tap(((TagContainerLayout) main.findViewById(R.id.tagcontainerLayout1)).getTagView(1));
        assertEquals("No Internet !!", ShadowToast.getTextOfLatestToast());
        assertSame(lastWait, ShadowDialog.getLatestDialog());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void broadcastReachesTheResumedScreenWithTheConnectedFlag() throws Exception {
        Activity main = follow(signIn("ops@fleet.test", "fleet123"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Activity details = follow(main);
        assertEquals(OrderDetailsActivity.class, details.getClass());
        // The resumed details screen is the static listener that the receiver calls.
        assertSame(details, ConnectionDetector.connectivityReceiverListener);

        List<Boolean> heard = new ArrayList<>();
        ((MyApplication) app).setConnectivityListener(heard::add);
        setOnline(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idle lets each broadcast be delivered before the connection state changes again, so the
        // flags arrive in order.
        idle();
        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(List.of(false, true), heard);
    }
}
