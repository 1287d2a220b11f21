/*
 * Signs in before each test and works the trips page: status tags swap the listed trips,
 * pull-to-refresh reloads the tag shown, and the filter dialog narrows the list by date range or
 * by transporter. The filter button's icon shows whether a filter is on. Rows are read by binding
 * the screen's own adapter. The default time zone, changed by one test, is put back after each.
 */
package com.jalsarex.logistic.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.adapter.OrderAdapter;
import com.yalantis.phoenix.PullToRefreshView;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TripFragmentTest extends AppTest {

    /**
     * The aborted tag's two trips, which any reload or reset of that tag must bring back.
     */
    private static final List<String> ABORTED = asList("TR0999 ABORTED", "TR0997 ABORTED");
    /**
     * Read when the test instance is built, before any test changes the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Activity main;

    @Before
    public void openTrips() throws Exception {
        main = follow(signIn("ops@fleet.test", "fleet123"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Each row as "trip badge", bound through the screen's own adapter. */
    private List<String> rows() {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per item reads every row the adapter holds, including rows not laid
            // out on screen.
            OrderAdapter.MyViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            rows.add(row.tripid.getText() + " " + row.tagView.getText());
        }
        return rows;
    }

    private void tapTag(int position) {
        // Tag 0 is the list shown on start, tag 1 lists completed trips and tag 2 lists aborted
        // ones.
        tap(((TagContainerLayout) main.findViewById(R.id.tagcontainerLayout1)).getTagView(position));
    }

    private Dialog openFilter() {
        tap(main.findViewById(R.id.filter));
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the filter's transporter picker, where all three start checked, and keeps only one. */
    private static void keepTransporter(Dialog filter, int keep) {
        tap(filter.findViewById(R.id.Transportername));
        // Clicking each name other than keep unchecks it, and the positive button then confirms
        // the pick.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView names = pick.getListView();
        for (int i = 0; i < 3; i++) {
            if (i != keep) names.performItemClick(null, i, i);
        }
        tap(pick.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private int filterIcon() {
        // The drawable's source resource id tells the plain filter icon from the green one.
        return shadowOf(((ImageButton) main.findViewById(R.id.filter)).getDrawable()).getCreatedFromResId();
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // A drag at one x from y 10 to y 300, 290 pixels down over 100 ms, after which idle lets
        // the view react.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        idle();
    }

    @Test
    public void statusTagsListTheirTripsWithBadgesAndPullReloadsTheShownTag() {
        assertEquals(asList("TR1007 Towards Destination", "TR1001 Towards Destination", "TR1002 At Destination",
                "TR1003 At Destination", "TR1004 Returning"), rows());
        tapTag(1);
        assertEquals(asList("TR0998 COMPLETED", "TR0996 COMPLETED", "TR0995 COMPLETED"), rows());
        tapTag(2);
        assertEquals(ABORTED, rows());

        Dialog lastWait = ShadowDialog.getLatestDialog();
        PullToRefreshView refresh = main.findViewById(R.id.pull_to_refresh);
        pull(refresh);
        // Right after the pull no new wait dialog exists; the reload only shows one within 1000 ms
        // of main-looper time.
        assertSame(lastWait, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Dialog reload = ShadowDialog.getLatestDialog();
        assertNotSame(lastWait, reload);
        // The reload's dialog is already closed, refreshing has stopped and the list still shows
        // the aborted tag, so the pull reloads the shown tag.
        assertFalse(reload.isShowing());
        assertFalse(refresh.isRefreshing());
        assertEquals(ABORTED, rows());
    }

    @Test
    public void dateRangeNarrowsTheRowsAndCancelRestoresTheWeek() {
        // The local clock reads about noon, so "Yesterday" spans 12 to 36 hours ago on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        tapTag(2);
        Dialog filter = openFilter();
        tap(filter.findViewById(R.id.date));
        // Item 1 of the range list is "Yesterday"; idle lets the choice reach the filter's date
        // field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("Yesterday", text(filter.getWindow().getDecorView(), R.id.date));
        tap(filter.findViewById(R.id.btn_submit));
        assertFalse(filter.isShowing());
        assertEquals(asList("TR0999 ABORTED"), rows());
        // An applied filter turns the button icon green.
        assertEquals(R.drawable.filter_green, filterIcon());

        // A range with no trips empties the list.
        filter = openFilter();
        tap(filter.findViewById(R.id.date));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        tap(filter.findViewById(R.id.btn_submit));
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(), rows());

        tap(openFilter().findViewById(R.id.btn_cancel));
        // Cancel drops the filter, bringing back both aborted trips and the plain icon.
        assertEquals(ABORTED, rows());
        assertEquals(R.drawable.ic_baseline_filter_alt_24, filterIcon());
    }

    @Test
    public void transporterPickKeepsOnlyThatTransportersTrips() {
        // A page whose view is built again keeps one id per stored transporter.
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        TripFragment trips = (TripFragment) fragments.getFragments().get(0);
        // Detaching and attaching the fragment rebuilds its view while keeping the same instance
        // and its fields.
        fragments.beginTransaction().detach(trips).commitNow();
        fragments.beginTransaction().attach(trips).commitNow();
        idle();
        assertEquals(asList("6200", "6201", "6202"), trips.transidArray);

        tapTag(1);
        Dialog filter = openFilter();
        keepTransporter(filter, 0);
        // The picker's choice is written into the filter's transporter field before submit.
        assertEquals("Aravali Roadways", text(filter.getWindow().getDecorView(), R.id.Transportername).trim());
        tap(filter.findViewById(R.id.btn_submit));
        assertEquals(asList("TR0996 COMPLETED", "TR0995 COMPLETED"), rows());

        // Picking again in the same dialog replaces the earlier pick.
        filter = openFilter();
        keepTransporter(filter, 0);
        // The picker opens with all three names checked again, so keeping 1 clicks names 0 and 2
        // and leaves only the second transporter.
        keepTransporter(filter, 1);
        assertEquals("Desert Line Carriers", text(filter.getWindow().getDecorView(), R.id.Transportername).trim());
        tap(filter.findViewById(R.id.btn_submit));
        // Among the completed trips, only TR0998 belongs to the second transporter.
        assertEquals(asList("TR0998 COMPLETED"), rows());
    }
}
