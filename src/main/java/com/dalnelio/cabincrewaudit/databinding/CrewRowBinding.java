/*
 * Binds the crew_row layout, exposing two text views and a spinner as typed fields. inflate
 * creates the tree from R.layout.crew_row and calls bind. bind looks up base, crewSpinner and
 * crewname in that order and builds the instance when all three exist. Otherwise it throws, naming
 * the first absent one.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

/**
 * A class that represents the binding of a crew row in the layout.
 * It contains references to the views in the crew row layout.
 */
public final class CrewRowBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout to match the cast in bind; it is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView base;

  @NonNull
  public final Spinner crewSpinner;

  @NonNull
  public final TextView crewname;

  private CrewRowBinding(@NonNull LinearLayout rootView, @NonNull TextView base,
      @NonNull Spinner crewSpinner, @NonNull TextView crewname) {
    this.rootView = rootView;
    this.base = base;
    this.crewSpinner = crewSpinner;
    this.crewname = crewname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout parameters. The conditional
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.crew_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so if, say, crewSpinner is absent, the break leaves id
      // on crewSpinner for the message below.
      id = R.id.base;
      TextView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.crewSpinner;
      Spinner crewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (crewSpinner == null) {
        break missingId;
      }

      id = R.id.crewname;
      TextView crewname = ViewBindings.findChildViewById(rootView, id);
      if (crewname == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast throws ClassCastException if the given root is not a
      // LinearLayout.
      return new CrewRowBinding((LinearLayout) rootView, base, crewSpinner, crewname);
    }
    // Runs only after a break. getResourceName names the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
