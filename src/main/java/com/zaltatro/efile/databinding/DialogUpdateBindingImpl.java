/*
 * setUpdateInfo stores the info, sets dirty bit 0x1, notifies id 118 and schedules a rebind.
 * executeBindings takes and clears the dirty word under the lock and, when bit 0x1 or the
 * invalidateAll bit 0x2 is set, hands the info to DateBindingProgramUtil.bindUpdateText for
 * updateDescription. updateBox takes part in no binding and is only exposed as a field.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.update.UpdateInfo;

/**
 * updateInfo (BR 118) is shown through loadUpdateText in updateDescription.
 */
public class DialogUpdateBindingImpl extends DialogUpdateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // updateBox is found by id at slot 2, updateDescription fills slot 1 through its binding
        // tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.update_box, 2);
    }

    public DialogUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes first because the superclass takes updateBox before updateDescription,
        // and swapping them would fail the casts.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.updateDescription.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 over the all-ones initial value, so the first pass calls bindUpdateText
        // even if setUpdateInfo was never called, and in that case passes a null info.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (118 == variableId) {
            setUpdateInfo((UpdateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateInfo(@Nullable UpdateInfo UpdateInfo) {
        this.mUpdateInfo = UpdateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local before the test, and a null info is passed on unchanged.
        UpdateInfo updateInfo = mUpdateInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            DateBindingProgramUtil.bindUpdateText(this.updateDescription, updateInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
