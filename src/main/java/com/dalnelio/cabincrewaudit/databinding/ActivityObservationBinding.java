/*
 * Gives typed access to the observation screen, whose LinearLayout root holds a container layout,
 * a submit Button and a summary ImageButton. inflate loads R.layout.activity_observation and
 * passes the root to bind. bind finds the three children by ID in order and either builds the
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityObservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by ID, distinct from the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout liContainer;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final ImageButton summaryIcon;

  private ActivityObservationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liContainer, @NonNull Button submitBtn,
      @NonNull ImageButton summaryIcon) {
    this.rootView = rootView;
    this.liContainer = liContainer;
    this.submitBtn = submitBtn;
    this.summaryIcon = summaryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_observation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObservationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.li_container;
      LinearLayout liContainer = ViewBindings.findChildViewById(rootView, id);
      if (liContainer == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Checked last, so if submit_btn and summary_icon are both missing, the error names
      // submit_btn.
      id = R.id.summary_icon;
      ImageButton summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      // The root is cast only now; a root that is not a LinearLayout throws ClassCastException
      // after all three children were found.
      return new ActivityObservationBinding((LinearLayout) rootView, liContainer, submitBtn,
          summaryIcon);
    }
    // Uses id as it stood when the block was left, which is the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
