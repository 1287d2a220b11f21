/*
 * Binds the fragment_menu layout, a ConstraintLayout root with one Button and three TextViews, to
 * typed fields. The inflate overloads create the view and hand it to bind, which looks the four
 * children up in turn and throws a NullPointerException naming the first missing id instead of
 * returning a partial holder.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView menuAccnt;

  @NonNull
  public final TextView menuCallsupport;

  @NonNull
  public final TextView menuMailsupport;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull TextView menuAccnt, @NonNull TextView menuCallsupport,
      @NonNull TextView menuMailsupport) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.menuAccnt = menuAccnt;
    this.menuCallsupport = menuCallsupport;
    this.menuMailsupport = menuMailsupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the method always returns a binding on the
    // inflated root; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order, so if menu_accnt and menu_mailsupport are both absent only
    // menu_accnt is reported.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = (Button) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.menu_accnt;
      TextView menuAccnt = (TextView) rootView.findViewById(id);
      if (menuAccnt == null) {
        break missingId;
      }

      id = R.id.menu_callsupport;
      TextView menuCallsupport = (TextView) rootView.findViewById(id);
      if (menuCallsupport == null) {
        break missingId;
      }

      id = R.id.menu_mailsupport;
      TextView menuMailsupport = (TextView) rootView.findViewById(id);
      if (menuMailsupport == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all four
      // lookups have succeeded.
      return new FragmentMenuBinding((ConstraintLayout) rootView, btnLogout, menuAccnt,
          menuCallsupport, menuMailsupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
