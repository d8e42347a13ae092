/*
 * Binds the crew_observation_row layout, giving typed access to its nine child views: the question
 * number and text, a mandatory marker, a remarks input, two icons, and three layouts. The inflate
 * overloads create the tree and pass it to bind. bind resolves each ID in turn and returns the
 * binding only if all are found; otherwise it throws, naming the first missing ID. Instances are
 * immutable once built, and the row root is available through getRoot.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

/**
 * A class that represents the binding of the crew observation row layout.
 * It contains references to the views in the layout.
 */
public final class CrewObservationRowBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts to it; it is kept private and read through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout ghostView;

  @NonNull
  public final LinearLayout liCrewObservationContainer;

  @NonNull
  public final TextView mandatory;

  /**
   * Declared as a RelativeLayout, unlike the other containers, so the layout must use that class
   * under parent_layout for the lookup result to match.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNo;

  /**
   * An EditText, so text typed into it can be read back from this reference while the binding's
   * views are alive.
   */
  @NonNull
  public final EditText remarks;

  @NonNull
  public final ImageView unfilledicon;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private CrewObservationRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout ghostView, @NonNull LinearLayout liCrewObservationContainer,
      @NonNull TextView mandatory, @NonNull RelativeLayout parentLayout,
      @NonNull TextView question, @NonNull TextView questionNo, @NonNull EditText remarks,
      @NonNull ImageView unfilledicon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.ghostView = ghostView;
    this.liCrewObservationContainer = liCrewObservationContainer;
    this.mandatory = mandatory;
    this.parentLayout = parentLayout;
    this.question = question;
    this.questionNo = questionNo;
    this.remarks = remarks;
    this.unfilledicon = unfilledicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewObservationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewObservationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Instead, addView does so only on request, which means
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.crew_observation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewObservationRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is set before its lookup, so a break leaves id on the view that was missing. For
      // example, if arrowIcon and ghost_view resolve but li_crew_observation_container does not,
      // the exception names li_crew_observation_container.
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ghost_view;
      LinearLayout ghostView = ViewBindings.findChildViewById(rootView, id);
      if (ghostView == null) {
        break missingId;
      }

      id = R.id.li_crew_observation_container;
      LinearLayout liCrewObservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (liCrewObservationContainer == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionNo;
      TextView questionNo = ViewBindings.findChildViewById(rootView, id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.unfilledicon;
      ImageView unfilledicon = ViewBindings.findChildViewById(rootView, id);
      if (unfilledicon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new CrewObservationRowBinding((LinearLayout) rootView, arrowIcon, ghostView,
          liCrewObservationContainer, mandatory, parentLayout, question, questionNo, remarks,
          unfilledicon);
    }
    // Only reached via a break; the resource name of the failing ID makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
