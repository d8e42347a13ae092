/*
 * Binds the data entry screen. It holds seventeen typed child references under a LinearLayout
 * root: flight data EditTexts, a remarks field and its label, three containers, a
 * NestedScrollView, an ExpandableListView for questions, several text views and a submit button.
 * inflate builds the tree from activity_data_entry and passes it to bind. bind looks up all
 * seventeen views by ID in declaration order and throws, naming the first ID not found. Unlike
 * some other screens, none of the references is the root itself.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivityDataEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their resource IDs: an ID with underscores becomes camelCase
   * (crew_observation_container gives crewObservationContainer, submit_btn gives submitBtn), while
   * an ID written without underscores keeps its case exactly, as here and in STA and STD.
   */
  @NonNull
  public final EditText AircraftRegistration;

  @NonNull
  public final EditText AircraftType;

  @NonNull
  public final EditText STA;

  @NonNull
  public final EditText STD;

  /**
   * addRemarksEditText and addremarksText come from two distinct IDs that differ only in letter
   * case; one is an EditText and the other a TextView, so swapping them changes the type.
   */
  @NonNull
  public final EditText addRemarksEditText;

  @NonNull
  public final TextView addremarksText;

  @NonNull
  public final LinearLayout crewObservationContainer;

  @NonNull
  public final TextView experience;

  @NonNull
  public final LinearLayout flightDataContainer;

  @NonNull
  public final LinearLayout liContainer;

  @NonNull
  public final TextView mandatory;

  /**
   * Found by ID like the other children, not taken from the root; the root here is a LinearLayout,
   * not this scroll view.
   */
  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final TextView paxLoad;

  /**
   * An ExpandableListView rather than a RecyclerView, so anything that fills it must supply an
   * ExpandableListAdapter.
   */
  @NonNull
  public final ExpandableListView questionsExpandableListView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView seatNo;

  @NonNull
  public final Button submitBtn;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private ActivityDataEntryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText AircraftRegistration, @NonNull EditText AircraftType, @NonNull EditText STA,
      @NonNull EditText STD, @NonNull EditText addRemarksEditText, @NonNull TextView addremarksText,
      @NonNull LinearLayout crewObservationContainer, @NonNull TextView experience,
      @NonNull LinearLayout flightDataContainer, @NonNull LinearLayout liContainer,
      @NonNull TextView mandatory, @NonNull NestedScrollView parentScrollView,
      @NonNull TextView paxLoad, @NonNull ExpandableListView questionsExpandableListView,
      @NonNull TextView score, @NonNull TextView seatNo, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.AircraftRegistration = AircraftRegistration;
    this.AircraftType = AircraftType;
    this.STA = STA;
    this.STD = STD;
    this.addRemarksEditText = addRemarksEditText;
    this.addremarksText = addremarksText;
    this.crewObservationContainer = crewObservationContainer;
    this.experience = experience;
    this.flightDataContainer = flightDataContainer;
    this.liContainer = liContainer;
    this.mandatory = mandatory;
    this.parentScrollView = parentScrollView;
    this.paxLoad = paxLoad;
    this.questionsExpandableListView = questionsExpandableListView;
    this.score = score;
    this.seatNo = seatNo;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional attach follows.
    View root = inflater.inflate(R.layout.activity_data_entry, parent, false);
    // attachToParent true with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataEntryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw after the labeled block names it.
    // Example: if paxLoad is absent, every lookup before it has succeeded, id equals R.id.paxLoad
    // when the break runs, and the message names paxLoad; later IDs such as score are never
    // checked.
    int id;
    missingId: {
      id = R.id.AircraftRegistration;
      EditText AircraftRegistration = ViewBindings.findChildViewById(rootView, id);
      if (AircraftRegistration == null) {
        break missingId;
      }

      id = R.id.AircraftType;
      EditText AircraftType = ViewBindings.findChildViewById(rootView, id);
      if (AircraftType == null) {
        break missingId;
      }

      id = R.id.STA;
      EditText STA = ViewBindings.findChildViewById(rootView, id);
      if (STA == null) {
        break missingId;
      }

      id = R.id.STD;
      EditText STD = ViewBindings.findChildViewById(rootView, id);
      if (STD == null) {
        break missingId;
      }

      id = R.id.addRemarksEditText;
      EditText addRemarksEditText = ViewBindings.findChildViewById(rootView, id);
      if (addRemarksEditText == null) {
        break missingId;
      }

      id = R.id.addremarksText;
      TextView addremarksText = ViewBindings.findChildViewById(rootView, id);
      if (addremarksText == null) {
        break missingId;
      }

      id = R.id.crew_observation_container;
      LinearLayout crewObservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (crewObservationContainer == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.flight_data_container;
      LinearLayout flightDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightDataContainer == null) {
        break missingId;
      }

      id = R.id.li_container;
      LinearLayout liContainer = ViewBindings.findChildViewById(rootView, id);
      if (liContainer == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      // The lookups search below rootView, so a view nested inside a container is still found.
      id = R.id.parent_scroll_view;
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.paxLoad;
      TextView paxLoad = ViewBindings.findChildViewById(rootView, id);
      if (paxLoad == null) {
        break missingId;
      }

      id = R.id.questionsExpandableListView;
      ExpandableListView questionsExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (questionsExpandableListView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.seatNo;
      TextView seatNo = ViewBindings.findChildViewById(rootView, id);
      if (seatNo == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDataEntryBinding((LinearLayout) rootView, AircraftRegistration, AircraftType,
          STA, STD, addRemarksEditText, addremarksText, crewObservationContainer, experience,
          flightDataContainer, liContainer, mandatory, parentScrollView, paxLoad,
          questionsExpandableListView, score, seatNo, submitBtn);
    }
    // Converts the failing integer ID back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the type a caller must catch to handle a layout that lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
