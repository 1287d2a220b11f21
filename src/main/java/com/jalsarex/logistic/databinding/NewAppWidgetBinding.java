/*
 * Binds the new_app_widget layout, a LinearLayout root holding one text view with id
 * appwidget_textvech. inflate creates the views and bind finds the text view, reusing the root
 * itself as appwidgetTextlayout, so that field and getRoot return one object. A missing text view
 * makes bind throw a NullPointerException naming that resource.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appwidgetTextlayout;

  @NonNull
  public final TextView appwidgetTextvech;

  private NewAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appwidgetTextlayout, @NonNull TextView appwidgetTextvech) {
    this.rootView = rootView;
    this.appwidgetTextlayout = appwidgetTextlayout;
    this.appwidgetTextvech = appwidgetTextvech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast instead of a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before id is assigned.
      LinearLayout appwidgetTextlayout = (LinearLayout) rootView;

      id = R.id.appwidget_textvech;
      TextView appwidgetTextvech = rootView.findViewById(id);
      if (appwidgetTextvech == null) {
        break missingId;
      }

      return new NewAppWidgetBinding((LinearLayout) rootView, appwidgetTextlayout, appwidgetTextvech
          );
    }
    // Only appwidget_textvech can be named here, since it is the single id this method assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
