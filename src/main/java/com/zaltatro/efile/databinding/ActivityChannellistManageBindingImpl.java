/*
 * Keeps four setter bits and one full-rebind bit in mDirtyFlags. On rebind it passes skipProList,
 * with the matching filter text or type, to three DateBindingProgramUtil calls. Each setter stores
 * the value, sets its bit under the lock, notifies listeners by variable id and requests a rebind.
 * executeBindings snapshots and clears the bits, then runs only the calls whose mask meets them.
 * The search fields are found by id; the lists and title fill slots 1 to 3, which the id map does
 * not cover.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import java.util.List;

/**
 * Both lists and the count title follow skipProList; currType picks hidden (1) or locked, and the two
 * texts filter the left and right list.
 */
public class ActivityChannellistManageBindingImpl extends ActivityChannellistManageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_prolist_search, 4);
        sViewsWithIds.put(R.id.et_removelist_search, 5);
    }
    @NonNull
    private final TextView mboundView2;

    public ActivityChannellistManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChannellistManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (HomeLivingLeftListView) bindings[1]
            , (HomeLivingLeftListView) bindings[3]
            );
        this.mboundView2 = (TextView) bindings[2];
        // The tags used to find these three views during mapping are cleared once the views are
        // held.
        this.mboundView2.setTag(null);
        this.lvProlist.setTag(null);
        this.lvRemovelist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the four setter bits, and every mask in executeBindings
                // includes it, so a full invalidate reruns all three calls.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false without touching any value. A value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (34 == variableId) {
            setCurrType((Integer) variable);
        }
        else if (112 == variableId) {
            setSkipProList((List) variable);
        }
        else if (116 == variableId) {
            setTextProList((String) variable);
        }
        else if (117 == variableId) {
            setTextSkipList((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrType(@Nullable Integer CurrType) {
        this.mCurrType = CurrType;
        // Each setter ORs in its own bit: currType 0x1, skipProList 0x2, textProList 0x4,
        // textSkipList 0x8.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSkipProList(@Nullable List SkipProList) {
        this.mSkipProList = SkipProList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setTextProList(@Nullable String TextProList) {
        this.mTextProList = TextProList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setTextSkipList(@Nullable String TextSkipList) {
        this.mTextSkipList = TextSkipList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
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
        // The value is unboxed before the masks are tested, so null becomes 0 even when no call
        // uses it.
        int currType = safeUnbox(mCurrType);
        List skipProList = mSkipProList;
        // 0x16 is 0x10, 0x4 and 0x2, so the left list follows skipProList and textProList but not
        // currType. For example, after only setTextProList the flags are 0x4, so this call runs
        // and the two below, with masks 0x13 and 0x1b, are skipped.
        if ((dirtyFlags & 0x16L) != 0) {
            DateBindingProgramUtil.bindSkipPListAdapter(this.lvProlist, skipProList, mTextProList);
        }
        // 0x13 is 0x10, 0x2 and 0x1, so the title ignores both filter texts.
        if ((dirtyFlags & 0x13L) != 0) {
            DateBindingProgramUtil.bindSkipListTitle(this.mboundView2, skipProList, currType);
        }
        // 0x1b is 0x10, 0x8, 0x2 and 0x1, so the right list depends on the list, the type and
        // textSkipList.
        if ((dirtyFlags & 0x1bL) != 0) {
            DateBindingProgramUtil.bindSkipListAdapter(this.lvRemovelist, skipProList, currType, mTextSkipList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
