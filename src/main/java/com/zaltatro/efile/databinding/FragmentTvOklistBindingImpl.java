/*
 * Binds a layout of category, channel and EPG list views to state variables. Each setter stores
 * its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later turns the
 * collected bits into visibility, text, focus and adapter updates on the mapped views. The two
 * Live values and the EpgData value are also observed through updateRegistration, so their own
 * change notifications come back through onFieldChange and set the same bits. mDirtyFlags is
 * shared between setters and the binding pass and is only read or written under this object's
 * lock. Bit 0x4000, set by invalidateAll, is in every mask that updates a view, so a full pass
 * refreshes everything.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.TVPlayActivity;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgInfo;

/**
 * Holds the current value of every bound variable in the inherited m-prefixed fields. It
 * recomputes only the view properties whose dirty bits are set, so a setter that skips its bit
 * leaves the views stale until the next full invalidation.
 */
public class FragmentTvOklistBindingImpl extends FragmentTvOklistBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create and hasPendingBindings
     * has no child bindings to ask.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids that have no binding expression to fixed slots 16–38 of the bindings
     * array. Slots 0–15 are filled by mapBindings from the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.oklist_top, 16);
        sViewsWithIds.put(R.id.rl_oklist_top_menu, 17);
        sViewsWithIds.put(R.id.tv_oklist_top_menu, 18);
        sViewsWithIds.put(R.id.rl_oklist_top_channels, 19);
        sViewsWithIds.put(R.id.tv_oklist_top_channels, 20);
        sViewsWithIds.put(R.id.rl_oklist_top_football, 21);
        sViewsWithIds.put(R.id.tv_oklist_top_football, 22);
        sViewsWithIds.put(R.id.rl_oklist_top_movie, 23);
        sViewsWithIds.put(R.id.tv_oklist_top_movie, 24);
        sViewsWithIds.put(R.id.rl_oklist_top_series, 25);
        sViewsWithIds.put(R.id.tv_oklist_top_series, 26);
        sViewsWithIds.put(R.id.oklist_top_renew, 27);
        sViewsWithIds.put(R.id.category_football, 28);
        sViewsWithIds.put(R.id.tv_category_history, 29);
        sViewsWithIds.put(R.id.channel_title_rala, 30);
        sViewsWithIds.put(R.id.channel_view_rela, 31);
        sViewsWithIds.put(R.id.channel_list_ic_left, 32);
        sViewsWithIds.put(R.id.channel_fav_tips, 33);
        sViewsWithIds.put(R.id.epgtime_title_rala, 34);
        sViewsWithIds.put(R.id.epgtime_duration_icon, 35);
        sViewsWithIds.put(R.id.epgtime_program_icon, 36);
        sViewsWithIds.put(R.id.epgtime_description, 37);
        sViewsWithIds.put(R.id.epgtime_view_rela, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * TextView at slot 8 that has no inherited field; its visibility follows IsPhone.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Inflation entry point: mapBindings walks the root's hierarchy and fills a 39-slot array,
     * which the private constructor then casts slot by slot.
     */
    public FragmentTvOklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentTvOklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the registration ids 0, 1 and 2
        // used by the three observable setters and by onFieldChange. Each cast must match the real
        // view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[28]
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[5]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[4]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[27]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            );
        // Views with binding expressions are found by their tags during mapping, so the tags are
        // cleared once the views are held in fields.
        this.categoryListListview.setTag(null);
        this.categoryRala.setTag(null);
        this.channelListIcRight.setTag(null);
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
        // Slot 0 is the root RelativeLayout and slot 8 is a TextView; both are kept only here
        // because the base class has no field for them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag marks the root with this binding, and invalidateAll then queues the first
        // full pass. That pass replaces the all-ones initial value of mDirtyFlags with 0x4000
        // before anything is bound.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, since 0x4000 alone already selects every view update in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings clears the flags, so this turns false once a
        // pass has started.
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
        if (50 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (64 == variableId) {
            setIsShowChannelList((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setIsShowCategoryList((java.lang.Boolean) variable);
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
        else if (30 == variableId) {
            setCurrSelectProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (16 == variableId) {
            setCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (53 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeCateList(@Nullable java.util.List HomeCateList) {
        // Each setter follows the same order: store the value, set its own dirty bit under the
        // lock, notify listeners of the property, then request a rebind. The bits are 0x8 for this
        // list, 0x10 channel visibility, 0x20 category visibility, 0x40 sub list, 0x80 phone,
        // 0x100 category, 0x400 EPG date, 0x800 EPG list and 0x1000 program list.
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsShowChannelList(@Nullable java.lang.Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryList(@Nullable java.lang.Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setIsShowSubList(@Nullable java.lang.Boolean IsShowSubList) {
        this.mIsShowSubList = IsShowSubList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setIsPhone(@Nullable java.lang.Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(@Nullable com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(@Nullable java.lang.Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
    }
    @Override
    public void setCurrEpgDate(@Nullable java.lang.String CurrEpgDate) {
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(@Nullable java.lang.Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setCurrSelectProgram(@Nullable com.zaltatro.efile.data.live.Live CurrSelectProgram) {
        // Registers the new Live as observable local field 0 and drops any listener on the
        // previous value, so later property changes on it arrive through onFieldChange. Its bit is
        // 0x1.
        updateRegistration(0, CurrSelectProgram);
        this.mCurrSelectProgram = CurrSelectProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        // Local field 1, bit 0x2; only the channel list adapter reads this value.
        updateRegistration(1, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgTime(@Nullable com.zaltatro.efile.data.epg.EpgData CurrEpgTime) {
        // Local field 2, bit 0x4, which drives the EPG duration and title texts.
        updateRegistration(2, CurrEpgTime);
        this.mCurrEpgTime = CurrEpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration id; returning true tells the base class a rebind is needed,
        // and any unlisted id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrSelectProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 2 :
                return onChangeCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrSelectProgram(com.zaltatro.efile.data.live.Live object, int fieldId) {
        // Field id 0 is the data binding id for all properties, so a whole-object change re-marks
        // every binding that uses currSelectProgram.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // Bit 0x2000 is in the masks that re-read getEpgInfo and rebind both EPG lists and the
            // hint. It is not in the 0x5001 position mask, so this notification leaves the
            // position text unchanged.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrEpgTime(com.zaltatro.efile.data.epg.EpgData object, int fieldId) {
        // Only a whole-object notification on the EPG time is handled; any other field id is
        // ignored.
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
        synchronized(this) {
            // Takes and clears the flags atomically, so a setter called during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List homeCateList = mHomeCateList;
        java.lang.Boolean IsShowChannelList = mIsShowChannelList;
        java.lang.Boolean IsShowCategoryList = mIsShowCategoryList;
        java.lang.Boolean IsShowSubList = mIsShowSubList;
        java.lang.Boolean IsPhone = mIsPhone;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.lang.String CurrEpgDate = mCurrEpgDate;
        java.lang.Boolean IsShowEpgList = mIsShowEpgList;
        com.zaltatro.efile.data.live.Live currSelectProgram = mCurrSelectProgram;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        com.zaltatro.efile.data.epg.EpgData currEpgTime = mCurrEpgTime;
        java.util.List homeProgramList = mHomeProgramList;
        EpgInfo currSelectProgramEpgInfo = null;
        int channelRalaVisibility = 0;
        int epgdateListListviewNextFocusLeft = 0;
        int categoryRalaVisibility = 0;
        boolean isShowSubListValue = false;
        int mboundView8Visibility = 0;
        int epgdateRalaVisibility = 0;
        int epgtimeRalaVisibility = 0;
        boolean currSelectProgramEpgInfoIsNull = false;
        java.lang.String epgtimeDurationText = null;
        java.lang.String currEpgTimeTitle = null;
        java.lang.String channellistCategoryIndexText = null;
        boolean epgtimeListTextviewShown = false;
        int epgtimeListTextviewVisibility = 0;

        // safeUnbox turns a null Boolean into false, so a null IsShowChannelList hides the channel
        // panel and sends left focus to the category list.
        if ((dirtyFlags & 0x4010L) != 0) {
            boolean isShowChannelListValue = ViewDataBinding.safeUnbox(IsShowChannelList);
            if (isShowChannelListValue) {
                // Bits above 0x4000 record which branch was taken, in the local copy only; of
                // these, only 0x100000 is tested again below.
                dirtyFlags |= 0x40000L | 0x1000000L;
            } else {
                dirtyFlags |= 0x20000L | 0x800000L;
            }
            channelRalaVisibility = isShowChannelListValue ? View.VISIBLE : View.GONE;
            // moving left from the EPG dates goes to whichever list is shown
            epgdateListListviewNextFocusLeft = isShowChannelListValue ? R.id.channel_list_listview : R.id.category_list_listview;
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            boolean isShowCategoryListValue = ViewDataBinding.safeUnbox(IsShowCategoryList);
            dirtyFlags |= isShowCategoryListValue ? 0x400000L : 0x200000L;
            categoryRalaVisibility = isShowCategoryListValue ? View.VISIBLE : View.GONE;
        }
        // The sub-list flag is read whenever the EPG date binding or the hint visibility must be
        // recomputed, because both use it.
        if ((dirtyFlags & 0x6041L) != 0) {
            isShowSubListValue = ViewDataBinding.safeUnbox(IsShowSubList);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            // Inverse mapping: IsPhone true hides mboundView8, while false or null shows it.
            boolean isPhoneValue = ViewDataBinding.safeUnbox(IsPhone);
            dirtyFlags |= isPhoneValue ? 0x4000000L : 0x2000000L;
            mboundView8Visibility = isPhoneValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // Both EPG panels use the same flag: true shows the date and time panels, and false or
            // null hides both.
            boolean isShowEpgListValue = ViewDataBinding.safeUnbox(IsShowEpgList);
            dirtyFlags |= isShowEpgListValue ? 0x40000000L : 0x20000000L;
            epgdateRalaVisibility = isShowEpgListValue ? View.VISIBLE : View.GONE;
            dirtyFlags |= !isShowEpgListValue ? 0x10000000L : 0x8000000L;
            epgtimeRalaVisibility = !isShowEpgListValue ? View.GONE : View.VISIBLE;
        }
        // getEpgInfo is read when the selected program, its notified field, the EPG date, the
        // sub-list flag or a full invalidation is dirty. A null program leaves the info null.
        if ((dirtyFlags & 0x7441L) != 0 && (dirtyFlags & 0x6441L) != 0) {
            if (currSelectProgram != null) {
                // read currSelectProgram.epgInfo
                currSelectProgramEpgInfo = currSelectProgram.getEpgInfo();
            }
            if ((dirtyFlags & 0x6041L) != 0) {
                currSelectProgramEpgInfoIsNull = currSelectProgramEpgInfo == null;
                // Bit 0x100000 means no EPG info. The block below uses it as the first condition
                // for showing the hint text.
                if (currSelectProgramEpgInfoIsNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            java.lang.String CurrEpgTimeTimeStart = null;
            java.lang.String CurrEpgTimeTimeEnd = null;
                if (currEpgTime != null) {
                    // read currEpgTime.time_start
                    CurrEpgTimeTimeStart = currEpgTime.getTime_start();
                    // read currEpgTime.title
                    currEpgTimeTitle = currEpgTime.getTitle();
                    // read currEpgTime.time_end
                    CurrEpgTimeTimeEnd = currEpgTime.getTime_end();
                }
                // Concatenation turns a null part into the text null: start 10:00 and end 11:00
                // give 10:00-11:00, and a null currEpgTime gives null-null.
                epgtimeDurationText = CurrEpgTimeTimeStart + "-" + CurrEpgTimeTimeEnd;
        }
        if ((dirtyFlags & 0x5003L) != 0 && (dirtyFlags & 0x5001L) != 0) {
            int homeProgramListSize = 0;
            int currSelectProgramPosition = 0;
            if (homeProgramList != null) {
                homeProgramListSize = homeProgramList.size();
                // indexOf uses equals on Live and returns -1 when the selected program is absent
                // or null. After the increment this shows as 0, so a five-item list gives 0/5, and
                // index 2 in that list gives 3/5.
                currSelectProgramPosition = homeProgramList.indexOf(currSelectProgram);
            }
            // shown one-based, as "position/total"
            currSelectProgramPosition++;
            // With a null program list both values stay 0, and the increment makes the text 1/0.
            channellistCategoryIndexText = String.valueOf(currSelectProgramPosition) + "/" + homeProgramListSize;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Start from the inverse of the sub-list flag only when the info was null; otherwise
            // the value stays false from its declaration.
            epgtimeListTextviewShown = !isShowSubListValue;
        }
        if ((dirtyFlags & 0x6041L) != 0) {
            // the hint is only shown without EPG data and while the sub list is hidden
            if (!currSelectProgramEpgInfoIsNull) {
                epgtimeListTextviewShown = false;
            }
            dirtyFlags |= epgtimeListTextviewShown ? 0x10000L : 0x8000L;
            epgtimeListTextviewVisibility = epgtimeListTextviewShown ? View.VISIBLE : View.GONE;
        }
        // The category adapter is rebound when either the category list or the current category
        // changes, so the helper can update both the data and the selected entry.
        if ((dirtyFlags & 0x4108L) != 0) {
                TVPlayActivity.bindFullLiveCateListAdapter(categoryListListview, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
                // The right-hand channel icon shares the category panel's visibility.
                categoryRala.setVisibility(categoryRalaVisibility);
                channelListIcRight.setVisibility(categoryRalaVisibility);
        }
        // Rebinds the channel list when the program list or the current home program changes; a
        // change to the selected program alone does not.
        if ((dirtyFlags & 0x5002L) != 0) {
                TVPlayActivity.bindFullLiveListAdapter(channelListListview, homeProgramList, currHomeProgram);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
                channelRala.setVisibility(channelRalaVisibility);
                // Focus-left is updated in the same step as the channel panel's visibility, so
                // left focus never points at a hidden channel list.
                epgdateListListview.setNextFocusLeftId(epgdateListListviewNextFocusLeft);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
                // Uses the data binding TextView adapter rather than setText directly, which can
                // skip the update when the text is unchanged.
                TextViewBindingAdapter.setText(this.channellistCategoryIndex, channellistCategoryIndexText);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
                // Only the current category drives the title; a change to the category list alone
                // leaves it as it is.
                DateBindingProgramUtil.bindHomeCategoryTitle(channellistCategoryTitle, currHomeCategory);
        }
        if ((dirtyFlags & 0x6041L) != 0) {
                // The EPG date list receives the info and the sub-list flag. The hint is updated
                // together with it because both depend on the same 0x6041 bits.
                DateBindingProgramUtil.bindEpgDateListAdapter(epgdateListListview, currSelectProgramEpgInfo, isShowSubListValue);
                epgtimeListTextview.setVisibility(epgtimeListTextviewVisibility);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
                // The date and time panels are always toggled together from one flag.
                epgdateRala.setVisibility(epgdateRalaVisibility);
                epgtimeRala.setVisibility(epgtimeRalaVisibility);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
                // Duration and title come from the same EpgData snapshot, so they are updated as a
                // pair.
                TextViewBindingAdapter.setText(this.epgtimeDuration, epgtimeDurationText);
                TextViewBindingAdapter.setText(this.epgtimeProgram, currEpgTimeTitle);
        }
        if ((dirtyFlags & 0x6401L) != 0) {
                // The EPG time list is rebound for a new program, a new EPG date or a changed
                // epgInfo notification. It uses the info read above, which stays null when no
                // program is selected.
                TVPlayActivity.bindEpgTimeListAdapter(epgtimeListListview, currSelectProgramEpgInfo, CurrEpgDate);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
                // Only the IsPhone bit or a full invalidation touches this view.
                this.mboundView8.setVisibility(mboundView8Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
