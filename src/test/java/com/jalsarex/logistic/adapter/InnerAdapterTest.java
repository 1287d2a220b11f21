/*
 * Binds two legs through InnerAdapter into rows the adapter creates itself, and checks how
 * distance strings become whole kilometres and how time strings that do not parse are shown.
 */
package com.jalsarex.logistic.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;
import com.jalsarex.logistic.helper.Leg;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InnerAdapterTest extends AppTest {

    @Test
    public void distancesShowWholeKilometresAndNullTimesStayAsText() {
        // A bare activity is enough to give the list and the inflated rows a context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        InnerAdapter adapter = new InnerAdapter(list, activity);
        adapter.setData(Arrays.asList(
                new Leg("C", "O1", "D", null, null, "2500", "null", "- 1 500", "2026-01-01T10:00:00Z", "null", "01:00", "DONE"),
                new Leg("C", "O2", "D", null, null, "0", "999", "0", "null", "null", "", "OPEN")));
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder((InnerAdapter.ViewHolder) first, 0);
        // 2500 shows as 2 Km and "- 1 500" as -1 Km, so spaces are dropped and the kilometre value
        // is cut toward zero rather than rounded.
        assertEquals("2 Km", text(first.itemView, R.id.ldist_txt));
        assertEquals("0 Km", text(first.itemView, R.id.act_txt));
        assertEquals("-1 Km", text(first.itemView, R.id.distshort_txt));
        // A UTC time of 10:00 shows as 15:30:00 in day-month-year order, while the "null" string
        // stays as written.
        assertEquals("01-01-2026 15:30:00", text(first.itemView, R.id.cust_entry_txt));
        assertEquals("null", text(first.itemView, R.id.custexit_txt));

        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder((InnerAdapter.ViewHolder) second, 1);
        assertEquals("0 Km", text(second.itemView, R.id.ldist_txt));
        // "999" also shows as 0 Km, since a value under 1000 cuts to zero.
        assertEquals("0 Km", text(second.itemView, R.id.act_txt));
        assertEquals("0 Km", text(second.itemView, R.id.distshort_txt));
        assertEquals("null", text(second.itemView, R.id.cust_entry_txt));
    }
}
