/*
 * Wraps the saved_row_item layout, a RelativeLayout with six TextViews, in an object that exposes
 * each TextView as a public final field. inflate builds the view without attaching it, optionally
 * adds it to the given parent, and delegates to bind. bind searches the root's descendants for
 * each id and either builds the binding with all six or throws a NullPointerException naming the
 * first id it failed to find.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class SavedRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baseRemarks;

  @NonNull
  public final TextView correctiveAction;

  @NonNull
  public final TextView q1;

  @NonNull
  public final TextView rootCause;

  @NonNull
  public final TextView selectedOption;

  @NonNull
  public final TextView t3;

  /**
   * Private, so only bind creates instances, after it has checked every view for null.
   */
  private SavedRowItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView baseRemarks,
      @NonNull TextView correctiveAction, @NonNull TextView q1, @NonNull TextView rootCause,
      @NonNull TextView selectedOption, @NonNull TextView t3) {
    this.rootView = rootView;
    this.baseRemarks = baseRemarks;
    this.correctiveAction = correctiveAction;
    this.q1 = q1;
    this.rootCause = rootCause;
    this.selectedOption = selectedOption;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so the value returned is always the
    // layout's root view, which bind casts.
    View root = inflater.inflate(R.layout.saved_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order baseRemarks, correctiveAction, q1, rootCause, selectedOption, t3.
    // When several are absent, the earliest in this order is the id reported.
    missingId: {
      id = R.id.baseRemarks;
      TextView baseRemarks = ViewBindings.findChildViewById(rootView, id);
      if (baseRemarks == null) {
        break missingId;
      }

      id = R.id.correctiveAction;
      TextView correctiveAction = ViewBindings.findChildViewById(rootView, id);
      if (correctiveAction == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.rootCause;
      TextView rootCause = ViewBindings.findChildViewById(rootView, id);
      if (rootCause == null) {
        break missingId;
      }

      id = R.id.selectedOption;
      TextView selectedOption = ViewBindings.findChildViewById(rootView, id);
      if (selectedOption == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; binding any other root type fails
      // with a ClassCastException.
      return new SavedRowItemBinding((RelativeLayout) rootView, baseRemarks, correctiveAction, q1,
          rootCause, selectedOption, t3);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
