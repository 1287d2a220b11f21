/*
 * Wraps one order-list row layout, a MaterialCardView, in a holder that exposes its text fields,
 * tag view and inner layout. Each inflate call ends in bind, which looks up destination, ll,
 * tagview, tripId, tripstarttime and vehicle in that order. It stops at the first missing one with
 * a NullPointerException that names it. Only when all six are found is the holder built.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.google.android.material.card.MaterialCardView;
import com.jude.tagview.TAGView;

public final class OrderListRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView destination;

  /**
   * Refers to the root card itself, the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView details;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TAGView tagview;

  @NonNull
  public final TextView tripId;

  @NonNull
  public final TextView tripstarttime;

  @NonNull
  public final TextView vehicle;

  /**
   * Private; instances come only from bind, so every field is non-null.
   */
  private OrderListRowBinding(@NonNull MaterialCardView rootView, @NonNull TextView destination,
      @NonNull MaterialCardView details, @NonNull LinearLayout ll, @NonNull TAGView tagview,
      @NonNull TextView tripId, @NonNull TextView tripstarttime, @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.destination = destination;
    this.details = details;
    this.ll = ll;
    this.tagview = tagview;
    this.tripId = tripId;
    this.tripstarttime = tripstarttime;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply. addView below attaches only
    // on request and throws if parent is null.
    View root = inflater.inflate(R.layout.order_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the view that was
    // absent. With destination and ll present but tagview absent, the error names tagview.
    missingId: {
      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      // Taken from the root by cast instead of lookup, so it needs no null check; a root of
      // another type throws ClassCastException.
      MaterialCardView details = (MaterialCardView) rootView;

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tagview;
      TAGView tagview = rootView.findViewById(id);
      if (tagview == null) {
        break missingId;
      }

      id = R.id.tripId;
      TextView tripId = rootView.findViewById(id);
      if (tripId == null) {
        break missingId;
      }

      id = R.id.tripstarttime;
      TextView tripstarttime = rootView.findViewById(id);
      if (tripstarttime == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = rootView.findViewById(id);
      if (vehicle == null) {
        break missingId;
      }

      return new OrderListRowBinding((MaterialCardView) rootView, destination, details, ll, tagview,
          tripId, tripstarttime, vehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
