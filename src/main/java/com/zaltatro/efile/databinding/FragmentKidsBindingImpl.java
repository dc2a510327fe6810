/*
 * Keeps one variable, mReclist, and on every pass rebinds all twenty-four image and text views
 * from it at fixed positions 0 to 7, with three DateBindingProgramUtil calls per tile. The
 * thirty-two views are fields of FragmentKidsBinding, filled from binding slots by the private
 * constructor, and mReclist is declared there as well. setReclist marks bit 0x1 and schedules a
 * rebind, invalidateAll marks bit 0x2, and executeBindings runs the whole tile block when either
 * bit is set. The dirty word is guarded by synchronized(this).
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

/**
 * Fills the eight tiles of the Kids tab from the recommendation list: tile N shows the background,
 * the icon and the title of entry N-1. The list is not observed, so a changed list shows only after
 * setReclist is called again.
 */
public class FragmentKidsBindingImpl extends FragmentKidsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tiles have no expression of their own; they are found by id at slots 25 to 32.
        sViewsWithIds = new android.util.SparseIntArray();
        // The tile layouts come after the 24 bound views, which is why their slots start at 25
        // rather than 1.
        sViewsWithIds.put(R.id.rl_movie1, 25);
        sViewsWithIds.put(R.id.rl_movie2, 26);
        sViewsWithIds.put(R.id.rl_movie3, 27);
        sViewsWithIds.put(R.id.rl_movie4, 28);
        sViewsWithIds.put(R.id.rl_movie5, 29);
        sViewsWithIds.put(R.id.rl_movie6, 30);
        sViewsWithIds.put(R.id.rl_movie7, 31);
        sViewsWithIds.put(R.id.rl_movie8, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 33 counts the root, the 24 bound views and the 8 tile layouts.
     */
    public FragmentKidsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; tile N has its background at 3N-2, its icon at 3N-1 and its title at 3N.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentKidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so the slots jump
        // by three. Reordering them would attach views to the wrong fields or fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the binding tags on the 24 bound views and the root so their tags are free again.
        // The tile layouts were found by id and are not touched.
        this.ivMovie1.setTag(null);
        this.ivMovie2.setTag(null);
        this.ivMovie3.setTag(null);
        this.ivMovie4.setTag(null);
        this.ivMovie5.setTag(null);
        this.ivMovie6.setTag(null);
        this.ivMovie7.setTag(null);
        this.ivMovie8.setTag(null);
        this.ivMovieBackground1.setTag(null);
        this.ivMovieBackground2.setTag(null);
        this.ivMovieBackground3.setTag(null);
        this.ivMovieBackground4.setTag(null);
        this.ivMovieBackground5.setTag(null);
        this.ivMovieBackground6.setTag(null);
        this.ivMovieBackground7.setTag(null);
        this.ivMovieBackground8.setTag(null);
        // mboundView0 is the root LinearLayout from slot 0, and in this class it is used only to
        // clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMovie1.setTag(null);
        this.tvMovie2.setTag(null);
        this.tvMovie3.setTag(null);
        this.tvMovie4.setTag(null);
        this.tvMovie5.setTag(null);
        this.tvMovie6.setTag(null);
        this.tvMovie7.setTag(null);
        this.tvMovie8.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned. The 0x2 it sets replaces the all-ones initial
        // dirty word, so the first pass fills every tile even before setReclist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) forces a full pass.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it, so changes made before
        // the pass runs are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, whether it came from setReclist or invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 (reclist) is the only id accepted here.
        if (106 == variableId) {
            // Null is accepted, but a value that is not a List throws ClassCastException in this
            // cast.
            setReclist((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReclist(@Nullable java.util.List Reclist) {
        // Setting the same list again still marks it dirty, so all eight tiles are bound again.
        this.mReclist = Reclist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of id 106 are told of the change now, while the views update only when the
        // scheduled pass runs.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all twenty-four calls in this pass see the same list, even if
        // setReclist runs meanwhile.
        java.util.List reclist = mReclist;

        // Mask 0x3 catches setReclist (0x1) and invalidateAll (0x2). For example, after setReclist
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all eight tiles are rebound, since no
        // bit is kept per tile.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each tile falls back to the banner drawable when its entry or picture is missing.
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground1, reclist, 0, AppCompatResources.getDrawable(ivMovieBackground1.getContext(), R.drawable.banner));
            // The icon and title of tile 1 use index 0 like its background. The three calls of a
            // tile must keep the same index or the tile would mix two entries.
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie1, reclist, 0);
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie1, reclist, 0);
            // The banner fallback is looked up through AppCompatResources on every pass, each time
            // from the context of that tile's own background view.
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground2, reclist, 1, AppCompatResources.getDrawable(ivMovieBackground2.getContext(), R.drawable.banner));
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie2, reclist, 1);
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie2, reclist, 1);
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground3, reclist, 2, AppCompatResources.getDrawable(ivMovieBackground3.getContext(), R.drawable.banner));
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie3, reclist, 2);
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie3, reclist, 2);
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground4, reclist, 3, AppCompatResources.getDrawable(ivMovieBackground4.getContext(), R.drawable.banner));
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie4, reclist, 3);
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie4, reclist, 3);
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground5, reclist, 4, AppCompatResources.getDrawable(ivMovieBackground5.getContext(), R.drawable.banner));
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie5, reclist, 4);
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie5, reclist, 4);
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground6, reclist, 5, AppCompatResources.getDrawable(ivMovieBackground6.getContext(), R.drawable.banner));
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie6, reclist, 5);
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie6, reclist, 5);
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground7, reclist, 6, AppCompatResources.getDrawable(ivMovieBackground7.getContext(), R.drawable.banner));
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie7, reclist, 6);
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie7, reclist, 6);
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground8, reclist, 7, AppCompatResources.getDrawable(ivMovieBackground8.getContext(), R.drawable.banner));
            DateBindingProgramUtil.bindHomeRecImage(this.ivMovie8, reclist, 7);
            // Index 7 is the last one read, so entries beyond the eighth are never shown, and this
            // method makes no size check on reclist before passing the indexes.
            DateBindingProgramUtil.bindHomeRecText(this.tvMovie8, reclist, 7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reclist
        flag 1 (0x2L): null
    flag mapping end*/
}
