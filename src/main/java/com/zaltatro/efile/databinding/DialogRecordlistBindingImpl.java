/*
 * setDetail and setList each store their value, set one dirty bit, notify their id and schedule a
 * rebind. executeBindings then clears the dirty word under the lock and passes the current list
 * and detail together to bindRecordListAdapter. The bits are 0x1 for detail, 0x2 for list and 0x4
 * for invalidateAll. The dirty word is guarded by synchronized(this), while the variable fields
 * are written and read outside the lock.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListChannelListView;
import java.util.List;

/**
 * The record list shows list through bindRecordListAdapter, with detail as the playing record.
 */
public class DialogRecordlistBindingImpl extends DialogRecordlistBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only recordEmpty is found by id. recordList takes slot 1 through its binding tag and
        // slot 0 is the root, which gives the count of 3 below.
        sViewsWithIds.put(R.id.record_empty, 2);
    }

    public DialogRecordlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogRecordlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (OkListChannelListView) bindings[1]
            );
        // Clears the binding tag that located recordList, and setRootTag then ties this binding to
        // root.
        this.recordList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (40 == variableId) {
            setDetail((Live) variable);
        }
        else if (79 == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable Live Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setList(@Nullable List List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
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
        // Mask 0x7 covers all three bits. For example, setList alone leaves 0x2, and 0x2 & 0x7 is
        // nonzero, so the adapter is rebound and receives the current detail as well.
        if ((dirtyFlags & 0x7L) != 0) {
            DateBindingProgramUtil.bindRecordListAdapter(this.recordList, mList, mDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
