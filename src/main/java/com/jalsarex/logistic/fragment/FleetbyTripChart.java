/*
 * Reads two parallel lists from the intent and draws one pie slice for each count, named by the
 * status at the same position.
 */
package com.jalsarex.logistic.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsarex.logistic.databinding.FleetbytripBinding;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie of the "count" values, each labelled by the "status" entry at the same position.
 */
public class FleetbyTripChart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FleetbytripBinding binding = FleetbytripBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ArrayList<String> status = (ArrayList<String>) getIntent().getSerializableExtra("status");
        ArrayList<Float> count = (ArrayList<Float>) getIntent().getSerializableExtra("count");
        List<PieEntry> entries = new ArrayList<>();
        // The loop runs over count, so status needs at least as many entries: count [4, 1] with
        // status ["Running", "Idle"] gives two slices, and a shorter status list throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < count.size(); i++) {
            entries.add(new PieEntry(count.get(i), status.get(i)));
        }
        binding.chart1.setData(new PieData(new PieDataSet(entries, "")));
        binding.chart1.invalidate();
    }
}
