/*
 * Gives typed access to a screen laid out in a LinearLayout that holds a back image, a
 * RelativeLayout with its image, a FrameLayout and an androidx SlidingPaneLayout. inflate creates
 * the hierarchy from its layout resource and passes the root to bind. bind looks up the five
 * children by id in order and builds the instance only when every one exists, so all fields are
 * non-null afterwards. A missing child makes bind throw a NullPointerException naming that child's
 * resource.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class MenuFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flQuestionFragment;

  @NonNull
  public final RelativeLayout liOpenMenu;

  @NonNull
  public final ImageView openMenuImg1;

  @NonNull
  public final SlidingPaneLayout slideLayout;

  private MenuFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout flQuestionFragment, @NonNull RelativeLayout liOpenMenu,
      @NonNull ImageView openMenuImg1, @NonNull SlidingPaneLayout slideLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flQuestionFragment = flQuestionFragment;
    this.liOpenMenu = liOpenMenu;
    this.openMenuImg1 = openMenuImg1;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy; with no parent, the inflater cannot build layout parameters
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root equal to the inflated
    // LinearLayout; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.menu_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_back, fl_question_fragment, li_open_menu, open_menu_img1,
    // slide_layout. The first one that fails ends the block with id still set to it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_question_fragment;
      FrameLayout flQuestionFragment = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionFragment == null) {
        break missingId;
      }

      id = R.id.li_open_menu;
      RelativeLayout liOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (liOpenMenu == null) {
        break missingId;
      }

      id = R.id.open_menu_img1;
      ImageView openMenuImg1 = ViewBindings.findChildViewById(rootView, id);
      if (openMenuImg1 == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      SlidingPaneLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      return new MenuFormBinding((LinearLayout) rootView, btnBack, flQuestionFragment, liOpenMenu,
          openMenuImg1, slideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
