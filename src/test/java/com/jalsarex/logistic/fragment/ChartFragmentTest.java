/*
 * Checks that the dashboard layout shows only once its page is selected and reports the vehicle
 * total. It then taps each tile and reads the chart that opens as text: the fleet-by-trip screen
 * as a pie of labels and values, every other screen as bars. One tile opens nothing.
 */
package com.jalsarex.logistic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.R;

import org.junit.Test;

public class ChartFragmentTest extends AppTest {

    /** Taps a tile and renders the chart it opens as "label=value ..." (bars: "label=set1/set2"). */
    private static String chartOf(Activity main, int tile) throws Exception {
        tap(main.findViewById(tile));
        Activity chart = follow(main);
        StringBuilder out = new StringBuilder();
        // Only FleetbyTripChart is read as a pie; every other screen must hold a bar chart with id
        // idBarChart.
        if (chart instanceof FleetbyTripChart) {
            PieDataSet pie = ((PieChart) chart.findViewById(R.id.chart1)).getData().getDataSet();
            for (int i = 0; i < pie.getEntryCount(); i++) {
                out.append(' ').append(pie.getEntryForIndex(i).getLabel()).append('=')
                        .append((int) pie.getEntryForIndex(i).getValue());
            }
        } else {
            BarChart chartView = chart.findViewById(R.id.idBarChart);
            BarData bars = chartView.getData();
            // The first data set fixes how many bars are read, so each other set must have at
            // least as many entries.
            for (int j = 0; j < bars.getDataSetByIndex(0).getEntryCount(); j++) {
                // The label comes from the x-axis formatter for index j and the sets' values
                // follow joined by "/", so ">0-4=0/1" means 0 in the first set and 1 in the
                // second.
                out.append(' ').append(chartView.getXAxis().getValueFormatter().getFormattedValue(j)).append('=');
                for (int i = 0; i < bars.getDataSetCount(); i++) {
                    out.append(i > 0 ? "/" : "").append((int) bars.getDataSetByIndex(i).getEntryForIndex(j).getY());
                }
            }
        }
        // trim drops the space written before the first entry.
        return out.toString().trim();
    }

    /**
     * The dashboard asks for a fixed list of vehicles; 10 of them exist in the stand-in data. The
     * expected counts are the stand-in server's answers for those 10 (see stubs/fleet-data.json).
     */
    @Test
    public void dashboardShowsTheTotalAndEachTileChartsTheServersCounts() throws Exception {
        Activity main = follow(signIn("ops@fleet.test", "fleet123"));
        View layout = main.findViewById(R.id.mainlayout);
        // The dashboard layout stays hidden until its page is selected and idle has let it fill.
        assertEquals(View.GONE, layout.getVisibility());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_dashboard);
        idle();
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals("Total Vehicles : 10", text(main, R.id.appwidget_textvech));

        // The status splits each sum to the total of 10 (6+3+1, 6+2+2 and 5+4+1), while the
        // on-time split 1+5 and the substatus split 1+1+3+1 each sum to the 6 trucks on trip.
        assertEquals("ON TRIP=6 EMPTY=3 UNDEPLOYED=1", chartOf(main, R.id.fleetstatusbytrip));
        assertEquals("CONNECTED=6 UNREACHABLE=2 EPF=2", chartOf(main, R.id.fleetstatusbycoonectivity));
        assertEquals("DEDICATED=5 MARKET=4 OTHERS=1", chartOf(main, R.id.fleetstatusbyvtype));
        assertEquals("ON TIME=1 DELAYED=5", chartOf(main, R.id.ontimevsdelay));
        assertEquals(">0-4=1 4-12=1 12-24=1 24-48=1 48+=1", chartOf(main, R.id.ontimevsdelaytime));
        assertEquals(">0-4=0/1 4-12=0/0 12-24=0/1 24-48=1/0 48+=0/1", chartOf(main, R.id.vechatplant));
        assertEquals(">0-4=1 4-12=1 12-24=0 24-48=0 48+=1", chartOf(main, R.id.vechatdest));
        assertEquals("At Plant=1 Towards Destination=1 At Destination=3 Returning=1",
                chartOf(main, R.id.tripstatusbysubstatus));
        assertEquals("Banas Constructions=1 Mewar Readymix=1 Yamuna Realty=1", chartOf(main, R.id.detentionbycustomer));

        tap(main.findViewById(R.id.detentionbydestination));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
