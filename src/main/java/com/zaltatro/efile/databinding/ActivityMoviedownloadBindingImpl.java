/*
 * Connects the movie download screen's views to six bindable values and updates only the views
 * whose values changed. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object's lock, notifies listeners of its variable id and asks for a rebind. executeBindings
 * later copies and clears the bits and touches only the views whose masks match. Bit 0x40 means a
 * full refresh and is in every mask, so the constructor's invalidateAll makes the first pass fill
 * every bound view.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

import java.io.File;

public class ActivityMoviedownloadBindingImpl extends ActivityMoviedownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 8 to 19 of the bindings array,
     * so mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_infobar, 8);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 9);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 10);
        sViewsWithIds.put(R.id.inforbar_left_iv, 11);
        sViewsWithIds.put(R.id.inforbar_left_tv, 12);
        sViewsWithIds.put(R.id.inforbar_right_iv, 13);
        sViewsWithIds.put(R.id.inforbar_right_tv, 14);
        sViewsWithIds.put(R.id.layout_main, 15);
        sViewsWithIds.put(R.id.tv_progress, 16);
        sViewsWithIds.put(R.id.tv_status, 17);
        sViewsWithIds.put(R.id.iv_pause, 18);
        sViewsWithIds.put(R.id.downloaded_listview, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Sizes the bindings array to 20 slots, indices 0 to 19: slots 0 to 7 come from views tagged
     * in the layout, the rest from sViewsWithIds.
     */
    public ActivityMoviedownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMoviedownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so none of the variables is registered as an observed field and
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ListView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.SeekBar) bindings[5]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.currentTv.setTag(null);
        this.homeRlParentLiv.setTag(null);
        this.inforbarProgram.setTag(null);
        this.layoutDownloading.setTag(null);
        this.mSeekbar.setTag(null);
        // Slot 7 is a TextView held only by this class; executeBindings fills it with the current
        // file info's filename.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.movieDownloadPlayer.setTag(null);
        this.totolTimeTv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x40 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
        if (113 == variableId) {
            setStatus((String) variable);
        }
        else if (103 == variableId) {
            setProgress((Integer) variable);
        }
        else if (10 == variableId) {
            setCurPlayFile((File) variable);
        }
        else if (11 == variableId) {
            setCurfile((com.zaltatro.efile.controls.moviedownload.FileInfo) variable);
        }
        else if (101 == variableId) {
            setPlayurl((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setDuration((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable String Status) {
        // Stored only: no dirty bit or rebind follows and executeBindings never reads mStatus, so
        // no view changes.
        this.mStatus = Status;
    }
    @Override
    public void setProgress(@Nullable Integer Progress) {
        // Each setter below repeats these steps with its own bit: 0x2 progress, 0x4 play file, 0x8
        // file info, 0x10 play url, 0x20 duration.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setCurPlayFile(@Nullable File CurPlayFile) {
        this.mCurPlayFile = CurPlayFile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCurfile(@Nullable com.zaltatro.efile.controls.moviedownload.FileInfo Curfile) {
        this.mCurfile = Curfile;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPlayurl(@Nullable String Playurl) {
        this.mPlayurl = Playurl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable Integer Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a setter that runs while views are being updated sets
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = mProgress;
        java.io.File curPlayFile = mCurPlayFile;
        com.zaltatro.efile.controls.moviedownload.FileInfo curfile = mCurfile;
        java.lang.String playurl = mPlayurl;
        java.lang.Integer duration = mDuration;

        java.lang.String progressMsecToTimeSlash = null;
        int progressIntegerValue = 0;
        java.lang.String curPlayFileGetName = null;
        boolean curfileIsNull = false;
        int curfileInvisibleVisible = 0;
        java.lang.String curfileGetFilename = null;
        int durationIntegerValue = 0;
        java.lang.String durationMsecToTime = null;

        // Mask 0x42 is the progress bit or full refresh; null unboxes to 0. Example: progress
        // 30000 puts the seek bar at 30000 and the current-time text at msecToTime(30000) plus a
        // slash.
        if ((dirtyFlags & 0x42L) != 0) {
                // read progress
                progressIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(progress);
                // read msecToTime(progress) + "/"
                progressMsecToTimeSlash = com.zaltatro.efile.utils.TimeUtils.msecToTime(progressIntegerValue) + "/";
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read curPlayFile != null
            // read curPlayFile != null ? curPlayFile.getName() : null
            curPlayFileGetName = (((curPlayFile) != (null))) ? (curPlayFile.getName()) : (null);
        }
        // The file info drives two views at once: null gives the downloading layout INVISIBLE and
        // a null filename, otherwise VISIBLE and getFilename().
        if ((dirtyFlags & 0x48L) != 0) {
            // read curfile == null
            curfileIsNull = (curfile) == (null);
            // Records in the local copy which side of the null test was taken: 0x100 for null,
            // 0x80 otherwise.
            if((dirtyFlags & 0x48L) != 0) {
                if(curfileIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read curfile != null
            // read curfile != null ? curfile.getFilename() : null
            curfileGetFilename = (((curfile) != (null))) ? (curfile.getFilename()) : (null);
            // read curfile == null ? View.INVISIBLE : View.VISIBLE
            curfileInvisibleVisible = ((curfileIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Null duration unboxes to 0. Example: 90000 gives a seek bar max of 90000 and total-time
        // text msecToTime(90000).
        if ((dirtyFlags & 0x60L) != 0) {
            // read duration
            durationIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(duration);
            // read msecToTime(duration)
            durationMsecToTime = com.zaltatro.efile.utils.TimeUtils.msecToTime(durationIntegerValue);
        }
        // The max is set before the progress block below sets the position, so a new position
        // above the old maximum is not clamped by it.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mSeekbar.setMax(durationIntegerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totolTimeTv, durationMsecToTime);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTv, progressMsecToTimeSlash);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mSeekbar, progressIntegerValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inforbarProgram, curPlayFileGetName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.layoutDownloading.setVisibility(curfileInvisibleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, curfileGetFilename);
        }
        // On bit 0x10 or full refresh, hands the player view and url to
        // MovieDownloadActivity.downloadMoviePlayUrl; a null url is passed on unchanged.
        if ((dirtyFlags & 0x50L) != 0) {
            com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity.downloadMoviePlayUrl(this.movieDownloadPlayer, playurl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
