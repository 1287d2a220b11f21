/*
 * Exercises VehicleFragment's vehicle list after signing in and switching to the vehicles tab:
 * filtering by typed text, by a speech recognizer result and by the clear button, and what a row
 * tap launches. openVehiclesPage finds the fragment and its root view before each test, and the
 * helpers list(), shown() and search() all work inside that view. Expected counts and
 * registrations depend on the data behind the signed-in account.
 */
package com.jalsarex.logistic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.activity.OrderDetailsActivity;
import com.jalsarex.logistic.activity.VehicleDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VehicleFragmentTest extends AppTest {

    /**
     * Set by openVehiclesPage before each test; page is the fragment's root view, and every helper
     * lookup searches inside it.
     */
    private Activity main;
    private VehicleFragment fragment;
    private View page;

    @Before
    public void openVehiclesPage() throws Exception {
        main = follow(signIn("ops@fleet.test", "fleet123"));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_vehicles);
        idle();
        // Optional.get() throws NoSuchElementException when no VehicleFragment is attached, so a
        // failed tab switch fails here rather than in a test.
        fragment = (VehicleFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VehicleFragment).findFirst().get();
        page = fragment.getView();
    }

    private RecyclerView list() {
        return page.findViewById(R.id.search_list);
    }

    /**
     * Reads each item's title in adapter order. findViewHolderForAdapterPosition returns null for
     * an item that is not laid out, so this only works while every match is on screen, as with the
     * short filtered lists it is used on.
     */
    private List<String> shown() {
        RecyclerView list = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.search_title_text_view));
        }
        return names;
    }

    private void search(String text) {
        ((TextView) page.findViewById(R.id.search_edit_text)).setText(text);
        idle();
    }

    @Test
    public void listsTheTransportersVehiclesAndFiltersThem() {
        assertEquals(11, list().getAdapter().getItemCount());
        // Matching is by substring: GC65 sits inside both registrations shown, which come in list
        // order.
        search("GC65");
        assertEquals(Arrays.asList("RJ09GC6531", "RJ09GC6546"), shown());

        // Two transcriptions are passed, and only the first, dl01, lands in the search field; its
        // lower-case letters still match DL01LA4521, so the filter ignores case.
        ArrayList<String> spoken = new ArrayList<>(Arrays.asList("dl01", "deal one"));
        fragment.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken));
        idle();
        assertEquals("dl01", text(page, R.id.search_edit_text));
        assertEquals(Arrays.asList("DL01LA4521"), shown());

        search("zz");
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_search_results_found_text).getVisibility());
        // An empty query brings back all 11 rows and hides the message as INVISIBLE, not GONE.
        search("");
        assertEquals(View.INVISIBLE, page.findViewById(R.id.no_search_results_found_text).getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(11, list().getAdapter().getItemCount());

        // Recreates the no-results state so that the clear button is tested from it.
        search("zz");

        tap(page.findViewById(R.id.clear_search_query));
        assertEquals("", text(page, R.id.search_edit_text));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.no_search_results_found_text).getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(11, list().getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheTripWhenInProgressElseTheVehicle() {
        search("5081");
        View row = list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details);
        // A tap between a list change and the next layout has no position, and sends nothing.
        list().getAdapter().notifyDataSetChanged();
        tap(row);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Offline, a tap only warns and leaves no wait dialog open.
        setOnline(false);
        tap(row);
        assertEquals("No Internet !!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        setOnline(true);
        // The row is looked up again instead of reusing row, since the data-set change above may
        // have rebound its holder.
        tap(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details));
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        // 5081 names a vehicle on a trip, so the tap sends the trip id TR1001 as orderid; 1009
        // below does not, and its tap sends the registration as vehicle.
        assertEquals("TR1001", trip.getStringExtra("orderid"));

        search("1009");
        tap(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details));
        Intent vehicle = shadowOf(main).getNextStartedActivity();
        assertEquals(VehicleDetailsActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("RJ09GB1009", vehicle.getStringExtra("vehicle"));
    }
}
