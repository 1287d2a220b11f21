/*
 * Signs in before each test, opens the vehicle details screen for a vehicle number passed as the
 * "vehicle" extra, and checks the shown record with its single truck marker at the last position.
 * A vehicle with no position data gets a toast and an empty map. The floating button needs GPS,
 * stores the vehicle's position and opens the vehicle's nearby-places screen.
 */
package com.jalsarex.logistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.google.android.gms.maps.model.Marker;
import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VehicleDetailsActivityTest extends AppTest {

    @Before
    public void signInFirst() {
        signIn("ops@fleet.test", "fleet123");
    }

    /**
     * Launches the screen straight with the extra, without going through any list.
     */
    private Activity open(String vehicle) {
        return launch(VehicleDetailsActivity.class, new Intent(app, VehicleDetailsActivity.class).putExtra("vehicle", vehicle));
    }

    @Test
    public void showsTheRecordAndLastPosition() throws Exception {
        Activity details = open("RJ09GC6531");
        assertEquals("RJ09GC6531", text(details, R.id.bottom_sheet_title));
        assertEquals("Device No : DEV-880104", text(details, R.id.text_dummy_device));
        assertEquals("MARKET", text(details, R.id.trip_status));
        assertEquals("6201", text(details, R.id.txt_custname));
        assertEquals("Desert Line Carriers", text(details, R.id.txt_noorder));
        assertEquals("3018", text(details, R.id.txt_tripstart));
        assertEquals("Kota Plant", text(details, R.id.txt_tripqty));
        // Speed here uses a lower-case "km/h", unlike the trip details screen's "Km/h".
        assertEquals("41 km/h", text(details, R.id.txt_velocity));
        assertEquals("ON", text(details, R.id.txt_power));
        assertNear(-20 * 60, text(details, R.id.txt_lastdate));
        List<Marker> markers = map(details).getMarkers();
        assertEquals(1, markers.size());
        assertEquals("Bundi Road, Kota, Rajasthan", markers.get(0).getTitle());
        assertEquals(R.drawable.truck_map, markers.get(0).getIcon().getResourceId());
        assertEquals(25.3004, markers.get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void vehicleWithoutPositionToastsAndLeavesTheMapEmpty() {
        Activity details = open("RJ09GB0637");
        // The toast is raised while the screen opens, yet the title is still filled from the
        // extra.
        assertEquals("No CSR data found", ShadowToast.getTextOfLatestToast());
        assertEquals("RJ09GB0637", text(details, R.id.bottom_sheet_title));
        assertTrue(map(details).getMarkers().isEmpty());
    }

    @Test
    public void fabNeedsGpsThenStoresThePositionAndOpensPoi() {
        Activity details = open("RJ09GC6531");
        assertEquals(PoiActivityVehicle.class.getName(), fabWithGpsOffThenOn(details).getComponent().getClassName());
        // The stored strings equal the marker position shown in the first test for this same
        // vehicle.
        assertEquals("25.3004", pref("vehiclelat"));
        assertEquals("75.7502", pref("vehiclelong"));
    }
}
