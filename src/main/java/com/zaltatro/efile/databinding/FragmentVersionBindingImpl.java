/*
 * Builds the version-screen binding: the constructor maps the three view ids to slots of a
 * bindings array, passes those views to FragmentVersionBinding, tags the root and marks itself
 * dirty. The dirty flag is its only state: invalidateAll sets it under the object lock,
 * hasPendingBindings reads it, and executeBindings clears it without touching a view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * No expressions: the three views are found by id only.
 */
public class FragmentVersionBindingImpl extends FragmentVersionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root, so the ids take slots 1 to 3 and mapBindings
        // is asked for 4 entries; for example, version_text lands in bindings[1] and becomes
        // versionText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_text, 1);
        sViewsWithIds.put(R.id.btn_check_version, 2);
        sViewsWithIds.put(R.id.version_listview, 3);
    }

    public FragmentVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order (button, list, text) rather than
        // slot order, hence slots 2, 3, 1.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ListView) bindings[3]
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, which is enough because
                // there is nothing to rebind selectively.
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
        return false;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
