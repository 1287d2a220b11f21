/*
 * Wraps the search header layout, a MaterialCardView, in a holder that exposes its edit text and
 * three image views. Callers inflate through either overload or pass an existing view to bind.
 * bind looks up clear_search_query, search_edit_text, search_image_view and voice_search_query in
 * that order, stopping at the first missing one with a NullPointerException naming it. getRoot
 * returns the card root.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.google.android.material.card.MaterialCardView;

public final class SearchHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView clearSearchQuery;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final ImageView voiceSearchQuery;

  /**
   * Private, so only bind creates instances, after all four children were found.
   */
  private SearchHeaderLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView clearSearchQuery, @NonNull AppCompatEditText searchEditText,
      @NonNull ImageView searchImageView, @NonNull ImageView voiceSearchQuery) {
    this.rootView = rootView;
    this.clearSearchQuery = clearSearchQuery;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.voiceSearchQuery = voiceSearchQuery;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but unattached gives the root parent's layout params. Attaching is
    // done separately only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.search_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before each lookup, a break leaves it on the absent view. For example,
    // with the clear icon and edit text present but search_image_view absent, the message names
    // search_image_view and voice_search_query is never checked.
    missingId: {
      id = R.id.clear_search_query;
      ImageView clearSearchQuery = rootView.findViewById(id);
      if (clearSearchQuery == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_image_view;
      ImageView searchImageView = rootView.findViewById(id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.voice_search_query;
      ImageView voiceSearchQuery = rootView.findViewById(id);
      if (voiceSearchQuery == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException.
      return new SearchHeaderLayoutBinding((MaterialCardView) rootView, clearSearchQuery,
          searchEditText, searchImageView, voiceSearchQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
