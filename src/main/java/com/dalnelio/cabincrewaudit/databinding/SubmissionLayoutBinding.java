/*
 * Declares the data-binding holder for submission_layout, exposing 21 views as public final
 * fields: a save button, five delete ImageViews, five attachment-name EditTexts, a remarks
 * EditText, imv, the root RelativeLayout, five selectFile TextViews, a hint and an attachment
 * label. Unlike the ViewBinding classes, it extends ViewDataBinding. Inflation goes through
 * ViewDataBinding.inflateInternal with the layout id, and binding goes through the inherited bind,
 * so the data binding library supplies the concrete subclass that fills these fields. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so every path ends in
 * a deprecated component-taking form.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnelio.cabincrewaudit.R;

public abstract class SubmissionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView delFifth;

  @NonNull
  public final ImageView delFirst;

  @NonNull
  public final ImageView delFourth;

  @NonNull
  public final ImageView delSecond;

  @NonNull
  public final ImageView delThird;

  @NonNull
  public final EditText edAtt1Name;

  @NonNull
  public final EditText edAtt2Name;

  @NonNull
  public final EditText edAtt3Name;

  @NonNull
  public final EditText edAtt4Name;

  @NonNull
  public final EditText edAtt5Name;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final TextView selectFile;

  @NonNull
  public final TextView selectFile2;

  @NonNull
  public final TextView selectFile3;

  @NonNull
  public final TextView selectFile4;

  @NonNull
  public final TextView selectFile5;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView txtAttachment;

  /**
   * Subclasses pass views in exactly this parameter order. A view passed in the wrong position
   * lands in the wrong field, or fails the subclass's cast.
   */
  protected SubmissionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ImageView delFifth, ImageView delFirst, ImageView delFourth,
      ImageView delSecond, ImageView delThird, EditText edAtt1Name, EditText edAtt2Name,
      EditText edAtt3Name, EditText edAtt4Name, EditText edAtt5Name, EditText etRemarks,
      ImageView imv, RelativeLayout rlMainLayout, TextView selectFile, TextView selectFile2,
      TextView selectFile3, TextView selectFile4, TextView selectFile5, TextView tvHint,
      TextView txtAttachment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.delFifth = delFifth;
    this.delFirst = delFirst;
    this.delFourth = delFourth;
    this.delSecond = delSecond;
    this.delThird = delThird;
    this.edAtt1Name = edAtt1Name;
    this.edAtt2Name = edAtt2Name;
    this.edAtt3Name = edAtt3Name;
    this.edAtt4Name = edAtt4Name;
    this.edAtt5Name = edAtt5Name;
    this.etRemarks = etRemarks;
    this.imv = imv;
    this.rlMainLayout = rlMainLayout;
    this.selectFile = selectFile;
    this.selectFile2 = selectFile2;
    this.selectFile3 = selectFile3;
    this.selectFile4 = selectFile4;
    this.selectFile5 = selectFile5;
    this.tvHint = tvHint;
    this.txtAttachment = txtAttachment;
  }

  @NonNull
  public static SubmissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one; the work happens in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubmissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.submission_layout and, when attachToRoot is true, adds it
    // to root; the binding instance it returns is typed as this class.
    return ViewDataBinding.<SubmissionLayoutBinding>inflateInternal(inflater, R.layout.submission_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SubmissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form forwards to the two-argument overload, which inflates with a null root
    // and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubmissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is created detached and without parent layout params.
    return ViewDataBinding.<SubmissionLayoutBinding>inflateInternal(inflater, R.layout.submission_layout, null, false, component);
  }

  public static SubmissionLayoutBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubmissionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the layout id and returns a ViewDataBinding. The cast relies
    // on it producing this type for R.layout.submission_layout.
    return (SubmissionLayoutBinding)bind(component, view, R.layout.submission_layout);
  }
}
