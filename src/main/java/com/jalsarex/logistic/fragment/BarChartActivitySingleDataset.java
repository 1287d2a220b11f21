/*
 * Shows one bar set built from the "bar" extra and names its x positions with the "label" extra;
 * dataSet is also used by the two-set chart screen.
 */
package com.jalsarex.logistic.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsarex.logistic.databinding.ActivitySinglebarchartBinding;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars of the "bar" values, named on the x axis by the "label" entries.
 */
public class BarChartActivitySingleDataset extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySinglebarchartBinding binding = ActivitySinglebarchartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ArrayList<Float> bar = (ArrayList<Float>) getIntent().getSerializableExtra("bar");
        ArrayList<String> label = (ArrayList<String>) getIntent().getSerializableExtra("label");
        binding.idBarChart.setData(new BarData(dataSet(bar, "Count")));
        // Label i names the bar at x = i, so "bar" [5, 2] with "label" ["A", "B"] puts 5 under A
        // and 2 under B.
        binding.idBarChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(label));
        binding.idBarChart.invalidate();
    }

    /**
     * One bar per value, at x positions 0, 1, 2 …
     */
    static BarDataSet dataSet(List<Float> values, String name) {
        List<BarEntry> entries = new ArrayList<>();
        // An empty list gives a set with no bars; a null list, as when the extra is missing,
        // throws NullPointerException here.
        for (int i = 0; i < values.size(); i++) {
            entries.add(new BarEntry(i, values.get(i)));
        }
        return new BarDataSet(entries, name);
    }
}
