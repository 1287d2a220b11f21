/*
 * Checks the two nearby-places map screens. Before each test a signed-in session and four places
 * (vehicle, source, destination and current) are written to the default shared preferences, which
 * the screens read when created. Each screen centres on the vehicle, switches the centre from its
 * menu, and adds the places of a category picked in a dialog around whichever centre is shown. A
 * destroyed screen must ignore new location fixes, and a search with no network or no reachable
 * server adds nothing.
 */
package com.jalsarex.logistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.servercall.NetworkHelper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PoiActivityTest extends AppTest {

    @Before
    public void storePositions() {
        signIn("ops@fleet.test", "fleet123");
        // commit writes synchronously, so the values are in place before any screen reads them;
        // latitudekey and longitudekey hold the position the screens show as the current location.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("vehiclelat", "26.7012").putString("vehiclelong", "75.3034")           // near Dudu
                .putString("sourelat", "26.8004").putString("soureclong", "75.8006")              // Jaipur plant
                .putString("destinationlat", "26.1683").putString("destinationlong", "75.7881")  // Tonk
                .putString("latitudekey", "25.3004").putString("longitudekey", "75.7502")        // Kota
                .commit();
    }

    /** The map holds only the centre marker, with the camera on it at zoom 12. */
    private static void assertCentre(GoogleMap map, String title, int icon, double lat, double lng) {
        // Marker and camera positions are compared as LatLng values, so the coordinates must match
        // exactly.
        LatLng at = new LatLng(lat, lng);
        assertEquals(at, map.getCameraPosition().target);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals(title, marker.getTitle());
        assertEquals(at, marker.getPosition());
        assertEquals(icon, marker.getIcon().getResourceId());
    }

    /** Opens the category dialog with the button and taps a category in it. */
    private static void pick(Activity poi, int category) {
        // The dialog must have closed after the tap, so a category that leaves it open fails here.
        tap(poi.findViewById(R.id.map_fab));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(category));
        assertFalse(dialog.isShowing());
    }

    private static List<String> titles(GoogleMap map) {
        // Titles come back in the map's marker order, which the tests use to check that the centre
        // marker stays first.
        return map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toList());
    }

    /** Once the screen is destroyed, a new fix no longer rewrites the stored current location. */
    private void assertNoFixAfterDestroy(ActivityController<?> screen) {
        // Destroying first means the fix below must be ignored; the stored latitude must still
        // read the value written before each test.
        screen.destroy();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // idle lets the simulated fix be delivered before the preference is read.
        idle();
        assertEquals("25.3004", pref("latitudekey"));
    }

    @Test
    public void tripMapCentresOnEachStoredPlaceAndAddsNearbyPlacesOfThePickedKind() {
        ActivityController<PoiActivity> screen = Robolectric.buildActivity(PoiActivity.class).setup();
        idle();
        PoiActivity poi = screen.get();
        GoogleMap map = poi.googleMap;
        assertCentre(map, "Vehicle Location", R.drawable.truck_map, 26.7012, 75.3034);

        pick(poi, R.id.atm);
        // Each pick replaces the previous category's places, so the map holds the centre marker
        // plus only the newest results.
        assertEquals(Arrays.asList("Vehicle Location", "Dudu Bazaar ATM"), titles(map));
        pick(poi, R.id.hospital);
        assertEquals(Arrays.asList("Vehicle Location", "Dudu Community Health Centre"), titles(map));
        pick(poi, R.id.gas_station);
        assertEquals(Arrays.asList("Vehicle Location", "Dudu Highway Fuel Point"), titles(map));
        // Adding places leaves the centre marker at the vehicle's stored position.
        assertEquals(new LatLng(26.7012, 75.3034), map.getMarkers().get(0).getPosition());

        shadowOf(poi).clickMenuItem(R.id.current_menu);
        assertCentre(map, "Current Location", R.drawable.mylocation, 25.3004, 75.7502);
        shadowOf(poi).clickMenuItem(R.id.destination_menu);
        assertCentre(map, "Destination Location", R.drawable.destination, 26.1683, 75.7881);
        // The police search runs around the destination, the centre shown when the category is
        // picked.
        pick(poi, R.id.police);
        assertEquals(Arrays.asList("Destination Location", "Tonk City Police Station"), titles(map));
        shadowOf(poi).clickMenuItem(R.id.source_menu);
        assertCentre(map, "Source Location", R.drawable.source, 26.8004, 75.8006);
        shadowOf(poi).clickMenuItem(R.id.vehicle_menu);
        assertCentre(map, "Vehicle Location", R.drawable.truck_map, 26.7012, 75.3034);
        assertNoFixAfterDestroy(screen);
    }

    @Test
    public void vehicleMapCentresOnTheVehicleOrTheDeviceAndAddsNearbyPlaces() {
        // PoiActivityVehicle starts from the same stored vehicle position as the trip screen.
        ActivityController<PoiActivityVehicle> screen = Robolectric.buildActivity(PoiActivityVehicle.class).setup();
        idle();
        PoiActivityVehicle poi = screen.get();
        GoogleMap map = poi.googleMap;
        assertCentre(map, "Vehicle Location", R.drawable.truck_map, 26.7012, 75.3034);
        pick(poi, R.id.atm);
        assertEquals(Arrays.asList("Vehicle Location", "Dudu Bazaar ATM"), titles(map));

        shadowOf(poi).clickMenuItem(R.id.current_menu);
        assertCentre(map, "Current Location", R.drawable.mylocation, 25.3004, 75.7502);
        pick(poi, R.id.gas_station);
        // Around the current location the fuel search returns a different place from the one found
        // around the vehicle in the trip screen test.
        assertEquals(Arrays.asList("Current Location", "Bundi Road Fuels"), titles(map));
        shadowOf(poi).clickMenuItem(R.id.vehicle_menu);
        assertCentre(map, "Vehicle Location", R.drawable.truck_map, 26.7012, 75.3034);
        assertNoFixAfterDestroy(screen);
    }

    @Test
    public void searchWithoutNetworkOrServerAddsNoPlaces() {
        // A null intent is enough, as the places come from the stored preferences.
        PoiActivity poi = launch(PoiActivity.class, null);
        setOnline(false);
        pick(poi, R.id.hospital);
        // Offline, the search stops at a toast and only the centre marker stays.
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Vehicle Location"), titles(poi.googleMap));

        setOnline(true);
        // The server address is taken from this system property, here a port with no listener, so
        // the request fails and no place is added.
        System.setProperty(NetworkHelper.SERVER_PROPERTY, "http://127.0.0.1:1");  // nothing listens there
        pick(poi, R.id.hospital);
        assertEquals(Arrays.asList("Vehicle Location"), titles(poi.googleMap));
    }
}
