/*
 * Wraps the progress-page layout, rooted in a RelativeLayout, in a holder that exposes two
 * progress bars, a text view, and the root again as rlDialog. The inflate overloads lead to bind,
 * which looks up progressBar1, progressBar2 and testTxt by ID in that order. It throws a
 * NullPointerException naming the first one missing, and otherwise builds the holder.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class ProgressPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView testTxt;

  private ProgressPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull RelativeLayout rlDialog, @NonNull TextView testTxt) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.rlDialog = rlDialog;
    this.testTxt = testTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params from parent apply. It is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.progress_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is used, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlDialog = (RelativeLayout) rootView;

      id = R.id.testTxt;
      TextView testTxt = rootView.findViewById(id);
      if (testTxt == null) {
        break missingId;
      }

      return new ProgressPageBinding((RelativeLayout) rootView, progressBar1, progressBar2,
          rlDialog, testTxt);
    }
    // id is the last ID tried, e.g. R.id.testTxt when both progress bars were found but the text
    // view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
