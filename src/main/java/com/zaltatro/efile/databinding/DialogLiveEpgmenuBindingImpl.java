/*
 * Turns the channel and the chosen date into adapters for the two grids, rebuilding only the grids
 * whose inputs changed. Setters and change callbacks record each change as a bit in mDirtyFlags
 * under a lock and then request a rebind. executeBindings later takes and clears those bits and
 * picks which adapter to rebuild. Only currLive is registered for change notices, so a change
 * inside the selected EpgData goes unseen until the setter is called again.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

/**
 * currLive (BR 20) is observed in slot 0 for its epgInfo (43) and playingEpgData (99). The date
 * grid marks the date of currSelectEpgData (BR 29); the programme grid lists that date and marks
 * the playing entry.
 */
public class DialogLiveEpgmenuBindingImpl extends DialogLiveEpgmenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DialogLiveEpgmenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array at 3: slot 0 is the root, and slots 1 and 2 are the date and
        // programme grids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLiveEpgmenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the single observable slot, which currLive uses.
        super(bindingComponent, root, 1
            , (GridView) bindings[1]
            , (GridView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.gvEpgmenuDate.setTag(null);
        this.gvEpgmenuEpg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it falls inside both masks in executeBindings, so
                // the next pass rebuilds both grids.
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
        if (20 == variableId) {
            setCurrLive((Live) variable);
        }
        else if (29 == variableId) {
            setCurrSelectEpgData((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrLive(@Nullable Live CurrLive) {
        // Moves the slot 0 listener from the previous channel to the new one, so field notices
        // from the new channel reach onFieldChange.
        updateRegistration(0, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setCurrSelectEpgData(@Nullable EpgData CurrSelectEpgData) {
        this.mCurrSelectEpgData = CurrSelectEpgData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
        // fieldId 0 is the notice that the whole object changed, so it is treated like setting a
        // new channel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live currLive = mCurrLive;
        EpgData currSelectEpgData = mCurrSelectEpgData;
        EpgInfo currLiveEpgInfo = null;
        EpgData currLivePlayingEpgData = null;
        // 0x1f covers every bit, so any pending change reads both values; with no channel both
        // stay null and the adapters receive nulls.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (currLive != null) {
                // read currLive.epgInfo
                currLiveEpgInfo = currLive.getEpgInfo();
                // read currLive.playingEpgData
                currLivePlayingEpgData = currLive.getPlayingEpgData();
            }
        }
        // 0x17 leaves out 0x8, the playing-entry bit. A playingEpgData notice sets only 0x8, so
        // 0x8 & 0x17 = 0 and the date grid is left alone while the programme grid below still
        // rebinds.
        if ((dirtyFlags & 0x17L) != 0) {
            DateBindingProgramUtil.bindEpgMenuDateListAdapter(this.gvEpgmenuDate, currLiveEpgInfo, currSelectEpgData);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.gvEpgmenuEpg, currLiveEpgInfo, currLivePlayingEpgData, currSelectEpgData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
