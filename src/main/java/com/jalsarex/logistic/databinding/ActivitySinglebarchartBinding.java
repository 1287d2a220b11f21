/*
 * Inflates the activity_singlebarchart layout and exposes its RelativeLayout root and single
 * BarChart, looked up by the same R.id.idBarChart constant the bar chart layout uses.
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
import com.github.mikephil.charting.charts.BarChart;

public final class ActivitySinglebarchartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart idBarChart;

  private ActivitySinglebarchartBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart idBarChart) {
    this.rootView = rootView;
    this.idBarChart = idBarChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglebarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglebarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, if requested, added afterwards, so bind sees the
    // layout's root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_singlebarchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglebarchartBinding bind(@NonNull View rootView) {
    int id;
    // If the chart is not found, control leaves the block with id set to R.id.idBarChart and falls
    // through to the exception.
    missingId: {
      id = R.id.idBarChart;
      BarChart idBarChart = rootView.findViewById(id);
      if (idBarChart == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySinglebarchartBinding((RelativeLayout) rootView, idBarChart);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
