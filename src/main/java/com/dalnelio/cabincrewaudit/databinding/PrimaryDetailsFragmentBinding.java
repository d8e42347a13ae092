/*
 * Declares the abstract data-binding type for a form with two EditTexts, a TextView named et3, a
 * Spinner, several more TextViews and a save Button, all taken from
 * R.layout.primary_details_fragment. The static factories never construct it directly. They hand
 * the layout id to ViewDataBinding.inflateInternal or to the superclass bind, which returns the
 * concrete binding. Overloads without a component fill in DataBindingUtil.getDefaultComponent and
 * forward to the deprecated ones that accept it.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnelio.cabincrewaudit.R;

public abstract class PrimaryDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  /**
   * Declared as a TextView, unlike et1 and et2, so callers get no EditText methods through it.
   */
  @NonNull
  public final TextView et3;

  @NonNull
  public final Spinner spinnerStations;

  @NonNull
  public final TextView tvCrewname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEcn;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNumber;

  protected PrimaryDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText et1, EditText et2, TextView et3,
      Spinner spinnerStations, TextView tvCrewname, TextView tvDate, TextView tvEcn,
      TextView tvHeader, TextView tvNumber) {
    // The superclass receives the component, root and local field count; the ten view fields are
    // assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.spinnerStations = spinnerStations;
    this.tvCrewname = tvCrewname;
    this.tvDate = tvDate;
    this.tvEcn = tvEcn;
    this.tvHeader = tvHeader;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static PrimaryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever DataBindingUtil currently holds as its default component, which is
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrimaryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrimaryDetailsFragmentBinding>inflateInternal(inflater, R.layout.primary_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrimaryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrimaryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrimaryDetailsFragmentBinding>inflateInternal(inflater, R.layout.primary_details_fragment, null, false, component);
  }

  public static PrimaryDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrimaryDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrimaryDetailsFragmentBinding)bind(component, view, R.layout.primary_details_fragment);
  }
}
