/*
 * Wraps the saved_base_other_details_items layout, a RelativeLayout holding ten TextViews, in one
 * object whose public final fields reach each TextView directly. Both inflate overloads inflate
 * the layout unattached, add it to the parent only when asked, and pass the root to bind. bind
 * looks up every child by id in a fixed order and builds the binding only when all ten are found.
 * Otherwise it throws a NullPointerException naming the first id that was absent, so a caller gets
 * either a complete binding or an exception, never one with some fields unset.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class SavedBaseOtherDetailsItemsBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout. getRoot returns it so the caller can add it to
   * a parent or set it as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adminReOpenComment;

  @NonNull
  public final TextView adminRemarks;

  @NonNull
  public final TextView appComment;

  @NonNull
  public final TextView assessmentNo;

  @NonNull
  public final TextView auditeeReOpenComment;

  @NonNull
  public final TextView auditeeRemarks;

  @NonNull
  public final TextView stationCode;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView statusId;

  @NonNull
  public final TextView submissionDate;

  /**
   * Private, so bind is the only way to build an instance, and each field already holds a found
   * view by the time an instance exists.
   */
  private SavedBaseOtherDetailsItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adminReOpenComment, @NonNull TextView adminRemarks,
      @NonNull TextView appComment, @NonNull TextView assessmentNo,
      @NonNull TextView auditeeReOpenComment, @NonNull TextView auditeeRemarks,
      @NonNull TextView stationCode, @NonNull TextView stationName, @NonNull TextView statusId,
      @NonNull TextView submissionDate) {
    this.rootView = rootView;
    this.adminReOpenComment = adminReOpenComment;
    this.adminRemarks = adminRemarks;
    this.appComment = appComment;
    this.assessmentNo = assessmentNo;
    this.auditeeReOpenComment = auditeeReOpenComment;
    this.auditeeRemarks = auditeeRemarks;
    this.stationCode = stationCode;
    this.stationName = stationName;
    this.statusId = statusId;
    this.submissionDate = submissionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedBaseOtherDetailsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedBaseOtherDetailsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the return value the layout's own root
    // rather than the parent, which bind needs for its child lookups and its RelativeLayout cast.
    View root = inflater.inflate(R.layout.saved_base_other_details_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedBaseOtherDetailsItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still holding the id that failed, so the
    // code after the block reports exactly that view. If adminRemarks and statusId are both
    // absent, id is R.id.adminRemarks on exit, because lookups stop at the first miss.
    missingId: {
      id = R.id.adminReOpenComment;
      TextView adminReOpenComment = ViewBindings.findChildViewById(rootView, id);
      if (adminReOpenComment == null) {
        break missingId;
      }

      id = R.id.adminRemarks;
      TextView adminRemarks = ViewBindings.findChildViewById(rootView, id);
      if (adminRemarks == null) {
        break missingId;
      }

      id = R.id.appComment;
      TextView appComment = ViewBindings.findChildViewById(rootView, id);
      if (appComment == null) {
        break missingId;
      }

      id = R.id.assessmentNo;
      TextView assessmentNo = ViewBindings.findChildViewById(rootView, id);
      if (assessmentNo == null) {
        break missingId;
      }

      id = R.id.auditeeReOpenComment;
      TextView auditeeReOpenComment = ViewBindings.findChildViewById(rootView, id);
      if (auditeeReOpenComment == null) {
        break missingId;
      }

      id = R.id.auditeeRemarks;
      TextView auditeeRemarks = ViewBindings.findChildViewById(rootView, id);
      if (auditeeRemarks == null) {
        break missingId;
      }

      id = R.id.stationCode;
      TextView stationCode = ViewBindings.findChildViewById(rootView, id);
      if (stationCode == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.statusId;
      TextView statusId = ViewBindings.findChildViewById(rootView, id);
      if (statusId == null) {
        break missingId;
      }

      id = R.id.submissionDate;
      TextView submissionDate = ViewBindings.findChildViewById(rootView, id);
      if (submissionDate == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other view type fails here
      // with a ClassCastException instead of the missing-id message.
      return new SavedBaseOtherDetailsItemsBinding((RelativeLayout) rootView, adminReOpenComment,
          adminRemarks, appComment, assessmentNo, auditeeReOpenComment, auditeeRemarks,
          stationCode, stationName, statusId, submissionDate);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
