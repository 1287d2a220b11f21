/*
 * Holds direct references to the views of the bottom_sheet_content_vehicle layout, whose root must
 * be a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated view to bind, and both paths end in bind. bind looks up each required
 * child by id and builds the holder only when all eleven are found. After that the public fields
 * and getRoot give typed access to the views without further lookups, and a missing view is
 * reported as a NullPointerException naming its resource.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class BottomSheetContentVehicleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot; the child views
   * below are public final references set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textDummyDevice;

  @NonNull
  public final TextView tripStatus;

  @NonNull
  public final TextView txtCustname;

  @NonNull
  public final TextView txtLastdate;

  @NonNull
  public final TextView txtNoorder;

  @NonNull
  public final TextView txtPower;

  @NonNull
  public final TextView txtTripqty;

  @NonNull
  public final TextView txtTripstart;

  @NonNull
  public final TextView txtVelocity;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BottomSheetContentVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ScrollView scrollview,
      @NonNull TextView textDummyDevice, @NonNull TextView tripStatus,
      @NonNull TextView txtCustname, @NonNull TextView txtLastdate, @NonNull TextView txtNoorder,
      @NonNull TextView txtPower, @NonNull TextView txtTripqty, @NonNull TextView txtTripstart,
      @NonNull TextView txtVelocity) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.scrollview = scrollview;
    this.textDummyDevice = textDummyDevice;
    this.tripStatus = tripStatus;
    this.txtCustname = txtCustname;
    this.txtLastdate = txtLastdate;
    this.txtNoorder = txtNoorder;
    this.txtPower = txtPower;
    this.txtTripqty = txtTripqty;
    this.txtTripstart = txtTripstart;
    this.txtVelocity = txtVelocity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BottomSheetContentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // suited to that parent, and attaching is done separately below; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_content_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContentVehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and each one sets id first: if txt_power is absent, the seven
    // earlier lookups succeed, id holds R.id.txt_power when the break skips the return, and the
    // message ends with a name of the form package:id/txt_power.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) rootView.findViewById(id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_dummy_device;
      TextView textDummyDevice = (TextView) rootView.findViewById(id);
      if (textDummyDevice == null) {
        break missingId;
      }

      id = R.id.trip_status;
      TextView tripStatus = (TextView) rootView.findViewById(id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.txt_custname;
      TextView txtCustname = (TextView) rootView.findViewById(id);
      if (txtCustname == null) {
        break missingId;
      }

      id = R.id.txt_lastdate;
      TextView txtLastdate = (TextView) rootView.findViewById(id);
      if (txtLastdate == null) {
        break missingId;
      }

      id = R.id.txt_noorder;
      TextView txtNoorder = (TextView) rootView.findViewById(id);
      if (txtNoorder == null) {
        break missingId;
      }

      id = R.id.txt_power;
      TextView txtPower = (TextView) rootView.findViewById(id);
      if (txtPower == null) {
        break missingId;
      }

      id = R.id.txt_tripqty;
      TextView txtTripqty = (TextView) rootView.findViewById(id);
      if (txtTripqty == null) {
        break missingId;
      }

      id = R.id.txt_tripstart;
      TextView txtTripstart = (TextView) rootView.findViewById(id);
      if (txtTripstart == null) {
        break missingId;
      }

      id = R.id.txt_velocity;
      TextView txtVelocity = (TextView) rootView.findViewById(id);
      if (txtVelocity == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if a view of another type is
      // passed in, as do the casts above when an id belongs to a view of a different class.
      return new BottomSheetContentVehicleBinding((LinearLayout) rootView, bottomSheetTitle,
          scrollview, textDummyDevice, tripStatus, txtCustname, txtLastdate, txtNoorder, txtPower,
          txtTripqty, txtTripstart, txtVelocity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
