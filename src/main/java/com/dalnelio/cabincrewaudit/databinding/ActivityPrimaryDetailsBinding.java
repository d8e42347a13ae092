/*
 * Binds the primary details form, a LinearLayout root, to typed fields for its text inputs, two
 * Spinners, a Toolbar, a save Button and several TextViews. bind resolves each child by ID in a
 * fixed order and builds the binding only when all are present. The first absent ID ends the
 * lookup with a NullPointerException naming it. Unlike the other fields, main is not looked up: it
 * is the root view itself, so main and getRoot() return the same object. Both inflate overloads
 * finish in bind.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityPrimaryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText boName;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText crewBase;

  @NonNull
  public final Spinner crewDuty;

  @NonNull
  public final EditText crewName;

  @NonNull
  public final EditText date;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final EditText ecn;

  @NonNull
  public final TextView flightName;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText sgFlt;

  @NonNull
  public final Spinner spinnerStations;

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

  @NonNull
  public final TextView tvLocationError;

  /**
   * main and rootView arrive as separate parameters although bind passes the same view for both;
   * the constructor stores them as given.
   */
  private ActivityPrimaryDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText boName,
      @NonNull Button btnSave, @NonNull EditText crewBase, @NonNull Spinner crewDuty,
      @NonNull EditText crewName, @NonNull EditText date, @NonNull ImageView dropdownIcon,
      @NonNull EditText ecn, @NonNull TextView flightName, @NonNull LinearLayout main,
      @NonNull EditText sgFlt, @NonNull Spinner spinnerStations, @NonNull Toolbar toolbar,
      @NonNull TextView tvCrewDutyError, @NonNull TextView tvCrewname, @NonNull TextView tvDate,
      @NonNull TextView tvEcn, @NonNull TextView tvLocationError) {
    this.rootView = rootView;
    this.boName = boName;
    this.btnSave = btnSave;
    this.crewBase = crewBase;
    this.crewDuty = crewDuty;
    this.crewName = crewName;
    this.date = date;
    this.dropdownIcon = dropdownIcon;
    this.ecn = ecn;
    this.flightName = flightName;
    this.main = main;
    this.sgFlt = sgFlt;
    this.spinnerStations = spinnerStations;
    this.toolbar = toolbar;
    this.tvCrewDutyError = tvCrewDutyError;
    this.tvCrewname = tvCrewname;
    this.tvDate = tvDate;
    this.tvEcn = tvEcn;
    this.tvLocationError = tvLocationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller places getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, happens on the next lines so the
    // inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.activity_primary_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimaryDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      // Order matters for reporting: with both date and toolbar missing, date is checked first and
      // is the ID named in the error.
      id = R.id.bo_name;
      EditText boName = ViewBindings.findChildViewById(rootView, id);
      if (boName == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.crew_base;
      EditText crewBase = ViewBindings.findChildViewById(rootView, id);
      if (crewBase == null) {
        break missingId;
      }

      id = R.id.crew_duty;
      // Both crewDuty and spinnerStations must be Spinner instances; findChildViewById is generic,
      // so a view of another class with this ID fails the implicit cast with ClassCastException.
      Spinner crewDuty = ViewBindings.findChildViewById(rootView, id);
      if (crewDuty == null) {
        break missingId;
      }

      id = R.id.crew_name;
      EditText crewName = ViewBindings.findChildViewById(rootView, id);
      if (crewName == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.ecn;
      EditText ecn = ViewBindings.findChildViewById(rootView, id);
      if (ecn == null) {
        break missingId;
      }

      id = R.id.flight_name;
      TextView flightName = ViewBindings.findChildViewById(rootView, id);
      if (flightName == null) {
        break missingId;
      }

      // main needs no lookup and cannot take the missing-ID path. Its cast runs mid-sequence, so a
      // root that is not a LinearLayout throws ClassCastException here, before sg_flt and the
      // later IDs are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sg_flt;
      EditText sgFlt = ViewBindings.findChildViewById(rootView, id);
      if (sgFlt == null) {
        break missingId;
      }

      id = R.id.spinner_stations;
      Spinner spinnerStations = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable is the androidx.appcompat Toolbar, so the view with this ID must be that
      // class; a view of another class fails the implicit cast with ClassCastException.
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

      id = R.id.tvLocationError;
      TextView tvLocationError = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationError == null) {
        break missingId;
      }

      // All nineteen arguments are non-null here; rootView and main are the same reference.
      return new ActivityPrimaryDetailsBinding((LinearLayout) rootView, boName, btnSave, crewBase,
          crewDuty, crewName, date, dropdownIcon, ecn, flightName, main, sgFlt, spinnerStations,
          toolbar, tvCrewDutyError, tvCrewname, tvDate, tvEcn, tvLocationError);
    }
    // Turns the failing int ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout without one of these children fails here rather than when a
    // @NonNull field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
