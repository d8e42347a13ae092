/*
 * Binds the row_item layout, whose root is a RelativeLayout, to three children: the EditText
 * etRemark1, the TextView q1 and the Spinner spQues1. inflate builds the row and can attach it to
 * a parent, then bind finds the three children in order. bind either constructs the binding or
 * throws NullPointerException naming the first id it could not find.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etRemark1;

  @NonNull
  public final TextView q1;

  @NonNull
  public final Spinner spQues1;

  /**
   * The constructor is private and is reached only from bind, once all three children have been
   * found.
   */
  private RowItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRemark1,
      @NonNull TextView q1, @NonNull Spinner spQues1) {
    this.rootView = rootView;
    this.etRemark1 = etRemark1;
    this.q1 = q1;
    this.spQues1 = spQues1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself and the parent only supplies layout
    // params. If attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_remark1;
      EditText etRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (etRemark1 == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.sp_ques1;
      Spinner spQues1 = ViewBindings.findChildViewById(rootView, id);
      if (spQues1 == null) {
        break missingId;
      }

      // This needs a RelativeLayout root; any other root type throws ClassCastException.
      return new RowItemBinding((RelativeLayout) rootView, etRemark1, q1, spQues1);
    }
    // id holds the last id tried. For example, it is sp_ques1 when et_remark1 and q1 were found
    // but the spinner was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
