/*
 * Gives typed access to the one RecyclerView in the crew submitted assessments screen, inside a
 * RelativeLayout root. inflate builds the tree from activity_crew_submitted_assessments and
 * delegates to bind. bind finds the list by ID and throws with the ID's name if the list is
 * absent.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityCrewSubmittedAssessmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ifsRecyclerView;

  private ActivityCrewSubmittedAssessmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ifsRecyclerView) {
    this.rootView = rootView;
    this.ifsRecyclerView = ifsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrewSubmittedAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrewSubmittedAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; attaching happens below and only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.activity_crew_submitted_assessments, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrewSubmittedAssessmentsBinding bind(@NonNull View rootView) {
    // Only one ID is checked here, so if the error is thrown it always names ifsRecyclerView.
    int id;
    missingId: {
      id = R.id.ifsRecyclerView;
      RecyclerView ifsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ifsRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityCrewSubmittedAssessmentsBinding((RelativeLayout) rootView,
          ifsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
