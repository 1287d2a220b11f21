/*
 * Binds the main_activty layout: a RelativeLayout root with a bottom navigation view and a
 * ViewPager. inflate creates the views and bind finds both children by id, while the root itself
 * is stored twice, as the private root and as activityMain. If either child is missing, bind
 * throws a NullPointerException naming its resource instead of returning a partial binding.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalsarex.logistic.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same view that getRoot returns; bind fills it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager viewpager;

  private MainActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bottomNavigation = bottomNavigation;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast, not a lookup. A root that is not a RelativeLayout fails here with
      // ClassCastException before any id is checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new MainActivtyBinding((RelativeLayout) rootView, activityMain, bottomNavigation,
          viewpager);
    }
    // Only bottom_navigation or viewpager can be named here, whichever was assigned last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
