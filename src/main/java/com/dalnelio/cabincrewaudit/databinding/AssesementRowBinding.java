/*
 * Holds typed references to the six child views of the assesement_row layout, so a row's icons and
 * texts can be set without repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.assesement_row and pass it to bind. bind finds each child by ID and either returns a
 * filled instance or throws, naming the first view it could not find. All fields are final and set
 * once in the private constructor; the row itself is reached through getRoot.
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

/**
 * A view binding class that holds a reference to the root view and provides
 * access to the views in the layout.
 */
public final class AssesementRowBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView stationCode;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView stdTime;

  @NonNull
  public final TextView submitDate;

  private AssesementRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView calenderIcon,
      @NonNull ImageView deleteIcon, @NonNull TextView stationCode,
      @NonNull ImageView stationIcon, @NonNull TextView stdTime, @NonNull TextView submitDate) {
    this.rootView = rootView;
    this.calenderIcon = calenderIcon;
    this.deleteIcon = deleteIcon;
    this.stationCode = stationCode;
    this.stationIcon = stationIcon;
    this.stdTime = stdTime;
    this.submitDate = submitDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssesementRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is inflated without parent layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssesementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout parameters. Attaching
    // is done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.assesement_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssesementRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so that, after a break, id still holds the view
      // that was not found. For example, if calenderIcon resolves but deleteIcon does not, the
      // exception names deleteIcon.
      id = R.id.calenderIcon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.stationCode;
      TextView stationCode = ViewBindings.findChildViewById(rootView, id);
      if (stationCode == null) {
        break missingId;
      }

      id = R.id.stationIcon;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.stdTime;
      TextView stdTime = ViewBindings.findChildViewById(rootView, id);
      if (stdTime == null) {
        break missingId;
      }

      id = R.id.submitDate;
      TextView submitDate = ViewBindings.findChildViewById(rootView, id);
      if (submitDate == null) {
        break missingId;
      }

      return new AssesementRowBinding((LinearLayout) rootView, calenderIcon, deleteIcon,
          stationCode, stationIcon, stdTime, submitDate);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
