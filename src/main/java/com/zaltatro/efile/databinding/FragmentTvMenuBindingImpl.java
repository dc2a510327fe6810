/*
 * Keeps the TV menu fragment's views in step with the values set on it: a root RelativeLayout
 * holding category, channel, EPG date and time, search, info, mobile-app and lock panels. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. For the two Live objects and the EpgData object, the setter also registers a listener,
 * so their own change events set bits through onFieldChange. executeBindings later takes and
 * clears those bits. It recomputes only the values whose inputs changed and writes them to the
 * matching views. List adapters, the category title and the QR image are handed to TVPlayActivity
 * and DateBindingProgramUtil.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.TVPlayActivity;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

/**
 * The dirty-bit layout: 0x1, 0x2 and 0x4 mark the observed currHomeProgram, currSelectProgram and
 * currEpgTime objects. 0x8 through 0x40000 each mark one plain setter, as set in those setters.
 * 0x80000 marks a change of property 43 on currSelectProgram, and 0x100000 marks a full
 * invalidation. Bits above 0x100000 are only ever set on the local copy inside executeBindings.
 */
public class FragmentTvMenuBindingImpl extends FragmentTvMenuBinding {

    /**
     * Null because this layout maps no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. These views carry no bound
     * expression but are still exposed as fields by the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 23 to 70 follow the slots 0 to 22 that hold views with bound expressions, so the
        // array needs the 71 entries that mapBindings is asked for.
        sViewsWithIds.put(R.id.oklist_top, 23);
        sViewsWithIds.put(R.id.rl_oklist_top_menu, 24);
        sViewsWithIds.put(R.id.tv_oklist_top_menu, 25);
        sViewsWithIds.put(R.id.rl_oklist_top_channels, 26);
        sViewsWithIds.put(R.id.tv_oklist_top_channels, 27);
        sViewsWithIds.put(R.id.rl_oklist_top_football, 28);
        sViewsWithIds.put(R.id.tv_oklist_top_football, 29);
        sViewsWithIds.put(R.id.rl_oklist_top_movie, 30);
        sViewsWithIds.put(R.id.tv_oklist_top_movie, 31);
        sViewsWithIds.put(R.id.rl_oklist_top_series, 32);
        sViewsWithIds.put(R.id.tv_oklist_top_series, 33);
        sViewsWithIds.put(R.id.oklist_top_renew, 34);
        sViewsWithIds.put(R.id.rl_search, 35);
        sViewsWithIds.put(R.id.iv_search, 36);
        sViewsWithIds.put(R.id.rl_favorite, 37);
        sViewsWithIds.put(R.id.iv_favorite, 38);
        sViewsWithIds.put(R.id.rl_reminder, 39);
        sViewsWithIds.put(R.id.iv_reminder, 40);
        sViewsWithIds.put(R.id.rl_info, 41);
        sViewsWithIds.put(R.id.iv_info, 42);
        sViewsWithIds.put(R.id.rl_mobileapp, 43);
        sViewsWithIds.put(R.id.iv_mobileapp, 44);
        sViewsWithIds.put(R.id.rl_lock, 45);
        sViewsWithIds.put(R.id.iv_lock, 46);
        sViewsWithIds.put(R.id.search_title_rala, 47);
        sViewsWithIds.put(R.id.search_changetype_left, 48);
        sViewsWithIds.put(R.id.search_layout_title_txt, 49);
        sViewsWithIds.put(R.id.search_changetype_right, 50);
        sViewsWithIds.put(R.id.search_view_rela, 51);
        sViewsWithIds.put(R.id.search_tv_value, 52);
        sViewsWithIds.put(R.id.search_delete, 53);
        sViewsWithIds.put(R.id.search_clear, 54);
        sViewsWithIds.put(R.id.channel_title_rala, 55);
        sViewsWithIds.put(R.id.channel_view_rela, 56);
        sViewsWithIds.put(R.id.channel_list_ic_left, 57);
        sViewsWithIds.put(R.id.channel_list_ic_right, 58);
        sViewsWithIds.put(R.id.channel_fav_tips, 59);
        sViewsWithIds.put(R.id.epgtime_duration_icon, 60);
        sViewsWithIds.put(R.id.epgtime_program_icon, 61);
        sViewsWithIds.put(R.id.epgtime_description, 62);
        sViewsWithIds.put(R.id.epgtime_view_rela, 63);
        sViewsWithIds.put(R.id.btn_check_version, 64);
        sViewsWithIds.put(R.id.btn_feedback, 65);
        sViewsWithIds.put(R.id.tv_qrcode_1, 66);
        sViewsWithIds.put(R.id.qrcode_right_tv_tip1, 67);
        sViewsWithIds.put(R.id.qrcode_right_tv_tip2, 68);
        sViewsWithIds.put(R.id.et_lock, 69);
        sViewsWithIds.put(R.id.btn_lock_submit, 70);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows currVersion as text.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows the mac value as text.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Its visibility is driven by isPhone: GONE when isPhone is true, VISIBLE otherwise, including
     * when isPhone is null.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root view and fills a 71-slot array, one slot per view this class or
     * its superclass needs.
     */
    public FragmentTvMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private FragmentTvMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the registration ids 0, 1 and 2
        // used by the setters. Each cast fixes the view type expected at a slot, so a layout that
        // puts another view type in that slot fails here with a ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[65]
            , (android.widget.Button) bindings[70]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[56]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[6]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[5]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[60]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.EditText) bindings[69]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[53]
            , (android.widget.GridView) bindings[3]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[66]
            );
        // Views located through binding tags have those tags cleared once they are mapped.
        this.categoryRala.setTag(null);
        this.channelListListview.setTag(null);
        this.channelRala.setTag(null);
        this.channellistCategoryIndex.setTag(null);
        this.channellistCategoryTitle.setTag(null);
        this.epgdateListListview.setTag(null);
        this.epgdateRala.setTag(null);
        this.epgtimeDuration.setTag(null);
        this.epgtimeListListview.setTag(null);
        this.epgtimeListTextview.setTag(null);
        this.epgtimeProgram.setTag(null);
        this.epgtimeRala.setTag(null);
        this.epgtimeTitleRala.setTag(null);
        this.infoRala.setTag(null);
        this.ivQrcode.setTag(null);
        this.lockRala.setTag(null);
        // Slot 0 is the root layout itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mobileappRala.setTag(null);
        this.searchGv.setTag(null);
        this.searchRala.setTag(null);
        // Links this binding to the root view, so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first pass with the invalidation bit set, so every block in
        // executeBindings runs and every view gets its initial state.
        invalidateAll();
    }

    /**
     * Replaces the bits instead of OR-ing into them, which also overwrites the field's initial -1.
     * Every mask tested in executeBindings includes 0x100000, so this one bit refreshes every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. With no child bindings, only this object's
        // own bits decide the answer.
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
        else if (66 == variableId) {
            setIsShowInfo((java.lang.Boolean) variable);
        }
        else if (74 == variableId) {
            setIsShowSubList((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setIsPhone((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setCurrQrUrl((java.lang.String) variable);
        }
        else if (67 == variableId) {
            setIsShowLock((java.lang.Boolean) variable);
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
        else if (83 == variableId) {
            setMac((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setIsShowEpgList((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (36 == variableId) {
            setCurrVersion((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setIsShowMobileApp((java.lang.Boolean) variable);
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
        else if (16 == variableId) {
            setCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowChannelList(@Nullable java.lang.Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setIsShowInfo(@Nullable java.lang.Boolean IsShowInfo) {
        this.mIsShowInfo = IsShowInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setIsShowSubList(@Nullable java.lang.Boolean IsShowSubList) {
        this.mIsShowSubList = IsShowSubList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setIsPhone(@Nullable java.lang.Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setCurrQrUrl(@Nullable java.lang.String CurrQrUrl) {
        this.mCurrQrUrl = CurrQrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsShowLock(@Nullable java.lang.Boolean IsShowLock) {
        this.mIsShowLock = IsShowLock;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(@Nullable com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(@Nullable java.lang.Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgDate(@Nullable java.lang.String CurrEpgDate) {
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMac(@Nullable java.lang.String Mac) {
        this.mMac = Mac;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(@Nullable java.lang.Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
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
    @Override
    public void setCurrVersion(@Nullable java.lang.String CurrVersion) {
        this.mCurrVersion = CurrVersion;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsShowMobileApp(@Nullable java.lang.Boolean IsShowMobileApp) {
        this.mIsShowMobileApp = IsShowMobileApp;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setHomeCateList(@Nullable java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
    }
    @Override
    public void setIsShowCategoryList(@Nullable java.lang.Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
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
    @Override
    public void setCurrEpgTime(@Nullable com.zaltatro.efile.data.epg.EpgData CurrEpgTime) {
        updateRegistration(2, CurrEpgTime);
        this.mCurrEpgTime = CurrEpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrSelectProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 2 :
                return onChangeCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change counts here. A notice about any single property of the home
     * program returns false and leaves the views as they are.
     */
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets the same bit as the setter. fieldId 43 sets 0x80000, which sits in the EPG
     * masks but not in the index-text mask 0x110002. A change of that one property therefore
     * reruns the EPG date and time bindings, but not the position text.
     */
    private boolean onChangeCurrSelectProgram(com.zaltatro.efile.data.live.Live CurrSelectProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change is handled. A change of a single EpgData property is ignored.
     */
    private boolean onChangeCurrEpgTime(com.zaltatro.efile.data.epg.EpgData CurrEpgTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter call made during this
        // pass sets its bit afresh and gets its own later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.Boolean isShowInfo = mIsShowInfo;
        java.lang.Boolean isShowSubList = mIsShowSubList;
        java.lang.Boolean isPhone = mIsPhone;
        java.lang.String currQrUrl = mCurrQrUrl;
        java.lang.Boolean isShowLock = mIsShowLock;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        java.lang.String currEpgDate = mCurrEpgDate;
        java.lang.String mac = mMac;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.String currVersion = mCurrVersion;
        java.lang.Boolean isShowMobileApp = mIsShowMobileApp;
        java.util.List homeProgramList = mHomeProgramList;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        com.zaltatro.efile.data.live.Live currSelectProgram = mCurrSelectProgram;
        com.zaltatro.efile.data.epg.EpgData currEpgTime = mCurrEpgTime;
        // These defaults are never written to a view unless the block that computes them also ran,
        // because each write block uses the same mask as its compute block.
        int channelListNextFocusLeftId = 0;
        int isShowChannelListVisibility = 0;
        int isShowInfoVisibility = 0;
        boolean isShowSubListBoolean = false;
        int isShowSubListVisibility = 0;
        int isPhoneVisibility = 0;
        int isShowLockVisibility = 0;
        int isShowSearchViewVisibility = 0;
        int isShowEpgListVisibility = 0;
        int notShowEpgListVisibility = 0;
        int isShowMobileAppVisibility = 0;
        int homeProgramListSize = 0;
        int isShowCategoryListVisibility = 0;
        boolean currSelectProgramEpgInfoNull = false;
        com.zaltatro.efile.data.epg.EpgInfo currSelectProgramEpgInfo = null;
        java.lang.String currSelectProgramIndexText = null;
        java.lang.String currEpgTimeDuration = null;
        java.lang.String currEpgTimeTitle = null;
        boolean showEpgTimeListText = false;
        int epgTimeListTextVisibility = 0;

        // safeUnbox turns null into false, so a null channel-list flag both hides channelRala and
        // sends left focus to the category list.
        if ((dirtyFlags & 0x100008L) != 0) {
                // read isShowChannelList
                boolean isShowChannelListBoolean = ViewDataBinding.safeUnbox(isShowChannelList);
            if((dirtyFlags & 0x100008L) != 0) {
                if(isShowChannelListBoolean) {
                        // These high bits only mark which branch was taken, and they are set only
                        // on the local copy. Of all such bits, only 0x1000000 is read again later
                        // in this method.
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x2000000000L;
                }
            }

            // read (isShowChannelList) ? (R.id.channel_list_listview) : (R.id.category_list_listview)
                channelListNextFocusLeftId = isShowChannelListBoolean ? R.id.channel_list_listview : R.id.category_list_listview;
            // read (isShowChannelList) ? (View.VISIBLE) : (View.GONE)
                isShowChannelListVisibility = isShowChannelListBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x100010L) != 0) {
                // read isShowInfo
                boolean isShowInfoBoolean = ViewDataBinding.safeUnbox(isShowInfo);
            if((dirtyFlags & 0x100010L) != 0) {
                if(isShowInfoBoolean) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

            // read (isShowInfo) ? (View.VISIBLE) : (View.GONE)
                isShowInfoVisibility = isShowInfoBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The outer mask includes the selected-program bits because the unboxed flag is also
        // needed by the EPG date adapter and the time-list text. The visibility value itself is
        // recomputed only when the flag changes or on invalidation.
        if ((dirtyFlags & 0x180022L) != 0) {
                // read isShowSubList
                isShowSubListBoolean = ViewDataBinding.safeUnbox(isShowSubList);
            if((dirtyFlags & 0x100020L) != 0) {
                if(isShowSubListBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // The sense is inverted and uses INVISIBLE rather than GONE: true keeps the title
            // bar's space but hides it, and false or null shows it.
            if((dirtyFlags & 0x100020L) != 0) {
                // read (isShowSubList) ? (View.INVISIBLE) : (View.VISIBLE)
                    isShowSubListVisibility = isShowSubListBoolean ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x100040L) != 0) {
                // read isPhone
                boolean isPhoneBoolean = ViewDataBinding.safeUnbox(isPhone);
            if((dirtyFlags & 0x100040L) != 0) {
                if(isPhoneBoolean) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }

            // read (isPhone) ? (View.GONE) : (View.VISIBLE)
                isPhoneVisibility = isPhoneBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x100100L) != 0) {
                // read isShowLock
                boolean isShowLockBoolean = ViewDataBinding.safeUnbox(isShowLock);
            if((dirtyFlags & 0x100100L) != 0) {
                if(isShowLockBoolean) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

            // read (isShowLock) ? (View.VISIBLE) : (View.GONE)
                isShowLockVisibility = isShowLockBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x100400L) != 0) {
                // read isShowSearchView
                boolean isShowSearchViewBoolean = ViewDataBinding.safeUnbox(isShowSearchView);
            if((dirtyFlags & 0x100400L) != 0) {
                if(isShowSearchViewBoolean) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // read (isShowSearchView) ? (View.VISIBLE) : (View.GONE)
                isShowSearchViewVisibility = isShowSearchViewBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x102000L) != 0) {
                // read isShowEpgList
                boolean isShowEpgListBoolean = ViewDataBinding.safeUnbox(isShowEpgList);
            if((dirtyFlags & 0x102000L) != 0) {
                if(isShowEpgListBoolean) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }

            // read (!isShowEpgList)
                boolean notShowEpgList = !isShowEpgListBoolean;
            // read (isShowEpgList) ? (View.VISIBLE) : (View.GONE)
                isShowEpgListVisibility = isShowEpgListBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x102000L) != 0) {
                if(notShowEpgList) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // read (!isShowEpgList) ? (View.GONE) : (View.VISIBLE)
                notShowEpgListVisibility = notShowEpgList ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x108000L) != 0) {
                // read isShowMobileApp
                boolean isShowMobileAppBoolean = ViewDataBinding.safeUnbox(isShowMobileApp);
            if((dirtyFlags & 0x108000L) != 0) {
                if(isShowMobileAppBoolean) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }

            // read (isShowMobileApp) ? (View.VISIBLE) : (View.GONE)
                isShowMobileAppVisibility = isShowMobileAppBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The outer mask also holds 0x1, but the inner one leaves it out. A change of only the
        // home program skips this block, because the list size is used only by the index text.
        if ((dirtyFlags & 0x110003L) != 0) {
            if ((dirtyFlags & 0x110002L) != 0) {
                if (homeProgramList != null) {
                    // read homeProgramList.size()
                    homeProgramListSize = homeProgramList.size();
                }
            }
        }
        if ((dirtyFlags & 0x140000L) != 0) {
                // read isShowCategoryList
                boolean isShowCategoryListBoolean = ViewDataBinding.safeUnbox(isShowCategoryList);
            if((dirtyFlags & 0x140000L) != 0) {
                if(isShowCategoryListBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

            // read (isShowCategoryList) ? (View.VISIBLE) : (View.GONE)
                isShowCategoryListVisibility = isShowCategoryListBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The epgInfo read below runs whenever the date-list inputs (0x180022) or the time-list
        // inputs (0x180802) changed; 0x180822 is the union of those two masks.
        if ((dirtyFlags & 0x190822L) != 0) {
            if ((dirtyFlags & 0x180822L) != 0) {
                if (currSelectProgram != null) {
                    // read currSelectProgram.epgInfo
                    currSelectProgramEpgInfo = currSelectProgram.getEpgInfo();
                }

                if((dirtyFlags & 0x180022L) != 0) {
                        // read (currSelectProgram.epgInfo) == (null)
                        currSelectProgramEpgInfoNull = (currSelectProgramEpgInfo) == (null);
                    if((dirtyFlags & 0x180022L) != 0) {
                        if(currSelectProgramEpgInfoNull) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }
            }
            // For example, a selected program at index 2 of a 5-item list gives "3/5". A program
            // not in the list gives indexOf -1, so "0/5". A null list leaves both numbers at 0, so
            // "1/0".
            if ((dirtyFlags & 0x110002L) != 0) {
                int currSelectProgramIndex = 0;
                if (homeProgramList != null) {
                    // read homeProgramList.indexOf(currSelectProgram)
                    currSelectProgramIndex = homeProgramList.indexOf(currSelectProgram);
                }

                // read ((homeProgramList.indexOf(currSelectProgram) + 1) + ("/")) + (homeProgramList.size())
                    currSelectProgramIndexText = java.lang.String.valueOf(currSelectProgramIndex + 1) + ("/") + homeProgramListSize;
            }
        }
        // For example, a start of 20:00 and an end of 21:00 give "20:00-21:00". With a null
        // currEpgTime, Java string concatenation turns the two nulls into "null-null", and the
        // title stays null.
        if ((dirtyFlags & 0x100004L) != 0) {
            java.lang.String currEpgTimeStart = null;
            java.lang.String currEpgTimeEnd = null;
            if (currEpgTime != null) {
                // read currEpgTime.time_end
                currEpgTimeEnd = currEpgTime.getTime_end();
                // read currEpgTime.time_start
                currEpgTimeStart = currEpgTime.getTime_start();
                // read currEpgTime.title
                currEpgTimeTitle = currEpgTime.getTitle();
            }

            // read ((currEpgTime.time_start) + ("-")) + (currEpgTime.time_end)
                currEpgTimeDuration = currEpgTimeStart + ("-") + currEpgTimeEnd;
        }
        // The bit is present only when this pass found epgInfo null above. The provisional value
        // then becomes the inverse of the sub-list flag.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read !isShowSubList
                showEpgTimeListText = !isShowSubListBoolean;
        }
        // Trace: epgInfo null and sub-list false gives VISIBLE. epgInfo null and sub-list true
        // gives GONE. Any non-null epgInfo forces false, so GONE regardless of the flag.
        if ((dirtyFlags & 0x180022L) != 0) {
            // read ((currSelectProgram.epgInfo) == (null)) ? (!isShowSubList) : (false)
                showEpgTimeListText = currSelectProgramEpgInfoNull ? showEpgTimeListText : false;
            if((dirtyFlags & 0x180022L) != 0) {
                if(showEpgTimeListText) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

            // read (showEpgTimeListText) ? (View.VISIBLE) : (View.GONE)
                epgTimeListTextVisibility = showEpgTimeListText ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Write phase. Each guard repeats the mask of the values it writes, so views whose inputs
        // did not change are not touched.
        if ((dirtyFlags & 0x140000L) != 0) {
            this.categoryRala.setVisibility(isShowCategoryListVisibility);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            // The channel list adapter gets both the full list and the current home program, and
            // reruns when either of them changes.
            TVPlayActivity.bindFullLiveListAdapter(this.channelListListview, homeProgramList, currHomeProgram);
        }
        if ((dirtyFlags & 0x100008L) != 0) {
            // Visibility and left-focus target both come from the same channel-list flag, so they
            // always change together.
            this.channelRala.setVisibility(isShowChannelListVisibility);
            this.epgdateListListview.setNextFocusLeftId(channelListNextFocusLeftId);
        }
        if ((dirtyFlags & 0x110002L) != 0) {
            // Writes the "position/size" text computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channellistCategoryIndex, currSelectProgramIndexText);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            // The category title is filled by the helper from the whole Category object, which may
            // be null.
            DateBindingProgramUtil.bindHomeCategoryTitle(this.channellistCategoryTitle, currHomeCategory);
        }
        if ((dirtyFlags & 0x180022L) != 0) {
            // The EPG date list is given the selected program's epgInfo (null when there is no
            // selection) and the sub-list flag. The time-list text visibility is derived from
            // those same two inputs.
            DateBindingProgramUtil.bindEpgDateListAdapter(this.epgdateListListview, currSelectProgramEpgInfo, isShowSubListBoolean);
            this.epgtimeListTextview.setVisibility(epgTimeListTextVisibility);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            // These two writes always get opposite values from the one flag.
            this.epgdateRala.setVisibility(isShowEpgListVisibility);
            this.epgtimeRala.setVisibility(notShowEpgListVisibility);
        }
        if ((dirtyFlags & 0x100004L) != 0) {
            // Writes the duration and title derived from currEpgTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeDuration, currEpgTimeDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeProgram, currEpgTimeTitle);
        }
        if ((dirtyFlags & 0x180802L) != 0) {
            // Both this call and the one below write to epgtimeListListview. When both masks
            // match, as on a full invalidation, this call runs first and the
            // DateBindingProgramUtil call follows.
            TVPlayActivity.bindEpgTimeListAdapter(this.epgtimeListListview, currSelectProgramEpgInfo, currEpgDate);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            // This call passes nulls for the list data and only forwards the sub-list flag. The
            // title bar visibility set next uses that same flag.
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.epgtimeListListview, null, null, isShowSubListBoolean);
            this.epgtimeTitleRala.setVisibility(isShowSubListVisibility);
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            this.infoRala.setVisibility(isShowInfoVisibility);
        }
        if ((dirtyFlags & 0x100080L) != 0) {
            // Reruns whenever the QR URL changes, including to null.
            DateBindingProgramUtil.loadBitmapImage2(this.ivQrcode, currQrUrl);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            this.lockRala.setVisibility(isShowLockVisibility);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            // Writes the version text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, currVersion);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            // Writes the mac text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mac);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            // Shows or hides mboundView8 by the isPhone value.
            this.mboundView8.setVisibility(isPhoneVisibility);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            this.mobileappRala.setVisibility(isShowMobileAppVisibility);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Guarded only by the invalidation bit, so the search grid adapter is bound on
            // invalidateAll and by no setter.
            DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            // Shows or hides the search panel by the search-view flag.
            this.searchRala.setVisibility(isShowSearchViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
