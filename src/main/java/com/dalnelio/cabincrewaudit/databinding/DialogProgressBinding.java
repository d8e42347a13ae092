/*
 * Holds the two children of the dialog_progress layout, an ImageView and a TextView, under a
 * LinearLayout root. Both inflate paths pass through bind, which checks each id in turn and throws
 * with the name of the first one it cannot find.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgressView;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgressView,
      @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.ivProgressView = ivProgressView;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so the returned view
    // stays the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is checked before the message, so when both are absent the error names
      // iv_progress_view.
      id = R.id.iv_progress_view;
      ImageView ivProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new DialogProgressBinding((LinearLayout) rootView, ivProgressView, tvDialogMessage);
    }
    // The numeric id left by the last assignment is resolved to its resource name to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
