/*
 * Gives typed, non-null access to one grooming_checklist_row layout, whose root is a LinearLayout.
 * It exposes three label TextViews, a drop-down icon, a Spinner and an EditText for remarks.
 * inflate inflates the layout and passes the root to bind. bind finds the six children by id in
 * order and builds the binding through the private constructor. It throws a NullPointerException
 * naming the first missing id.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class GroomingChecklistRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView criteriatv;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final TextView qestv;

  @NonNull
  public final EditText remark;

  @NonNull
  public final Spinner spinnerItem;

  @NonNull
  public final TextView srnotv;

  /**
   * Only bind calls this, once all six children have been resolved.
   */
  private GroomingChecklistRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView criteriatv, @NonNull ImageView dropdownIcon, @NonNull TextView qestv,
      @NonNull EditText remark, @NonNull Spinner spinnerItem, @NonNull TextView srnotv) {
    this.rootView = rootView;
    this.criteriatv = criteriatv;
    this.dropdownIcon = dropdownIcon;
    this.qestv = qestv;
    this.remark = remark;
    this.spinnerItem = spinnerItem;
    this.srnotv = srnotv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroomingChecklistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and its layout_ attributes are dropped.
    // Passing the intended parent to the three-argument overload keeps those attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroomingChecklistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root. Attaching through the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.grooming_checklist_row, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroomingChecklistRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps here. id already holds the id that was searched for.
    missingId: {
      id = R.id.criteriatv;
      TextView criteriatv = ViewBindings.findChildViewById(rootView, id);
      if (criteriatv == null) {
        break missingId;
      }

      // This id, like spinner_item below, uses underscores, while its field uses camel case.
      id = R.id.dropdown_icon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.qestv;
      TextView qestv = ViewBindings.findChildViewById(rootView, id);
      if (qestv == null) {
        break missingId;
      }

      id = R.id.remark;
      // The same id is a TextView in groming_view_detail. Here it must be an EditText, or the
      // assignment throws ClassCastException.
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.spinner_item;
      Spinner spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      id = R.id.srnotv;
      TextView srnotv = ViewBindings.findChildViewById(rootView, id);
      if (srnotv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new GroomingChecklistRowBinding((LinearLayout) rootView, criteriatv, dropdownIcon,
          qestv, remark, spinnerItem, srnotv);
    }
    // The resource name, rather than the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
