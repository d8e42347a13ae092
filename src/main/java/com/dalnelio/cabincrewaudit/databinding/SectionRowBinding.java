/*
 * Wraps the section_row layout, whose root is a LinearLayout rather than a RelativeLayout,
 * exposing three ImageViews and one TextView as public final fields. inflate produces the root
 * unattached, adds it to the parent if requested, and passes it to bind. bind finds rightArrow,
 * sectionIcon, sectionName and unfilledicon in that order, building the binding only when all four
 * exist and otherwise throwing a NullPointerException with the missing id's resource name.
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

public final class SectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final ImageView unfilledicon;

  /**
   * Only bind calls this constructor, so all four view fields are non-null for any instance.
   */
  private SectionRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightArrow,
      @NonNull ImageView sectionIcon, @NonNull TextView sectionName,
      @NonNull ImageView unfilledicon) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.sectionIcon = sectionIcon;
    this.sectionName = sectionName;
    this.unfilledicon = unfilledicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root is the LinearLayout itself rather than the parent;
    // attaching happens on the next line only when the flag is set.
    View root = inflater.inflate(R.layout.section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if sectionIcon and unfilledicon are both
    // absent, the exception names sectionIcon.
    missingId: {
      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.sectionIcon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.unfilledicon;
      ImageView unfilledicon = ViewBindings.findChildViewById(rootView, id);
      if (unfilledicon == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; getRoot returns that type too.
      return new SectionRowBinding((LinearLayout) rootView, rightArrow, sectionIcon, sectionName,
          unfilledicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
