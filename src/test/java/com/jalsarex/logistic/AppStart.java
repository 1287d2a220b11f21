/*
 * Runs in one JVM: FleetServer and the app share the process, and the system property set in
 * start() is what NetworkHelper.resolve reads to send every request there. After launching the
 * screen the splash opens, it walks that screen's view tree and prints each visible text, or the
 * hint of an empty field, one per line.
 */
package com.jalsarex.logistic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarex.logistic.activity.SplashActivity;
import com.jalsarex.logistic.servercall.NetworkHelper;
import com.sun.net.httpserver.HttpServer;

import fleetserver.FleetServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's host (Robolectric stands in for the device; see README): starts the stand-in
 * server, points the app at it, launches SplashActivity, waits out the splash and prints the screen
 * it reaches. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = FleetServer.start(0);
        System.setProperty(NetworkHelper.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper's clock by 3.2 seconds lets the splash's delayed start run,
        // the same wait LaunchAndSignInTest uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent is passed on, so the next screen gets that intent's extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + texts);
        server.stop(0);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
