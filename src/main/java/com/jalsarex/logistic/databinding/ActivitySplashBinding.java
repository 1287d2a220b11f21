/*
 * Inflates the activity_splash layout and binds its two image views and one text view under a
 * RelativeLayout root, throwing when any of the three is absent.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carlogo;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView imgLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView carlogo,
      @NonNull TextView dot, @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.carlogo = carlogo;
    this.dot = dot;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; attaching, when asked, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run carlogo, dot, imgLogo in that order. For example, a missing dot breaks out with
    // id equal to R.id.dot, and the carlogo already found is discarded.
    missingId: {
      id = R.id.carlogo;
      ImageView carlogo = rootView.findViewById(id);
      if (carlogo == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, carlogo, dot, imgLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
