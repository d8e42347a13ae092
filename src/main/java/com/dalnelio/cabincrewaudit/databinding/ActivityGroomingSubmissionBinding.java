/*
 * Binds the grooming submission screen under a LinearLayout root. It holds a remarks EditText, an
 * overall score EditText, a submit button, a Toolbar and a tvEcn TextView, and it exposes the root
 * again as main. inflate builds the tree from activity_grooming_submission and passes it to bind.
 * bind finds the five child views by ID and throws, naming the first one absent.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityGroomingSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText boRemarks;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView: bind takes it from the root by casting instead of looking it up.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText overallScore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEcn;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityGroomingSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText boRemarks, @NonNull Button btnSubmit, @NonNull LinearLayout main,
      @NonNull EditText overallScore, @NonNull Toolbar toolbar, @NonNull TextView tvEcn) {
    this.rootView = rootView;
    this.boRemarks = boRemarks;
    this.btnSubmit = btnSubmit;
    this.main = main;
    this.overallScore = overallScore;
    this.toolbar = toolbar;
    this.tvEcn = tvEcn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroomingSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroomingSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the optional attach is done afterwards.
    View root = inflater.inflate(R.layout.activity_grooming_submission, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroomingSubmissionBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the message after the labeled block names it. The
    // order is bo_remarks, btn_submit, overall_score, toolbar, tv_ecn; for example, with only
    // tv_ecn absent, the first four lookups pass and the error names tv_ecn.
    int id;
    missingId: {
      id = R.id.bo_remarks;
      EditText boRemarks = ViewBindings.findChildViewById(rootView, id);
      if (boRemarks == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // No lookup, so no break can happen here; a non-LinearLayout root fails with
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.overall_score;
      EditText overallScore = ViewBindings.findChildViewById(rootView, id);
      if (overallScore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ecn;
      TextView tvEcn = ViewBindings.findChildViewById(rootView, id);
      if (tvEcn == null) {
        break missingId;
      }

      // rootView and main are passed as the same reference.
      return new ActivityGroomingSubmissionBinding((LinearLayout) rootView, boRemarks, btnSubmit,
          main, overallScore, toolbar, tvEcn);
    }
    // getResourceName maps the failing integer ID back to its readable package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
