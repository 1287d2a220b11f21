/*
 * Checks the trip details screen in two ways. Opened from the first row of the trip list, it must
 * show the trip's header fields, its one leg and its map markers. Opened directly with a trip id,
 * its floating button needs GPS before it stores the trip's coordinates and starts the
 * nearby-places screen. Signing in, following started screens and reading text go through helpers
 * inherited from AppTest.
 */
package com.jalsarex.logistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderDetailsActivityTest extends AppTest {

    @Test
    public void tappedTripShowsHeaderLegsAndMarkers() throws Exception {
        Activity main = follow(signIn("ops@fleet.test", "fleet123"));
        RecyclerView trips = main.findViewById(R.id.recyclerView);
        ViewGroup row = (ViewGroup) trips.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("TR1007", text(row, R.id.tripId));
        // A tap between a list change and the next layout has no position, and opens nothing.
        trips.getAdapter().notifyDataSetChanged();
        tap(row.findViewById(R.id.details));
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(row.findViewById(R.id.details));
        Activity details = follow(main);
        // The tapped row's trip id reaches the details screen as the "orderid" extra.
        assertEquals("TR1007", details.getIntent().getStringExtra("orderid"));

        assertEquals("Trip Id : TR1007", text(details, R.id.bottom_sheet_title));
        assertEquals("Vehicle : DL01LA4521", text(details, R.id.text_dummy_vehicle));
        assertEquals("In Progress", text(details, R.id.trip_status));
        assertEquals("61 Km", text(details, R.id.txt_ondist));
        assertEquals("0 Km", text(details, R.id.txt_returndist));
        assertEquals("56 Km/h", text(details, R.id.txt_velocity));
        assertEquals("ON", text(details, R.id.txt_power));
        // Time fields are not compared as text but through assertNear, with an offset built from
        // 60 or 3600, so the check does not hang on the exact clock reading.
        assertNear(-2 * 60, text(details, R.id.txt_lastdate));

        RecyclerView legs = details.findViewById(R.id.recylcerViewParent);
        assertEquals(1, legs.getAdapter().getItemCount());
        ViewGroup leg = (ViewGroup) legs.findViewHolderForAdapterPosition(0).itemView;
        // The leg header is the first child of the collapse view, and its text has two spaces
        // before the number.
        assertEquals("LEG  1", ((TextView) ((ViewGroup) leg.findViewById(R.id.collapse)).getChildAt(0)).getText().toString());
        assertEquals("Aravali Stone Works", text(leg, R.id.cust_txt));
        assertEquals("118 Km", text(leg, R.id.ldist_txt));
        assertEquals("0 Km", text(leg, R.id.act_txt));
        assertNear(2 * 3600, text(leg, R.id.initita_txt));
        assertNear(3 * 3600, text(leg, R.id.updateeta_txt));

        List<String> titles = new ArrayList<>();
        Marker truck = null;
        for (Marker m : map(details).getMarkers()) {
            titles.add(m.getTitle());
            // The truck marker is told apart by its "current" tag; every other marker must carry
            // the source icon when titled "Source" and the destination icon otherwise.
            if ("current".equals(m.getTag())) truck = m;
            else assertEquals(m.getTitle().equals("Source") ? R.drawable.source : R.drawable.destination, m.getIcon().getResourceId());
        }
        // Sorting makes the check independent of the order in which markers were added; the truck
        // marker's title is a place description rather than a fixed word.
        titles.sort(null);
        assertEquals(Arrays.asList("Destination", "NH48 near Dharuhera, Haryana", "Source"), titles);
        assertEquals(R.drawable.truck_map, truck.getIcon().getResourceId());
        assertEquals(28.1003, truck.getPosition().latitude, 1e-9);
        assertTrue(truck.isInfoWindowShown());
    }

    @Test
    public void fabNeedsGpsThenStoresTheTripsCoordinatesAndOpensPoi() throws Exception {
        // Signs in first, then launches the details screen directly with trip TR1002 instead of
        // tapping a row.
        signIn("ops@fleet.test", "fleet123");
        Activity details = launch(OrderDetailsActivity.class,
                new Intent(app, OrderDetailsActivity.class).putExtra("orderid", "TR1002"));
        assertEquals(PoiActivity.class.getName(), fabWithGpsOffThenOn(details).getComponent().getClassName());
        // Coordinates are compared as the stored strings, so their formatting counts: the source
        // latitude is stored as "26.8", not with trailing zeros.
        assertEquals("26.1683", pref("vehiclelat"));
        assertEquals("75.7881", pref("vehiclelong"));
        assertEquals("26.8", pref("sourelat"));
        assertEquals("75.8", pref("soureclong"));
        assertEquals("26.168", pref("destinationlat"));
        assertEquals("75.788", pref("destinationlong"));
    }
}
