/*
 * Binds the activity_show_groming layout, exposing fifteen TextViews, a Toolbar, a RecyclerView
 * and the root LinearLayout itself. inflate builds the tree and calls bind, which finds each child
 * by id in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * The root is stored twice, as rootView behind getRoot and as the public main field, so both refer
 * to one object. Everything is final and assigned once in the private constructor.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityShowGromingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Snake-case ids become camel-case fields, so R.id.bo_name is read into boName and
   * R.id.tv_crewname into tvCrewname.
   */
  @NonNull
  public final TextView boName;

  @NonNull
  public final TextView boRemarks;

  @NonNull
  public final TextView crewBase;

  @NonNull
  public final TextView crewDuty;

  @NonNull
  public final TextView crewName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView ecn;

  @NonNull
  public final TextView flightName;

  @NonNull
  public final TextView location;

  /**
   * Not a child lookup: bind fills this with the root view cast to LinearLayout, so main and
   * getRoot() return the same instance.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sgFlt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCrewDutyError;

  @NonNull
  public final TextView tvCrewname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEcn;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as main.
   */
  private ActivityShowGromingBinding(@NonNull LinearLayout rootView, @NonNull TextView boName,
      @NonNull TextView boRemarks, @NonNull TextView crewBase, @NonNull TextView crewDuty,
      @NonNull TextView crewName, @NonNull TextView date, @NonNull TextView ecn,
      @NonNull TextView flightName, @NonNull TextView location, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerview, @NonNull TextView score, @NonNull TextView sgFlt,
      @NonNull Toolbar toolbar, @NonNull TextView tvCrewDutyError, @NonNull TextView tvCrewname,
      @NonNull TextView tvDate, @NonNull TextView tvEcn) {
    this.rootView = rootView;
    this.boName = boName;
    this.boRemarks = boRemarks;
    this.crewBase = crewBase;
    this.crewDuty = crewDuty;
    this.crewName = crewName;
    this.date = date;
    this.ecn = ecn;
    this.flightName = flightName;
    this.location = location;
    this.main = main;
    this.recyclerview = recyclerview;
    this.score = score;
    this.sgFlt = sgFlt;
    this.toolbar = toolbar;
    this.tvCrewDutyError = tvCrewDutyError;
    this.tvCrewname = tvCrewname;
    this.tvDate = tvDate;
    this.tvEcn = tvEcn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowGromingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowGromingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attachment happens through
    // addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_groming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowGromingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the message after the block names the first missing
    // view. For instance, if both tv_date and tv_ecn are absent, the block is left at tv_date and
    // only it is reported.
    missingId: {
      id = R.id.bo_name;
      TextView boName = ViewBindings.findChildViewById(rootView, id);
      if (boName == null) {
        break missingId;
      }

      id = R.id.bo_remarks;
      TextView boRemarks = ViewBindings.findChildViewById(rootView, id);
      if (boRemarks == null) {
        break missingId;
      }

      id = R.id.crew_base;
      TextView crewBase = ViewBindings.findChildViewById(rootView, id);
      if (crewBase == null) {
        break missingId;
      }

      id = R.id.crew_duty;
      TextView crewDuty = ViewBindings.findChildViewById(rootView, id);
      if (crewDuty == null) {
        break missingId;
      }

      id = R.id.crew_name;
      TextView crewName = ViewBindings.findChildViewById(rootView, id);
      if (crewName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ecn;
      TextView ecn = ViewBindings.findChildViewById(rootView, id);
      if (ecn == null) {
        break missingId;
      }

      id = R.id.flight_name;
      TextView flightName = ViewBindings.findChildViewById(rootView, id);
      if (flightName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root is the LinearLayout itself and is not searched for by id, so it can never be the
      // missing view. This cast throws ClassCastException if the root is some other type.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.sg_flt;
      TextView sgFlt = ViewBindings.findChildViewById(rootView, id);
      if (sgFlt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to the AndroidX Toolbar type, so a view of another class under
      // R.id.toolbar throws ClassCastException here instead of breaking out.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCrewDutyError;
      TextView tvCrewDutyError = ViewBindings.findChildViewById(rootView, id);
      if (tvCrewDutyError == null) {
        break missingId;
      }

      id = R.id.tv_crewname;
      TextView tvCrewname = ViewBindings.findChildViewById(rootView, id);
      if (tvCrewname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ecn;
      TextView tvEcn = ViewBindings.findChildViewById(rootView, id);
      if (tvEcn == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; it is the same object passed as main.
      return new ActivityShowGromingBinding((LinearLayout) rootView, boName, boRemarks, crewBase,
          crewDuty, crewName, date, ecn, flightName, location, main, recyclerview, score, sgFlt,
          toolbar, tvCrewDutyError, tvCrewname, tvDate, tvEcn);
    }
    // Converts the failing id to its package:id/name string, so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
