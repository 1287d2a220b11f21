package com.jalsarex.logistic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import com.jalsarex.logistic.activity.LoginActivity;
import com.jalsarex.logistic.servercall.NetworkHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import fleetserver.FleetServer;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the stand-in server runs in-process and the app points at it. Requests
 * run at once on the calling thread, and idle() delivers their replies as the main looper would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static int port;

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        if (port == 0) {
            port = FleetServer.start(0).getAddress().getPort();
        }
        System.setProperty(NetworkHelper.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in through the real login screen and returns it (finished, its next activity started).
     */
    protected LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edt_email_existing)).setText(email);
        ((TextView) login.findViewById(R.id.edt_password_existing)).setText(password);
        tap(login.findViewById(R.id.btn_login_existing));
        return login;
    }

    protected String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getString(key, null);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that from started last, as the system would. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    protected void setGps(boolean on) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The stand-in map of a details screen's Map1 fragment. */
    protected static GoogleMap map(Activity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.Map1))
                .getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /** The shown Asia/Kolkata time is within a minute of now plus the given offset. */
    protected static void assertNear(long offsetSeconds, String shown) throws Exception {
        SimpleDateFormat ist = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        ist.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        assertEquals(shown, Instant.now().plusSeconds(offsetSeconds).toEpochMilli(), ist.parse(shown).getTime(), 60_000);
    }

    /**
     * Taps a details screen's map button with GPS off, which must warn and start the location
     * settings for result, then with GPS on; returns the screen this opens.
     */
    protected Intent fabWithGpsOffThenOn(Activity details) {
        setGps(false);
        tap(details.findViewById(R.id.fab));
        assertEquals("GPS Disabled !!", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult settings = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1, settings.requestCode);
        setGps(true);
        tap(details.findViewById(R.id.fab));
        return shadowOf(details).getNextStartedActivity();
    }
}
