/*
 * Wraps a LinearLayout row containing three TextViews, mandatory, question and remarks, so callers
 * can set their text through fields instead of searching the view tree. Either inflate overload
 * creates the row from its layout and calls bind, which resolves the three children in order and
 * throws for the first missing one. A successful bind yields an instance whose fields are all
 * non-null.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ObservationParentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView remarks;

  /**
   * Private, so instances come only from bind, which makes sure each argument was found.
   */
  private ObservationParentRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mandatory, @NonNull TextView question, @NonNull TextView remarks) {
    this.rootView = rootView;
    this.mandatory = mandatory;
    this.question = question;
    this.remarks = remarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObservationParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObservationParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the addView call so that bind always gets the row root.
    View root = inflater.inflate(R.layout.observation_parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObservationParentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Last lookup. If both question and remarks were absent, the exception would name question,
      // since id is set before each lookup and the block exits on the first failure.
      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      return new ObservationParentRowBinding((LinearLayout) rootView, mandatory, question,
          remarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
