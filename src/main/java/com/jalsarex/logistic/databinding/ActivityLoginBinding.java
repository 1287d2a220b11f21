/*
 * Inflates the activity_login layout and binds its login button, email and password fields, their
 * surrounding input layouts and the forgot-password text to final fields under a ConstraintLayout
 * root. Callers go through inflate or bind, and the private constructor is only reached once every
 * view has been found, so no field is ever null.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginExisting;

  @NonNull
  public final TextInputEditText edtEmailExisting;

  @NonNull
  public final TextInputEditText edtPasswordExisting;

  @NonNull
  public final TextInputLayout inputLayoutMailExisting;

  @NonNull
  public final TextInputLayout inputLayoutPasswordExisting;

  @NonNull
  public final TextView txtForgotPasswordExisting;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginExisting,
      @NonNull TextInputEditText edtEmailExisting,
      @NonNull TextInputEditText edtPasswordExisting,
      @NonNull TextInputLayout inputLayoutMailExisting,
      @NonNull TextInputLayout inputLayoutPasswordExisting,
      @NonNull TextView txtForgotPasswordExisting) {
    this.rootView = rootView;
    this.btnLoginExisting = btnLoginExisting;
    this.edtEmailExisting = edtEmailExisting;
    this.edtPasswordExisting = edtPasswordExisting;
    this.inputLayoutMailExisting = inputLayoutMailExisting;
    this.inputLayoutPasswordExisting = inputLayoutPasswordExisting;
    this.txtForgotPasswordExisting = txtForgotPasswordExisting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and honoured below, so bind receives the inflated
    // root itself; a null parent with attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order and the first one not found ends the block. For example,
    // if both password views are missing, id still holds R.id.edt_password_existing and only that
    // name is reported.
    missingId: {
      id = R.id.btn_login_existing;
      // The result is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of being reported as missing.
      Button btnLoginExisting = rootView.findViewById(id);
      if (btnLoginExisting == null) {
        break missingId;
      }

      id = R.id.edt_email_existing;
      TextInputEditText edtEmailExisting = rootView.findViewById(id);
      if (edtEmailExisting == null) {
        break missingId;
      }

      id = R.id.edt_password_existing;
      TextInputEditText edtPasswordExisting = rootView.findViewById(id);
      if (edtPasswordExisting == null) {
        break missingId;
      }

      id = R.id.input_layout_mail_existing;
      TextInputLayout inputLayoutMailExisting = rootView.findViewById(id);
      if (inputLayoutMailExisting == null) {
        break missingId;
      }

      id = R.id.input_layout_password_existing;
      TextInputLayout inputLayoutPasswordExisting = rootView.findViewById(id);
      if (inputLayoutPasswordExisting == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password_existing;
      TextView txtForgotPasswordExisting = rootView.findViewById(id);
      if (txtForgotPasswordExisting == null) {
        break missingId;
      }

      // The argument order must match the constructor, since the two edit texts and the two input
      // layouts share types and a swap would still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginExisting,
          edtEmailExisting, edtPasswordExisting, inputLayoutMailExisting,
          inputLayoutPasswordExisting, txtForgotPasswordExisting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
