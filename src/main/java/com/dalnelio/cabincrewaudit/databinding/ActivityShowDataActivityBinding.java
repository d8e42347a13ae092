/*
 * Declares the data-binding variant for activity_show_data_activity. Unlike the other bindings
 * here, it extends ViewDataBinding and is abstract, so instances come from the data binding
 * library working from the layout resource rather than from a constructor call. Every inflate and
 * bind overload funnels into ViewDataBinding with R.layout.activity_show_data_activity, using the
 * default binding component when none is given.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;

public abstract class ActivityShowDataActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, and stores
   * the RecyclerView supplied for rvQuestions.
   */
  protected ActivityShowDataActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuestions = rvQuestions;
  }

  @NonNull
  public static ActivityShowDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil.getDefaultComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowDataActivityBinding>inflateInternal(inflater, R.layout.activity_show_data_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, matching the single-argument inflate.
    return ViewDataBinding.<ActivityShowDataActivityBinding>inflateInternal(inflater, R.layout.activity_show_data_activity, null, false, component);
  }

  public static ActivityShowDataActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowDataActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind resolves the binding for this layout id; the cast assumes the view was
    // inflated from that layout.
    return (ActivityShowDataActivityBinding)bind(component, view, R.layout.activity_show_data_activity);
  }
}
