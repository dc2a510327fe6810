/*
 * Drives the search screen's two grids from dirty bits. mapBindings finds the seven views, the
 * constructor invalidates, and each executeBindings pass checks the bits to set up the key grid,
 * the result grid, or both. Bit 0x1 means the list changed and 0x2 means a full invalidation.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import java.util.List;

/**
 * The key grid is filled once; the result grid follows list.
 */
public class SearchMainBindingImpl extends SearchMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with plain ids take slots 3 to 7. The grids in slots 1 and 2 are found by binding
        // tag instead, and the constructor then clears those tags.
        sViewsWithIds.put(R.id.search_tv_value, 3);
        sViewsWithIds.put(R.id.search_delete, 4);
        sViewsWithIds.put(R.id.search_space, 5);
        sViewsWithIds.put(R.id.search_clear, 6);
        sViewsWithIds.put(R.id.search_channelname, 7);
    }

    public SearchMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (GridView) bindings[1]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (CustomGridView_Not_UP) bindings[2]
            );
        this.searchGv.setTag(null);
        this.serachChannelList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet both grids are rebound, because the result-grid mask 0x3
                // also covers this bit.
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
        // 79 is the list's property id; any other id returns false and changes nothing.
        if (79 == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setList(@Nullable List List) {
        // The reference is kept as passed. This binding does not watch changes inside the list, so
        // calling setList again is what reschedules the grid binding.
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x2L) != 0) {
            DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
        // After setList alone, dirtyFlags is 0x1. 0x1 & 0x2 is 0, so the key grid is left as it
        // is, while 0x1 & 0x3 is 1, so the result grid gets the new list.
        if ((dirtyFlags & 0x3L) != 0) {
            DateBindingProgramUtil.bindMovieListAdapter(this.serachChannelList, mList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
