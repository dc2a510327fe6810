/*
 * Binds the three tagged views of the activity_quran_main layout to its variables, of which only
 * the current program and the playing flag reach any view. setCurrHomeProgram also registers the
 * Live object in observed slot 0, so a change reported by that object sets the same dirty bit as
 * calling the setter again. executeBindings copies and clears the bits under the lock, passes the
 * program to DateBindingProgramUtil.bindFreePlayer and shows or hides the stop icon. Bit 0x20 is
 * the full refresh set by invalidateAll and is in every mask.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQuranMainBindingImpl extends ActivityQuranMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because all three views are found through tags, filling slots 0 to 2
        // of the array built below.
        sViewsWithIds = null;
    }

    public ActivityQuranMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityQuranMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot used for the current program.
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.homeLivIjkPlayer.setTag(null);
        this.homeRlParentLiv.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (50 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (62 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setCurrHomeCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else if (53 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored only: no bit is set and executeBindings never reads this list. The category and
     * program list setters below behave the same way.
     */
    @Override
    public void setHomeCateList(@Nullable java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
    }
    @Override
    public void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        // Moves observation to the new Live before storing it, so changes reported by the previous
        // object stop marking this binding dirty; null leaves the slot with nothing to observe.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(@Nullable com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
    }
    @Override
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object in data binding; any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        switch (fieldId) {
            case 0 :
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
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.Boolean isPlaying = mIsPlaying;

        int androidViewViewGONEIsPlayingVisibleGone = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxIsPlaying = false;

        // Mask 0x24 is the playing bit or full refresh; null unboxes to false. Example: true sets
        // the stop icon to GONE, while false or null sets it to VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
            // read IsPlaying
            androidDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsPlaying) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read IsPlaying ? View.GONE : View.VISIBLE
            androidViewViewGONEIsPlayingVisibleGone = ((androidDatabindingViewDataBindingSafeUnboxIsPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs on bit 0x1, set by the setter or by a reported change of the observed Live, or on
        // full refresh; a null program is passed on as is.
        if ((dirtyFlags & 0x21L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFreePlayer(this.homeLivIjkPlayer, currHomeProgram);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.premiumPlayerStop.setVisibility(androidViewViewGONEIsPlayingVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
