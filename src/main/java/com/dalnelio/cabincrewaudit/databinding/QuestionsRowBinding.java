/*
 * Gives typed access to the widgets of the questions_row layout through final fields. inflate
 * builds the layout, can attach it to a parent, and passes the root to bind. bind looks up 18
 * child views in a fixed order and builds the binding only when all of them exist; otherwise it
 * throws NullPointerException naming the first absent id. Unlike the parent row binding it has no
 * arrow, question-text or ghost views, crewRadioGrp is a RadioGroup rather than a LinearLayout,
 * and noBtn is an AppCompatRadioButton. The root must be a LinearLayout.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

/**
 * Every field is set once and is non-null after construction, because bind checks each view before
 * it calls the private constructor.
 */
public final class QuestionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton averageSmiley;

  @NonNull
  public final ImageButton badSmiley;

  @NonNull
  public final ImageButton belowAverageSmiley;

  @NonNull
  public final TextView charCount;

  /**
   * crew_radio_grp is bound as a RadioGroup, so the layout must declare a RadioGroup or a subclass
   * under that id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup crewRadioGrp;

  @NonNull
  public final ImageButton excellentSmiley;

  @NonNull
  public final ImageButton goodSmiley;

  @NonNull
  public final TextView mandatoryField;

  /**
   * naBtn, noBtn and yesBtn all have the AppCompatRadioButton type, while naButton is an
   * ImageButton with a different id.
   */
  @NonNull
  public final AppCompatRadioButton naBtn;

  @NonNull
  public final ImageButton naButton;

  @NonNull
  public final AppCompatRadioButton noBtn;

  @NonNull
  public final ImageButton poorSmiley;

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
  public final AppCompatRadioButton yesBtn;

  /**
   * Only bind calls this constructor, after all 18 lookups have succeeded, and it just stores the
   * references without checking them.
   */
  private QuestionsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton averageSmiley,
      @NonNull ImageButton badSmiley, @NonNull ImageButton belowAverageSmiley,
      @NonNull TextView charCount, @NonNull RadioGroup crewRadioGrp,
      @NonNull ImageButton excellentSmiley, @NonNull ImageButton goodSmiley,
      @NonNull TextView mandatoryField, @NonNull AppCompatRadioButton naBtn,
      @NonNull ImageButton naButton, @NonNull AppCompatRadioButton noBtn,
      @NonNull ImageButton poorSmiley, @NonNull RadioGroup ratingRadioGroup,
      @NonNull TextView ratingText, @NonNull EditText remarks,
      @NonNull LinearLayout remarksSection, @NonNull LinearLayout smileyLayout,
      @NonNull AppCompatRadioButton yesBtn) {
    this.rootView = rootView;
    this.averageSmiley = averageSmiley;
    this.badSmiley = badSmiley;
    this.belowAverageSmiley = belowAverageSmiley;
    this.charCount = charCount;
    this.crewRadioGrp = crewRadioGrp;
    this.excellentSmiley = excellentSmiley;
    this.goodSmiley = goodSmiley;
    this.mandatoryField = mandatoryField;
    this.naBtn = naBtn;
    this.naButton = naButton;
    this.noBtn = noBtn;
    this.poorSmiley = poorSmiley;
    this.ratingRadioGroup = ratingRadioGroup;
    this.ratingText = ratingText;
    this.remarks = remarks;
    this.remarksSection = remarksSection;
    this.smileyLayout = smileyLayout;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and does not attach, so the returned row gets no layout
   * params from a container until the caller adds it.
   */
  @NonNull
  public static QuestionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row itself, which bind then
    // casts; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.questions_row, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. For example, with averageSmiley
      // present but both badSmiley and yes_btn absent, only badSmiley is named.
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

      id = R.id.crew_radio_grp;
      RadioGroup crewRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (crewRadioGrp == null) {
        break missingId;
      }

      id = R.id.excellentSmiley;
      ImageButton excellentSmiley = ViewBindings.findChildViewById(rootView, id);
      if (excellentSmiley == null) {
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
      AppCompatRadioButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.poorSmiley;
      ImageButton poorSmiley = ViewBindings.findChildViewById(rootView, id);
      if (poorSmiley == null) {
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

      id = R.id.yes_btn;
      AppCompatRadioButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException even
      // after all children were found.
      return new QuestionsRowBinding((LinearLayout) rootView, averageSmiley, badSmiley,
          belowAverageSmiley, charCount, crewRadioGrp, excellentSmiley, goodSmiley, mandatoryField,
          naBtn, naButton, noBtn, poorSmiley, ratingRadioGroup, ratingText, remarks, remarksSection,
          smileyLayout, yesBtn);
    }
    // id holds the failed id, which is turned into a name such as
    // "com.dalnelio.cabincrewaudit:id/crew_radio_grp" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull fields true, because no binding is ever built with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
