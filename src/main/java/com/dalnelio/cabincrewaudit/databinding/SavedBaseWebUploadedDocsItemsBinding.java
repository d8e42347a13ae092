/*
 * Wraps the saved_base_web_uploaded_docs_items layout, a RelativeLayout with one TextView, and
 * exposes that TextView as webUploadedDocs. inflate builds the view unattached, adds it to the
 * parent when asked, and hands it to bind. bind returns a binding only when the child id is found;
 * otherwise it throws a NullPointerException carrying that id's resource name.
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

public final class SavedBaseWebUploadedDocsItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView webUploadedDocs;

  private SavedBaseWebUploadedDocsItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView webUploadedDocs) {
    this.rootView = rootView;
    this.webUploadedDocs = webUploadedDocs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedBaseWebUploadedDocsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedBaseWebUploadedDocsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.saved_base_web_uploaded_docs_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedBaseWebUploadedDocsItemsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit. id is assigned before the search so the error
    // path after the block can name it.
    missingId: {
      id = R.id.webUploadedDocs;
      TextView webUploadedDocs = ViewBindings.findChildViewById(rootView, id);
      if (webUploadedDocs == null) {
        break missingId;
      }

      // This line runs only when the lookup succeeded, so the constructor never receives a null
      // TextView.
      return new SavedBaseWebUploadedDocsItemsBinding((RelativeLayout) rootView, webUploadedDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
