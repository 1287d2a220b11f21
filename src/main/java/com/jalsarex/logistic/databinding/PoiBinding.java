/*
 * Wraps the poi layout, rooted in a CoordinatorLayout, in a holder that exposes its map floating
 * action button and seek bar. Both inflate overloads delegate to bind, which requires map_fab and
 * then seekBar to be found by ID. It reports the first missing one by resource name in a
 * NullPointerException.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PoiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton mapFab;

  @NonNull
  public final SeekBar seekBar;

  private PoiBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton mapFab,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.mapFab = mapFab;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout params here. Attaching waits for the check below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup so the code after the block can name it; if map_fab is missing,
    // seekBar is never looked up.
    missingId: {
      id = R.id.map_fab;
      FloatingActionButton mapFab = rootView.findViewById(id);
      if (mapFab == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException.
      return new PoiBinding((CoordinatorLayout) rootView, mapFab, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
