/*
 * Binds a pop-up LinearLayout holding an ImageButton and an inner LinearLayout container. inflate
 * creates it from its layout and passes the root to bind, which finds btn_cancel, then
 * li_container, and throws for the first one absent. On success each field refers to a view found
 * under the root, and none can be null.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class PopUpNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  /**
   * A LinearLayout child found under the root, distinct from rootView, which is reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout liContainer;

  private PopUpNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull LinearLayout liContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.liContainer = liContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the pop-up root itself; addView below performs
    // the attach when requested.
    View root = inflater.inflate(R.layout.pop_up_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.li_container;
      LinearLayout liContainer = ViewBindings.findChildViewById(rootView, id);
      if (liContainer == null) {
        break missingId;
      }

      // Both children exist here; the cast requires the root to be a LinearLayout.
      return new PopUpNotificationBinding((LinearLayout) rootView, btnCancel, liContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
