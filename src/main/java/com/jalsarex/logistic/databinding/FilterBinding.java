/*
 * Gives typed access to the filter layout: a LinearLayout root holding two AppCompatButtons, two
 * Buttons and an inner LinearLayout. Both inflate methods funnel into bind, which resolves the
 * five children in order and constructs the holder only when every one is present.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton Transportername;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatButton date;

  @NonNull
  public final LinearLayout mainlayout;

  private FilterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton Transportername,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull AppCompatButton date,
      @NonNull LinearLayout mainlayout) {
    this.rootView = rootView;
    this.Transportername = Transportername;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.date = date;
    this.mainlayout = mainlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters for that parent;
    // attaching, when asked for, is done by the addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported: if both btn_cancel and date are absent, the
    // error names btn_cancel because its check runs first.
    missingId: {
      id = R.id.Transportername;
      AppCompatButton Transportername = (AppCompatButton) rootView.findViewById(id);
      if (Transportername == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatButton date = (AppCompatButton) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so this returns the LinearLayout with
      // id mainlayout; a view of another class with that id would make the cast throw.
      id = R.id.mainlayout;
      LinearLayout mainlayout = (LinearLayout) rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      return new FilterBinding((LinearLayout) rootView, Transportername, btnCancel, btnSubmit, date,
          mainlayout);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
