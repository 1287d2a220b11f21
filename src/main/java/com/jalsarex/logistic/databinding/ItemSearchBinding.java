/*
 * Binds the item_search layout, whose root is a MaterialCardView. bind treats that root as the
 * details card and looks up a logo image and a title text view inside it. inflate creates the
 * views, optionally adds them to a parent and then calls bind, so both paths end in the same
 * checks.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as the root, so details and getRoot return one card view.
   */
  @NonNull
  public final MaterialCardView details;

  @NonNull
  public final ImageView logoimg;

  @NonNull
  public final TextView searchTitleTextView;

  private ItemSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView details, @NonNull ImageView logoimg,
      @NonNull TextView searchTitleTextView) {
    this.rootView = rootView;
    this.details = details;
    this.logoimg = logoimg;
    this.searchTitleTextView = searchTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for details; the root itself is cast. This step can fail only with a
      // ClassCastException, and id is not set until the logo lookup.
      MaterialCardView details = (MaterialCardView) rootView;

      id = R.id.logoimg;
      ImageView logoimg = rootView.findViewById(id);
      if (logoimg == null) {
        break missingId;
      }

      id = R.id.search_title_text_view;
      TextView searchTitleTextView = rootView.findViewById(id);
      if (searchTitleTextView == null) {
        break missingId;
      }

      return new ItemSearchBinding((MaterialCardView) rootView, details, logoimg,
          searchTitleTextView);
    }
    // id is always set here, because the first possible break comes after the logo id was
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
