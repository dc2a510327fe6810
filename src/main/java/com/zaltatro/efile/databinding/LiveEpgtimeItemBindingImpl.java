package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

/**
 * Shows one EPG program row: "start-end", the title and the timer or playback icon of an EpgData.
 * Local slot 0 observes the EpgData, so a change notified on it schedules a rebind.
 */
public class LiveEpgtimeItemBindingImpl extends LiveEpgtimeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.epgtime_icon_earlier, 4);
    }

    public LiveEpgtimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: the root at 0, the time at 1, the title at 2, the icon at 3 and the earlier icon
        // (found by id) at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveEpgtimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.epgtimeIcon.setTag(null);
        this.epgtimeParent.setTag(null);
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) forces a full pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 (currEpgTime) is the only id accepted here.
        if (16 == variableId) {
            setCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgTime(@Nullable com.zaltatro.efile.data.epg.EpgData CurrEpgTime) {
        updateRegistration(0, CurrEpgTime);
        this.mCurrEpgTime = CurrEpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgTime(com.zaltatro.efile.data.epg.EpgData CurrEpgTime, int fieldId) {
        // Only fieldId 0 marks the binding dirty; the row shows no single property of its own.
        if (fieldId == 0) {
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
        com.zaltatro.efile.data.epg.EpgData currEpgTime = mCurrEpgTime;
        java.lang.String currEpgTimeTimeStart = null;
        java.lang.String currEpgTimeTimeEnd = null;
        java.lang.String currEpgTimeDuration = null;
        java.lang.String currEpgTimeTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (currEpgTime != null) {
                    // read currEpgTime.time_start
                    currEpgTimeTimeStart = currEpgTime.getTime_start();
                    // read currEpgTime.time_end
                    currEpgTimeTimeEnd = currEpgTime.getTime_end();
                    // read currEpgTime.title
                    currEpgTimeTitle = currEpgTime.getTitle();
                }
                // read ((currEpgTime.time_start) + ("-")) + (currEpgTime.time_end)
                currEpgTimeDuration = currEpgTimeTimeStart + ("-") + currEpgTimeTimeEnd;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeIconAdapter(this.epgtimeIcon, currEpgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeTime, currEpgTimeDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeTitle, currEpgTimeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgTime
        flag 1 (0x2L): null
    flag mapping end*/
}
