/*
 * Fills the VOD info bar from live and from the episode it is playing, and watches both for
 * changes. setLive and the change callback set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings takes and clears the bits, re-registers the current episode, and then
 * rebinds the title and the episode views under separate masks.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.TimeUtils;

/**
 * Slot 0 observes live.playingMovieDetailEp, slot 1 live. Bits: 0x1 live set or notified as a whole,
 * 0x2 live.playingMovieDetailEp, 0x4 the episode's isPlaying or progress, 0x8 full rebind. The title
 * is only rebound by 0x1 and 0x8.
 */
public class DialogMovieInforbarBindingImpl extends DialogMovieInforbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DialogMovieInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at index 0 and the six tagged views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMovieInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: the episode in slot 0 and live in slot 1.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (SeekBar) bindings[5]
            , (TextView) bindings[6]
            );
        this.currentTv.setTag(null);
        this.inforbarEpisode.setTag(null);
        this.inforbarPlay.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.totolTimeTv.setTag(null);
        ((View) bindings[0]).setTag(null);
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
        if (80 == variableId) {
            setLive((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(@Nullable Live Live) {
        // Registers live in slot 1, so its notices arrive with localFieldId 1.
        updateRegistration(1, Live);
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Worked cases: a slot 1 notice with fieldId 100 sets 0x2, a slot 0 notice with any
        // fieldId sets 0x4, and a slot 1 notice with any other fieldId is refused with false.
        if (localFieldId == 0 || fieldId == 0 || fieldId == 100) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x4L : fieldId == 0 ? 0x1L : 0x2L;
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
        Live live = mLive;
        MovieDetailEp livePlayingMovieDetailEp = live != null ? live.getPlayingMovieDetailEp() : null;
        // This runs on every pass, so a newly playing episode replaces the old one in slot 0 and
        // its notices start arriving; with no live, null is registered.
        updateRegistration(0, livePlayingMovieDetailEp);
        // With no episode, both progress values fall back to 0, so the seek bar shows 0 of 0 and
        // both times show msecToTime(0).
        long currPlaybackProgress = livePlayingMovieDetailEp != null ? livePlayingMovieDetailEp.getCurrPlaybackProgress() : 0L;
        long maxPlaybackProgress = livePlayingMovieDetailEp != null ? livePlayingMovieDetailEp.getMaxPlaybackProgress() : 0L;
        // A progress notice sets only 0x4: 0x4 & 0x9 = 0 leaves the title as it is, while 0x4 &
        // 0xf != 0 rebinds the episode views below.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.inforbarProgram, live != null ? live.getTitle() : null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            DateBindingProgramUtil.bindPlayPauseView(this.inforbarPlay, livePlayingMovieDetailEp);
            TextViewBindingAdapter.setText(this.inforbarEpisode, livePlayingMovieDetailEp != null ? livePlayingMovieDetailEp.getTitle() : null);
            // The max is set before the progress because a SeekBar clamps progress to its current
            // max; the other order could cut a new position down to the old max.
            this.mSeekbar.setMax((int) maxPlaybackProgress);
            SeekBarBindingAdapter.setProgress(this.mSeekbar, (int) currPlaybackProgress);
            TextViewBindingAdapter.setText(this.currentTv, TimeUtils.msecToTime(currPlaybackProgress));
            TextViewBindingAdapter.setText(this.totolTimeTv, TimeUtils.msecToTime(maxPlaybackProgress));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
