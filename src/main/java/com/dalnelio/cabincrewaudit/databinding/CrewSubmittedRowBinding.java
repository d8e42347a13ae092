/*
 * Wraps an inflated crew_submitted_row layout, whose root is a LinearLayout with three ImageView
 * and four TextView children, in an object that holds one final field per child. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated row to bind,
 * and both paths end in bind. bind looks up each child by id and throws with the resource name of
 * the first id it cannot find. The constructor is private and only bind calls it, so any instance
 * holds all seven views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class CrewSubmittedRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the View return type of
   * ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assessementIcon;

  @NonNull
  public final TextView assessmentNo;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView stdTime;

  private CrewSubmittedRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView assessementIcon,
      @NonNull TextView assessmentNo, @NonNull ImageView calenderIcon, @NonNull TextView date,
      @NonNull TextView flightNumber, @NonNull ImageView stationIcon, @NonNull TextView stdTime) {
    this.rootView = rootView;
    this.assessementIcon = assessementIcon;
    this.assessmentNo = assessmentNo;
    this.calenderIcon = calenderIcon;
    this.date = date;
    this.flightNumber = flightNumber;
    this.stationIcon = stationIcon;
    this.stdTime = stdTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the row's root element produce no LayoutParams, and
   * the row is attached nowhere.
   */
  @NonNull
  public static CrewSubmittedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewSubmittedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately makes the inflater return the row root itself
    // rather than the parent, while the parent is still used to build the root's LayoutParams.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.crew_submitted_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewSubmittedRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it names the view that failed.
      // The checks run in field order, so if both date and stdTime are missing, only date is
      // reported.
      id = R.id.assessementIcon;
      ImageView assessementIcon = ViewBindings.findChildViewById(rootView, id);
      if (assessementIcon == null) {
        break missingId;
      }

      id = R.id.assessmentNo;
      TextView assessmentNo = ViewBindings.findChildViewById(rootView, id);
      if (assessmentNo == null) {
        break missingId;
      }

      id = R.id.calenderIcon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flightNumber;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.stationIcon;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.stdTime;
      TextView stdTime = ViewBindings.findChildViewById(rootView, id);
      if (stdTime == null) {
        break missingId;
      }

      // The cast expects the bound root to be a LinearLayout, and any other root type fails here
      // with ClassCastException.
      return new CrewSubmittedRowBinding((LinearLayout) rootView, assessementIcon, assessmentNo,
          calenderIcon, date, flightNumber, stationIcon, stdTime);
    }
    // getResourceName turns the int id into text of the form package:id/entry, for example ending
    // in id/stdTime, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
