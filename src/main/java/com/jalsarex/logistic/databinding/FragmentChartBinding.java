/*
 * Holds typed references to the fragment_chart layout: a ConstraintLayout root, two LinearLayouts
 * and eleven AppCompatTextViews. Callers get an instance from inflate, which creates the tree, or
 * from bind on a view they already have. bind is the single place where views are looked up, so
 * after construction every public field is non-null and no further findViewById calls are needed.
 * If any of the thirteen ids is absent the result is a NullPointerException whose message names
 * that id, and no partial holder is returned.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class FragmentChartBinding implements ViewBinding {
  /**
   * Private root; getRoot is its only accessor and returns the same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appwidgetTextlayout;

  @NonNull
  public final AppCompatTextView appwidgetTextvech;

  @NonNull
  public final AppCompatTextView detentionbycustomer;

  @NonNull
  public final AppCompatTextView detentionbydestination;

  @NonNull
  public final AppCompatTextView fleetstatusbycoonectivity;

  @NonNull
  public final AppCompatTextView fleetstatusbytrip;

  @NonNull
  public final AppCompatTextView fleetstatusbyvtype;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final AppCompatTextView ontimevsdelay;

  @NonNull
  public final AppCompatTextView ontimevsdelaytime;

  @NonNull
  public final AppCompatTextView tripstatusbysubstatus;

  @NonNull
  public final AppCompatTextView vechatdest;

  @NonNull
  public final AppCompatTextView vechatplant;

  /**
   * Arguments follow the field order, which is alphabetical by id, and each has already passed a
   * null check in bind.
   */
  private FragmentChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appwidgetTextlayout, @NonNull AppCompatTextView appwidgetTextvech,
      @NonNull AppCompatTextView detentionbycustomer,
      @NonNull AppCompatTextView detentionbydestination,
      @NonNull AppCompatTextView fleetstatusbycoonectivity,
      @NonNull AppCompatTextView fleetstatusbytrip, @NonNull AppCompatTextView fleetstatusbyvtype,
      @NonNull LinearLayout mainlayout, @NonNull AppCompatTextView ontimevsdelay,
      @NonNull AppCompatTextView ontimevsdelaytime,
      @NonNull AppCompatTextView tripstatusbysubstatus, @NonNull AppCompatTextView vechatdest,
      @NonNull AppCompatTextView vechatplant) {
    this.rootView = rootView;
    this.appwidgetTextlayout = appwidgetTextlayout;
    this.appwidgetTextvech = appwidgetTextvech;
    this.detentionbycustomer = detentionbycustomer;
    this.detentionbydestination = detentionbydestination;
    this.fleetstatusbycoonectivity = fleetstatusbycoonectivity;
    this.fleetstatusbytrip = fleetstatusbytrip;
    this.fleetstatusbyvtype = fleetstatusbyvtype;
    this.mainlayout = mainlayout;
    this.ontimevsdelay = ontimevsdelay;
    this.ontimevsdelaytime = ontimevsdelaytime;
    this.tripstatusbysubstatus = tripstatusbysubstatus;
    this.vechatdest = vechatdest;
    this.vechatplant = vechatplant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container: the root gets no parent-based layout parameters
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is attached by hand afterwards, so
    // the binding's root is always the inflated ConstraintLayout rather than the parent, and true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before the lookup and leaves the block on the first null; with thirteen
    // steps, a layout missing only vechatplant passes twelve checks and reports vechatplant.
    missingId: {
      id = R.id.appwidget_textlayout;
      LinearLayout appwidgetTextlayout = (LinearLayout) rootView.findViewById(id);
      if (appwidgetTextlayout == null) {
        break missingId;
      }

      id = R.id.appwidget_textvech;
      AppCompatTextView appwidgetTextvech = (AppCompatTextView) rootView.findViewById(id);
      if (appwidgetTextvech == null) {
        break missingId;
      }

      id = R.id.detentionbycustomer;
      AppCompatTextView detentionbycustomer = (AppCompatTextView) rootView.findViewById(id);
      if (detentionbycustomer == null) {
        break missingId;
      }

      id = R.id.detentionbydestination;
      AppCompatTextView detentionbydestination = (AppCompatTextView) rootView.findViewById(id);
      if (detentionbydestination == null) {
        break missingId;
      }

      id = R.id.fleetstatusbycoonectivity;
      AppCompatTextView fleetstatusbycoonectivity = (AppCompatTextView) rootView.findViewById(id);
      if (fleetstatusbycoonectivity == null) {
        break missingId;
      }

      id = R.id.fleetstatusbytrip;
      AppCompatTextView fleetstatusbytrip = (AppCompatTextView) rootView.findViewById(id);
      if (fleetstatusbytrip == null) {
        break missingId;
      }

      id = R.id.fleetstatusbyvtype;
      AppCompatTextView fleetstatusbyvtype = (AppCompatTextView) rootView.findViewById(id);
      if (fleetstatusbyvtype == null) {
        break missingId;
      }

      // The same id constant is used by the filter layout; the search here covers only this root
      // and its descendants, so the two layouts do not interfere.
      id = R.id.mainlayout;
      LinearLayout mainlayout = (LinearLayout) rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.ontimevsdelay;
      AppCompatTextView ontimevsdelay = (AppCompatTextView) rootView.findViewById(id);
      if (ontimevsdelay == null) {
        break missingId;
      }

      id = R.id.ontimevsdelaytime;
      AppCompatTextView ontimevsdelaytime = (AppCompatTextView) rootView.findViewById(id);
      if (ontimevsdelaytime == null) {
        break missingId;
      }

      id = R.id.tripstatusbysubstatus;
      AppCompatTextView tripstatusbysubstatus = (AppCompatTextView) rootView.findViewById(id);
      if (tripstatusbysubstatus == null) {
        break missingId;
      }

      id = R.id.vechatdest;
      AppCompatTextView vechatdest = (AppCompatTextView) rootView.findViewById(id);
      if (vechatdest == null) {
        break missingId;
      }

      id = R.id.vechatplant;
      AppCompatTextView vechatplant = (AppCompatTextView) rootView.findViewById(id);
      if (vechatplant == null) {
        break missingId;
      }

      // Casts of the root and of each found view throw ClassCastException, not the
      // NullPointerException below, when a view exists with the right id but the wrong class.
      return new FragmentChartBinding((ConstraintLayout) rootView, appwidgetTextlayout,
          appwidgetTextvech, detentionbycustomer, detentionbydestination,
          fleetstatusbycoonectivity, fleetstatusbytrip, fleetstatusbyvtype, mainlayout,
          ontimevsdelay, ontimevsdelaytime, tripstatusbysubstatus, vechatdest, vechatplant);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/vechatplant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
