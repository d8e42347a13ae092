/*
 * Binds the main drawer layout, a RelativeLayout root, to typed fields: two divider views, a
 * FrameLayout, a RecyclerView and a nested binding for an included top bar. bind looks the
 * children up by ID in a fixed order. It wraps the top bar view in BaseTopbarLayoutBinding before
 * going on to the rest, and throws a NullPointerException naming the first ID it cannot find. Both
 * inflate overloads end in bind, so each instance is fully populated.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityMainDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Holds the nested binding rather than the raw view, so callers reach the top bar's children
   * through this object's own fields.
   */
  @NonNull
  public final BaseTopbarLayoutBinding drawerBaseTopBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView sectionsRecyclerView;

  private ActivityMainDrawerBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull BaseTopbarLayoutBinding drawerBaseTopBarLayout,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView sectionsRecyclerView) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drawerBaseTopBarLayout = drawerBaseTopBarLayout;
    this.frameLayout = frameLayout;
    this.sectionsRecyclerView = sectionsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // This ID names the included layout's root view; only its absence is reported with
      // drawer_base_top_bar_layout in the message.
      id = R.id.drawer_base_top_bar_layout;
      View drawerBaseTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerBaseTopBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before frameLayout and sectionsRecyclerView are checked, so any
      // exception it throws takes precedence over one for those later IDs.
      BaseTopbarLayoutBinding binding_drawerBaseTopBarLayout = BaseTopbarLayoutBinding.bind(drawerBaseTopBarLayout);

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.sectionsRecyclerView;
      RecyclerView sectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every child is found; a root of another type
      // throws ClassCastException here.
      return new ActivityMainDrawerBinding((RelativeLayout) rootView, divider1, divider2,
          binding_drawerBaseTopBarLayout, frameLayout, sectionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
