/*
 * Tracks four dirty bits: 0x1 for currLive, 0x2 for isPlaying, 0x4 for a playingEpgData change
 * reported by currLive, and 0x8 for a full invalidate. Property changes on the observed Live reach
 * onFieldChange, which sets 0x1 or 0x4. executeBindings snapshots and clears the bits, reloads the
 * player when currLive or its playing entry changed, and updates the mark when the playing flag
 * changed. With no id map, the root and both views come from slots 0 to 2.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import java.util.List;

/**
 * The player plays currLive's playing EpgData whenever currLive or its playingEpgData (BR 99) changes;
 * slot 0 observes currLive. programList is only stored.
 */
public class ActivityLiveEpgBindingImpl extends ActivityLiveEpgBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityLiveEpgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveEpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-object slot that updateRegistration uses.
        super(bindingComponent, root, 1
            , (IjkVideoView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.premiumPlayer.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        else if (62 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (102 == variableId) {
            setProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrLive(@Nullable Live CurrLive) {
        // Registration happens before storing, so the listener moves from the old Live to the new
        // one; a null argument only drops the old registration.
        updateRegistration(0, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setProgramList(@Nullable List ProgramList) {
        // There is no dirty bit, notification or rebind request here, so a new list is seen only
        // through getProgramList and no view is refreshed.
        this.mProgramList = ProgramList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // fieldId 0 marks the whole object as changed, which is handled like a new currLive.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            else if (fieldId == 99) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other slots or fields are ignored and reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live currLive = mCurrLive;
        // 0xd is 0x8, 0x4 and 0x1, so the playing flag alone never reloads the player. For
        // example, a playingEpgData change sets 0x4; 0x4 & 0xd is nonzero and 0x4 & 0xa is zero,
        // so only the player reloads.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null currLive passes null to the loader.
            EpgData playingEpgData = currLive != null ? currLive.getPlayingEpgData() : null;
            DateBindingProgramUtil.loadLiveEpgPlayer(this.premiumPlayer, playingEpgData);
        }
        // 0xa is 0x8 and 0x2, and safeUnbox makes a null isPlaying false, so the mark shows.
        if ((dirtyFlags & 0xaL) != 0) {
            // The mark is GONE while playing and VISIBLE otherwise.
            this.premiumPlayerStop.setVisibility(safeUnbox(mIsPlaying) ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
