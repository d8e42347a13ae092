/*
 * Wraps the activity_search_flight layout so callers reach its eleven child views through typed
 * fields instead of repeated findViewById calls. Callers start with an inflate overload, which
 * builds the view tree and hands it to bind. bind looks up each required child by id, and the
 * private constructor only ever receives a complete set. The object holds final references and no
 * other state, so each instance stays tied to the tree it was bound to, and a new tree needs a new
 * bind call.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivitySearchFlightBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, whose return type here
   * is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText arrivalStation;

  @NonNull
  public final Spinner arrivalspinner;

  /**
   * Read from R.id.continue_btn. Field names turn underscore ids into camel case, so continue_btn,
   * fetch_btn and reset_btn become continueBtn, fetchBtn and resetBtn.
   */
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final Button fetchBtn;

  @NonNull
  public final LinearLayout fetchDataContainer;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final EditText flightNumber;

  @NonNull
  public final EditText origin;

  @NonNull
  public final Spinner originspinner;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final TextView textView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySearchFlightBinding(@NonNull LinearLayout rootView,
      @NonNull EditText arrivalStation, @NonNull Spinner arrivalspinner,
      @NonNull Button continueBtn, @NonNull Button fetchBtn,
      @NonNull LinearLayout fetchDataContainer, @NonNull TextView flightDate,
      @NonNull EditText flightNumber, @NonNull EditText origin, @NonNull Spinner originspinner,
      @NonNull Button resetBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.arrivalStation = arrivalStation;
    this.arrivalspinner = arrivalspinner;
    this.continueBtn = continueBtn;
    this.fetchBtn = fetchBtn;
    this.fetchDataContainer = fetchDataContainer;
    this.flightDate = flightDate;
    this.flightNumber = flightNumber;
    this.origin = origin;
    this.originspinner = originspinner;
    this.resetBtn = resetBtn;
    this.textView = textView;
  }

  /**
   * Returns the same LinearLayout that bind cast, ready for setContentView or for adding to
   * another container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root. attachToRoot is false, so
    // the inflater never adds the view itself, and the explicit addView below does that instead. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFlightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this labelled
    // block, id still names the first child that was not found. Checks run in declaration order,
    // so if both arrivalStation and resetBtn are absent, only arrivalStation is reported.
    missingId: {
      id = R.id.arrivalStation;
      EditText arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.arrivalspinner;
      Spinner arrivalspinner = ViewBindings.findChildViewById(rootView, id);
      if (arrivalspinner == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.fetch_btn;
      Button fetchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fetchBtn == null) {
        break missingId;
      }

      id = R.id.fetch_data_container;
      LinearLayout fetchDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (fetchDataContainer == null) {
        break missingId;
      }

      id = R.id.flightDate;
      TextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.flightNumber;
      EditText flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.origin;
      EditText origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.originspinner;
      Spinner originspinner = ViewBindings.findChildViewById(rootView, id);
      if (originspinner == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException here
      // even after all children were found.
      return new ActivitySearchFlightBinding((LinearLayout) rootView, arrivalStation,
          arrivalspinner, continueBtn, fetchBtn, fetchDataContainer, flightDate, flightNumber,
          origin, originspinner, resetBtn, textView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
