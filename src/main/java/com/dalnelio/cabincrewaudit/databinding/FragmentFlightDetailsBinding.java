/*
 * Binds the fragment_flight_details layout, a LinearLayout root with twenty-one required children,
 * including EditText inputs, TextView displays, two Buttons, a RecyclerView, grouping layouts and
 * three plain Views. A caller gets an instance either from inflate, which inflates and optionally
 * attaches the root before binding, or from bind on a view it already has. bind checks the ids one
 * by one in field order and stops at the first absent one, throwing with its resource name.
 * Because the constructor is private and is called only after every lookup succeeds, none of the
 * public fields is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class FragmentFlightDetailsBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, which is the type bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aircraftDetailsLayout;

  @NonNull
  public final TextView aircraftRegisteration;

  @NonNull
  public final TextView aircraftType;

  @NonNull
  public final EditText arrivalStation;

  @NonNull
  public final TextView blockTime;

  @NonNull
  public final LinearLayout crewHeading;

  @NonNull
  public final RecyclerView crewRecyclerView;

  @NonNull
  public final RelativeLayout crewlayout;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists and puts no widget
   * type on it; the same holds for divider and divider1.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * This Button and saveButton are only held here; the binding sets no listeners and no text on
   * any view.
   */
  @NonNull
  public final Button fetchData;

  @NonNull
  public final EditText flightDate;

  @NonNull
  public final EditText flightNumber;

  @NonNull
  public final EditText origin;

  @NonNull
  public final EditText paxLoad;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText seatNo;

  @NonNull
  public final TextView sta;

  @NonNull
  public final TextView std;

  @NonNull
  public final LinearLayout timeLayout;

  private FragmentFlightDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aircraftDetailsLayout, @NonNull TextView aircraftRegisteration,
      @NonNull TextView aircraftType, @NonNull EditText arrivalStation, @NonNull TextView blockTime,
      @NonNull LinearLayout crewHeading, @NonNull RecyclerView crewRecyclerView,
      @NonNull RelativeLayout crewlayout, @NonNull View divide, @NonNull View divider,
      @NonNull View divider1, @NonNull Button fetchData, @NonNull EditText flightDate,
      @NonNull EditText flightNumber, @NonNull EditText origin, @NonNull EditText paxLoad,
      @NonNull Button saveButton, @NonNull EditText seatNo, @NonNull TextView sta,
      @NonNull TextView std, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.aircraftDetailsLayout = aircraftDetailsLayout;
    this.aircraftRegisteration = aircraftRegisteration;
    this.aircraftType = aircraftType;
    this.arrivalStation = arrivalStation;
    this.blockTime = blockTime;
    this.crewHeading = crewHeading;
    this.crewRecyclerView = crewRecyclerView;
    this.crewlayout = crewlayout;
    this.divide = divide;
    this.divider = divider;
    this.divider1 = divider1;
    this.fetchData = fetchData;
    this.flightDate = flightDate;
    this.flightNumber = flightNumber;
    this.origin = origin;
    this.paxLoad = paxLoad;
    this.saveButton = saveButton;
    this.seatNo = seatNo;
    this.sta = sta;
    this.std = std;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is a detached tree whose
   * root has no LayoutParams from a container.
   */
  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned View is this layout's root; attaching,
    // when asked for, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the failing view. For
      // example, if origin and paxLoad are both absent, origin is checked first and is the one
      // reported.
      id = R.id.aircraftDetailsLayout;
      LinearLayout aircraftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aircraftDetailsLayout == null) {
        break missingId;
      }

      id = R.id.aircraftRegisteration;
      TextView aircraftRegisteration = ViewBindings.findChildViewById(rootView, id);
      if (aircraftRegisteration == null) {
        break missingId;
      }

      id = R.id.aircraftType;
      TextView aircraftType = ViewBindings.findChildViewById(rootView, id);
      if (aircraftType == null) {
        break missingId;
      }

      id = R.id.arrivalStation;
      EditText arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.blockTime;
      TextView blockTime = ViewBindings.findChildViewById(rootView, id);
      if (blockTime == null) {
        break missingId;
      }

      id = R.id.crewHeading;
      LinearLayout crewHeading = ViewBindings.findChildViewById(rootView, id);
      if (crewHeading == null) {
        break missingId;
      }

      id = R.id.crewRecyclerView;
      RecyclerView crewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (crewRecyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the views under rootView, not the root itself, so
      // each of these ids has to belong to a descendant.
      id = R.id.crewlayout;
      RelativeLayout crewlayout = ViewBindings.findChildViewById(rootView, id);
      if (crewlayout == null) {
        break missingId;
      }

      // Any View subclass with this id satisfies the check, since the local is typed View.
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fetchData;
      Button fetchData = ViewBindings.findChildViewById(rootView, id);
      if (fetchData == null) {
        break missingId;
      }

      id = R.id.flightDate;
      EditText flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.flightNumber;
      EditText flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.origin;
      EditText origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.paxLoad;
      EditText paxLoad = ViewBindings.findChildViewById(rootView, id);
      if (paxLoad == null) {
        break missingId;
      }

      // The id constant is save_button while the field is saveButton; the exception message would
      // show save_button if it were missing.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.seatNo;
      EditText seatNo = ViewBindings.findChildViewById(rootView, id);
      if (seatNo == null) {
        break missingId;
      }

      id = R.id.sta;
      TextView sta = ViewBindings.findChildViewById(rootView, id);
      if (sta == null) {
        break missingId;
      }

      id = R.id.std;
      TextView std = ViewBindings.findChildViewById(rootView, id);
      if (std == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below means all twenty-one views were found.
      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two views of the same type here would compile but bind the wrong widgets.
      return new FragmentFlightDetailsBinding((LinearLayout) rootView, aircraftDetailsLayout,
          aircraftRegisteration, aircraftType, arrivalStation, blockTime, crewHeading,
          crewRecyclerView, crewlayout, divide, divider, divider1, fetchData, flightDate,
          flightNumber, origin, paxLoad, saveButton, seatNo, sta, std, timeLayout);
    }
    // Runs only after a break; getResourceName turns the stored int into a readable name such as
    // one ending in id/timeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
