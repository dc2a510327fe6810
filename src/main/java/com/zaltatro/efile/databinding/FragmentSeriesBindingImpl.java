/*
 * Binds the series screen's category strip and recommendation grid from two lists. Each setter
 * records its list, ORs its bit into mDirtyFlags under the object lock, notifies listeners and
 * schedules a rebind. executeBindings takes and clears the flags under the same lock. It then
 * gives each changed list that is not null to DateBindingProgramUtil: the strip goes through
 * bindHomeLiveCateListAdapter and the grid through bindMovieListAdapter.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * Binding of layout/fragment_series: the category strip (cateList, id 9) and the recommendation grid
 * (reclist, id 106). Bit 0 marks cateList, bit 1 reclist.
 */
public class FragmentSeriesBindingImpl extends ViewDataBinding {
    @NonNull
    public final HListView homeCategoryList;
    @NonNull
    public final CustomGridView_Not_UP homeRecGrid;
    @Nullable
    private List mCateList;
    @Nullable
    private List mReclist;
    /**
     * The all-ones start value is replaced by 0x3 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped; the strip sits in slot 1 and the grid in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.homeCategoryList = (HListView) bindings[1];
        this.homeRecGrid = (CustomGridView_Not_UP) bindings[2];
        this.homeCategoryList.setTag(null);
        this.homeRecGrid.setTag(null);
        setRootTag(root);
        // Both bits are set so that the first pass covers any list supplied before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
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
        if (9 == variableId) {
            setCateList((List) variable);
        } else if (106 == variableId) {
            setReclist((List) variable);
        } else {
            // Ids other than 9 and 106 are rejected with false.
            return false;
        }
        return true;
    }

    public void setCateList(@Nullable List CateList) {
        this.mCateList = CateList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public List getCateList() {
        return mCateList;
    }

    public void setReclist(@Nullable List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Nullable
    public List getReclist() {
        return mReclist;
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
            // Reading and zeroing the flags in one locked step keeps a concurrent setter's bit
            // from being lost.
            mDirtyFlags = 0;
        }
        // Example: after setCateList(list) the flags are 0x1, so only this branch runs. With a
        // null list neither adapter is touched and the old one stays.
        if ((dirtyFlags & 0x1L) != 0 && mCateList != null) {
            DateBindingProgramUtil.bindHomeLiveCateListAdapter(this.homeCategoryList, mCateList, null);
        }
        if ((dirtyFlags & 0x2L) != 0 && mReclist != null) {
            DateBindingProgramUtil.bindMovieListAdapter(this.homeRecGrid, mReclist);
        }
    }
}
