/*
 * Binds the item_layout_row layout, a RelativeLayout root holding one ExpandCollapseCard with id
 * collapse. inflate creates the views and bind finds the card, so the returned instance exposes
 * both the root and the card.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.skyhope.expandcollapsecardview.ExpandCollapseCard;

public final class ItemLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandCollapseCard collapse;

  private ItemLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandCollapseCard collapse) {
    this.rootView = rootView;
    this.collapse = collapse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always reports the collapse id in the exception
      // message.
      id = R.id.collapse;
      ExpandCollapseCard collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      // The root is cast only after the card is found, so a wrong root type gives a
      // ClassCastException rather than the missing-view message.
      return new ItemLayoutRowBinding((RelativeLayout) rootView, collapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
