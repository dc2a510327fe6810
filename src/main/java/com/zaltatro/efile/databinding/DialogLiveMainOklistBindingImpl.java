/*
 * Binds a dialog layout to twelve bindable values: visibility flags, the current category, the
 * home and selected programs, the program and category lists, and the current EPG date. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies its property id and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, then updates
 * only the views whose bits are set. The two Live values are also observed, so a change reported
 * by either object marks bits without a setter call. List contents go to DateBindingProgramUtil
 * helpers that attach adapters, while visibility and focus are set on the views directly.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

/**
 * Bit layout of mDirtyFlags: 0x1 currHomeProgram, 0x2 currSelectProgram, 0x4 isShowChannelList,
 * 0x8 isShowSubList, 0x10 isPhone, 0x20 currHomeCategory, 0x40 isShowSearchView, 0x80 currEpgDate,
 * 0x100 isShowEpgList, 0x200 homeProgramList, 0x400 homeCateList, 0x800 isShowCategoryList, 0x1000
 * epgInfo of the selected program, and 0x2000 full invalidation. Each mask tested in
 * executeBindings is the OR of the bits its views depend on, plus 0x2000 for all but one of them.
 */
public class DialogLiveMainOklistBindingImpl extends DialogLiveMainOklistBinding  {

    /**
     * Null because the layout pulls in no included layouts that need their own binding objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings. These views carry
     * an id and are located by it, in slots 16 to 56.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set before sViewsWithIds is filled so both statics are ready before any instance is
        // built.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_category_search, 16);
        sViewsWithIds.put(R.id.iv_icon_search, 17);
        sViewsWithIds.put(R.id.rl_category_subscribe, 18);
        sViewsWithIds.put(R.id.iv_icon_subscribe, 19);
        sViewsWithIds.put(R.id.rl_category_fav, 20);
        sViewsWithIds.put(R.id.iv_icon_Fav, 21);
        sViewsWithIds.put(R.id.rl_category_history, 22);
        sViewsWithIds.put(R.id.iv_icon_history, 23);
        sViewsWithIds.put(R.id.rl_category_programs, 24);
        sViewsWithIds.put(R.id.iv_icon_programs, 25);
        sViewsWithIds.put(R.id.category_title_rala, 26);
        sViewsWithIds.put(R.id.categorytype_left, 27);
        sViewsWithIds.put(R.id.categorylist_layout_channeltype_txt, 28);
        sViewsWithIds.put(R.id.categorytype_right, 29);
        sViewsWithIds.put(R.id.category_view_rela, 30);
        sViewsWithIds.put(R.id.tv_category_search, 31);
        sViewsWithIds.put(R.id.tv_category_subscribe, 32);
        sViewsWithIds.put(R.id.tv_category_fav, 33);
        sViewsWithIds.put(R.id.tv_category_history, 34);
        sViewsWithIds.put(R.id.category_fav_tips, 35);
        sViewsWithIds.put(R.id.search_title_rala, 36);
        sViewsWithIds.put(R.id.search_changetype_left, 37);
        sViewsWithIds.put(R.id.search_layout_title_txt, 38);
        sViewsWithIds.put(R.id.search_changetype_right, 39);
        sViewsWithIds.put(R.id.search_view_rela, 40);
        sViewsWithIds.put(R.id.search_tv_value, 41);
        sViewsWithIds.put(R.id.search_delete, 42);
        sViewsWithIds.put(R.id.search_clear, 43);
        sViewsWithIds.put(R.id.channel_title_rala, 44);
        sViewsWithIds.put(R.id.changetype_left, 45);
        sViewsWithIds.put(R.id.changetype_right, 46);
        sViewsWithIds.put(R.id.channel_view_rela, 47);
        sViewsWithIds.put(R.id.channel_list_ic_right, 48);
        sViewsWithIds.put(R.id.channel_fav_tips, 49);
        sViewsWithIds.put(R.id.epgdate_up, 50);
        sViewsWithIds.put(R.id.epgdate_down, 51);
        sViewsWithIds.put(R.id.epgdate_top, 52);
        sViewsWithIds.put(R.id.epgdate_bottom, 53);
        sViewsWithIds.put(R.id.epgtime_title_rala, 54);
        sViewsWithIds.put(R.id.epgtime_tc, 55);
        sViewsWithIds.put(R.id.epgtime_view_rela, 56);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 9 holds the only non-root view that is not also a field of the parent binding. Its
     * visibility depends only on isPhone: GONE when isPhone is true, VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Builds a 57-slot array (indices 0 to 56) from the root view. The id-mapped views fill slots
     * 16 to 56, and the other slots hold the views the layout marks by tag. The private
     * constructor then wires those slots.
     */
    public DialogLiveMainOklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields. Slot 0 is used by
     * currHomeProgram and slot 1 by currSelectProgram, and the same numbers come back as
     * localFieldId in onFieldChange. Each bindings[n] cast must match the view type at that slot
     * in the layout, or a ClassCastException is thrown here.
     */
    private DialogLiveMainOklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[35]
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[47]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[7]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[51]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextClock) bindings[55]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[42]
            , (android.widget.GridView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // The layout tags used to find these views are cleared, so the views' tags are free for
        // other use once binding is set up.
        this.categoryListListview.setTag(null);
        this.categoryRala.setTag(null);
        this.categoryRalaIcon.setTag(null);
        this.channelListListview.setTag(null);
        this.channelRala.setTag(null);
        this.channellistLayoutChanneltypeTxt.setTag(null);
        this.epgdateListListview.setTag(null);
        this.epgdateRala.setTag(null);
        this.epgtimeLayoutChanneltypeTxt.setTag(null);
        this.epgtimeListListview.setTag(null);
        this.epgtimeListTextview.setTag(null);
        this.epgtimeRala.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchGv.setTag(null);
        this.searchRala.setTag(null);
        // setRootTag must run before invalidateAll so the root is linked to this binding before
        // the first rebind is requested.
        setRootTag(root);
        // Runs the first full binding pass. It replaces the all-ones start value of mDirtyFlags
        // with 0x2000.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000, dropping any pending bits. This loses nothing because every
     * mask tested in executeBindings except 0x8000 includes 0x2000, and 0x8000 is set within the
     * same pass. So every view is rebound and the search adapter is attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
        if (64 == variableId) {
            setIsShowChannelList((java.lang.Boolean) variable);
        }
        else if (74 == variableId) {
            setIsShowSubList((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setIsPhone((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setCurrHomeCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else if (72 == variableId) {
            setIsShowSearchView((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setCurrEpgDate((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setIsShowEpgList((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (53 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else if (50 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (63 == variableId) {
            setIsShowCategoryList((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setCurrSelectProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else {
            variableSet = false;
        }
            // True only when one of the twelve ids matched, which lets a caller try several
            // bindings with one id.
            return variableSet;
    }

    /**
     * Bit 0x4 feeds the channel-list visibility, the left-focus target of the EPG date list and
     * the channel list adapter. A null value reads as false when unboxed.
     */
    @Override
    public void setIsShowChannelList(@Nullable java.lang.Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of three masks: 0x2420 for the category adapter, 0x2265 for the channel
     * adapter and 0x2020 for the category title. Changing the category therefore refreshes all
     * three.
     */
    @Override
    public void setCurrHomeCategory(@Nullable com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x80 refreshes the EPG date title text and, through mask 0x308a, the EPG time list
     * adapter, which takes this date as an argument.
     */
    @Override
    public void setCurrEpgDate(@Nullable java.lang.String CurrEpgDate) {
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation from any previous object to this one in slot 1, and is
     * called before the field is stored. After that, onChangeCurrSelectProgram receives the
     * program's own change events and can mark 0x2 or 0x1000 without another setter call.
     */
    @Override
    public void setCurrSelectProgram(@Nullable com.zaltatro.efile.data.live.Live CurrSelectProgram) {
        updateRegistration(1, CurrSelectProgram);
        this.mCurrSelectProgram = CurrSelectProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is only in mask 0x2265, so a new program list refreshes the channel list adapter
     * and nothing else.
     */
    @Override
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Registered in observer slot 0. A change reported by the Live object marks 0x1 again through
     * onChangeCurrHomeProgram, which rebinds the channel list adapter.
     */
    @Override
    public void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the EPG date and time adapters and decides, together with epgInfo being null,
     * whether epgtimeListTextview is shown.
     */
    @Override
    public void setIsShowSubList(@Nullable java.lang.Boolean IsShowSubList) {
        this.mIsShowSubList = IsShowSubList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only drives mboundView9, which is hidden when isPhone is true. A null value counts
     * as false, so the view stays visible.
     */
    @Override
    public void setIsPhone(@Nullable java.lang.Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x800 toggles two views in opposite ways: categoryRala is shown when the flag is true
     * and categoryRalaIcon when it is false.
     */
    @Override
    public void setIsShowCategoryList(@Nullable java.lang.Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x400 rebinds the category list adapter together with the current category through mask
     * 0x2420.
     */
    @Override
    public void setHomeCateList(@Nullable java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Bit 0x100 sets the same visibility on both the EPG date and EPG time containers, so the two
     * are always shown or hidden together.
     */
    @Override
    public void setIsShowEpgList(@Nullable java.lang.Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Bit 0x40 sets the search container's visibility. It also rebinds the channel list adapter,
     * which is passed this flag as an argument.
     */
    @Override
    public void setIsShowSearchView(@Nullable java.lang.Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Called for changes reported by an observed Live object. localFieldId is the slot given to
     * updateRegistration. Returning true marks the binding dirty so a rebind follows. Any other
     * slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrSelectProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object. It is handled the same
        // way as calling the setter again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrSelectProgram(com.zaltatro.efile.data.live.Live CurrSelectProgram, int fieldId) {
        // A change to the whole selected program sets 0x2, which is part of masks 0x300a and
        // 0x308a. The program's EPG-related views are then rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // epgInfo property of the selected program
        else if (fieldId == 43) {
            synchronized(this) {
                // Bit 0x1000 is in masks 0x300a and 0x308a, so a new epgInfo rebinds both EPG
                // adapters and the epgtimeListTextview visibility without touching the channel or
                // category views.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads all fields into locals once, computes the derived visibility values only for dirty
     * groups, then applies them to views. Bits above 0x2000 are set only on the local copy while
     * branches are chosen. Of these, 0x8000 (epgInfo is null) is read later in this same pass.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.Boolean isShowSubList = mIsShowSubList;
        java.lang.Boolean isPhone = mIsPhone;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        java.lang.String currEpgDate = mCurrEpgDate;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.util.List homeProgramList = mHomeProgramList;
        java.util.List homeCateList = mHomeCateList;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        com.zaltatro.efile.data.live.Live currSelectProgram = mCurrSelectProgram;
        boolean isShowChannelListGetVal = false;
        boolean isShowSearchViewGetVal = false;
        int isShowChannelListViewVISIBLEViewGONE = 0;
        int isShowChannelListChannelListListviewCategoryListListview = 0;
        int isShowSearchViewViewVISIBLEViewGONE = 0;
        boolean isShowSubListGetVal = false;
        com.zaltatro.efile.data.epg.EpgInfo currSelectProgramEpgInfo = null;
        boolean currSelectProgramEpgInfoIsNull = false;
        int isPhoneViewGONEViewVISIBLE = 0;
        int isShowEpgListViewVISIBLEViewGONE = 0;
        int isShowCategoryListViewVISIBLEViewGONE = 0;
        int isShowCategoryListViewGONEViewVISIBLE = 0;
        boolean epgInfoNullAndNotShowSubList = false;
        int epgtimeListTextviewViewVISIBLEViewGONE = 0;

        // Both booleans are unboxed whenever any channel-list input changes, because
        // bindFullLiveListAdapter takes both even when only one of them changed. safeUnbox maps
        // null to false.
        if ((dirtyFlags & 0x2265L) != 0) {

                // read isShowChannelList.getValue()
                isShowChannelListGetVal = androidx.databinding.ViewDataBinding.safeUnbox(isShowChannelList);
                // read isShowSearchView.getValue()
                isShowSearchViewGetVal = androidx.databinding.ViewDataBinding.safeUnbox(isShowSearchView);
            if ((dirtyFlags & 0x2004L) != 0) {
                    if (isShowChannelListGetVal) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
            }
            if ((dirtyFlags & 0x2040L) != 0) {
                    if (isShowSearchViewGetVal) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }
            // When the channel list is hidden, left focus from the EPG date list goes to the
            // category list instead. For example, false gives GONE and
            // R.id.category_list_listview.
            if ((dirtyFlags & 0x2004L) != 0) {

                    // read isShowChannelList.getValue() ? View.VISIBLE : View.GONE
                    isShowChannelListViewVISIBLEViewGONE = ((isShowChannelListGetVal) ? (View.VISIBLE) : (View.GONE));
                    // read isShowChannelList.getValue() ? @id/channel_list_listview : @id/category_list_listview
                    isShowChannelListChannelListListviewCategoryListListview = ((isShowChannelListGetVal) ? (R.id.channel_list_listview) : (R.id.category_list_listview));
            }
            if ((dirtyFlags & 0x2040L) != 0) {

                    // read isShowSearchView.getValue() ? View.VISIBLE : View.GONE
                    isShowSearchViewViewVISIBLEViewGONE = ((isShowSearchViewGetVal) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // isShowSubList and the selected program's epgInfo are read together because both EPG
        // adapters take them as a pair. A null program leaves epgInfo null, which the next step
        // treats as having no EPG data.
        if ((dirtyFlags & 0x308aL) != 0) {

                // read isShowSubList.getValue()
                isShowSubListGetVal = androidx.databinding.ViewDataBinding.safeUnbox(isShowSubList);
                if (currSelectProgram != null) {
                    // read currSelectProgram.epgInfo
                    currSelectProgramEpgInfo = currSelectProgram.getEpgInfo();
                }
            // The currEpgDate bit 0x80 is left out of this mask because the null test and the text
            // view visibility do not depend on the date.
            if ((dirtyFlags & 0x300aL) != 0) {

                    // read currSelectProgram.epgInfo == null
                    currSelectProgramEpgInfoIsNull = (currSelectProgramEpgInfo) == (null);
                    // 0x8000 records the null case so the step below can choose the value of the
                    // conditional expression.
                    if (currSelectProgramEpgInfoIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
        }
        if ((dirtyFlags & 0x2010L) != 0) {

                // read isPhone.getValue()
                boolean isPhoneGetVal = androidx.databinding.ViewDataBinding.safeUnbox(isPhone);
                if (isPhoneGetVal) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }


                // read isPhone.getValue() ? View.GONE : View.VISIBLE
                isPhoneViewGONEViewVISIBLE = ((isPhoneGetVal) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2100L) != 0) {

                // read isShowEpgList.getValue()
                boolean isShowEpgListGetVal = androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgList);
                if (isShowEpgListGetVal) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }


                // read isShowEpgList.getValue() ? View.VISIBLE : View.GONE
                isShowEpgListViewVISIBLEViewGONE = ((isShowEpgListGetVal) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x2800L) != 0) {

                // read isShowCategoryList.getValue()
                boolean isShowCategoryListGetVal = androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList);
                if (isShowCategoryListGetVal) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }


                // read isShowCategoryList.getValue() ? View.VISIBLE : View.GONE
                isShowCategoryListViewVISIBLEViewGONE = ((isShowCategoryListGetVal) ? (View.VISIBLE) : (View.GONE));
                // The negated value feeds categoryRalaIcon, so exactly one of categoryRala and
                // categoryRalaIcon is visible after each pass that touches bit 0x800.
                boolean isShowCategoryListNotGetVal = !isShowCategoryListGetVal;
            if ((dirtyFlags & 0x2800L) != 0) {
                    if (isShowCategoryListNotGetVal) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
            }
                // read !isShowCategoryList.getValue() ? View.VISIBLE : View.GONE
                isShowCategoryListViewGONEViewVISIBLE = ((isShowCategoryListNotGetVal) ? (View.VISIBLE) : (View.GONE));
        }

        // Evaluates the true branch of the conditional only when epgInfo was found null above.
        // Otherwise the variable keeps its false default.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read !isShowSubList.getValue()
                epgInfoNullAndNotShowSubList = !isShowSubListGetVal;
        }
        // Final value is: epgInfo null and sub list not shown. Examples: null epgInfo with
        // isShowSubList false gives VISIBLE; null epgInfo with true gives GONE; a present epgInfo
        // always gives GONE.
        if ((dirtyFlags & 0x300aL) != 0) {

                // read currSelectProgram.epgInfo == null ? !isShowSubList.getValue() : false
                if (!currSelectProgramEpgInfoIsNull) {
                    // Forces the false branch when epgInfo exists, so a stale value cannot carry
                    // over.
                    epgInfoNullAndNotShowSubList = false;
                }
                if (epgInfoNullAndNotShowSubList) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }


                epgtimeListTextviewViewVISIBLEViewGONE = ((epgInfoNullAndNotShowSubList) ? (View.VISIBLE) : (View.GONE));
        }

        // Rebinds the category adapter when the list, the current category or everything changed.
        // The list and category may each be null here.
        if ((dirtyFlags & 0x2420L) != 0) {

            DateBindingProgramUtil.bindFullLiveCateListAdapter(this.categoryListListview, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            this.categoryRala.setVisibility(isShowCategoryListViewVISIBLEViewGONE);
            this.categoryRalaIcon.setVisibility(isShowCategoryListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2265L) != 0) {

            // Takes six inputs, matching the six bits of mask 0x2265, so any one of them changing
            // rebuilds this adapter.
            DateBindingProgramUtil.bindFullLiveListAdapter(this.channelListListview, homeProgramList, currHomeProgram, currHomeCategory, isShowSearchViewGetVal, isShowChannelListGetVal);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            this.channelRala.setVisibility(isShowChannelListViewVISIBLEViewGONE);
            // Keeps left navigation from the EPG date list pointing at whichever list pane is
            // currently visible.
            this.epgdateListListview.setNextFocusLeftId(isShowChannelListChannelListListviewCategoryListListview);
        }
        if ((dirtyFlags & 0x2020L) != 0) {

            DateBindingProgramUtil.bindHomeCategoryTitle(this.channellistLayoutChanneltypeTxt, currHomeCategory);
        }
        if ((dirtyFlags & 0x300aL) != 0) {

            // The date adapter and the fallback text view are updated together from one epgInfo
            // read, so they agree on whether EPG data exists.
            DateBindingProgramUtil.bindEpgDateListAdapter(this.epgdateListListview, currSelectProgramEpgInfo, isShowSubListGetVal);
            this.epgtimeListTextview.setVisibility(epgtimeListTextviewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2100L) != 0) {

            this.epgdateRala.setVisibility(isShowEpgListViewVISIBLEViewGONE);
            this.epgtimeRala.setVisibility(isShowEpgListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            // Plain text binding of the date string. A null date is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeLayoutChanneltypeTxt, currEpgDate);
        }
        if ((dirtyFlags & 0x308aL) != 0) {

            // Unlike the date adapter, the time list also depends on currEpgDate, which is why
            // this uses mask 0x308a and not 0x300a.
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.epgtimeListListview, currSelectProgramEpgInfo, currEpgDate, isShowSubListGetVal);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            this.mboundView9.setVisibility(isPhoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Runs only on a full invalidation, as no setter sets 0x2000. The search grid adapter
            // is therefore attached once after construction or after invalidateAll, always with
            // true.
            DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            // Only the container visibility follows isShowSearchView here. The channel adapter
            // already received the same flag above.
            this.searchRala.setVisibility(isShowSearchViewViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
