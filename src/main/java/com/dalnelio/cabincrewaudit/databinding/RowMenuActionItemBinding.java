/*
 * Binds the row_menu_action_item layout, whose LinearLayout root holds an icon container, an
 * ImageView and a TextView. inflate builds the row, can attach it, and passes it to bind. bind
 * looks up the three children by id and uses the root itself as listItem. It then constructs the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

/**
 * rootView and listItem refer to the same LinearLayout, so either one gives the whole row.
 */
public final class RowMenuActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liIcon;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ImageView menuItemImageView;

  @NonNull
  public final TextView menuItemTextView;

  private RowMenuActionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liIcon,
      @NonNull LinearLayout listItem, @NonNull ImageView menuItemImageView,
      @NonNull TextView menuItemTextView) {
    this.rootView = rootView;
    this.liIcon = liIcon;
    this.listItem = listItem;
    this.menuItemImageView = menuItemImageView;
    this.menuItemTextView = menuItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMenuActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so inflate returns the row itself. If attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_menu_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuActionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.li_icon;
      LinearLayout liIcon = ViewBindings.findChildViewById(rootView, id);
      if (liIcon == null) {
        break missingId;
      }

      // listItem is the root itself rather than a looked-up child, since findChildViewById
      // searches only below the root. This step cannot fail and leaves id as li_icon, but the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.menu_item_image_view;
      ImageView menuItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImageView == null) {
        break missingId;
      }

      id = R.id.menu_item_text_view;
      TextView menuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTextView == null) {
        break missingId;
      }

      return new RowMenuActionItemBinding((LinearLayout) rootView, liIcon, listItem,
          menuItemImageView, menuItemTextView);
    }
    // The error names the first missing view among li_icon, menu_item_image_view and
    // menu_item_text_view, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
