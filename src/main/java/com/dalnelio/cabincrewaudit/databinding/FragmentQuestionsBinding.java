/*
 * Binds the fragment_questions layout, a RelativeLayout root with eight required children: four
 * TextViews, two LinearLayouts, an ExpandableListView and a Button. The inflate methods inflate
 * the layout against an optional parent, attach it only when asked to, and then hand the root to
 * bind. bind looks up each id in field order and throws with the name of the first absent view, so
 * a returned binding holds all eight views.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class FragmentQuestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which is the type bind casts the incoming root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView experience;

  @NonNull
  public final LinearLayout experienceLayout;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ExpandableListView questionsExpandableListView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoring;

  private FragmentQuestionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView experience,
      @NonNull LinearLayout experienceLayout, @NonNull TextView experienceText,
      @NonNull LinearLayout footerLayout,
      @NonNull ExpandableListView questionsExpandableListView, @NonNull Button saveButton,
      @NonNull TextView scoreText, @NonNull TextView scoring) {
    this.rootView = rootView;
    this.experience = experience;
    this.experienceLayout = experienceLayout;
    this.experienceText = experienceText;
    this.footerLayout = footerLayout;
    this.questionsExpandableListView = questionsExpandableListView;
    this.saveButton = saveButton;
    this.scoreText = scoreText;
    this.scoring = scoring;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root's layout_* attributes produce
   * no LayoutParams.
   */
  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the RelativeLayout root; when
    // attachToParent is true, parent must be supplied because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup, so after a break it identifies the failing view.
      // The order is experience, experienceLayout, experienceText, footerLayout, the list,
      // save_button, scoreText, scoring, and the first gap in that order is the one reported.
      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.experienceLayout;
      LinearLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      id = R.id.experienceText;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.questionsExpandableListView;
      // The lookup is generic, so the local's declared type fixes what is expected; a view with
      // this id but of another type fails with ClassCastException rather than the missing-view
      // exception.
      ExpandableListView questionsExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (questionsExpandableListView == null) {
        break missingId;
      }

      // Uses the same save_button constant as the flight details layout; here it is looked up
      // inside this layout's root only.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.scoring;
      TextView scoring = ViewBindings.findChildViewById(rootView, id);
      if (scoring == null) {
        break missingId;
      }

      // Called only when every lookup has returned a view; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentQuestionsBinding((RelativeLayout) rootView, experience, experienceLayout,
          experienceText, footerLayout, questionsExpandableListView, saveButton, scoreText,
          scoring);
    }
    // Resolves the id left by the failing step into its resource name, which is appended to the
    // message of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
