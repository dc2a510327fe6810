/*
 * Binds one channel row from a Live. setOkListLive registers the Live in observable slot 0 and
 * sets dirty bit 0x1, and onFieldChange maps notifications about the whole object, isFav, isLocked
 * or epgList to bits 0x1, 0x2, 0x4 and 0x8. executeBindings reads and clears those bits and
 * updates only the views whose mask they hit. Bit 0x10 is set by invalidateAll, which the
 * constructor calls, so the first pass fills every view. mDirtyFlags is shared by the setter, the
 * observer callback and the binding pass, and each read or change after construction happens under
 * the object's lock.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

/**
 * Shows one channel row of the OK list: the 1-based number, the title, the picture, the current
 * EPG title and the fav, lock and playback marks of a Live. Local slot 0 observes the Live, so a
 * changed fav, lock or EPG list is shown without setting the Live again.
 */
public class LiveMainChannelItemBindingImpl extends LiveMainChannelItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 and 9 hold views found by id rather than by binding tag. Slot 9 goes to the base
        // class as its first view and slot 8 as its last, and none of their properties is bound
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oklist_ll_program, 8);
        sViewsWithIds.put(R.id.channel_now_play_img, 9);
    }

    public LiveMainChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 10 slots, with index 0 as the
        // root. The private constructor then casts each slot to the view type the base class
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveMainChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for the Live.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // The layout tags used to find the bound views are cleared, so they do not stay on the
        // views once they are mapped.
        this.channelProgramFav.setTag(null);
        this.channelProgramImg.setTag(null);
        this.channelProgramInfo.setTag(null);
        this.channelProgramLock.setTag(null);
        this.channelProgramName.setTag(null);
        this.channelProgramNum.setTag(null);
        this.channelProgramParent.setTag(null);
        this.channelProgramPlayback.setTag(null);
        setRootTag(root);
        // Setting bit 0x10 here makes the first binding pass fill every view, even before any Live
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so this refreshes every bound view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 (okListLive) is the only id accepted here.
        if (98 == variableId) {
            setOkListLive((com.zaltatro.efile.data.live.Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListLive(@Nullable com.zaltatro.efile.data.live.Live OkListLive) {
        // Moves observation of slot 0 from the previous Live to this one, so notifications from a
        // replaced Live no longer mark this row dirty.
        updateRegistration(0, OkListLive);
        this.mOkListLive = OkListLive;
        synchronized(this) {
            // Bit 0x1 is in every mask used by executeBindings, so a new Live refreshes the
            // number, title, picture, marks and EPG text together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so notifications for any other slot id report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeOkListLive((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOkListLive(com.zaltatro.efile.data.live.Live OkListLive, int fieldId) {
        // Field id 0 is a notification about the whole Live and is treated like setting it again.
        // Ids 56, 59 and 44 each dirty only the views of one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // okListLive.isFav changed
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // okListLive.isLocked changed
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // okListLive.epgList changed
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field, such as a changed title, is ignored here. It shows only after the Live
        // is set again or the whole object is notified.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change notified during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live okListLive = mOkListLive;
        int okListLiveIndexNative = 0;
        java.lang.String stringValueOfOkListLiveIndexNative = null;
        java.lang.String okListLiveTitle = null;
        boolean okListLiveBack = false;
        int okListLiveBackVisibleGone = 0;
        boolean okListLiveIsFav = false;
        int okListLiveIsFavVisibleGone = 0;
        boolean okListLiveIsLocked = false;
        int okListLiveIsLockedVisibleGone = 0;
        java.util.List okListLiveEpgList = null;

        // 0x1f covers all five bits. Each inner mask joins 0x1 (new Live) and 0x10 (full pass)
        // with at most one property bit; for example, 0x13 adds 0x2 for isFav.
        if ((dirtyFlags & 0x1fL) != 0) {
                // The row number is indexNative plus one followed by a dot, so indexNative 4 gives
                // "5.".
                if ((dirtyFlags & 0x11L) != 0) {
                    // A null Live clears the title and hides the playback mark; the number reads
                    // "1.".
                    if (okListLive != null) {
                        // read okListLive.title
                        okListLiveTitle = okListLive.getTitle();
                        // read okListLive.indexNative
                        okListLiveIndexNative = okListLive.getIndexNative();
                        // read okListLive.back
                        okListLiveBack = okListLive.getBack();
                    }
                    // read java.lang.String.valueOf(okListLive.indexNative + 1) + "."
                    stringValueOfOkListLiveIndexNative = java.lang.String.valueOf((okListLiveIndexNative) + (1)) + ".";
                    // GONE rather than INVISIBLE means a hidden playback mark takes no space in
                    // the row.
                    okListLiveBackVisibleGone = ((okListLiveBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (okListLive != null) {
                        // read okListLive.isFav
                        okListLiveIsFav = okListLive.getIsFav();
                    }
                    // isFav false, or a null Live, hides the fav mark the same way.
                    okListLiveIsFavVisibleGone = ((okListLiveIsFav) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (okListLive != null) {
                        // read okListLive.isLocked
                        okListLiveIsLocked = okListLive.getIsLocked();
                    }
                    okListLiveIsLockedVisibleGone = ((okListLiveIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (okListLive != null) {
                        // read okListLive.epgList
                        okListLiveEpgList = okListLive.getEpgList();
                    }
                }
        }
        // Picture, title, number and playback mark are only rewritten for a new Live or a full
        // pass, never for a fav, lock or EPG notification.
        if ((dirtyFlags & 0x11L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.channelProgramImg, okListLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelProgramName, okListLiveTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelProgramNum, stringValueOfOkListLiveIndexNative);
            this.channelProgramPlayback.setVisibility(okListLiveBackVisibleGone);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.channelProgramFav.setVisibility(okListLiveIsFavVisibleGone);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.channelProgramLock.setVisibility(okListLiveIsLockedVisibleGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgLiveTextView(this.channelProgramInfo, okListLiveEpgList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): okListLive
        flag 1 (0x2L): okListLive.isFav
        flag 2 (0x4L): okListLive.isLocked
        flag 3 (0x8L): okListLive.epgList
        flag 4 (0x10L): null
    flag mapping end*/
}
