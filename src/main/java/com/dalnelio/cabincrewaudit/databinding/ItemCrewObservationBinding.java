/*
 * Holds typed references to a LinearLayout row with one category text and three star image views.
 * The row is obtained either by inflating its layout through the inflate overloads or by wrapping
 * an existing view with bind. bind fetches the four children in a fixed order, throws for the
 * first one absent, and otherwise builds an instance whose fields are all non-null and final.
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

public final class ItemCrewObservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView rating2Star;

  @NonNull
  public final ImageView rating3Star;

  @NonNull
  public final ImageView rating4Star;

  private ItemCrewObservationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull ImageView rating2Star,
      @NonNull ImageView rating3Star, @NonNull ImageView rating4Star) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.rating2Star = rating2Star;
    this.rating3Star = rating3Star;
    this.rating4Star = rating4Star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrewObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrewObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters. Attachment, when asked
    // for, happens through addView so that bind still receives the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_crew_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrewObservationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view. With
    // rating_3_star absent, the exception names rating_3_star, and rating_4_star is never checked.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.rating_2_star;
      ImageView rating2Star = ViewBindings.findChildViewById(rootView, id);
      if (rating2Star == null) {
        break missingId;
      }

      id = R.id.rating_3_star;
      ImageView rating3Star = ViewBindings.findChildViewById(rootView, id);
      if (rating3Star == null) {
        break missingId;
      }

      id = R.id.rating_4_star;
      ImageView rating4Star = ViewBindings.findChildViewById(rootView, id);
      if (rating4Star == null) {
        break missingId;
      }

      return new ItemCrewObservationBinding((LinearLayout) rootView, categoryName, rating2Star,
          rating3Star, rating4Star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
