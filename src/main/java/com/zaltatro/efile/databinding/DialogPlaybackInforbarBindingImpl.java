/*
 * Binds a Live channel to the playback info bar: its icon, number and title, the current and next
 * programme lines with their time ranges, and a seek bar showing the playback position. Setters
 * and observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks they hit.
 * updateRegistration and onFieldChange share three slot numbers: 0 is the playing EPG entry, 1 is
 * the Live itself, and 2 is the next EPG entry, which executeBindings re-registers each time it
 * recomputes it.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.TimeUtils;

public class DialogPlaybackInforbarBindingImpl extends DialogPlaybackInforbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views are found by id and placed in binding slots 9–17. Slots 0–8 hold the root
        // and the tagged views that get bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 9);
        sViewsWithIds.put(R.id.inforbar_back_iv, 10);
        sViewsWithIds.put(R.id.inforbar_back_tv, 11);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 12);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 13);
        sViewsWithIds.put(R.id.inforbar_left_iv, 14);
        sViewsWithIds.put(R.id.inforbar_left_tv, 15);
        sViewsWithIds.put(R.id.inforbar_right_iv, 16);
        sViewsWithIds.put(R.id.inforbar_right_tv, 17);
    }

    /**
     * Pending-change bits: 0x1 is the playing EPG entry as a whole (Live field 99 also sets it),
     * 0x2 the Live variable, 0x4 the next EPG entry, 0x8 and 0x10 two properties of the playing
     * entry, 0x20 a Live property that feeds the next entry, and 0x40 a full refresh. The field
     * starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogPlaybackInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all 18 slots of the inflated hierarchy, then passes the filled array to the private
        // constructor.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogPlaybackInforbarBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Each slot is cast to its view type in the order the superclass constructor lists its
        // parameters. The count 3 is the number of observer slots (0–2) used with
        // updateRegistration.
        super(
                bindingComponent,
                root,
                3,
                (android.widget.TextView) bindings[8],
                (android.widget.ImageView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.TextClock) bindings[9],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[12],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.SeekBar) bindings[6],
                (android.widget.TextView) bindings[5],
                (com.zaltatro.efile.view.MarqueeTextView) bindings[4],
                (com.zaltatro.efile.view.MarqueeTextView) bindings[7]);
        // Clears the binding tags that mapBindings read to locate these views. setRootTag then
        // ties the root view to this binding.
        this.currentTv.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarNumber.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totolTimeTv.setTag(null);
        this.tvCurrepg.setTag(null);
        this.tvNextepg.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, because 0x40 is in every mask
            // executeBindings tests, so this bit alone refreshes all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is waiting for executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted, as the Live to show. Any other id leaves state
        // untouched and returns false.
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
        // Moves the slot-1 observer to the new Live, so that its property changes arrive in
        // onChangeCurrLive.
        updateRegistration(1, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized (this) {
            // Bit 0x2 is in every mask, so a new Live reruns every block. notifyPropertyChanged
            // then tells this binding's own observers that the variable changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. Returning true tells the library that the change needs
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrLivePlayingEpgData((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 1 :
                return onChangeCurrLive((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 2 :
                return onChangeSeparateS1ProductGetNextEpgDataCurrLiveEpgInfo((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrLivePlayingEpgData(com.zaltatro.efile.data.epg.EpgData CurrLivePlayingEpgData, int fieldId) {
        // Field 0 means the whole entry changed. Field 86 sets 0x8, which reaches only the seek
        // bar max. Field 26 sets 0x10, which reaches only the seek bar progress.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrLive(com.zaltatro.efile.data.live.Live CurrLive, int fieldId) {
        // Live field 99 is folded into the playing-entry bit 0x1. Field 43 sets 0x20, which only
        // the next-entry block reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparateS1ProductGetNextEpgDataCurrLiveEpgInfo(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetNextEpgDataCurrLiveEpgInfo, int fieldId) {
        // Any change to the next entry counts as a change of the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live currLive = mCurrLive;
        String currLiveTitle = null;
        String currLiveIndexText = null;
        EpgData currLivePlayingEpgData = null;
        boolean playingEpgDataMissing = false;
        String currLivePlayingEpgDataTimeText = null;
        int currPlaybackProgress = 0;
        int maxPlaybackProgress = 0;
        int tvCurrepgVisibility = 0;
        EpgData nextEpgData = null;
        boolean nextEpgDataMissing = false;
        String nextEpgDataTimeText = null;
        // 0x7f covers every bit that setters and callbacks can set. The blocks inside compute
        // values, and the blocks after it write them to the views.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x42 means the Live changed or a full refresh. A null Live gives index 0 + 1,
            // shown as "1."; an index of 4 shows as "5.".
            if ((dirtyFlags & 0x42L) != 0) {
                int currLiveIndexNative = 0;
                if (currLive != null) {
                    currLiveTitle = currLive.getTitle();
                    currLiveIndexNative = currLive.getIndexNative();
                }
                currLiveIndexText = String.valueOf(currLiveIndexNative + 1) + ".";
            }
            // Mask 0x5b means anything that can change the playing entry, its max (0x8) or its
            // progress (0x10). The entry is fetched again and its observer moved, so later edits
            // to that object land in slot 0.
            if ((dirtyFlags & 0x5bL) != 0) {
                if (currLive != null) {
                    currLivePlayingEpgData = currLive.getPlayingEpgData();
                }
                updateRegistration(0, currLivePlayingEpgData);
                // Mask 0x43 covers the time range and the current-programme line. With no entry,
                // start and stop stay 0 and tvCurrepg becomes INVISIBLE, which keeps its space in
                // the layout.
                if ((dirtyFlags & 0x43L) != 0) {
                    int start = 0;
                    int stop = 0;
                    if (currLivePlayingEpgData != null) {
                        start = currLivePlayingEpgData.getStart();
                        stop = currLivePlayingEpgData.getStop();
                    }
                    playingEpgDataMissing = currLivePlayingEpgData == null;
                    if (playingEpgDataMissing) {
                        // Bits above 0x40 never come from mDirtyFlags. They only record in this
                        // local copy which branch was taken, and 0x200 later enables building the
                        // current title.
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                    tvCurrepgVisibility = playingEpgDataMissing ? View.INVISIBLE : View.VISIBLE;
                    currLivePlayingEpgDataTimeText = "(" + TimeUtils.getHMSTime(start) + "-" + TimeUtils.getHMSTime(stop) + ")";
                }
                if ((dirtyFlags & 0x53L) != 0) {
                    // The long progress value is narrowed to int for the SeekBar, so only values
                    // within int range pass through unchanged. A missing entry gives 0.
                    currPlaybackProgress = (int) (currLivePlayingEpgData != null ? currLivePlayingEpgData.getCurrPlaybackProgress() : 0L);
                }
                if ((dirtyFlags & 0x4bL) != 0) {
                    maxPlaybackProgress = (int) (currLivePlayingEpgData != null ? currLivePlayingEpgData.getMaxPlaybackProgress() : 0L);
                }
            }
            if ((dirtyFlags & 0x66L) != 0) {
                // Mask 0x66 means the Live, Live field 43, the next entry, or a full refresh. The
                // next entry is looked up from the Live's EPG info, with null passed when there is
                // no Live, and then re-registered in slot 2.
                nextEpgData = SeparateS1Product.getNextEpgData(currLive != null ? currLive.getEpgInfo() : null);
                updateRegistration(2, nextEpgData);
                nextEpgDataMissing = nextEpgData == null;
                if (nextEpgDataMissing) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                int start = 0;
                int stop = 0;
                if (nextEpgData != null) {
                    start = nextEpgData.getStart();
                    stop = nextEpgData.getStop();
                }
                nextEpgDataTimeText = "(" + TimeUtils.getHMSTime(start) + "-" + TimeUtils.getHMSTime(stop) + ")";
            }
        }
        String nextEpgTitleText = null;
        // Built only when a next entry exists (bit 0x80): the R.string.next text followed by the
        // entry's title.
        if ((dirtyFlags & 0x80L) != 0) {
            String nextEpgDataTitle = nextEpgData != null ? nextEpgData.getTitle() : null;
            nextEpgTitleText = tvNextepg.getResources().getString(R.string.next) + nextEpgDataTitle;
        }
        String currEpgTitleText = null;
        if ((dirtyFlags & 0x200L) != 0) {
            String currLivePlayingEpgDataTitle = currLivePlayingEpgData != null ? currLivePlayingEpgData.getTitle() : null;
            currEpgTitleText = tvCurrepg.getResources().getString(R.string.current) + currLivePlayingEpgDataTitle;
        }
        // With no next entry, the title becomes R.string.nullstring, while currentTv still gets
        // the range built from 0 and 0.
        if ((dirtyFlags & 0x66L) != 0 && nextEpgDataMissing) {
            nextEpgTitleText = tvNextepg.getResources().getString(R.string.nullstring);
        }
        String tvCurrepgText = null;
        if ((dirtyFlags & 0x43L) != 0) {
            // With no playing entry this uses R.string.epg_no_data. Otherwise it uses the
            // R.string.current prefix plus title built under 0x200.
            tvCurrepgText = playingEpgDataMissing ? tvCurrepg.getResources().getString(R.string.epg_no_data) : currEpgTitleText;
        }
        if ((dirtyFlags & 0x66L) != 0) {
            TextViewBindingAdapter.setText(this.currentTv, nextEpgDataTimeText);
            TextViewBindingAdapter.setText(this.tvNextepg, nextEpgTitleText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Icon loading is left to DateBindingProgramUtil, which receives the Live as it is,
            // possibly null.
            DateBindingProgramUtil.bindHomeLiveImage(this.inforbarIcon, currLive);
            TextViewBindingAdapter.setText(this.inforbarNumber, currLiveIndexText);
            TextViewBindingAdapter.setText(this.inforbarProgram, currLiveTitle);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // Max is set before progress because a SeekBar clamps progress to its current max. In
            // the other order, a new position could be cut down to the old max.
            this.mSeekbar.setMax(maxPlaybackProgress);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mSeekbar, currPlaybackProgress);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.totolTimeTv, currLivePlayingEpgDataTimeText);
            TextViewBindingAdapter.setText(this.tvCurrepg, tvCurrepgText);
            this.tvCurrepg.setVisibility(tvCurrepgVisibility);
        }
    }
}
