/*
 * Binds the fragment_draft_base_audit_form layout, a RelativeLayout root holding a LinearLayout
 * and a RecyclerView, to two final fields. Inflating and binding follow the same path as the other
 * bindings: inflate, optionally add the view to the parent, then bind, which fails on the first
 * missing id.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class FragmentDraftBaseAuditFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout apsLayout;

  @NonNull
  public final RecyclerView draftsRecyclerView;

  private FragmentDraftBaseAuditFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout apsLayout, @NonNull RecyclerView draftsRecyclerView) {
    this.rootView = rootView;
    this.apsLayout = apsLayout;
    this.draftsRecyclerView = draftsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root gets no LayoutParams
   * from any container.
   */
  @NonNull
  public static FragmentDraftBaseAuditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftBaseAuditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the RelativeLayout root, which bind
    // needs; a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_draft_base_audit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftBaseAuditFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // apsLayout is looked up first and draftsRecyclerView second; if both are missing, the
      // exception names apsLayout.
      id = R.id.apsLayout;
      LinearLayout apsLayout = ViewBindings.findChildViewById(rootView, id);
      if (apsLayout == null) {
        break missingId;
      }

      id = R.id.draftsRecyclerView;
      RecyclerView draftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draftsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field type, so a layout with a different
      // root type fails here with ClassCastException.
      return new FragmentDraftBaseAuditFormBinding((RelativeLayout) rootView, apsLayout,
          draftsRecyclerView);
    }
    // Uses the id of the view that failed to give a readable name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
