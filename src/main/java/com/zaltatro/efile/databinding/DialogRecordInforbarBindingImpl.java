/*
 * Binds a Live to the record info bar: its title and icon, and the playing episode's position
 * shown as a seek bar plus elapsed and total time texts. setDetail and the observer callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and updates the views whose masks match. Slot 1 observes the Live and slot 0 its playing
 * MovieDetailEp, which executeBindings fetches and re-registers on each pass that has any bit set.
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
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.TimeUtils;

public class DialogRecordInforbarBindingImpl extends DialogRecordInforbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views are found by id and placed in slots 6–14. Slots 0–5 hold the root and the
        // tagged views that get bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 6);
        sViewsWithIds.put(R.id.inforbar_back_iv, 7);
        sViewsWithIds.put(R.id.inforbar_back_tv, 8);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 9);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 10);
        sViewsWithIds.put(R.id.inforbar_left_iv, 11);
        sViewsWithIds.put(R.id.inforbar_left_tv, 12);
        sViewsWithIds.put(R.id.inforbar_right_iv, 13);
        sViewsWithIds.put(R.id.inforbar_right_tv, 14);
    }

    /**
     * Bits: 0x1 is the playing episode as a whole (Live field 100 also sets it), 0x2 the Live
     * variable, 0x4 and 0x8 two episode properties, and 0x10 a full refresh. The field starts with
     * every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogRecordInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogRecordInforbarBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots are cast in the order the superclass constructor lists its parameters. The count 2
        // is the number of observer slots, 0 and 1.
        super(
                bindingComponent,
                root,
                2,
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextClock) bindings[6],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.ImageView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.SeekBar) bindings[5],
                (android.widget.TextView) bindings[3]);
        this.currentTv.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totolTimeTv.setTag(null);
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests, so this bit alone refreshes all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 40 sets the Live. Any other id returns false without changing state.
        if (40 == variableId) {
            setDetail((Live) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable Live Detail) {
        // Slot 1 now observes the new Live. Bit 0x2 reruns the title, the icon and both progress
        // blocks.
        updateRegistration(1, Detail);
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailPlayingMovieDetailEp((com.zaltatro.efile.data.live.MovieDetailEp) object, fieldId);
            case 1 :
                return onChangeDetail((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailPlayingMovieDetailEp(com.zaltatro.efile.data.live.MovieDetailEp DetailPlayingMovieDetailEp, int fieldId) {
        // Field 86 sets 0x4, which only the max and total-time block reads. Field 26 sets 0x8,
        // which only the elapsed-progress block reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(com.zaltatro.efile.data.live.Live Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set during binding wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live detail = mDetail;
        String detailTitle = null;
        String maxPlaybackProgressText = null;
        int maxPlaybackProgress = 0;
        String currPlaybackProgressText = null;
        int currPlaybackProgress = 0;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x12 means the Live changed or a full refresh. A null Live leaves the title
            // null.
            if ((dirtyFlags & 0x12L) != 0) {
                if (detail != null) {
                    detailTitle = detail.getTitle();
                }
            }
            // Fetched whenever any bit is set and re-registered in slot 0, so edits to a newly
            // playing episode are observed.
            MovieDetailEp detailPlayingMovieDetailEp = null;
            if (detail != null) {
                detailPlayingMovieDetailEp = detail.getPlayingMovieDetailEp();
            }
            updateRegistration(0, detailPlayingMovieDetailEp);
            if ((dirtyFlags & 0x1bL) != 0) {
                // Mask 0x1b: progress is narrowed from long to int, and is 0 with no episode. The
                // elapsed text ends in "/", while the total is formatted separately for
                // totolTimeTv.
                currPlaybackProgress = (int) (detailPlayingMovieDetailEp != null ? detailPlayingMovieDetailEp.getCurrPlaybackProgress() : 0L);
                currPlaybackProgressText = TimeUtils.msecToTime(currPlaybackProgress) + "/";
            }
            if ((dirtyFlags & 0x17L) != 0) {
                // Mask 0x17: the total length is also narrowed to int. A missing episode gives 0,
                // and that 0 is still passed to msecToTime.
                maxPlaybackProgress = (int) (detailPlayingMovieDetailEp != null ? detailPlayingMovieDetailEp.getMaxPlaybackProgress() : 0L);
                maxPlaybackProgressText = TimeUtils.msecToTime(maxPlaybackProgress);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Max is written before progress so the SeekBar does not clamp a new position against
            // the old max.
            this.mSeekbar.setMax(maxPlaybackProgress);
            TextViewBindingAdapter.setText(this.totolTimeTv, maxPlaybackProgressText);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.currentTv, currPlaybackProgressText);
            SeekBarBindingAdapter.setProgress(this.mSeekbar, currPlaybackProgress);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Image choice is left to DateBindingProgramUtil.bindRecordImage, which receives the
            // Live as it is, possibly null.
            DateBindingProgramUtil.bindRecordImage(this.inforbarIcon, detail);
            TextViewBindingAdapter.setText(this.inforbarProgram, detailTitle);
        }
    }
}
