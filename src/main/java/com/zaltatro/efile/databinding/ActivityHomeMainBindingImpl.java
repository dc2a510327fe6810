/*
 * Tracks three dirty bits: 0x1 for freshStatus, 0x2 for isShowSetting and 0x4 for a full
 * invalidate. On rebind it updates two icons that only this class holds. Setters store the value,
 * set their bit under the lock, notify listeners by variable id and request a rebind.
 * executeBindings snapshots and clears the bits, then updates each icon only when its mask meets
 * them. Six views are found by id, and the icons fill slots 1 and 2.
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
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.tab.TvTabLayout;

/**
 * freshStatus re-checks the USB icon (media type 1, "usb"); isShowSetting shows the settings icon.
 */
public class ActivityHomeMainBindingImpl extends ActivityHomeMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 8, slots 1 and 2 are the icons and slot 0 is the root, nine slots
        // in all.
        sViewsWithIds.put(R.id.hom_top_custom_list, 3);
        sViewsWithIds.put(R.id.home_statusbar_network, 4);
        sViewsWithIds.put(R.id.home_statusbar_weather_layout, 5);
        sViewsWithIds.put(R.id.home_statusbar_weather_iv, 6);
        sViewsWithIds.put(R.id.home_statusbar_weather_tv, 7);
        sViewsWithIds.put(R.id.view_pager_home, 8);
    }
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public ActivityHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llMain receives bindings[0], the root view itself.
        super(bindingComponent, root, 0
            , (TvTabLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (ViewPager) bindings[8]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        boolean variableSet = true;
        // Any other id returns false with no value changed.
        if (48 == variableId) {
            setFreshStatus((Boolean) variable);
        }
        else if (73 == variableId) {
            setIsShowSetting((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreshStatus(@Nullable Boolean FreshStatus) {
        this.mFreshStatus = FreshStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setIsShowSetting(@Nullable Boolean IsShowSetting) {
        this.mIsShowSetting = IsShowSetting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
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
        // 0x5 is 0x4 and 0x1, so isShowSetting changes leave this icon alone. For example,
        // setFreshStatus(true) sets 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only this
        // call runs, with true and 1.
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingProgramUtil.bindHomebarStatus(this.mboundView1, safeUnbox(mFreshStatus), 1);
        }
        // 0x6 is 0x4 and 0x2. A null isShowSetting unboxes to false, and the icon becomes GONE,
        // taking no layout space, rather than INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(safeUnbox(mIsShowSetting) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
