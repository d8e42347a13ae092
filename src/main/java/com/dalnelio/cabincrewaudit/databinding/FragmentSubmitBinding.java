/*
 * Gives typed, non-null access to the views of the fragment_submit layout. inflate inflates the
 * layout and passes its root to bind. bind finds eight child views by id in order, including the
 * remarks EditText, the score and experience texts and the submit button, then builds the binding
 * through the private constructor. A missing id makes bind throw a NullPointerException naming
 * that id, so no partial binding is ever returned.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class FragmentSubmitBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the class that bind casts the layout root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addRemarksEditText;

  @NonNull
  public final TextView addremarksText;

  @NonNull
  public final TextView experience;

  @NonNull
  public final LinearLayout experienceLayout;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, and only once all eight views have been found.
   */
  private FragmentSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addRemarksEditText, @NonNull TextView addremarksText,
      @NonNull TextView experience, @NonNull LinearLayout experienceLayout,
      @NonNull TextView experienceText, @NonNull TextView score, @NonNull TextView scoreText,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.addRemarksEditText = addRemarksEditText;
    this.addremarksText = addremarksText;
    this.experience = experience;
    this.experienceLayout = experienceLayout;
    this.experienceText = experienceText;
    this.score = score;
    this.scoreText = scoreText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the new root rather than the parent. The
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_submit, parent, false);
    // Adding the view here attaches it while bind still receives the root. This path needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after any break it names the view that was not found.
    missingId: {
      id = R.id.addRemarksEditText;
      // The assignment target fixes the expected class. A view with this id but a different type
      // fails here with ClassCastException.
      EditText addRemarksEditText = ViewBindings.findChildViewById(rootView, id);
      if (addRemarksEditText == null) {
        break missingId;
      }

      id = R.id.addremarksText;
      TextView addremarksText = ViewBindings.findChildViewById(rootView, id);
      if (addremarksText == null) {
        break missingId;
      }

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

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The id resource is named with an underscore, while the field uses the camel-case form.
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentSubmitBinding((RelativeLayout) rootView, addRemarksEditText,
          addremarksText, experience, experienceLayout, experienceText, score, scoreText,
          submitButton);
    }
    // The resource name makes the error message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
