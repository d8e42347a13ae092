/*
 * Wraps the login screen's inflated view tree, whose root is a RelativeLayout, and exposes its
 * sixteen ID'd children as final fields so callers never repeat lookups. Either inflate overload
 * loads R.layout.activity_login and hands the root to bind. bind resolves every child by ID and
 * only then builds the object through the private constructor. A layout lacking any of those IDs
 * yields a NullPointerException naming the first absent one, so no half-filled binding is ever
 * returned. The fields never change after construction.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dalnelio.cabincrewaudit.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView memeberLogin;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordImage;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView savedAssessmentsText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final EditText username;

  @NonNull
  public final RelativeLayout usernameLayout;

  @NonNull
  public final TextView versionNo;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all sixteen
   * lookups returned non-null views; the constructor just stores references and does no lookups of
   * its own.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertIcon,
      @NonNull View divider, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutUsername, @NonNull Button loginButton,
      @NonNull ImageView logo, @NonNull TextView memeberLogin, @NonNull EditText password,
      @NonNull ImageView passwordImage, @NonNull RelativeLayout passwordLayout,
      @NonNull TextView privacyText, @NonNull TextView savedAssessmentsText,
      @NonNull ImageView userImage, @NonNull EditText username,
      @NonNull RelativeLayout usernameLayout, @NonNull TextView versionNo) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.divider = divider;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
    this.loginButton = loginButton;
    this.logo = logo;
    this.memeberLogin = memeberLogin;
    this.password = password;
    this.passwordImage = passwordImage;
    this.passwordLayout = passwordLayout;
    this.privacyText = privacyText;
    this.savedAssessmentsText = savedAssessmentsText;
    this.userImage = userImage;
    this.username = username;
    this.usernameLayout = usernameLayout;
    this.versionNo = versionNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller must place getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so the value kept is the
    // layout's own root rather than the parent; a given parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these IDs, freshly inflated or already on screen; the
   * root itself must be a RelativeLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are missing: if both
      // logo and versionNo are absent, the error names logo because it is checked earlier.
      id = R.id.alertIcon;
      // findChildViewById is generic, so a view with this ID but an incompatible class fails the
      // implicit cast with ClassCastException rather than returning null.
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_username;
      TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.memeberLogin;
      TextView memeberLogin = ViewBindings.findChildViewById(rootView, id);
      if (memeberLogin == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_image;
      ImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordImage == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.savedAssessmentsText;
      TextView savedAssessmentsText = ViewBindings.findChildViewById(rootView, id);
      if (savedAssessmentsText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      RelativeLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.versionNo;
      TextView versionNo = ViewBindings.findChildViewById(rootView, id);
      if (versionNo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast happens here, after the
      // checks, so a missing child is reported before a wrong root type would be.
      return new ActivityLoginBinding((RelativeLayout) rootView, alertIcon, divider,
          inputLayoutPassword, inputLayoutUsername, loginButton, logo, memeberLogin, password,
          passwordImage, passwordLayout, privacyText, savedAssessmentsText, userImage, username,
          usernameLayout, versionNo);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message reads like
    // ...:id/logo instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout without one of these children breaks here, not later
    // when a field promised @NonNull is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
