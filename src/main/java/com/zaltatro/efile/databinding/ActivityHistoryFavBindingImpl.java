/*
 * Tracks three dirty bits: 0x1 for isDelStatus, 0x2 for liveList and 0x4 for a full invalidate. On
 * rebind it passes the grid, the list and the unboxed delete flag to bindFavListAdapter in one
 * call. Setters store the value, set their bit under the lock, notify listeners by variable id and
 * request a rebind. executeBindings snapshots and clears the bits first. Six views are found by
 * id, and the grid fills slot 1.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * The grid is rebuilt from liveList with the delete mode of isDelStatus.
 */
public class ActivityHistoryFavBindingImpl extends ActivityHistoryFavBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no entry because the grid is not found by id. There are eight slots in all,
        // with slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_phf_history, 2);
        sViewsWithIds.put(R.id.btn_phf_favorite, 3);
        sViewsWithIds.put(R.id.btn_phf_my_list, 4);
        sViewsWithIds.put(R.id.tv_fg_pf_title, 5);
        sViewsWithIds.put(R.id.iv_fg_pf_edit, 6);
        sViewsWithIds.put(R.id.iv_fg_pf_delete, 7);
    }

    public ActivityHistoryFavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryFavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (CustomGridView_Not_UP) bindings[1]
            , (TextView) bindings[5]
            );
        this.rvFgPfFavorite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes 0x4 on
                // construction.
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
        // Ids other than 55 and 81 leave both values untouched and return false. A wrong value
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (55 == variableId) {
            setIsDelStatus((Boolean) variable);
        }
        else if (81 == variableId) {
            setLiveList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDelStatus(@Nullable Boolean IsDelStatus) {
        this.mIsDelStatus = IsDelStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLiveList(@Nullable List LiveList) {
        this.mLiveList = LiveList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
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
        // 0x7 covers every bit, so a change to either value, or an invalidate, rebuilds the grid
        // with both current values. For example, setIsDelStatus(true) sets 0x1; 0x1 & 0x7 is
        // nonzero, so the call gets the current list and true.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox gives false for a null isDelStatus.
            DateBindingProgramUtil.bindFavListAdapter(this.rvFgPfFavorite, mLiveList, safeUnbox(mIsDelStatus));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
