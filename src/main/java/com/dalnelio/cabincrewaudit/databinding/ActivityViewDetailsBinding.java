/*
 * Binds the activity_view_details layout: two TextViews, a cancel ImageView and a RecyclerView
 * under a LinearLayout root, which is also published as main. inflate builds the tree and hands it
 * to bind. bind resolves dialog_date, dialog_score, ic_cancel and recyclerview in that order and
 * throws a NullPointerException naming the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityViewDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDate;

  @NonNull
  public final TextView dialogScore;

  @NonNull
  public final ImageView icCancel;

  /**
   * Holds the root itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Called only by bind, which passes the root both as rootView and as main.
   */
  private ActivityViewDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDate, @NonNull TextView dialogScore, @NonNull ImageView icCancel,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.dialogDate = dialogDate;
    this.dialogScore = dialogScore;
    this.icCancel = icCancel;
    this.main = main;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent, when given, only sets layout params. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_view_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_date;
      TextView dialogDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogDate == null) {
        break missingId;
      }

      id = R.id.dialog_score;
      TextView dialogScore = ViewBindings.findChildViewById(rootView, id);
      if (dialogScore == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      // Taken straight from the root instead of by id lookup, so it cannot trigger the
      // missing-view path. A root of another type throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityViewDetailsBinding((LinearLayout) rootView, dialogDate, dialogScore,
          icCancel, main, recyclerview);
    }
    // getResourceName renders the failing id as package:id/name; for example, a layout lacking
    // ic_cancel produces a message ending in id/ic_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
