/*
 * Binds the activity_seat_selection layout, giving callers typed access to its six EditTexts, the
 * continue button and a RecyclerView. inflate builds the tree and delegates to bind, which
 * resolves every child by id and throws if any is absent, so a returned binding never holds a null
 * view. Fields are final and set once, and nothing else is stored.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnelio.cabincrewaudit.R;

public final class ActivitySeatSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the capitalisation of their ids exactly, so R.id.AircraftRegistration maps to
   * AircraftRegistration and R.id.STA maps to STA.
   */
  @NonNull
  public final EditText AircraftRegistration;

  @NonNull
  public final EditText AircraftType;

  @NonNull
  public final EditText STA;

  @NonNull
  public final EditText STD;

  @NonNull
  public final Button continueBtn;

  /**
   * Only the RecyclerView reference is held here; setting its adapter and layout manager is up to
   * the caller.
   */
  @NonNull
  public final RecyclerView crewRecyclerView;

  @NonNull
  public final EditText paxLoad;

  @NonNull
  public final EditText seatNo;

  /**
   * Reached only from bind, once all eight children are known to be non-null.
   */
  private ActivitySeatSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText AircraftRegistration, @NonNull EditText AircraftType, @NonNull EditText STA,
      @NonNull EditText STD, @NonNull Button continueBtn,
      @NonNull RecyclerView crewRecyclerView, @NonNull EditText paxLoad,
      @NonNull EditText seatNo) {
    this.rootView = rootView;
    this.AircraftRegistration = AircraftRegistration;
    this.AircraftType = AircraftType;
    this.STA = STA;
    this.STD = STD;
    this.continueBtn = continueBtn;
    this.crewRecyclerView = crewRecyclerView;
    this.paxLoad = paxLoad;
    this.seatNo = seatNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attachment happens separately
    // through addView. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the code after the block can report
    // exactly which view was missing. Lookups stop at the first failure.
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

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.crewRecyclerView;
      RecyclerView crewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (crewRecyclerView == null) {
        break missingId;
      }

      id = R.id.paxLoad;
      EditText paxLoad = ViewBindings.findChildViewById(rootView, id);
      if (paxLoad == null) {
        break missingId;
      }

      id = R.id.seatNo;
      EditText seatNo = ViewBindings.findChildViewById(rootView, id);
      if (seatNo == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root view is not a LinearLayout.
      return new ActivitySeatSelectionBinding((LinearLayout) rootView, AircraftRegistration,
          AircraftType, STA, STD, continueBtn, crewRecyclerView, paxLoad, seatNo);
    }
    // Throws NullPointerException naming the missing resource; for example, a layout without
    // seatNo yields a message ending in id/seatNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
