/*
 * Implements the bindings for fragment_tv_movie: it locates the layout's views, keeps a bit mask
 * of which inputs changed, and on each binding pass pushes only the affected values into the
 * views. Notifying setters store a value, set its dirty bit, notify property listeners and request
 * a rebind; executeBindings later snapshots and clears the mask and tests it against a mask per
 * view update. The two Live inputs are also registered as observables, so changes inside them set
 * their bits through onFieldChange. invalidateAll sets a bit that every mask contains, which
 * forces a full pass, while several setters only store their value and trigger no view update.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class FragmentTvMovieBindingImpl extends FragmentTvMovieBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array; views found by id take slots 8 to 26, and
     * slots 0 to 7 hold the root and the views carrying binding tags, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oklist_top, 8);
        sViewsWithIds.put(R.id.rl_oklist_top_menu, 9);
        sViewsWithIds.put(R.id.tv_oklist_top_menu, 10);
        sViewsWithIds.put(R.id.rl_oklist_top_channels, 11);
        sViewsWithIds.put(R.id.tv_oklist_top_channels, 12);
        sViewsWithIds.put(R.id.rl_oklist_top_football, 13);
        sViewsWithIds.put(R.id.tv_oklist_top_football, 14);
        sViewsWithIds.put(R.id.rl_oklist_top_movie, 15);
        sViewsWithIds.put(R.id.tv_oklist_top_movie, 16);
        sViewsWithIds.put(R.id.rl_oklist_top_series, 17);
        sViewsWithIds.put(R.id.tv_oklist_top_series, 18);
        sViewsWithIds.put(R.id.oklist_top_renew, 19);
        sViewsWithIds.put(R.id.category_football, 20);
        sViewsWithIds.put(R.id.tv_category_history, 21);
        sViewsWithIds.put(R.id.channel_title_rala, 22);
        sViewsWithIds.put(R.id.channel_view_rela, 23);
        sViewsWithIds.put(R.id.channel_list_ic_left, 24);
        sViewsWithIds.put(R.id.channel_list_ic_right, 25);
        sViewsWithIds.put(R.id.channel_fav_tips, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView7 has no public field; it is the text view whose visibility follows isPhone in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Pending-change mask, guarded by this: 0x1 selected program, 0x2 home program, 0x4 EPG time,
     * 0x8 category list, 0x10 channel-list flag, 0x20 category-list flag, 0x80 isPhone, 0x100 home
     * category, 0x1000 program list, 0x2000 full refresh. It starts at -1 (every bit set) until
     * invalidateAll in the constructor replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    public FragmentTvMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 27 slots, indexed as in sViewsWithIds, which the
        // private constructor hands out to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTvMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange;
        // each array slot is cast to its view type, so a slot holding a view of another type
        // throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[20]
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[5]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags of the views that mapBindings located by tag, slots 0 to 7; views found
        // by id keep whatever tags they have.
        this.categoryListListview.setTag(null);
        this.categoryRala.setTag(null);
        this.channelListListview.setTag(null);
        this.channelRala.setTag(null);
        this.channellistCategoryIndex.setTag(null);
        this.channellistCategoryTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Marks the root as belonging to this binding, so DataBindingUtil.getBinding(root) can
        // find it later.
        setRootTag(root);
        // Schedules the first full pass; without it the views would show only layout defaults
        // until some notifying setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; since every test in executeBindings includes 0x2000,
                // this one bit is enough to refresh all bound views.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes the bits set by setters, onFieldChange or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its integer id to the typed setter and returns false for any id not listed
     * here; a value of the wrong type for a known id throws ClassCastException at the cast, while
     * null passes every cast.
     */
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
    }
    @Override
    public void setIsShowEpgList(@Nullable java.lang.Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
    }
    @Override
    public void setCurrSelectProgram(@Nullable com.zaltatro.efile.data.live.Live CurrSelectProgram) {
        // Moves the slot-0 observer from the previous Live to this one before storing it, so later
        // changes inside the new object reach onFieldChange with localFieldId 0 and changes in the
        // old one no longer do.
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
        // Same as setCurrSelectProgram but on slot 1; passing null only drops the registration.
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
        this.mCurrEpgTime = CurrEpgTime;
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
    private boolean onChangeCurrSelectProgram(com.zaltatro.efile.data.live.Live CurrSelectProgram, int fieldId) {
        // Only fieldId 0 sets the selected-program bit and returns true; notifications for any
        // other field id of the Live are ignored and leave the index text as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        // Same rule as onChangeCurrSelectProgram, setting the home-program bit that drives the
        // channel list adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value
        // even if a setter runs in the meantime.
        java.util.List homeCateList = mHomeCateList;
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        java.lang.Boolean isPhone = mIsPhone;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        com.zaltatro.efile.data.live.Live currSelectProgram = mCurrSelectProgram;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.util.List homeProgramList = mHomeProgramList;
        int isShowChannelListViewVISIBLEViewGONE = 0;
        int isPhoneViewVISIBLEViewGONE = 0;
        int isShowCategoryListViewVISIBLEViewGONE = 0;
        java.lang.String channellistCategoryIndexAndroidStringTempChannellistCategoryIndex = null;

        // 0x2010 means the channel-list flag changed or a full refresh is due; safeUnbox turns
        // null into false, so a null flag hides channelRala with GONE.
        if ((dirtyFlags & 0x2010L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowChannelList)
            boolean androidxDatabindingViewDataBindingSafeUnboxIsShowChannelList = androidx.databinding.ViewDataBinding.safeUnbox(isShowChannelList);
            if((dirtyFlags & 0x2010L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowChannelList) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowChannelList) ? View.VISIBLE : View.GONE
                isShowChannelListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowChannelList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2020 is the same rule for categoryRala, driven by the category-list flag.
        if ((dirtyFlags & 0x2020L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList)
            boolean androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryList = androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList);
            if((dirtyFlags & 0x2020L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryList) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList) ? View.VISIBLE : View.GONE
                isShowCategoryListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The logic is inverted here: isPhone true gives GONE, and false or null gives VISIBLE for
        // mboundView7.
        if ((dirtyFlags & 0x2080L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPhone)
            boolean androidxDatabindingViewDataBindingSafeUnboxIsPhone = androidx.databinding.ViewDataBinding.safeUnbox(isPhone);
            if((dirtyFlags & 0x2080L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPhone) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPhone) ? View.GONE : View.VISIBLE
                isPhoneViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPhone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x3001 covers the selected program, the program list and a full refresh. For example, a
        // selection at index 2 of 5 items gives "3/5"; if the list does not contain the selection,
        // indexOf returns -1 and the text is "0/5"; a null list gives "1/0".
        if ((dirtyFlags & 0x3001L) != 0) {
            int homeProgramListSize = 0;
            int currSelectProgramIndex = 0;
            if (homeProgramList != null) {
                homeProgramListSize = homeProgramList.size();
                currSelectProgramIndex = homeProgramList.indexOf(currSelectProgram);
            }
            // 1-based "position/total" of the selected program in the list
            channellistCategoryIndexAndroidStringTempChannellistCategoryIndex = java.lang.String.valueOf(currSelectProgramIndex + 1) + "/" + homeProgramListSize;
        }

            // Each visibility is applied only when its own bit is set, so one flag changing
            // doesn't touch the other container.
            if ((dirtyFlags & 0x2010L) != 0) {
                this.channelRala.setVisibility(isShowChannelListViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x2020L) != 0) {
                this.categoryRala.setVisibility(isShowCategoryListViewVISIBLEViewGONE);
            }

        // 0x2108 covers the category list, the home category and a full refresh; the static
        // adapter method receives the list view, the list and the current category, and nulls are
        // passed on unchanged.
        if ((dirtyFlags & 0x2108L) != 0) {
            com.zaltatro.efile.activity.TVPlayActivity.bindFullLiveCateListAdapter(this.categoryListListview, homeCateList, currHomeCategory);
        }
        // 0x3002 covers the home program, the program list and a full refresh; the channel list
        // takes currHomeProgram, while the index text above uses currSelectProgram, so the two can
        // point at different items.
        if ((dirtyFlags & 0x3002L) != 0) {
            com.zaltatro.efile.activity.TVPlayActivity.bindFullLiveListAdapter(this.channelListListview, homeProgramList, currHomeProgram);
        }

        if ((dirtyFlags & 0x3001L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channellistCategoryIndex, channellistCategoryIndexAndroidStringTempChannellistCategoryIndex);
        }
        // 0x2100 covers the home category and a full refresh; the title is not redone when only
        // the category list changes.
        if ((dirtyFlags & 0x2100L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeCategoryTitle(this.channellistCategoryTitle, currHomeCategory);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.mboundView7.setVisibility(isPhoneViewVISIBLEViewGONE);
        }
    }
}
