/*
 * Gives typed, non-null access to the five TextViews of the groming_view_detail layout, whose root
 * is a LinearLayout. inflate inflates the layout and passes its root to bind. bind looks up each
 * TextView by id in order and builds the binding through the private constructor. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class GromingViewDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView criteriatv;

  @NonNull
  public final TextView qestv;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView srnotv;

  @NonNull
  public final TextView unsatisfactory;

  /**
   * Private; only bind constructs instances, after all five TextViews are found.
   */
  private GromingViewDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView criteriatv,
      @NonNull TextView qestv, @NonNull TextView remark, @NonNull TextView srnotv,
      @NonNull TextView unsatisfactory) {
    this.rootView = rootView;
    this.criteriatv = criteriatv;
    this.qestv = qestv;
    this.remark = remark;
    this.srnotv = srnotv;
    this.unsatisfactory = unsatisfactory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GromingViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GromingViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this root for bind. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.groming_view_detail, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GromingViewDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.criteriatv;
      TextView criteriatv = ViewBindings.findChildViewById(rootView, id);
      if (criteriatv == null) {
        break missingId;
      }

      id = R.id.qestv;
      TextView qestv = ViewBindings.findChildViewById(rootView, id);
      if (qestv == null) {
        break missingId;
      }

      id = R.id.remark;
      // R.id.remark is also an EditText in grooming_checklist_row. Here the assignment expects a
      // TextView, and the lookup is scoped to this root.
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.srnotv;
      TextView srnotv = ViewBindings.findChildViewById(rootView, id);
      if (srnotv == null) {
        break missingId;
      }

      id = R.id.unsatisfactory;
      TextView unsatisfactory = ViewBindings.findChildViewById(rootView, id);
      if (unsatisfactory == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new GromingViewDetailBinding((LinearLayout) rootView, criteriatv, qestv, remark,
          srnotv, unsatisfactory);
    }
    // Builds a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
