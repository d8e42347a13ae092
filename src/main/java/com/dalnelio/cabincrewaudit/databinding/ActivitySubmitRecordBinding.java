/*
 * Binds the activity_submit_record layout: a RelativeLayout root with a RecyclerView and an
 * AndroidX Toolbar. inflate builds the tree and calls bind, which looks up draftsRecyclerView and
 * then toolbar, throwing on the first one that is absent. Otherwise bind returns a binding holding
 * all three references.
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

public final class ActivitySubmitRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView draftsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind constructs this, with both children confirmed non-null.
   */
  private ActivitySubmitRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView draftsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.draftsRecyclerView = draftsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params because attachToRoot is false. The addView below attaches
    // the root when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_submit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitRecordBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the message names draftsRecyclerView because it is looked up
    // first.
    missingId: {
      id = R.id.draftsRecyclerView;
      RecyclerView draftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draftsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySubmitRecordBinding((RelativeLayout) rootView, draftsRecyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
