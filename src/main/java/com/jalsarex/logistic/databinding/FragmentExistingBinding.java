/*
 * Collects the views of the fragment_existing layout into one object: a LinearLayout root holding
 * a button, two TextInputEditText fields, two TextInputLayouts, two ImageViews, a MaterialCardView
 * and a TextView. The two inflate overloads build the tree and delegate to bind, which finds the
 * nine children by id, stops at the first one missing and otherwise passes them all to the private
 * constructor. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentExistingBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, the class bind casts the incoming view
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginExisting;

  /**
   * Both edit fields are looked up by their own ids, separately from the TextInputLayout fields,
   * so each is a direct reference rather than one reached through another view.
   */
  @NonNull
  public final TextInputEditText edtEmailExisting;

  @NonNull
  public final TextInputEditText edtPasswordExisting;

  @NonNull
  public final ImageView imgLockExisting;

  @NonNull
  public final ImageView imgMailExisting;

  @NonNull
  public final TextInputLayout inputLayoutMailExisting;

  @NonNull
  public final TextInputLayout inputLayoutPasswordExisting;

  @NonNull
  public final MaterialCardView materialCardViewExisting;

  @NonNull
  public final TextView txtForgotPasswordExisting;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private FragmentExistingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginExisting, @NonNull TextInputEditText edtEmailExisting,
      @NonNull TextInputEditText edtPasswordExisting, @NonNull ImageView imgLockExisting,
      @NonNull ImageView imgMailExisting, @NonNull TextInputLayout inputLayoutMailExisting,
      @NonNull TextInputLayout inputLayoutPasswordExisting,
      @NonNull MaterialCardView materialCardViewExisting,
      @NonNull TextView txtForgotPasswordExisting) {
    this.rootView = rootView;
    this.btnLoginExisting = btnLoginExisting;
    this.edtEmailExisting = edtEmailExisting;
    this.edtPasswordExisting = edtPasswordExisting;
    this.imgLockExisting = imgLockExisting;
    this.imgMailExisting = imgMailExisting;
    this.inputLayoutMailExisting = inputLayoutMailExisting;
    this.inputLayoutPasswordExisting = inputLayoutPasswordExisting;
    this.materialCardViewExisting = materialCardViewExisting;
    this.txtForgotPasswordExisting = txtForgotPasswordExisting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExistingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the inflater attaching the view; the explicit
    // addView follows only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_existing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExistingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Worked case: if the layout lacks img_mail_existing, the button, both edit fields and the
    // lock image are found, then id is R.id.img_mail_existing when the null check breaks out, and
    // the exception names that id.
    missingId: {
      id = R.id.btn_login_existing;
      Button btnLoginExisting = (Button) rootView.findViewById(id);
      if (btnLoginExisting == null) {
        break missingId;
      }

      id = R.id.edt_email_existing;
      TextInputEditText edtEmailExisting = (TextInputEditText) rootView.findViewById(id);
      if (edtEmailExisting == null) {
        break missingId;
      }

      id = R.id.edt_password_existing;
      TextInputEditText edtPasswordExisting = (TextInputEditText) rootView.findViewById(id);
      if (edtPasswordExisting == null) {
        break missingId;
      }

      id = R.id.img_lock_existing;
      ImageView imgLockExisting = (ImageView) rootView.findViewById(id);
      if (imgLockExisting == null) {
        break missingId;
      }

      id = R.id.img_mail_existing;
      ImageView imgMailExisting = (ImageView) rootView.findViewById(id);
      if (imgMailExisting == null) {
        break missingId;
      }

      id = R.id.input_layout_mail_existing;
      TextInputLayout inputLayoutMailExisting = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutMailExisting == null) {
        break missingId;
      }

      id = R.id.input_layout_password_existing;
      TextInputLayout inputLayoutPasswordExisting = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutPasswordExisting == null) {
        break missingId;
      }

      id = R.id.materialCardView_existing;
      MaterialCardView materialCardViewExisting = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewExisting == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password_existing;
      TextView txtForgotPasswordExisting = (TextView) rootView.findViewById(id);
      if (txtForgotPasswordExisting == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a LinearLayout; a found
      // view of the wrong class fails the same way at its own cast.
      return new FragmentExistingBinding((LinearLayout) rootView, btnLoginExisting,
          edtEmailExisting, edtPasswordExisting, imgLockExisting, imgMailExisting,
          inputLayoutMailExisting, inputLayoutPasswordExisting, materialCardViewExisting,
          txtForgotPasswordExisting);
    }
    // Runs only after a break, because the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
