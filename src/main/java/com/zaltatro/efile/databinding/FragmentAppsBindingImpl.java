/*
 * Holds its grid view and its one variable itself rather than in a separate abstract base class.
 * setAppslist stores the list, sets the single dirty bit, notifies id 7 and schedules a rebind.
 * executeBindings clears the dirty word under the lock and hands the list to
 * DateBindingProgramUtil.setAppsAdapter.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

/**
 * Binding of layout/fragment_apps: the grid of installed apps (appslist, id 7).
 */
public class FragmentAppsBindingImpl extends ViewDataBinding {
    @NonNull
    public final CustomGridView_Not_UP appsGrid;
    @Nullable
    private List mAppslist;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root at 0 and appsGrid at 1, which is found by its binding tag
        // since no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appsGrid = (CustomGridView_Not_UP) bindings[1];
        this.appsGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll and setAppslist share bit 0x1, so a pass cannot tell a full refresh
            // from a new list, and either one reapplies the current list.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a non-List value for id 7 throws ClassCastException.
        if (7 == variableId) {
            setAppslist((List) variable);
            return true;
        }
        return false;
    }

    public void setAppslist(@Nullable List Appslist) {
        this.mAppslist = Appslist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public List getAppslist() {
        return mAppslist;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null list skips the call, so setting null leaves the grid with whatever adapter it
        // already had.
        if ((dirtyFlags & 0x1L) != 0 && mAppslist != null) {
            DateBindingProgramUtil.setAppsAdapter(this.appsGrid, mAppslist);
        }
    }
}
