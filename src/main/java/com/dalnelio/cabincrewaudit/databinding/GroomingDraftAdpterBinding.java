/*
 * Wraps one inflated draft row layout, a LinearLayout root holding image and text views, so
 * callers reach each child through a typed final field instead of repeated lookups. The static
 * inflate overloads create the view hierarchy from the layout resource and always end in bind.
 * bind looks up every required child by id, stops at the first one absent and throws, and
 * otherwise passes all of them to the private constructor. An instance is therefore only ever
 * built with every field non-null, and its fields never change afterwards.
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

public final class GroomingDraftAdpterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assessmentIcon;

  @NonNull
  public final TextView assessmentNo;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final TextView creationDateTxt;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * The only child container held here; every other field is a leaf image or text view.
   */
  @NonNull
  public final LinearLayout draftItemLayout;

  @NonNull
  public final TextView ecn;

  @NonNull
  public final ImageView ecnIcon;

  @NonNull
  public final TextView ecnTxt;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView stationTxt;

  /**
   * Reached only from bind after every lookup succeeded, and the arguments come in the same order
   * as those lookups.
   */
  private GroomingDraftAdpterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assessmentIcon, @NonNull TextView assessmentNo,
      @NonNull ImageView calenderIcon, @NonNull TextView creationDate,
      @NonNull TextView creationDateTxt, @NonNull TextView date, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout draftItemLayout, @NonNull TextView ecn, @NonNull ImageView ecnIcon,
      @NonNull TextView ecnTxt, @NonNull TextView name, @NonNull ImageView nameIcon,
      @NonNull TextView nameTxt, @NonNull ImageView stationIcon, @NonNull TextView stationTxt) {
    this.rootView = rootView;
    this.assessmentIcon = assessmentIcon;
    this.assessmentNo = assessmentNo;
    this.calenderIcon = calenderIcon;
    this.creationDate = creationDate;
    this.creationDateTxt = creationDateTxt;
    this.date = date;
    this.deleteIcon = deleteIcon;
    this.draftItemLayout = draftItemLayout;
    this.ecn = ecn;
    this.ecnIcon = ecnIcon;
    this.ecnTxt = ecnTxt;
    this.name = name;
    this.nameIcon = nameIcon;
    this.nameTxt = nameTxt;
    this.stationIcon = stationIcon;
    this.stationTxt = stationTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroomingDraftAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new row is detached and its root layout attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroomingDraftAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The parent is
    // still passed so the root gets layout parameters built from it, and attaching is done by hand
    // on the next lines so that the row root itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.grooming_draft_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroomingDraftAdpterBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a view is absent and control breaks out of the
    // labelled block, id still holds that view's resource id for the error message. Only the first
    // absent view in this order is reported: if both date and ecn were gone, the message names
    // date.
    int id;
    missingId: {
      id = R.id.assessmentIcon;
      ImageView assessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (assessmentIcon == null) {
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

      id = R.id.creationDate;
      TextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.creationDateTxt;
      TextView creationDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTxt == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.draftItemLayout;
      LinearLayout draftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftItemLayout == null) {
        break missingId;
      }

      id = R.id.ecn;
      TextView ecn = ViewBindings.findChildViewById(rootView, id);
      if (ecn == null) {
        break missingId;
      }

      id = R.id.ecnIcon;
      ImageView ecnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecnIcon == null) {
        break missingId;
      }

      id = R.id.ecnTxt;
      TextView ecnTxt = ViewBindings.findChildViewById(rootView, id);
      if (ecnTxt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.stationIcon;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.stationTxt;
      TextView stationTxt = ViewBindings.findChildViewById(rootView, id);
      if (stationTxt == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; every child has been found by this point.
      return new GroomingDraftAdpterBinding((LinearLayout) rootView, assessmentIcon, assessmentNo,
          calenderIcon, creationDate, creationDateTxt, date, deleteIcon, draftItemLayout, ecn,
          ecnIcon, ecnTxt, name, nameIcon, nameTxt, stationIcon, stationTxt);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
