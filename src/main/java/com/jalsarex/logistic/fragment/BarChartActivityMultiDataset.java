/*
 * Takes two float lists from the intent, builds one bar set from each with
 * BarChartActivitySingleDataset.dataSet, and names the x positions with five fixed bucket labels.
 */
package com.jalsarex.logistic.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsarex.logistic.databinding.ActivityBarchartBinding;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Active ("bar1") and empty ("bar2") vehicles side by side over the five time buckets that
 * ChartFragment reads.
 */
public class BarChartActivityMultiDataset extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBarchartBinding binding = ActivityBarchartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ArrayList<Float> active = (ArrayList<Float>) getIntent().getSerializableExtra("bar1");
        ArrayList<Float> empty = (ArrayList<Float>) getIntent().getSerializableExtra("bar2");
        // Both sets place value i at x = i, so the active and empty bars for a bucket share one x
        // position; a list missing from the intent throws NullPointerException inside dataSet.
        binding.idBarChart.setData(new BarData(BarChartActivitySingleDataset.dataSet(active, "Active"),
                BarChartActivitySingleDataset.dataSet(empty, "Empty")));
        binding.idBarChart.getXAxis().setValueFormatter(
                new IndexAxisValueFormatter(Arrays.asList(">0-4", "4-12", "12-24", "24-48", "48+")));
        // Redraws the chart with the data and formatter set above.
        binding.idBarChart.invalidate();
    }
}
