/*
 * Ties the fragment_vehicle layout to typed fields. inflate creates the view tree, and bind looks
 * up a no-results text view, a pull-to-refresh view, the search header container and a recycler
 * list, returning them in one instance. The search header is not kept as a plain view: its
 * container is found here and handed to SearchHeaderLayoutBinding.bind, so callers reach its
 * children through that nested binding. A missing view stops binding with a NullPointerException
 * that names its resource.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.yalantis.phoenix.PullToRefreshView;

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noSearchResultsFoundText;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final SearchHeaderLayoutBinding searchBoxContainer;

  @NonNull
  public final RecyclerView searchList;

  private FragmentVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noSearchResultsFoundText, @NonNull PullToRefreshView pullToRefresh,
      @NonNull SearchHeaderLayoutBinding searchBoxContainer,
      @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.noSearchResultsFoundText = noSearchResultsFoundText;
    this.pullToRefresh = pullToRefresh;
    this.searchBoxContainer = searchBoxContainer;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout parameters suited to
    // parent without being added to it. The addView below does the attaching only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_search_results_found_text;
      TextView noSearchResultsFoundText = rootView.findViewById(id);
      if (noSearchResultsFoundText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Only the container's presence is checked here. Its contents are bound by
      // SearchHeaderLayoutBinding.bind, which is called before search_list is looked up, so the
      // outcome of that call comes first.
      id = R.id.search_box_container;
      View searchBoxContainer = rootView.findViewById(id);
      if (searchBoxContainer == null) {
        break missingId;
      }
      SearchHeaderLayoutBinding binding_searchBoxContainer = SearchHeaderLayoutBinding.bind(searchBoxContainer);

      id = R.id.search_list;
      RecyclerView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      return new FragmentVehicleBinding((ConstraintLayout) rootView, noSearchResultsFoundText,
          pullToRefresh, binding_searchBoxContainer, searchList);
    }
    // This point is reached only through a break. id then holds the last id assigned, which is the
    // one whose lookup returned null, and getResourceName turns it into package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
