/*
 * Inflates the activity_barchart layout and holds typed references to its RelativeLayout root and
 * its one BarChart, failing fast if the chart is absent.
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

public final class ActivityBarchartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart idBarChart;

  private ActivityBarchartBinding(@NonNull RelativeLayout rootView, @NonNull BarChart idBarChart) {
    this.rootView = rootView;
    this.idBarChart = idBarChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back rather than the parent,
    // then adds it by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_barchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarchartBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps the looked-up id in id, so the exception names the missing
    // view.
    missingId: {
      id = R.id.idBarChart;
      BarChart idBarChart = rootView.findViewById(id);
      if (idBarChart == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityBarchartBinding((RelativeLayout) rootView, idBarChart);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
