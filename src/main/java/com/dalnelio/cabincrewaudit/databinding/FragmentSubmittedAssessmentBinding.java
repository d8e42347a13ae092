/*
 * Gives typed, non-null access to the views of the fragment_submitted_assessment layout. inflate
 * inflates the layout and passes its root to bind. bind resolves seven child views by id in order
 * and gives them, with the root, to the private constructor. A lookup that finds nothing ends bind
 * with a NullPointerException naming the missing id, so callers either get a complete binding or
 * none.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class FragmentSubmittedAssessmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the layout root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apsCount;

  @NonNull
  public final TextView ifsCount;

  @NonNull
  public final LinearLayout ifsLayout;

  @NonNull
  public final Button initiateButtonBaseAudit;

  @NonNull
  public final TextView tvBaseAudit;

  @NonNull
  public final Button viewButton;

  @NonNull
  public final Button viewCrewAuditButton;

  /**
   * Private; bind is the only caller, after all seven lookups have succeeded.
   */
  private FragmentSubmittedAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView apsCount, @NonNull TextView ifsCount, @NonNull LinearLayout ifsLayout,
      @NonNull Button initiateButtonBaseAudit, @NonNull TextView tvBaseAudit,
      @NonNull Button viewButton, @NonNull Button viewCrewAuditButton) {
    this.rootView = rootView;
    this.apsCount = apsCount;
    this.ifsCount = ifsCount;
    this.ifsLayout = ifsLayout;
    this.initiateButtonBaseAudit = initiateButtonBaseAudit;
    this.tvBaseAudit = tvBaseAudit;
    this.viewButton = viewButton;
    this.viewCrewAuditButton = viewCrewAuditButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmittedAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmittedAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the new root, which bind needs, and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_submitted_assessment, parent, false);
    // Manual attach keeps bind working on the root. When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmittedAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break target for failed lookups. id always holds the id of the lookup in progress, so
    // the error path can report it.
    missingId: {
      id = R.id.apsCount;
      TextView apsCount = ViewBindings.findChildViewById(rootView, id);
      if (apsCount == null) {
        break missingId;
      }

      id = R.id.ifsCount;
      TextView ifsCount = ViewBindings.findChildViewById(rootView, id);
      if (ifsCount == null) {
        break missingId;
      }

      id = R.id.ifsLayout;
      LinearLayout ifsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifsLayout == null) {
        break missingId;
      }

      // This id and tvBaseAudit are also used in fragment_saved_assessment. That does not clash,
      // because each lookup searches only under this binding's rootView.
      id = R.id.initiateButtonBaseAudit;
      Button initiateButtonBaseAudit = ViewBindings.findChildViewById(rootView, id);
      if (initiateButtonBaseAudit == null) {
        break missingId;
      }

      id = R.id.tvBaseAudit;
      TextView tvBaseAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAudit == null) {
        break missingId;
      }

      id = R.id.viewButton;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewCrewAuditButton;
      Button viewCrewAuditButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCrewAuditButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentSubmittedAssessmentBinding((RelativeLayout) rootView, apsCount, ifsCount,
          ifsLayout, initiateButtonBaseAudit, tvBaseAudit, viewButton, viewCrewAuditButton);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
