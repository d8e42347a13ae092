/*
 * Declares the data-binding type for a layout holding a save button, a RecyclerView and a header
 * text view. The class is abstract, and every static factory obtains the concrete instance from
 * ViewDataBinding using R.layout.pfmc_fragment. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. All
 * paths therefore converge on inflateInternal or the superclass bind.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;

public abstract class PfmcFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvHeader;

  protected PfmcFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, RecyclerView rvQuestions, TextView tvHeader) {
    // The binding component, root and local field count go unchanged to ViewDataBinding; the three
    // view references are stored only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rvQuestions = rvQuestions;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static PfmcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PfmcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PfmcFragmentBinding>inflateInternal(inflater, R.layout.pfmc_fragment,
      root, attachToRoot, component);
  }

  @NonNull
  public static PfmcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PfmcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PfmcFragmentBinding>inflateInternal(inflater, R.layout.pfmc_fragment,
      null, false, component);
  }

  public static PfmcFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PfmcFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view through ViewDataBinding's static bind, keyed on the layout id, and casts
    // the returned binding to this type.
    return (PfmcFragmentBinding)bind(component, view, R.layout.pfmc_fragment);
  }
}
