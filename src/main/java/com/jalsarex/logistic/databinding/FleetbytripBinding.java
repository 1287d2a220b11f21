/*
 * Wraps the fleetbytrip layout, a RelativeLayout root holding one PieChart from the
 * com.github.mikephil.charting library, and resolves the chart once in bind so callers can use the
 * chart1 field directly. Inflating and binding follow the same pattern as the other binding
 * classes in this package.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.github.mikephil.charting.charts.PieChart;

public final class FleetbytripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PieChart chart1;

  private FleetbytripBinding(@NonNull RelativeLayout rootView, @NonNull PieChart chart1) {
    this.rootView = rootView;
    this.chart1 = chart1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetbytripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetbytripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw; with false, parent only shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fleetbytrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetbytripBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chart1;
      PieChart chart1 = (PieChart) rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      // Reached only with a non-null chart; the root cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new FleetbytripBinding((RelativeLayout) rootView, chart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
