/*
 * Implements the movie detail binding. The setters store live, moreList or recList, set their bit
 * and request a rebind, and onFieldChange turns notifications from the observed live into bits.
 * executeBindings takes and clears the bits, then updates the detail picture and texts, the
 * episode views, the player, the related list and the recommended list, each under its own mask.
 * The constructor maps eleven views and calls invalidateAll, so the first pass binds everything,
 * the player included.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * Slot 0 observes live. Bits: 0x1 live, 0x2 live.playingMovieDetailEp, 0x4 full rebind, 0x8 live
 * notified as a whole, 0x10 moreList, 0x20 recList. The player is only (re)started by 0x1, 0x2 and
 * 0x4, so a whole-object notify refreshes the texts and episodes without restarting it; isFav,
 * isLocked and the rest do not rebind.
 */
public class MovieDetailPlayerBindingImpl extends MovieDetailPlayerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // detail_panel and tv_subtitle are found by id only to fill the base fields; no binding
        // here sets anything on them.
        sViewsWithIds.put(R.id.detail_panel, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
    }
    /**
     * Slots 2 to 5 are views the base class does not expose: the targets of bindLoadMovieImage,
     * the title, the description and bindMoviePlayMenuSetNum.
     */
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public MovieDetailPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MovieDetailPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (GridView) bindings[6]
            , (IjkVideoView) bindings[1]
            , (HListView) bindings[7]
            , (TextView) bindings[10]
            );
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.movieEpGrid.setTag(null);
        this.moviePlayer.setTag(null);
        this.relList.setTag(null);
        this.detailRecList.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask of executeBindings, so a full pass also starts the player
                // through bindMoviePlayer.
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
        // Ids 80, 87 and 104 are live, moreList and recList. Any other id returns false without
        // changing state.
        if (80 == variableId) {
            setLive((Live) variable);
        }
        else if (87 == variableId) {
            setMoreList((List<Live>) variable);
        }
        else if (104 == variableId) {
            setRecList((List<Live>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(@Nullable Live Live) {
        // Only live is registered for notifications. The lists are not, so items added to a list
        // already set show only after setMoreList or setRecList is called again.
        updateRegistration(0, Live);
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setMoreList(@Nullable List<Live> MoreList) {
        this.mMoreList = MoreList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setRecList(@Nullable List<Live> RecList) {
        this.mRecList = RecList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Notifications count only for slot 0 with field id 0 or 100. For example, field 100 sets
        // 0x2, which hits masks 0xf and 0x7, so texts, episodes and player refresh while both
        // lists are left alone.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 100)) {
            synchronized(this) {
                mDirtyFlags |= fieldId == 0 ? 0x8L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and zeroed under the lock, so a change arriving during the pass leaves
        // new bits and triggers another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live live = mLive;
        if ((dirtyFlags & 0xfL) != 0) {
            DateBindingProgramUtil.bindLoadMovieImage(this.mboundView2, live);
            // A null live clears the title and description and passes null to the picture, count
            // and episode helpers.
            TextViewBindingAdapter.setText(this.mboundView3, live != null ? live.getTitle() : null);
            TextViewBindingAdapter.setText(this.mboundView4, live != null ? live.getDes() : null);
            DateBindingProgramUtil.bindMoviePlayMenuSetNum(this.mboundView5, live != null ? live.getEpMap() : null);
            DateBindingProgramUtil.bindMovieEpListAdapter(this.movieEpGrid, live != null ? live.getEpMap() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DateBindingProgramUtil.bindMoviePlayer(this.moviePlayer, live);
        }
        // Setting a new live does not rebuild the related list; only 0x10 from setMoreList or the
        // 0x4 full pass does. 0x20 plays the same role for the recommended list below.
        if ((dirtyFlags & 0x14L) != 0) {
            DateBindingProgramUtil.bindRelListAdapter(this.relList, mMoreList);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            DateBindingProgramUtil.bindDetailRecAdapter(this.detailRecList, mRecList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
