/*
 * Connects the fragment_trip layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which finds the filter button, pull-to-refresh view, recycler view and tag
 * container by id and stores them with the root in one instance. bind can also be called on a view
 * tree inflated elsewhere. Every lookup must succeed before an instance exists, so a caller
 * holding a binding can use all four fields without null checks.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.lujun.androidtagview.TagContainerLayout;

import com.jalsarex.logistic.R;
import com.yalantis.phoenix.PullToRefreshView;

public final class FragmentTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton filter;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagContainerLayout tagcontainerLayout1;

  private FragmentTripBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton filter,
      @NonNull PullToRefreshView pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TagContainerLayout tagcontainerLayout1) {
    this.rootView = rootView;
    this.filter = filter;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.tagcontainerLayout1 = tagcontainerLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so layout attributes on the root that need a parent are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters suit it. Because attachToRoot is
    // false, the inflater returns the layout root, which bind needs, and any attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. For example, if filter is found and pull_to_refresh is missing, the exception reads
    // "Missing required view with ID: <package>:id/pull_to_refresh".
    missingId: {
      id = R.id.filter;
      ImageButton filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagcontainerLayout1;
      TagContainerLayout tagcontainerLayout1 = rootView.findViewById(id);
      if (tagcontainerLayout1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when all
      // four children were found.
      return new FragmentTripBinding((RelativeLayout) rootView, filter, pullToRefresh, recyclerView,
          tagcontainerLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
