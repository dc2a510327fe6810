/*
 * Builds the home channel binding from an inflated layout and keeps the layout's views in step
 * with the five bound values. Each setter stores its value, sets one bit in mDirtyFlags under the
 * instance lock, announces the change through notifyPropertyChanged and asks for a rebind.
 * executeBindings copies the flags, clears them, and then runs only the view updates whose masks
 * match those bits. The current program is also observed through registration slot 0, so a
 * property change inside it sets bits through onFieldChange without calling a setter. setVariable
 * routes the integer ids 50, 18, 122, 17 and 53 to the matching setters.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class FragmentHomeChannelBindingImpl extends FragmentHomeChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two views in this table take part in no binding expression, so they are placed in slots
     * 10 and 11 by id; mapBindings finds the other views through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_liv_left_channel, 10);
        sViewsWithIds.put(R.id.epg_bottom_layout, 11);
    }
    /**
     * The layout view in slot 1 has no public field; executeBindings only switches its visibility,
     * always to the opposite of the player views.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentHomeChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, slots 0 to 11, which the private constructor hands to
        // the base class by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observable slot, slot 0, which setCurrHomeProgram
        // registers with updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[2]
            , (com.zaltatro.efile.view.HomeLivingLeftListView) bindings[4]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.VideoView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing the tags that mapBindings used to find the views leaves each tag free for other
        // code.
        this.epgBottomContent.setTag(null);
        this.epgBottomTitle.setTag(null);
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivLeftListCate.setTag(null);
        this.homeLivLeftListChannel.setTag(null);
        this.homeLivLeftTitleChannel.setTag(null);
        this.homeLivPlayerRl.setTag(null);
        this.homeLivVvPlayer.setTag(null);
        this.homeRlParentLiv.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding, so a later bind or getBinding call on the root
        // finds this instance.
        setRootTag(root);
        // Schedules one full first pass, so every view gets its initial value before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 appears in every mask that executeBindings tests, so setting it alone
                // makes every block run; plain assignment is enough because nothing else is needed
                // for a full pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set through onFieldChange, counts as pending work.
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
            setHomeCateList((List) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (122 == variableId) {
            setUrlPlay((String) variable);
        }
        else if (17 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (53 == variableId) {
            setHomeProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCateList(@Nullable List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
        // Moves observation in slot 0 from the previous program to the new one, so only the
        // current program's property changes reach onFieldChange.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setUrlPlay(@Nullable String UrlPlay) {
        this.mUrlPlay = UrlPlay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setCurrHomeCategory(@Nullable Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setHomeProgramList(@Nullable List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot in use, so changes reported for any other slot are
                // ignored.
                return onChangeCurrHomeProgram((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(Live CurrHomeProgram, int fieldId) {
        // Field id 0 stands for a change to the whole object and marks the program dirty; id 44
        // sets only bit 0x20, which the flag map lists as currHomeProgram.epgList, so just the EPG
        // text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during the view
            // updates below sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cagMan = null;
        java.util.List homeCateList = mHomeCateList;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.String urlPlay = mUrlPlay;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.util.List homeProgramList = mHomeProgramList;
        int programLivIsPlayingVisibility = 0;
        int programLivListVisibility = 0;
        java.util.List epgList = null;

        // Mask 0x71 also matches a program-list change alone; in that case both inner tests fail,
        // and cagMan and epgList stay null but are not used, because their blocks need bit 0x01,
        // 0x20 or 0x40.
        if ((dirtyFlags & 0x71L) != 0) {


                // With no current program the title is null, and setText then shows empty text.
                if ((dirtyFlags & 0x41L) != 0) {
                    // read currHomeProgram.title
                    cagMan = ((currHomeProgram != null) ? currHomeProgram.getTitle() : null);
                }
                // A program replaced (0x01) or its EPG list changed (0x20) both reread the list;
                // with no program epgList stays null.
                if ((dirtyFlags & 0x61L) != 0) {
                    if(currHomeProgram != null) {
                        // read currHomeProgram.epgList
                        epgList = currHomeProgram.getEpgList();
                    }
                }
        }
        if ((dirtyFlags & 0x55L) != 0) {


                // Example: a null program list gives View.VISIBLE, which is 0, to the players and
                // View.GONE, which is 8, to the list panel; any non-null list, even an empty one,
                // gives the reverse.
                if ((dirtyFlags & 0x50L) != 0) {

                    // players are shown while there is no program list, the list panel otherwise
                    programLivIsPlayingVisibility = (homeProgramList == null)?(android.view.View.VISIBLE):(android.view.View.GONE);
                    programLivListVisibility = (homeProgramList == null)?(android.view.View.GONE):(android.view.View.VISIBLE);
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTextView(this.epgBottomContent, epgList);
        }
        // Both calls in this block depend only on the current program; an EPG-only change (0x20)
        // does not reach the player.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgBottomTitle, cagMan);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram);
        }
        // Mask 0x4a runs when the category list (0x02) or the current category (0x08) changes,
        // since the adapter needs both to mark the selection.
        if ((dirtyFlags & 0x4aL) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveCateListAdapter(this.homeLivLeftListCate, homeCateList, currHomeCategory);
        }
        // Mask 0x51 covers the program list and the current program, the two values the channel
        // list adapter receives.
        if ((dirtyFlags & 0x51L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveListAdapter(this.homeLivLeftListChannel, homeProgramList, currHomeProgram);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeCategoryTitle(this.homeLivLeftTitleChannel, currHomeCategory);
        }
        // These three visibility changes run only for a program-list change or a full pass, so the
        // player and the list panel switch together.
        if ((dirtyFlags & 0x50L) != 0) {

            this.homeLivPlayerRl.setVisibility(programLivIsPlayingVisibility);
            this.homeLivVvPlayer.setVisibility(programLivIsPlayingVisibility);
            this.mboundView1.setVisibility(programLivListVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // This call comes after the visibility block, so on a program-list change it sees the
            // new visibility already applied; it also runs when only the URL (0x04) changes.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindWelcomPlayer(this.homeLivVvPlayer, urlPlay, homeProgramList);
        }
    }
    /**
     * The all-ones start value is replaced with 0x40 by invalidateAll in the constructor; bits
     * above 0x40 are never tested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 1 (0x2L): HomeCateList
        flag 2 (0x4L): UrlPlay
        flag 3 (0x8L): CurrHomeCategory
        flag 4 (0x10L): HomeProgramList
        flag 5 (0x20L): currHomeProgram.epgList
        flag 6 (0x40L): null
    flag mapping end*/
}
