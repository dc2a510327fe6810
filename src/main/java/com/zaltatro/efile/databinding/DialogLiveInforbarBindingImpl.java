/*
 * Rebuilds the whole info bar from the channel's EPG list whenever the channel is set, notified as
 * a whole, or its list changes. The setter and the callback record bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings takes and clears the bits, and because every bit
 * falls in its one mask, it rebinds all three views together. The programme airing now is picked
 * from the list once per pass and drives only the seek bar, while the two texts are given the
 * whole list.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

/**
 * currLive (BR 20) is observed in slot 0; its epgList (field 44, the EPG titles) feeds the current
 * and next programme texts and the seek bar of the programme airing now.
 */
public class DialogLiveInforbarBindingImpl extends DialogLiveInforbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DialogLiveInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: the root sits at index 0, and the three tagged views sit at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLiveInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, while the indexes follow the layout:
        // seek bar at 2, current text at 1, next text at 3.
        super(bindingComponent, root, 1
            , (SeekBar) bindings[2]
            , (MarqueeTextView) bindings[1]
            , (MarqueeTextView) bindings[3]
            );
        this.mSeekbar.setTag(null);
        this.tvCurrepg.setTag(null);
        this.tvNextepg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, caught by the 0x7 mask in executeBindings.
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
        if (20 == variableId) {
            setCurrLive((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrLive(@Nullable Live CurrLive) {
        updateRegistration(0, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrLive((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrLive(Live CurrLive, int fieldId) {
        // fieldId 0 means the whole channel reported a change, so it counts as a new channel; 44
        // sets its own bit, though executeBindings treats both bits the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the bits under the lock keeps a notice that lands during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        Live currLive = mCurrLive;
        List<EpgData> currLiveEpgList = null;
        EpgData currEpgData = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (currLive != null) {
                // read currLive.epgList
                currLiveEpgList = currLive.getEpgList();
            }
            // read SeparateS1Product.getCurrEpgDataByList(currLive.epgList)
            currEpgData = SeparateS1Product.getCurrEpgDataByList(currLiveEpgList);
            DateBindingProgramUtil.bindSeekBarEpgValue(this.mSeekbar, currEpgData);
            DateBindingProgramUtil.bindEpgInforbarTextView(this.tvCurrepg, currLiveEpgList);
            DateBindingProgramUtil.bindEpgInforbarNextTextView(this.tvNextepg, currLiveEpgList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
