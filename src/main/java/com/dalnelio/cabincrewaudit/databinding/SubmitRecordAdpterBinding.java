/*
 * Gives typed access to the views of the submit_record_adpter layout, a LinearLayout root holding
 * icons and text fields for an assessment number, dates, ECN, name and station. Callers either
 * inflate the layout through one of the two inflate methods or wrap an existing view with bind;
 * both paths end in bind. bind looks up each required child view in a fixed order and builds the
 * holder only once all fifteen are found. If any view is absent, bind throws instead of returning
 * a partly filled holder, so every public field is non-null whenever an instance exists.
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

public final class SubmitRecordAdpterBinding implements ViewBinding {

  /**
   * The same view that bind received, cast to LinearLayout, and returned by getRoot.
   */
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

  /**
   * A LinearLayout found inside the root, separate from rootView itself.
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

  private SubmitRecordAdpterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assessmentIcon, @NonNull TextView assessmentNo,
      @NonNull ImageView calenderIcon, @NonNull TextView creationDate,
      @NonNull TextView creationDateTxt, @NonNull TextView date,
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

  /**
   * Inflates with no parent, so the root view is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static SubmitRecordAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SubmitRecordAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here
    // and the add happens below as a separate step.
    View root = inflater.inflate(R.layout.submit_record_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException if any
   * required child is missing.
   */
  @NonNull
  public static SubmitRecordAdpterBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this block on the first null, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.assessmentIcon;
      // findChildViewById searches below the root's children, so a match on the root view itself
      // does not count.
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

      // Reached only when all lookups succeeded, so every constructor argument is non-null.
      return new SubmitRecordAdpterBinding((LinearLayout) rootView, assessmentIcon, assessmentNo,
          calenderIcon, creationDate, creationDateTxt, date, draftItemLayout, ecn, ecnIcon, ecnTxt,
          name, nameIcon, nameTxt, stationIcon, stationTxt);
    }
    // For example, if nameIcon were absent, id would still hold R.id.nameIcon and the message
    // would end with its full resource name, such as "com.dalnelio.cabincrewaudit:id/nameIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
