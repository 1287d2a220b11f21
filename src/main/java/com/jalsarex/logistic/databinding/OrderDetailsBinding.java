/*
 * Wraps the order-details layout, rooted in a CoordinatorLayout, in a holder that exposes its
 * bottom sheet scroll view and floating action button. Inflating goes through bind, which checks
 * bottom_sheet and then fab by ID. It throws a NullPointerException naming the first one missing.
 * coordinatorlayout and getRoot both refer to the same root object.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final FloatingActionButton fab;

  private OrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull CoordinatorLayout coordinatorlayout,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinatorlayout = coordinatorlayout;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout params. It is added to
    // parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      return new OrderDetailsBinding((CoordinatorLayout) rootView, bottomSheet, coordinatorlayout,
          fab);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.fab when the sheet was found but
    // the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
