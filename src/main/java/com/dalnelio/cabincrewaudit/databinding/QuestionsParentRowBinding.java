/*
 * Gives typed access to the widgets of the questions_parent_row layout through one final field per
 * view. inflate builds the view tree from that layout, can add it to a parent, and hands the root
 * to bind. bind looks up 25 child views by id in a fixed order and calls the private constructor
 * only when all of them are present. At the first missing view it throws NullPointerException
 * naming that id. The root must be a LinearLayout, and the binding holds only references to views
 * that already exist.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

/**
 * Each public field is final and set once, and none can be null after construction because bind
 * checks every view before it calls the constructor.
 */
public final class QuestionsParentRowBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageButton averageSmiley;

  @NonNull
  public final ImageButton badSmiley;

  @NonNull
  public final ImageButton belowAverageSmiley;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final LinearLayout crewRadioGrpLayout;

  @NonNull
  public final ImageButton excellentSmiley;

  @NonNull
  public final LinearLayout ghostView;

  @NonNull
  public final ImageButton goodSmiley;

  @NonNull
  public final TextView mandatoryField;

  /**
   * naBtn and yesBtn are typed as AppCompatRadioButton, while noBtn is a plain RadioButton. Each
   * declared type must fit the class the layout inflates for that id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton naBtn;

  /**
   * naButton is a different view from naBtn and is found under its own id naButton rather than
   * na_btn.
   */
  @NonNull
  public final ImageButton naButton;

  @NonNull
  public final RadioButton noBtn;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton poorSmiley;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final RadioGroup ratingRadioGroup;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final LinearLayout remarksSection;

  @NonNull
  public final LinearLayout smileyLayout;

  @NonNull
  public final ImageView unfilledicon;

  @NonNull
  public final AppCompatRadioButton yesBtn;

  /**
   * The constructor is private, so a binding can only come from bind, which has already found
   * every argument; it stores the references and checks nothing.
   */
  private QuestionsParentRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrowContainer, @NonNull ImageView arrowIcon,
      @NonNull ImageButton averageSmiley, @NonNull ImageButton badSmiley,
      @NonNull ImageButton belowAverageSmiley, @NonNull TextView charCount,
      @NonNull LinearLayout crewRadioGrpLayout, @NonNull ImageButton excellentSmiley,
      @NonNull LinearLayout ghostView, @NonNull ImageButton goodSmiley,
      @NonNull TextView mandatoryField, @NonNull AppCompatRadioButton naBtn,
      @NonNull ImageButton naButton, @NonNull RadioButton noBtn,
      @NonNull RelativeLayout parentLayout, @NonNull ImageButton poorSmiley,
      @NonNull TextView question, @NonNull TextView questionNo, @NonNull RadioGroup ratingRadioGroup,
      @NonNull TextView ratingText, @NonNull EditText remarks,
      @NonNull LinearLayout remarksSection, @NonNull LinearLayout smileyLayout,
      @NonNull ImageView unfilledicon, @NonNull AppCompatRadioButton yesBtn) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
    this.arrowIcon = arrowIcon;
    this.averageSmiley = averageSmiley;
    this.badSmiley = badSmiley;
    this.belowAverageSmiley = belowAverageSmiley;
    this.charCount = charCount;
    this.crewRadioGrpLayout = crewRadioGrpLayout;
    this.excellentSmiley = excellentSmiley;
    this.ghostView = ghostView;
    this.goodSmiley = goodSmiley;
    this.mandatoryField = mandatoryField;
    this.naBtn = naBtn;
    this.naButton = naButton;
    this.noBtn = noBtn;
    this.parentLayout = parentLayout;
    this.poorSmiley = poorSmiley;
    this.question = question;
    this.questionNo = questionNo;
    this.ratingRadioGroup = ratingRadioGroup;
    this.ratingText = ratingText;
    this.remarks = remarks;
    this.remarksSection = remarksSection;
    this.smileyLayout = smileyLayout;
    this.unfilledicon = unfilledicon;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload calls inflate(inflater, null, false), so the row is built with no container to
   * resolve its root layout params against, and the caller must add the returned root somewhere
   * itself.
   */
  @NonNull
  public static QuestionsParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself and not the parent.
    // When a parent is given it only supplies layout params, and attaching is done by hand below
    // so that bind still receives the row.
    View root = inflater.inflate(R.layout.questions_parent_row, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the descendants of rootView for the id and returns the
   * match typed as the local variable. rootView itself is never matched, only its children and
   * below.
   */
  @NonNull
  public static QuestionsParentRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first null, so the message names only one id. If arrow_container
      // and yes_btn were both absent, the exception would name arrow_container alone, and yes_btn
      // would show up only after that was fixed.
      id = R.id.arrow_container;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.averageSmiley;
      ImageButton averageSmiley = ViewBindings.findChildViewById(rootView, id);
      if (averageSmiley == null) {
        break missingId;
      }

      id = R.id.badSmiley;
      ImageButton badSmiley = ViewBindings.findChildViewById(rootView, id);
      if (badSmiley == null) {
        break missingId;
      }

      id = R.id.belowAverageSmiley;
      ImageButton belowAverageSmiley = ViewBindings.findChildViewById(rootView, id);
      if (belowAverageSmiley == null) {
        break missingId;
      }

      id = R.id.charCount;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.crew_radio_grp_layout;
      LinearLayout crewRadioGrpLayout = ViewBindings.findChildViewById(rootView, id);
      if (crewRadioGrpLayout == null) {
        break missingId;
      }

      id = R.id.excellentSmiley;
      ImageButton excellentSmiley = ViewBindings.findChildViewById(rootView, id);
      if (excellentSmiley == null) {
        break missingId;
      }

      id = R.id.ghost_view;
      LinearLayout ghostView = ViewBindings.findChildViewById(rootView, id);
      if (ghostView == null) {
        break missingId;
      }

      id = R.id.goodSmiley;
      ImageButton goodSmiley = ViewBindings.findChildViewById(rootView, id);
      if (goodSmiley == null) {
        break missingId;
      }

      id = R.id.mandatoryField;
      TextView mandatoryField = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryField == null) {
        break missingId;
      }

      id = R.id.na_btn;
      AppCompatRadioButton naBtn = ViewBindings.findChildViewById(rootView, id);
      if (naBtn == null) {
        break missingId;
      }

      id = R.id.naButton;
      ImageButton naButton = ViewBindings.findChildViewById(rootView, id);
      if (naButton == null) {
        break missingId;
      }

      id = R.id.no_btn;
      RadioButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.poorSmiley;
      ImageButton poorSmiley = ViewBindings.findChildViewById(rootView, id);
      if (poorSmiley == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionNo;
      TextView questionNo = ViewBindings.findChildViewById(rootView, id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.rating_radio_group;
      RadioGroup ratingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingRadioGroup == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_section;
      LinearLayout remarksSection = ViewBindings.findChildViewById(rootView, id);
      if (remarksSection == null) {
        break missingId;
      }

      id = R.id.smileyLayout;
      LinearLayout smileyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smileyLayout == null) {
        break missingId;
      }

      id = R.id.unfilledicon;
      ImageView unfilledicon = ViewBindings.findChildViewById(rootView, id);
      if (unfilledicon == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatRadioButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // This point is reached only when all 25 lookups found a view. The cast still needs a
      // LinearLayout root; any other root type throws ClassCastException here even though every
      // child was found.
      return new QuestionsParentRowBinding((LinearLayout) rootView, arrowContainer, arrowIcon,
          averageSmiley, badSmiley, belowAverageSmiley, charCount, crewRadioGrpLayout,
          excellentSmiley, ghostView, goodSmiley, mandatoryField, naBtn, naButton, noBtn,
          parentLayout, poorSmiley, question, questionNo, ratingRadioGroup, ratingText, remarks,
          remarksSection, smileyLayout, unfilledicon, yesBtn);
    }
    // id still holds the id tried last, which is the missing one. The name has the
    // package:type/entry form, for example "com.dalnelio.cabincrewaudit:id/arrow_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever built with a null field, which keeps the @NonNull
    // marks on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
