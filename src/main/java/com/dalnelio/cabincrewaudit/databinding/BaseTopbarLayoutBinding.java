/*
 * Binds the base_topbar_layout tree, exposing its toolbar and the title text view as typed fields.
 * inflate creates the tree and calls bind. bind resolves base_top_toolbar first, then
 * toolbar_title, and either returns the binding or throws with the name of the first missing one.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

/**
 * A basic implementation of the ViewBinding interface.
 * This class represents the binding of the base_topbar_layout.xml file.
 * It provides access to the views in the layout.
 */
public final class BaseTopbarLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; it is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An androidx Toolbar rather than the platform one, so the layout must declare that class for
   * this field to match.
   */
  @NonNull
  public final Toolbar baseTopToolbar;

  @NonNull
  public final TextView toolbarTitle;

  private BaseTopbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseTopToolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.baseTopToolbar = baseTopToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so only the parent's layout parameters apply. Attachment below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_topbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it pointing at the absent view,
      // which the exception below names.
      id = R.id.base_top_toolbar;
      Toolbar baseTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseTopToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new BaseTopbarLayoutBinding((LinearLayout) rootView, baseTopToolbar, toolbarTitle);
    }
    // getResourceName converts the numeric ID left by the break into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
