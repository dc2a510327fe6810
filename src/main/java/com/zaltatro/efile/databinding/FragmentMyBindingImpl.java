/*
 * Puts account data into the account screen. A direct setter, or setVariable, stores the value,
 * ORs one bit into mDirtyFlags, notifies property listeners and asks for a rebind. executeBindings
 * then refreshes only the views whose bit is set. Bits 0x1 to 0x10 follow the setters for
 * accountInfo, currUrl, favList, hisList and moreList in that order, and 0x20 is a catch-all used
 * by invalidateAll. Text goes through TextViewBindingAdapter, while the QR image and the three
 * rows go through DateBindingProgramUtil.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.horizontal.HListView;
import java.util.List;

/**
 * accountInfo fills the email and SN lines, currUrl the QR code, and each list its row.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {
    /**
     * mapBindings is given no included layouts and no extra id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 1 and 2 are the text lines, 3 is the image, and 4 to 6 are the history,
        // favourite and more lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list slots are passed out of slot order to match the parent's parameter order: slot
        // 5 goes to myFavlist, 4 to myHislist and 6 to myMorelist.
        super(bindingComponent, root, 0
            , (HListView) bindings[5]
            , (HListView) bindings[4]
            , (HListView) bindings[6]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.myFavlist.setTag(null);
        this.myHislist.setTag(null);
        this.myMorelist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x20, but every mask in executeBindings includes it, so this one
                // bit makes the next pass refresh all five targets.
                mDirtyFlags = 0x20L;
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
        if (5 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
        }
        else if (35 == variableId) {
            setCurrUrl((String) variable);
        }
        else if (46 == variableId) {
            setFavList((List) variable);
        }
        else if (49 == variableId) {
            setHisList((List) variable);
        }
        else if (87 == variableId) {
            setMoreList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCurrUrl(@Nullable String CurrUrl) {
        this.mCurrUrl = CurrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setFavList(@Nullable List FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setHisList(@Nullable List HisList) {
        this.mHisList = HisList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setMoreList(@Nullable List MoreList) {
        this.mMoreList = MoreList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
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
        // Read once so that both text lines come from the same object.
        AccountSuccessInfo accountInfo = mAccountInfo;
        // Example: setAccountInfo leaves the flags at 0x1. 0x1 & 0x21 is nonzero, while 0x1 &
        // 0x22, 0x24, 0x28 and 0x30 are all zero, so only the two text lines change. A null
        // accountInfo sets both texts to null.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, accountInfo != null ? accountInfo.getEmail() : null);
            TextViewBindingAdapter.setText(this.mboundView2, accountInfo != null ? accountInfo.getSn() : null);
        }
        // currUrl is handed to loadBitmapImage unchanged, null included.
        if ((dirtyFlags & 0x22L) != 0) {
            DateBindingProgramUtil.loadBitmapImage(this.mboundView3, mCurrUrl);
        }
        // The three rows share bindMyHisListAdapter, and no null check is made here, so a null
        // list is passed through as it is.
        if ((dirtyFlags & 0x28L) != 0) {
            DateBindingProgramUtil.bindMyHisListAdapter(this.myHislist, mHisList);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            DateBindingProgramUtil.bindMyHisListAdapter(this.myFavlist, mFavList);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            DateBindingProgramUtil.bindMyHisListAdapter(this.myMorelist, mMoreList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
