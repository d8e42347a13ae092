/*
 * Binds the grooming drafts screen: a RecyclerView for drafts, a Toolbar, and the root
 * RelativeLayout, which is also exposed as main. inflate builds the tree from
 * activity_grooming_draft_actvity and passes it to bind. bind checks draftsRecyclerView and then
 * toolbar by ID. If either is absent it throws, naming that ID.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityGroomingDraftActvityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView draftsRecyclerView;

  /**
   * Always the same object as rootView, set from the root by casting rather than found by ID.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGroomingDraftActvityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView draftsRecyclerView, @NonNull RelativeLayout main,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.draftsRecyclerView = draftsRecyclerView;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroomingDraftActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroomingDraftActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach below runs only on request.
    View root = inflater.inflate(R.layout.activity_grooming_draft_actvity, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroomingDraftActvityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; if both views are absent, only draftsRecyclerView is
    // reported, since it is checked first.
    int id;
    missingId: {
      id = R.id.draftsRecyclerView;
      RecyclerView draftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draftsRecyclerView == null) {
        break missingId;
      }

      // This step has no lookup and cannot break; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // main and rootView are the same reference passed twice.
      return new ActivityGroomingDraftActvityBinding((RelativeLayout) rootView, draftsRecyclerView,
          main, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
