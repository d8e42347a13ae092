/*
 * Declares typed fields for the saved-data screen, a done Button and four RecyclerViews, on top of
 * the data binding library's ViewDataBinding rather than plain ViewBinding. The class is abstract:
 * its static inflate and bind methods ask ViewDataBinding, keyed by R.layout.activity_saved_data,
 * for the concrete instance, which fills these fields through the protected constructor. Each
 * non-deprecated overload passes DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that takes an explicit component.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;

public abstract class ActivitySavedDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvAppURLs;

  @NonNull
  public final RecyclerView rvOtherDetails;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvWebURLs;

  /**
   * _bindingComponent, _root and _localFieldCount are passed unchanged to ViewDataBinding; the
   * five views are stored as given.
   */
  protected ActivitySavedDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, RecyclerView rvAppURLs, RecyclerView rvOtherDetails,
      RecyclerView rvQuestions, RecyclerView rvWebURLs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.rvAppURLs = rvAppURLs;
    this.rvOtherDetails = rvOtherDetails;
    this.rvQuestions = rvQuestions;
    this.rvWebURLs = rvWebURLs;
  }

  @NonNull
  public static ActivitySavedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; inflation and attachment happen
    // in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_saved_data and binds it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivitySavedDataBinding>inflateInternal(inflater, R.layout.activity_saved_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment, so the caller places the
    // binding's root view itself.
    return ViewDataBinding.<ActivitySavedDataBinding>inflateInternal(inflater, R.layout.activity_saved_data, null, false, component);
  }

  public static ActivitySavedDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySavedDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from activity_saved_data, since the layout ID picks the binding type;
    // the result of the layout-keyed bind is cast to this class.
    return (ActivitySavedDataBinding)bind(component, view, R.layout.activity_saved_data);
  }
}
