/*
 * Binds the check list screen: the root LinearLayout plus fifteen typed references to a save
 * button, several text views, two record rows, a RecyclerView and a Toolbar. inflate builds the
 * tree from the activity_check_list layout and hands it to bind. bind looks up fourteen of the
 * references by ID in a fixed order and throws, naming the first ID not found. The fifteenth
 * reference, main, is the root itself. After construction, getRoot and main return the same
 * object.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView check1;

  @NonNull
  public final TextView dateFirst;

  @NonNull
  public final TextView dateSecond;

  /**
   * Not found by ID: bind takes it from the root by casting, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView na;

  @NonNull
  public final TextView na1;

  @NonNull
  public final LinearLayout record1;

  @NonNull
  public final LinearLayout record2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView score;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewDetails;

  @NonNull
  public final TextView viewDetails1;

  /**
   * Private, so bind is the only way an instance is made, and every field is non-null once it
   * returns.
   */
  private ActivityCheckListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView check, @NonNull TextView check1, @NonNull TextView dateFirst,
      @NonNull TextView dateSecond, @NonNull LinearLayout main, @NonNull TextView na,
      @NonNull TextView na1, @NonNull LinearLayout record1, @NonNull LinearLayout record2,
      @NonNull RecyclerView recyclerview, @NonNull TextView score, @NonNull Toolbar toolbar,
      @NonNull TextView viewDetails, @NonNull TextView viewDetails1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.check = check;
    this.check1 = check1;
    this.dateFirst = dateFirst;
    this.dateSecond = dateSecond;
    this.main = main;
    this.na = na;
    this.na1 = na1;
    this.record1 = record1;
    this.record2 = record2;
    this.recyclerview = recyclerview;
    this.score = score;
    this.toolbar = toolbar;
    this.viewDetails = viewDetails;
    this.viewDetails1 = viewDetails1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the attach step below is done separately and only on
    // request.
    View root = inflater.inflate(R.layout.activity_check_list, parent, false);
    // A true attachToParent with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the labeled block can name the view
    // that failed. Order is btn_save, check, check1, date_first, date_second, na, na1, record1,
    // record2, recyclerview, score, toolbar, view_details, view_details1, and the first absent one
    // in that order is reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check1;
      TextView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.date_first;
      TextView dateFirst = ViewBindings.findChildViewById(rootView, id);
      if (dateFirst == null) {
        break missingId;
      }

      id = R.id.date_second;
      TextView dateSecond = ViewBindings.findChildViewById(rootView, id);
      if (dateSecond == null) {
        break missingId;
      }

      // No lookup here, so this step never triggers the break. id still holds date_second at this
      // point, but nothing can break before id is set again. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.na;
      TextView na = ViewBindings.findChildViewById(rootView, id);
      if (na == null) {
        break missingId;
      }

      id = R.id.na1;
      TextView na1 = ViewBindings.findChildViewById(rootView, id);
      if (na1 == null) {
        break missingId;
      }

      id = R.id.record1;
      LinearLayout record1 = ViewBindings.findChildViewById(rootView, id);
      if (record1 == null) {
        break missingId;
      }

      id = R.id.record2;
      LinearLayout record2 = ViewBindings.findChildViewById(rootView, id);
      if (record2 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_details;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.view_details1;
      TextView viewDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails1 == null) {
        break missingId;
      }

      // rootView and main are passed as the same reference.
      return new ActivityCheckListBinding((LinearLayout) rootView, btnSave, check, check1,
          dateFirst, dateSecond, main, na, na1, record1, record2, recyclerview, score, toolbar,
          viewDetails, viewDetails1);
    }
    // getResourceName turns the integer ID back into its package:id/name form, so the message
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as NullPointerException, so a caller that wants
    // to handle a mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
