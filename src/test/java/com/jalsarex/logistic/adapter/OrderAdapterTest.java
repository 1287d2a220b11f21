/*
 * Builds orders with different main statuses and substatuses, binds each through OrderAdapter into
 * one reused row, and checks the badge text and the shown start time.
 */
package com.jalsarex.logistic.adapter;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.helper.Order;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OrderAdapterTest extends AppTest {

    @Test
    public void badgeFollowsMainStatusThenSubstatusAndKeepsUnknownText() {
        // Each case is main status, substatus and expected badge. A completed or aborted main
        // status wins over the substatus in any letter case. An in-progress trip shows a named
        // badge for a known substatus, so "AtSource" becomes "At Plant". An unknown substatus
        // keeps its own text.
        String[][] cases = {
                {"COMPLETED", "ATCUSTOMER", "COMPLETED"},
                {"aborted", "RETURN", "ABORTED"},
                {"INPROGRESS", "AtSource", "At Plant"},
                {"INPROGRESS", "LOADING", "LOADING"},
        };
        List<Order> orders = new ArrayList<>();
        for (String[] c : cases) {
            orders.add(new Order("RJ09GA5081", "TR1", "2024-05-01T10:00:00Z", c[1], "Ajmer Depot", "Aravali Roadways", c[0]));
        }
        orders.add(new Order("RJ09GA5081", "TR2", "null", "ATSOURCE", "Ajmer Depot", "Aravali Roadways", "INPROGRESS"));
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        OrderAdapter adapter = new OrderAdapter(context, orders);
        OrderAdapter.MyViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        for (int i = 0; i < cases.length; i++) {
            adapter.bindViewHolder(row, i);
            assertEquals(cases[i][2], row.tagView.getText().toString());
            // A UTC start of 10:00 shows as 15:30:00.
            assertEquals("01-05-2024 15:30:00", row.eta.getText().toString());
        }
        // A start time that does not parse shows as it came, not the recycled row's time.
        adapter.bindViewHolder(row, cases.length);
        assertEquals("null", row.eta.getText().toString());
    }
}
