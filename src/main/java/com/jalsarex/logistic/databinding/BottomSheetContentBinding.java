/*
 * Inflates the bottom_sheet_content layout and binds fifteen views under its LinearLayout root: a
 * title TextView, a RecyclerView, a ScrollView and twelve more TextViews. bind looks each one up
 * by id in a fixed order and builds the binding only when all are present, so the public final
 * fields are never null once an instance exists. A missing view ends binding with a
 * NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class BottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView recylcerViewParent;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textDummyVehicle;

  @NonNull
  public final TextView tripStatus;

  @NonNull
  public final TextView txtCustname;

  @NonNull
  public final TextView txtLastdate;

  @NonNull
  public final TextView txtNoorder;

  @NonNull
  public final TextView txtOndist;

  @NonNull
  public final TextView txtPower;

  @NonNull
  public final TextView txtReturndist;

  @NonNull
  public final TextView txtTansid;

  @NonNull
  public final TextView txtTripqty;

  @NonNull
  public final TextView txtTripstart;

  @NonNull
  public final TextView txtVelocity;

  /**
   * Thirteen of the parameters are TextViews, so the order at the call in bind is the only thing
   * tying each view to its field; reordering either side still compiles but mis-wires the labels.
   */
  private BottomSheetContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull RecyclerView recylcerViewParent,
      @NonNull ScrollView scrollview, @NonNull TextView textDummyVehicle,
      @NonNull TextView tripStatus, @NonNull TextView txtCustname, @NonNull TextView txtLastdate,
      @NonNull TextView txtNoorder, @NonNull TextView txtOndist, @NonNull TextView txtPower,
      @NonNull TextView txtReturndist, @NonNull TextView txtTansid, @NonNull TextView txtTripqty,
      @NonNull TextView txtTripstart, @NonNull TextView txtVelocity) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.recylcerViewParent = recylcerViewParent;
    this.scrollview = scrollview;
    this.textDummyVehicle = textDummyVehicle;
    this.tripStatus = tripStatus;
    this.txtCustname = txtCustname;
    this.txtLastdate = txtLastdate;
    this.txtNoorder = txtNoorder;
    this.txtOndist = txtOndist;
    this.txtPower = txtPower;
    this.txtReturndist = txtReturndist;
    this.txtTansid = txtTansid;
    this.txtTripqty = txtTripqty;
    this.txtTripstart = txtTripstart;
    this.txtVelocity = txtVelocity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind gets the layout's own root; when attachToParent is
    // true the root is added afterwards, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reuses id, so when a view is missing the break leaves id naming that view,
    // which the message below reports.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = rootView.findViewById(id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.recylcerViewParent;
      // findViewById searches the root and all of its descendants, so views nested at any depth
      // are found. A view with this id but of another class throws ClassCastException rather than
      // counting as missing.
      RecyclerView recylcerViewParent = rootView.findViewById(id);
      if (recylcerViewParent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_dummy_vehicle;
      TextView textDummyVehicle = rootView.findViewById(id);
      if (textDummyVehicle == null) {
        break missingId;
      }

      id = R.id.trip_status;
      TextView tripStatus = rootView.findViewById(id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.txt_custname;
      TextView txtCustname = rootView.findViewById(id);
      if (txtCustname == null) {
        break missingId;
      }

      id = R.id.txt_lastdate;
      TextView txtLastdate = rootView.findViewById(id);
      if (txtLastdate == null) {
        break missingId;
      }

      // For example, if both txt_noorder and txt_velocity are absent, the break happens here and
      // only txt_noorder appears in the exception.
      id = R.id.txt_noorder;
      TextView txtNoorder = rootView.findViewById(id);
      if (txtNoorder == null) {
        break missingId;
      }

      id = R.id.txt_ondist;
      TextView txtOndist = rootView.findViewById(id);
      if (txtOndist == null) {
        break missingId;
      }

      id = R.id.txt_power;
      TextView txtPower = rootView.findViewById(id);
      if (txtPower == null) {
        break missingId;
      }

      id = R.id.txt_returndist;
      TextView txtReturndist = rootView.findViewById(id);
      if (txtReturndist == null) {
        break missingId;
      }

      id = R.id.txt_tansid;
      TextView txtTansid = rootView.findViewById(id);
      if (txtTansid == null) {
        break missingId;
      }

      id = R.id.txt_tripqty;
      TextView txtTripqty = rootView.findViewById(id);
      if (txtTripqty == null) {
        break missingId;
      }

      id = R.id.txt_tripstart;
      TextView txtTripstart = rootView.findViewById(id);
      if (txtTripstart == null) {
        break missingId;
      }

      id = R.id.txt_velocity;
      // This is the last check; reaching the return below means all fifteen lookups succeeded.
      TextView txtVelocity = rootView.findViewById(id);
      if (txtVelocity == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and the views found
      // above are passed in the constructor's order.
      return new BottomSheetContentBinding((LinearLayout) rootView, bottomSheetTitle,
          recylcerViewParent, scrollview, textDummyVehicle, tripStatus, txtCustname, txtLastdate,
          txtNoorder, txtOndist, txtPower, txtReturndist, txtTansid, txtTripqty, txtTripstart,
          txtVelocity);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
