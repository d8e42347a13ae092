/*
 * Holds typed references to the sixteen views of a draft assessment row, grouped as an icon, a
 * label and a value for the assessment number, ECN, name, station and creation date, plus a delete
 * icon and an inner layout. The inflate overloads create the tree from
 * R.layout.base_draft_assessment_row and hand it to bind. bind resolves every ID in a fixed order
 * and builds the instance only when all sixteen are present. If any lookup fails, it throws an
 * exception naming the first missing ID in that order. Fields are final and never reassigned after
 * construction.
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

/**
 * A view binding class that represents the row layout of a draft assessment item.
 * It contains references to all the views in the row layout.
 */
public final class BaseDraftAssessmentRowBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot. It must be a LinearLayout, because bind casts the
   * supplied root to that type.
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
  public final ImageView deleteIcon;

  /**
   * Found by ID among the root's children, so it is a separate view from rootView and not the row
   * itself.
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
  public final TextView station;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView stationTxt;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private BaseDraftAssessmentRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assessmentIcon, @NonNull TextView assessmentNo,
      @NonNull ImageView calenderIcon, @NonNull TextView creationDate,
      @NonNull TextView creationDateTxt, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout draftItemLayout, @NonNull TextView ecn, @NonNull ImageView ecnIcon,
      @NonNull TextView ecnTxt, @NonNull TextView name, @NonNull ImageView nameIcon,
      @NonNull TextView nameTxt, @NonNull TextView station, @NonNull ImageView stationIcon,
      @NonNull TextView stationTxt) {
    this.rootView = rootView;
    this.assessmentIcon = assessmentIcon;
    this.assessmentNo = assessmentNo;
    this.calenderIcon = calenderIcon;
    this.creationDate = creationDate;
    this.creationDateTxt = creationDateTxt;
    this.deleteIcon = deleteIcon;
    this.draftItemLayout = draftItemLayout;
    this.ecn = ecn;
    this.ecnIcon = ecnIcon;
    this.ecnTxt = ecnTxt;
    this.name = name;
    this.nameIcon = nameIcon;
    this.nameTxt = nameTxt;
    this.station = station;
    this.stationIcon = stationIcon;
    this.stationTxt = stationTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDraftAssessmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDraftAssessmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters but leaves the view
    // unattached. The optional addView afterwards dereferences parent, so attachToParent may be
    // true only with a non-null parent.
    View root = inflater.inflate(R.layout.base_draft_assessment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDraftAssessmentRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is updated before each one. If several views are
      // absent, only the first one in this order is reported. For example, if both assessmentNo
      // and ecn are absent, the message names assessmentNo.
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

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.draftItemLayout;
      // Typed as LinearLayout here, so the view under this ID must be that type for the assignment
      // to hold at runtime.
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

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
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

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new BaseDraftAssessmentRowBinding((LinearLayout) rootView, assessmentIcon,
          assessmentNo, calenderIcon, creationDate, creationDateTxt, deleteIcon, draftItemLayout,
          ecn, ecnIcon, ecnTxt, name, nameIcon, nameTxt, station, stationIcon, stationTxt);
    }
    // Runs only when a break left the labelled block. id then holds the failing ID, and
    // getResourceName gives its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
