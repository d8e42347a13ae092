/*
 * Binds the saved_base_app_uploaded_docs_items layout, a RelativeLayout root holding one TextView,
 * appUploadedDocs. inflate builds the row, can attach it, and then calls bind. bind does the
 * single lookup and either builds the binding or throws NullPointerException naming the missing
 * id.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class SavedBaseAppUploadedDocsItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appUploadedDocs;

  private SavedBaseAppUploadedDocsItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appUploadedDocs) {
    this.rootView = rootView;
    this.appUploadedDocs = appUploadedDocs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedBaseAppUploadedDocsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedBaseAppUploadedDocsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself. When attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.saved_base_app_uploaded_docs_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedBaseAppUploadedDocsItemsBinding bind(@NonNull View rootView) {
    // With only one view to find, the check and the throw sit inline without a labeled block, and
    // the message carries the full resource name of appUploadedDocs.
    int id = R.id.appUploadedDocs;
    TextView appUploadedDocs = ViewBindings.findChildViewById(rootView, id);
    if (appUploadedDocs == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This needs a RelativeLayout root; any other root type throws ClassCastException.
    return new SavedBaseAppUploadedDocsItemsBinding((RelativeLayout) rootView, appUploadedDocs);
  }
}
