/*
 * Binds one category list into a horizontal strip. setCateList stores the list, sets bit 0x1 under
 * the object lock and requests a rebind. executeBindings clears the flags and passes a non-null
 * list to bindHomeLiveCateListAdapter with a null third argument.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * Binding of layout/fragment_rec_sports: the sport category strip (cateList, id 9).
 */
public class FragmentRecSportsBindingImpl extends ViewDataBinding {
    @NonNull
    public final HListView homeCategoryList;
    @Nullable
    private List mCateList;
    /**
     * All ones until the constructor's invalidateAll cuts it to 0x1, the only bit used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecSportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped; slot 1 holds the strip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentRecSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.homeCategoryList = (HListView) bindings[1];
        this.homeCategoryList.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 9 is accepted; any other id returns false and leaves the binding unchanged.
        if (9 == variableId) {
            setCateList((List) variable);
            return true;
        }
        return false;
    }

    public void setCateList(@Nullable List CateList) {
        this.mCateList = CateList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public List getCateList() {
        return mCateList;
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
        // When the list is null, the strip keeps whatever adapter it already had. The bit has been
        // cleared anyway, so nothing is bound again until the list is set again or invalidateAll
        // runs.
        if ((dirtyFlags & 0x1L) != 0 && mCateList != null) {
            DateBindingProgramUtil.bindHomeLiveCateListAdapter(this.homeCategoryList, mCateList, null);
        }
    }
}
