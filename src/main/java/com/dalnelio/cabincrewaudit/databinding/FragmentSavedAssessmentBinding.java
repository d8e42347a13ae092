/*
 * Gives typed, non-null access to the views of the fragment_saved_assessment layout, so callers
 * need no findViewById calls or casts. Either inflate overload inflates that layout and passes its
 * root to bind. bind looks up twelve child views by id in a fixed order and hands them, with the
 * root, to the private constructor. A caller that already holds the inflated view can call bind
 * directly. If any id is absent, bind throws a NullPointerException naming the first missing id,
 * so a binding object exists only when every view was found.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class FragmentSavedAssessmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from bind's lookups. It is
   * never null and refers to a view that was found under rootView at bind time.
   */
  @NonNull
  public final TextView aps;

  @NonNull
  public final LinearLayout apsLayout;

  @NonNull
  public final TextView baseDraftCount;

  @NonNull
  public final TextView crewDraftCount;

  @NonNull
  public final Button draftButtonBaseAudit;

  @NonNull
  public final Button draftButtonCrewAudit;

  @NonNull
  public final Button draftButtonGrooming;

  @NonNull
  public final TextView groomingDraftCount;

  @NonNull
  public final Button initiateButton;

  @NonNull
  public final Button initiateButtonBaseAudit;

  @NonNull
  public final Button initiateButtonGrooming;

  @NonNull
  public final TextView tvBaseAudit;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSavedAssessmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView aps,
      @NonNull LinearLayout apsLayout, @NonNull TextView baseDraftCount,
      @NonNull TextView crewDraftCount, @NonNull Button draftButtonBaseAudit,
      @NonNull Button draftButtonCrewAudit, @NonNull Button draftButtonGrooming,
      @NonNull TextView groomingDraftCount, @NonNull Button initiateButton,
      @NonNull Button initiateButtonBaseAudit, @NonNull Button initiateButtonGrooming,
      @NonNull TextView tvBaseAudit) {
    this.rootView = rootView;
    this.aps = aps;
    this.apsLayout = apsLayout;
    this.baseDraftCount = baseDraftCount;
    this.crewDraftCount = crewDraftCount;
    this.draftButtonBaseAudit = draftButtonBaseAudit;
    this.draftButtonCrewAudit = draftButtonCrewAudit;
    this.draftButtonGrooming = draftButtonGrooming;
    this.groomingDraftCount = groomingDraftCount;
    this.initiateButton = initiateButton;
    this.initiateButtonBaseAudit = initiateButtonBaseAudit;
    this.initiateButtonGrooming = initiateButtonGrooming;
    this.tvBaseAudit = tvBaseAudit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attach is
    // forced to false because inflating with attach set to true would return the parent rather
    // than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_saved_assessment, parent, false);
    // Attaching afterwards keeps the new root as the value passed to bind. attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below. id is set before
    // each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.aps;
      // The view type comes from the assignment target. A view with this id but an incompatible
      // class throws ClassCastException here instead of reaching the missing-id error.
      TextView aps = ViewBindings.findChildViewById(rootView, id);
      if (aps == null) {
        break missingId;
      }

      id = R.id.apsLayout;
      LinearLayout apsLayout = ViewBindings.findChildViewById(rootView, id);
      if (apsLayout == null) {
        break missingId;
      }

      id = R.id.baseDraftCount;
      TextView baseDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (baseDraftCount == null) {
        break missingId;
      }

      id = R.id.crewDraftCount;
      TextView crewDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (crewDraftCount == null) {
        break missingId;
      }

      id = R.id.draftButtonBaseAudit;
      Button draftButtonBaseAudit = ViewBindings.findChildViewById(rootView, id);
      if (draftButtonBaseAudit == null) {
        break missingId;
      }

      id = R.id.draftButtonCrewAudit;
      Button draftButtonCrewAudit = ViewBindings.findChildViewById(rootView, id);
      if (draftButtonCrewAudit == null) {
        break missingId;
      }

      id = R.id.draftButtonGrooming;
      Button draftButtonGrooming = ViewBindings.findChildViewById(rootView, id);
      if (draftButtonGrooming == null) {
        break missingId;
      }

      id = R.id.groomingDraftCount;
      TextView groomingDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (groomingDraftCount == null) {
        break missingId;
      }

      id = R.id.initiateButton;
      Button initiateButton = ViewBindings.findChildViewById(rootView, id);
      if (initiateButton == null) {
        break missingId;
      }

      id = R.id.initiateButtonBaseAudit;
      Button initiateButtonBaseAudit = ViewBindings.findChildViewById(rootView, id);
      if (initiateButtonBaseAudit == null) {
        break missingId;
      }

      id = R.id.initiateButtonGrooming;
      Button initiateButtonGrooming = ViewBindings.findChildViewById(rootView, id);
      if (initiateButtonGrooming == null) {
        break missingId;
      }

      id = R.id.tvBaseAudit;
      TextView tvBaseAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAudit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The layout root must be a RelativeLayout;
      // any other class throws ClassCastException.
      return new FragmentSavedAssessmentBinding((RelativeLayout) rootView, aps, apsLayout,
          baseDraftCount, crewDraftCount, draftButtonBaseAudit, draftButtonCrewAudit,
          draftButtonGrooming, groomingDraftCount, initiateButton, initiateButtonBaseAudit,
          initiateButtonGrooming, tvBaseAudit);
    }
    // Turns the numeric id into its full resource name for the message. The local variable reuses
    // the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
