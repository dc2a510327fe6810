/*
 * Binds an EpgData's date and weekday strings into the two TextViews of an EPG date row.
 * setCurrEpgDate, setVariable or a whole-object change notice from the observed EpgData sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and writes both strings.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveEpgdateItemBindingImpl extends LiveEpgdateItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LiveEpgdateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected: the root at 0 and the two tagged TextViews at 1 and 2. With
        // no id map, only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveEpgdateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 is the one observer slot that setCurrEpgDate uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEpgWeek.setTag(null);
        this.tvEpgdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Assigning it is enough, because executeBindings
                // tests mask 0x3 either way.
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
        // This is the same id the setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (14 == variableId) {
            setCurrEpgDate((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgDate(@Nullable com.zaltatro.efile.data.epg.EpgData CurrEpgDate) {
        // Moves observer slot 0 to the new EpgData so that its notices reach onFieldChange; null
        // just drops the old listener.
        updateRegistration(0, CurrEpgDate);
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgDate((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgDate(com.zaltatro.efile.data.epg.EpgData CurrEpgDate, int fieldId) {
        // Only field id 0, a whole-object notice, marks the row dirty. Single-property notices
        // return false and leave the texts as they are.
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
            // Clearing the flags under the lock means a change arriving mid-bind sets fresh bits
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currEpgDateTimeWeek = null;
        com.zaltatro.efile.data.epg.EpgData currEpgDate = mCurrEpgDate;
        java.lang.String currEpgDateTimeDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null EpgData leaves both strings null, which is what the TextViews receive.
                if (currEpgDate != null) {
                    // read currEpgDate.timeDate
                    currEpgDateTimeDate = currEpgDate.getTime_date();
                    // read currEpgDate.timeWeek
                    currEpgDateTimeWeek = currEpgDate.getTime_week();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpgWeek, currEpgDateTimeWeek);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpgdate, currEpgDateTimeDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgDate
        flag 1 (0x2L): null
    flag mapping end*/
}
