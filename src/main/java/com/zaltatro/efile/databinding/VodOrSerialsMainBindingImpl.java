/*
 * Concrete browse-screen binding. Setters record inputs as dirty bits: 0x1 selected entry, 0x2
 * category list, 0x4 current category, 0x8 entry list and 0x10 full invalidation. executeBindings
 * then updates only the views whose inputs changed. The selected entry is also registered in
 * observed slot 0, so its own change notifications set bit 0x1 without a setter call.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.OkListCategoryListView;
import java.util.List;

/**
 * Slot 0 observes selectVod. The category list follows cateList/currCategory, the grid vodList.
 */
public class VodOrSerialsMainBindingImpl extends VodOrSerialsMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the type title is found by id; the other mapped views come from binding tags.
        sViewsWithIds.put(R.id.channel_type, 5);
    }
    /**
     * Shows the selected entry's picture; it is a private field because the base class does not
     * expose it.
     */
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public VodOrSerialsMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VodOrSerialsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed-field slot, which setSelectVod uses.
        super(bindingComponent, root, 1
            , (OkListCategoryListView) bindings[1]
            , (CustomGridView_Not_UP) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            );
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.categoryListListview.setTag(null);
        this.channelList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, and every mask in executeBindings includes
                // it, so all three view groups are rebound.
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
        boolean variableSet = true;
        // 110, 9, 13 and 123 are the property ids of the four inputs; an unknown id returns false.
        if (110 == variableId) {
            setSelectVod((Live) variable);
        }
        else if (9 == variableId) {
            setCateList((List) variable);
        }
        else if (13 == variableId) {
            setCurrCategory((Category) variable);
        }
        else if (123 == variableId) {
            setVodList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectVod(@Nullable Live SelectVod) {
        // Moves the observer in slot 0 from the previous entry to the new one, or just drops it
        // when the new entry is null.
        updateRegistration(0, SelectVod);
        this.mSelectVod = SelectVod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setCateList(@Nullable List CateList) {
        this.mCateList = CateList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setCurrCategory(@Nullable Category CurrCategory) {
        this.mCurrCategory = CurrCategory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setVodList(@Nullable List VodList) {
        this.mVodList = VodList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the catch-all change notification for the observed entry; other field ids
        // are ignored and return false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the picture and the title are both set from the same entry.
        Live selectVod = mSelectVod;
        // 0x16 covers category list, current category and full invalidation. For example,
        // setCurrCategory alone gives 0x4, and 0x4 & 0x16 is 0x4, so the category adapter is
        // rebound with both values.
        if ((dirtyFlags & 0x16L) != 0) {
            DateBindingProgramUtil.bindFullMoveCateListAdapter(this.categoryListListview, mCateList, mCurrCategory);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            DateBindingProgramUtil.bindLoadMovieImage(this.mboundView2, selectVod);
            // A null entry clears the title instead of failing.
            TextViewBindingAdapter.setText(this.mboundView3, selectVod != null ? selectVod.getTitle() : null);
        }
        // 0x18 means the entry list changed or everything was invalidated; a change to the
        // selected entry alone (0x1) leaves the grid untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            DateBindingProgramUtil.bindMovieListAdapter(this.channelList, mVodList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
