/*
 * Gives typed access to the five TextViews of the submittedgroomingchecklistrow layout under its
 * LinearLayout root. Both inflate overloads inflate the layout, attach it to a parent only if
 * asked, and pass the result to bind. bind resolves the views one by one and either returns a
 * fully populated holder or throws naming the first missing view.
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

public final class SubmittedgroomingchecklistrowBinding implements ViewBinding {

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
  public final TextView status;

  private SubmittedgroomingchecklistrowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView criteriatv, @NonNull TextView qestv, @NonNull TextView remark,
      @NonNull TextView srnotv, @NonNull TextView status) {
    this.rootView = rootView;
    this.criteriatv = criteriatv;
    this.qestv = qestv;
    this.remark = remark;
    this.srnotv = srnotv;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmittedgroomingchecklistrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater call itself never attaches, so
   * attaching happens only through addView here.
   */
  @NonNull
  public static SubmittedgroomingchecklistrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submittedgroomingchecklistrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order criteriatv, qestv, remark, srnotv, status, so the thrown message
   * names the earliest missing ID in that order.
   */
  @NonNull
  public static SubmittedgroomingchecklistrowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the exception code with id
    // still set to the failed lookup.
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
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.srnotv;
      TextView srnotv = ViewBindings.findChildViewById(rootView, id);
      if (srnotv == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new SubmittedgroomingchecklistrowBinding((LinearLayout) rootView, criteriatv, qestv,
          remark, srnotv, status);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
