/*
 * Concrete data binding for submission_layout, with no variables and no observed fields. A static
 * table maps 20 view ids to slots 1–20, mapBindings fills a 21-slot array from the view tree with
 * the root in slot 0, and the private constructor casts each slot into its field. The only state
 * is mDirtyFlags, read and written under synchronized(this). invalidateAll sets it and requests a
 * rebind, executeBindings clears it without writing to any view, and hasPendingBindings reports
 * whether it is non-zero.
 */
package com.dalnelio.cabincrewaudit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnelio.cabincrewaudit.R;

public class SubmissionLayoutBindingImpl extends SubmissionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array. For example, R.id.btn_save maps to 20, so
        // bindings[20] is cast to Button and becomes btnSave. Adding a view needs a new slot, a
        // matching cast, and a larger count in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_attachment, 1);
        sViewsWithIds.put(R.id.et_remarks, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.ed_att_1_name, 4);
        sViewsWithIds.put(R.id.select_file, 5);
        sViewsWithIds.put(R.id.delFirst, 6);
        sViewsWithIds.put(R.id.imv, 7);
        sViewsWithIds.put(R.id.ed_att_2_name, 8);
        sViewsWithIds.put(R.id.select_file2, 9);
        sViewsWithIds.put(R.id.delSecond, 10);
        sViewsWithIds.put(R.id.ed_att_3_name, 11);
        sViewsWithIds.put(R.id.select_file3, 12);
        sViewsWithIds.put(R.id.delThird, 13);
        sViewsWithIds.put(R.id.ed_att_4_name, 14);
        sViewsWithIds.put(R.id.select_file4, 15);
        sViewsWithIds.put(R.id.delFourth, 16);
        sViewsWithIds.put(R.id.ed_att_5_name, 17);
        sViewsWithIds.put(R.id.select_file5, 18);
        sViewsWithIds.put(R.id.delFifth, 19);
        sViewsWithIds.put(R.id.btn_save, 20);
    }

    public SubmissionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 counts slot 0 for the root plus the 20 id slots. sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SubmissionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed; this matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rlMainLayout.setTag(null);
        // setRootTag ties this binding to the root view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id, discards the value, and reports success.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work here: no view is written, and hasPendingBindings
            // turns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
