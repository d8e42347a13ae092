/*
 * Binds the activity_show_crew_audit_data layout, whose RelativeLayout root holds one RecyclerView
 * under R.id.ifsRecyclerView. inflate creates the tree and passes it to bind, which either returns
 * a binding with both references set or throws naming the absent id.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityShowCrewAuditDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ifsRecyclerView;

  /**
   * Only bind calls this, after confirming the RecyclerView exists.
   */
  private ActivityShowCrewAuditDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ifsRecyclerView) {
    this.rootView = rootView;
    this.ifsRecyclerView = ifsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowCrewAuditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCrewAuditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. The addView below
    // attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_crew_audit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCrewAuditDataBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports R.id.ifsRecyclerView.
    missingId: {
      id = R.id.ifsRecyclerView;
      RecyclerView ifsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ifsRecyclerView == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; otherwise this throws ClassCastException.
      return new ActivityShowCrewAuditDataBinding((RelativeLayout) rootView, ifsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
