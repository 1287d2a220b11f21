/*
 * Signs in, then drives the bottom navigation and checks that each tapped item moves the pager to
 * its page and that the page's list or total is filled once that page is shown.
 */
package com.jalsarex.logistic.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    /**
     * Counts the rows of the RecyclerView with the given id in the activity, so an adapter must
     * already be set on that list.
     */
    private static int rows(Activity main, int list) {
        return ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void bottomNavigationSwitchesPagesAndEachFillsWhenShown() throws Exception {
        Activity main = follow(signIn("ops@fleet.test", "fleet123"));
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(5, rows(main, R.id.recyclerView));
        // The vehicles list stays empty while its page has not been shown.
        assertEquals(0, rows(main, R.id.search_list));

        tap(main.findViewById(R.id.nav_dashboard));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Total Vehicles : 10", text(main, R.id.appwidget_textvech));

        tap(main.findViewById(R.id.nav_vehicles));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(11, rows(main, R.id.search_list));

        tap(main.findViewById(R.id.nav_trips));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(5, rows(main, R.id.recyclerView));
    }
}
