/*
 * Binds the map_dialogue layout, a LinearLayout holding eight ImageViews and nine RelativeLayouts,
 * to typed fields. inflate creates the view tree and passes its root to bind, which looks up all
 * seventeen views by id and only then builds the instance, so no field is left null. Several ids
 * differ only in letter case, such as Bus_station and bus_station or atM and atm. Each is a
 * separate resource id, and in these pairs one is found as an ImageView and the other as a
 * RelativeLayout.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class MapDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by Bus_station. This is distinct from busStation, which is found by bus_station as a
   * RelativeLayout.
   */
  @NonNull
  public final ImageView BusStation;

  @NonNull
  public final ImageView FireStation;

  @NonNull
  public final ImageView GasStation;

  @NonNull
  public final ImageView Hospital;

  @NonNull
  public final ImageView Parking;

  @NonNull
  public final ImageView Police;

  @NonNull
  public final ImageView TrainStation;

  /**
   * Found by the id atM, separate from the RelativeLayout field atm found by atm. The two names
   * differ only in case, so a slip in case reaches the other view.
   */
  @NonNull
  public final ImageView atM;

  @NonNull
  public final RelativeLayout atm;

  @NonNull
  public final RelativeLayout busStation;

  /**
   * This is the only RelativeLayout here without a matching ImageView field.
   */
  @NonNull
  public final RelativeLayout cross;

  @NonNull
  public final RelativeLayout fireStation;

  @NonNull
  public final RelativeLayout gasStation;

  @NonNull
  public final RelativeLayout hospital;

  @NonNull
  public final RelativeLayout parking;

  @NonNull
  public final RelativeLayout police;

  @NonNull
  public final RelativeLayout trainStation;

  private MapDialogueBinding(@NonNull LinearLayout rootView, @NonNull ImageView BusStation,
      @NonNull ImageView FireStation, @NonNull ImageView GasStation, @NonNull ImageView Hospital,
      @NonNull ImageView Parking, @NonNull ImageView Police, @NonNull ImageView TrainStation,
      @NonNull ImageView atM, @NonNull RelativeLayout atm, @NonNull RelativeLayout busStation,
      @NonNull RelativeLayout cross, @NonNull RelativeLayout fireStation,
      @NonNull RelativeLayout gasStation, @NonNull RelativeLayout hospital,
      @NonNull RelativeLayout parking, @NonNull RelativeLayout police,
      @NonNull RelativeLayout trainStation) {
    this.rootView = rootView;
    this.BusStation = BusStation;
    this.FireStation = FireStation;
    this.GasStation = GasStation;
    this.Hospital = Hospital;
    this.Parking = Parking;
    this.Police = Police;
    this.TrainStation = TrainStation;
    this.atM = atM;
    this.atm = atm;
    this.busStation = busStation;
    this.cross = cross;
    this.fireStation = fireStation;
    this.gasStation = gasStation;
    this.hospital = hospital;
    this.parking = parking;
    this.police = police;
    this.trainStation = trainStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the map_dialogue root itself, which bind must
    // receive. Attaching to parent, when asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.map_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ImageViews first. id is reassigned before each one, so a break
    // leaves it naming the first missing view. For example, if Gas_station is absent, the message
    // names Gas_station even when later views are missing too.
    missingId: {
      id = R.id.Bus_station;
      ImageView BusStation = rootView.findViewById(id);
      if (BusStation == null) {
        break missingId;
      }

      id = R.id.Fire_station;
      ImageView FireStation = rootView.findViewById(id);
      if (FireStation == null) {
        break missingId;
      }

      id = R.id.Gas_station;
      ImageView GasStation = rootView.findViewById(id);
      if (GasStation == null) {
        break missingId;
      }

      id = R.id.Hospital;
      ImageView Hospital = rootView.findViewById(id);
      if (Hospital == null) {
        break missingId;
      }

      id = R.id.Parking;
      ImageView Parking = rootView.findViewById(id);
      if (Parking == null) {
        break missingId;
      }

      id = R.id.Police;
      ImageView Police = rootView.findViewById(id);
      if (Police == null) {
        break missingId;
      }

      id = R.id.Train_station;
      ImageView TrainStation = rootView.findViewById(id);
      if (TrainStation == null) {
        break missingId;
      }

      id = R.id.atM;
      ImageView atM = rootView.findViewById(id);
      if (atM == null) {
        break missingId;
      }

      // findViewById matches the whole integer id, so atm and atM never find each other's view
      // even though their names differ only in case.
      id = R.id.atm;
      RelativeLayout atm = rootView.findViewById(id);
      if (atm == null) {
        break missingId;
      }

      id = R.id.bus_station;
      RelativeLayout busStation = rootView.findViewById(id);
      if (busStation == null) {
        break missingId;
      }

      id = R.id.cross;
      RelativeLayout cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.fire_station;
      RelativeLayout fireStation = rootView.findViewById(id);
      if (fireStation == null) {
        break missingId;
      }

      id = R.id.gas_station;
      RelativeLayout gasStation = rootView.findViewById(id);
      if (gasStation == null) {
        break missingId;
      }

      id = R.id.hospital;
      RelativeLayout hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.parking;
      RelativeLayout parking = rootView.findViewById(id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.police;
      RelativeLayout police = rootView.findViewById(id);
      if (police == null) {
        break missingId;
      }

      id = R.id.train_station;
      RelativeLayout trainStation = rootView.findViewById(id);
      if (trainStation == null) {
        break missingId;
      }

      // There are seventeen positional arguments, and most share a type with a neighbour. Their
      // order must match the constructor's parameters, because a swap would compile and tie the
      // wrong views to fields.
      return new MapDialogueBinding((LinearLayout) rootView, BusStation, FireStation, GasStation,
          Hospital, Parking, Police, TrainStation, atM, atm, busStation, cross, fireStation,
          gasStation, hospital, parking, police, trainStation);
    }
    // This point is reached only by a break. getResourceName turns the last assigned id into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
