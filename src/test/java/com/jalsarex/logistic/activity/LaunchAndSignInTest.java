/*
 * Drives the splash and login screens against the local FleetServer: the splash routes by whether
 * a token is stored, and the login screen is filled and tapped through AppTest.signIn, after which
 * stored preferences, toasts and started activities show the outcome.
 */
package com.jalsarex.logistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.helper.ConnectionManagerWithSpeed;
import com.jalsarex.logistic.helper.Constants;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LaunchAndSignInTest extends AppTest {

    /**
     * Each call builds a fresh splash, checks that its logo images and text are set and that
     * nothing starts before the clock moves, then advances 3.2 seconds and returns the intent it
     * started.
     */
    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(((ImageView) splash.findViewById(R.id.imgLogo)).getDrawable() != null);
        assertTrue(((ImageView) splash.findViewById(R.id.carlogo)).getDrawable() != null);
        assertTrue(((TextView) splash.findViewById(R.id.dot)).getText().length() > 0);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWithoutTokenAndMainWithOne() {
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
        // Any stored token, here "t", is enough to change the route, so the second splash opens
        // MainActivity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Constants.ACCESS_TOKEN, "t").commit();
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());

        // Left with Back during the delay, the splash opens nothing afterwards.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // Destroyed before the clock advances, so its pending start comes due only after the
        // screen has gone.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void goodCredentialsStoreTheSessionAndOpenMain() {
        LoginActivity login = signIn("ops@fleet.test", "fleet123");
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Only the length is checked, as the token's value comes from the server.
        assertTrue(pref(Constants.ACCESS_TOKEN).length() > 8);
        // These are the values FleetServer returns for this account, including three transporters
        // in the order 6200, 6201, 6202.
        assertEquals("NORTH", pref(Constants.ACCESS_HPATH));
        assertEquals("3017", pref(Constants.ACCESS_PID));
        assertEquals("Ops Manager", pref(Constants.USERNAME));
        assertEquals(Arrays.asList("6200", "6201", "6202"), ConnectionManagerWithSpeed.getStringArrayPref(app, Constants.ACCESS_TID));
        assertEquals(3, ConnectionManagerWithSpeed.getStringArrayPref(app, Constants.ACCESS_TNAME).size());
    }

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() {
        LoginActivity login = signIn("ops@fleet.test", "");
        // The filled email field has its error cleared, and with no request sent there is no token
        // and no next screen.
        assertNull(((TextInputLayout) login.findViewById(R.id.input_layout_mail_existing)).getError());
        assertEquals("Enter your password", ((TextInputLayout) login.findViewById(R.id.input_layout_password_existing)).getError());
        assertNull(pref(Constants.ACCESS_TOKEN));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = signIn("ops@fleet.test", "nope");
        // The refusal reply carries "code" and "message", so LoginActivity toasts the message and
        // does not finish.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(pref(Constants.ACCESS_TOKEN));
        assertTrue(!login.isFinishing());
    }
}
