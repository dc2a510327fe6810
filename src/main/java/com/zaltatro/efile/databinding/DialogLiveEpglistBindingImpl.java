/*
 * Pushes the state of a live-TV programme-guide dialog into its views: a channel list, four date
 * columns each with their own programme list, up to four page buttons, and a bottom bar with the
 * focused programme's time, title, description and image. Each setter stores its value, sets a bit
 * in the shared `mDirtyFlags` mask and asks for a rebind. Observable data objects are registered
 * so that their own change events set the same bits through `onFieldChange`. `executeBindings`
 * later takes and clears the mask under a lock, then touches only the views whose bits are set.
 * Every read and write of `mDirtyFlags` happens inside `synchronized(this)`, so setters called
 * from any thread are merged into the next pass.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * Dirty bits: 0x1 showing programme, 0x2/0x10/0x8/0x40 date columns 1 to 4, 0x4 playing programme,
 * 0x20 focused EPG entry, 0x100 page count, 0x200 page index, 0x400 channel list, 0x800 field 43
 * of the showing programme, and 0x1000 refresh-everything; higher bits are set only inside
 * `executeBindings`.
 */
public class DialogLiveEpglistBindingImpl extends DialogLiveEpglistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids that carry no binding expressions to fixed slots 22–27 of the bindings
        // array, so the constructor can pick them up by index alongside the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_epg_content, 22);
        sViewsWithIds.put(R.id.epg_rl_pagesel, 23);
        sViewsWithIds.put(R.id.epg_tv_pre, 24);
        sViewsWithIds.put(R.id.epg_tv_next, 25);
        sViewsWithIds.put(R.id.epg_bottom_rl, 26);
        sViewsWithIds.put(R.id.inforbar_date, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogLiveEpglistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks `mapBindings` for 28 slots (indices 0–27), which covers the root at slot 0, the
        // bound views at 1–21 and the plain views at 22–27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogLiveEpglistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable registration slots; setters use slots 0–6 with
        // `updateRegistration`, and `onFieldChange` switches on the same 0–6 ids.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextClock) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[8]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[11]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[14]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[17]
            );
        // Clears the tags that were used to locate bound views during mapping, so the views no
        // longer carry binding lookup markers once they are wired to fields.
        this.epgBottomDes.setTag(null);
        this.epgBottomIv.setTag(null);
        this.epgBottomProgramname.setTag(null);
        this.epgBottomTime.setTag(null);
        this.epgChannelListListview.setTag(null);
        this.epgDate1.setTag(null);
        this.epgDate2.setTag(null);
        this.epgDate3.setTag(null);
        this.epgDate4.setTag(null);
        this.epgTvPage1.setTag(null);
        this.epgTvPage2.setTag(null);
        this.epgTvPage3.setTag(null);
        this.epgTvPage4.setTag(null);
        this.epgWeek1.setTag(null);
        this.epgWeek2.setTag(null);
        this.epgWeek3.setTag(null);
        this.epgWeek4.setTag(null);
        this.lvEpgTime1.setTag(null);
        this.lvEpgTime2.setTag(null);
        this.lvEpgTime3.setTag(null);
        this.lvEpgTime4.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; this is enough because 0x1000 is part of every mask
                // tested in `executeBindings`, so any bits set earlier are covered by the full
                // refresh.
                mDirtyFlags = 0x1000L;
        }
        // Schedules `executeBindings`; the new mask is already stored under the lock, so that pass
        // sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, for example 95 to `setMyPlayingProgram`. It
        // returns false for unknown ids so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast with a `ClassCastException`.
        boolean variableSet = true;
        if (96 == variableId) {
            setMyShowingProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (42 == variableId) {
            setEpgDataList((java.util.List) variable);
        }
        else if (91 == variableId) {
            setMyEpgDate1((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (95 == variableId) {
            setMyPlayingProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (93 == variableId) {
            setMyEpgDate3((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (85 == variableId) {
            setMaxEpgPage((java.lang.Integer) variable);
        }
        else if (92 == variableId) {
            setMyEpgDate2((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (54 == variableId) {
            setIndexEpgPage((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setCurrShowingEpgProgram((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (94 == variableId) {
            setMyEpgDate4((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (102 == variableId) {
            setProgramList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyShowingProgram(@Nullable com.zaltatro.efile.data.live.Live MyShowingProgram) {
        // Starts observing the new `Live` object in slot 0 and stops observing the previous one,
        // so later property changes on it reach `onChangeMyShowingProgram`.
        updateRegistration(0, MyShowingProgram);
        this.mMyShowingProgram = MyShowingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as `setVariable`, so observers of this binding see which variable
        // changed.
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setEpgDataList(@Nullable java.util.List EpgDataList) {
        this.mEpgDataList = EpgDataList;
    }
    @Override
    public void setMyEpgDate1(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate1) {
        updateRegistration(1, MyEpgDate1);
        this.mMyEpgDate1 = MyEpgDate1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setMyPlayingProgram(@Nullable com.zaltatro.efile.data.live.Live MyPlayingProgram) {
        updateRegistration(2, MyPlayingProgram);
        this.mMyPlayingProgram = MyPlayingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate3(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate3) {
        updateRegistration(3, MyEpgDate3);
        this.mMyEpgDate3 = MyEpgDate3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setMaxEpgPage(@Nullable java.lang.Integer MaxEpgPage) {
        // Integers cannot be observed, so this setter only stores the value and marks bit 0x100;
        // no registration slot is used.
        this.mMaxEpgPage = MaxEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate2(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate2) {
        updateRegistration(4, MyEpgDate2);
        this.mMyEpgDate2 = MyEpgDate2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setIndexEpgPage(@Nullable java.lang.Integer IndexEpgPage) {
        // Bit 0x200 drives only the page text colours, separate from 0x100, which drives page
        // visibility.
        this.mIndexEpgPage = IndexEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setCurrShowingEpgProgram(@Nullable com.zaltatro.efile.data.epg.EpgData CurrShowingEpgProgram) {
        updateRegistration(5, CurrShowingEpgProgram);
        this.mCurrShowingEpgProgram = CurrShowingEpgProgram;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate4(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate4) {
        updateRegistration(6, MyEpgDate4);
        this.mMyEpgDate4 = MyEpgDate4;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setProgramList(@Nullable java.util.List ProgramList) {
        // The channel list is not observed either; only replacing the whole list through this
        // setter marks 0x400 and rebinds the channel list view.
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object reports a change; `localFieldId` is the slot passed to
        // `updateRegistration`. A true return tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMyShowingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeMyEpgDate1((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 2 :
                return onChangeMyPlayingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 3 :
                return onChangeMyEpgDate3((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 4 :
                return onChangeMyEpgDate2((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 5 :
                return onChangeCurrShowingEpgProgram((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 6 :
                return onChangeMyEpgDate4((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        // An unknown slot means nothing this binding shows has changed.
        return false;
    }
    private boolean onChangeMyShowingProgram(com.zaltatro.efile.data.live.Live MyShowingProgram, int fieldId) {
        // Field id 0 signals a change of the whole object, so every view fed by the showing
        // programme is refreshed through bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate1(com.zaltatro.efile.data.epg.EpgData MyEpgDate1, int fieldId) {
        // The date objects react only to whole-object changes; changes to single fields return
        // false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPlayingProgram(com.zaltatro.efile.data.live.Live MyPlayingProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate3(com.zaltatro.efile.data.epg.EpgData MyEpgDate3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate2(com.zaltatro.efile.data.epg.EpgData MyEpgDate2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrShowingEpgProgram(com.zaltatro.efile.data.epg.EpgData CurrShowingEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate4(com.zaltatro.efile.data.epg.EpgData MyEpgDate4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and zeroes it in one locked step. A setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields into locals so the whole pass works on one consistent set of values
        // even if setters run meanwhile.
        Live myShowingProgram = mMyShowingProgram;
        EpgData myEpgDate1 = mMyEpgDate1;
        Live myPlayingProgram = mMyPlayingProgram;
        EpgData myEpgDate3 = mMyEpgDate3;
        Integer maxEpgPage = mMaxEpgPage;
        EpgData myEpgDate2 = mMyEpgDate2;
        Integer indexEpgPage = mIndexEpgPage;
        EpgData currShowingEpgProgram = mCurrShowingEpgProgram;
        EpgData myEpgDate4 = mMyEpgDate4;
        List programList = mProgramList;
        String myShowingProgramTitle = null;
        EpgInfo myShowingProgramEpgInfo = null;
        String myEpgDate1TimeDate = null;
        String myEpgDate1TimeWeek = null;
        String myEpgDate2TimeDate = null;
        String myEpgDate2TimeWeek = null;
        String myEpgDate3TimeDate = null;
        String myEpgDate3TimeWeek = null;
        String myEpgDate4TimeDate = null;
        String myEpgDate4TimeWeek = null;
        int epgTvPage1Visibility = 0;
        int epgTvPage2Visibility = 0;
        int epgTvPage3Visibility = 0;
        int epgTvPage4Visibility = 0;
        int epgTvPage1Color = 0;
        int epgTvPage2Color = 0;
        int epgTvPage3Color = 0;
        int epgTvPage4Color = 0;
        String currShowingEpgProgramDesc = null;
        boolean currShowingEpgProgramIsNull = false;
        String currShowingEpgProgramDuration = null;
        String epgBottomTimeText = null;

        // 0x185b joins 0x1000, 0x800, 0x1 and the four date bits, because the EPG info is needed
        // whenever any date list is rebuilt. The title is read only when the showing programme
        // itself or the all bit changed.
        if ((dirtyFlags & 0x185bL) != 0) {
            if ((dirtyFlags & 0x1001L) != 0 && myShowingProgram != null) {
                // read myShowingProgram.title
                myShowingProgramTitle = myShowingProgram.getTitle();
            }
            // Stays null when no programme is set; the date lists are then bound with null EPG
            // info.
            if (myShowingProgram != null) {
                // read myShowingProgram.epgInfo
                myShowingProgramEpgInfo = myShowingProgram.getEpgInfo();
            }
        }
        // The date text is read for 0x1803 because column 1's programme list needs it when either
        // the date or the showing programme's EPG data changed. The weekday text is read only when
        // the date object itself is dirty.
        if ((dirtyFlags & 0x1803L) != 0) {
            if (myEpgDate1 != null) {
                // read myEpgDate1.time_date
                myEpgDate1TimeDate = myEpgDate1.getTime_date();
            }
            if ((dirtyFlags & 0x1002L) != 0 && myEpgDate1 != null) {
                // read myEpgDate1.time_week
                myEpgDate1TimeWeek = myEpgDate1.getTime_week();
            }
        }
        // Column 3 follows the same pattern with its own bit 0x8; only the order of the two reads
        // differs.
        if ((dirtyFlags & 0x1809L) != 0) {
            if ((dirtyFlags & 0x1008L) != 0 && myEpgDate3 != null) {
                // read myEpgDate3.time_week
                myEpgDate3TimeWeek = myEpgDate3.getTime_week();
            }
            if (myEpgDate3 != null) {
                // read myEpgDate3.time_date
                myEpgDate3TimeDate = myEpgDate3.getTime_date();
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // `safeUnbox` turns a null page count into 0, so with no value set all four page
            // buttons become invisible.
            int maxEpgPageValue = ViewDataBinding.safeUnbox(maxEpgPage);
            boolean maxEpgPageGreaterThan1 = maxEpgPageValue > 1;
            boolean maxEpgPageGreaterThan2 = maxEpgPageValue > 2;
            boolean maxEpgPageGreaterThan0 = maxEpgPageValue > 0;
            boolean maxEpgPageGreaterThan3 = maxEpgPageValue > 3;

            // These branch bits record the outcome in the local mask only. Each test repeats the
            // enclosing 0x1100 condition and is therefore always true here.
            if((dirtyFlags & 0x1100L) != 0) {
                if(maxEpgPageGreaterThan1) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x1100L) != 0) {
                if(maxEpgPageGreaterThan2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1100L) != 0) {
                if(maxEpgPageGreaterThan0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1100L) != 0) {
                if(maxEpgPageGreaterThan3) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // page N is shown only while maxEpgPage > N - 1
            epgTvPage2Visibility = maxEpgPageGreaterThan1 ? View.VISIBLE : View.INVISIBLE;
            epgTvPage3Visibility = maxEpgPageGreaterThan2 ? View.VISIBLE : View.INVISIBLE;
            // Example: `maxEpgPage` = 2 gives pages 1 and 2 `VISIBLE` and pages 3 and 4
            // `INVISIBLE`. `INVISIBLE` keeps the hidden buttons' space, so the visible ones do not
            // shift.
            epgTvPage1Visibility = maxEpgPageGreaterThan0 ? View.VISIBLE : View.INVISIBLE;
            epgTvPage4Visibility = maxEpgPageGreaterThan3 ? View.VISIBLE : View.INVISIBLE;
        }
        // Column 2 uses bit 0x10, not 0x4; 0x4 belongs to the playing programme.
        if ((dirtyFlags & 0x1811L) != 0) {
            if (myEpgDate2 != null) {
                // read myEpgDate2.time_date
                myEpgDate2TimeDate = myEpgDate2.getTime_date();
            }
            if ((dirtyFlags & 0x1010L) != 0 && myEpgDate2 != null) {
                // read myEpgDate2.time_week
                myEpgDate2TimeWeek = myEpgDate2.getTime_week();
            }
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // A null index unboxes to 0, so page 1 turns yellow. An index outside 0–3, for example
            // 5, leaves all four pages white.
            int indexEpgPageValue = ViewDataBinding.safeUnbox(indexEpgPage);
            boolean indexEpgPageIs3 = indexEpgPageValue == 3;
            boolean indexEpgPageIs1 = indexEpgPageValue == 1;
            boolean indexEpgPageIs2 = indexEpgPageValue == 2;
            boolean indexEpgPageIs0 = indexEpgPageValue == 0;

            if((dirtyFlags & 0x1200L) != 0) {
                if(indexEpgPageIs3) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x1200L) != 0) {
                if(indexEpgPageIs1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x1200L) != 0) {
                if(indexEpgPageIs2) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x1200L) != 0) {
                if(indexEpgPageIs0) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // the selected page is highlighted in yellow
            epgTvPage4Color = indexEpgPageIs3 ? getColorFromResource(epgTvPage4, R.color.yellow) : getColorFromResource(epgTvPage4, R.color.white);
            epgTvPage2Color = indexEpgPageIs1 ? getColorFromResource(epgTvPage2, R.color.yellow) : getColorFromResource(epgTvPage2, R.color.white);
            epgTvPage3Color = indexEpgPageIs2 ? getColorFromResource(epgTvPage3, R.color.yellow) : getColorFromResource(epgTvPage3, R.color.white);
            epgTvPage1Color = indexEpgPageIs0 ? getColorFromResource(epgTvPage1, R.color.yellow) : getColorFromResource(epgTvPage1, R.color.white);
        }
        // The description and the null test are both computed from the same snapshot. A null entry
        // leaves the description null, so `setText` shows it as empty.
        if ((dirtyFlags & 0x1020L) != 0) {
            if (currShowingEpgProgram != null) {
                // read currShowingEpgProgram.desc
                currShowingEpgProgramDesc = currShowingEpgProgram.getDesc();
            }
            // read (currShowingEpgProgram == null)
            currShowingEpgProgramIsNull = currShowingEpgProgram == null;
            if((dirtyFlags & 0x1020L) != 0) {
                if(currShowingEpgProgramIsNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // Column 4 is keyed on 0x40 with the same date and weekday split as the others.
        if ((dirtyFlags & 0x1841L) != 0) {
            if ((dirtyFlags & 0x1040L) != 0 && myEpgDate4 != null) {
                // read myEpgDate4.time_week
                myEpgDate4TimeWeek = myEpgDate4.getTime_week();
            }
            if (myEpgDate4 != null) {
                // read myEpgDate4.time_date
                myEpgDate4TimeDate = myEpgDate4.getTime_date();
            }
        }
        // 0x2000000: currShowingEpgProgram is set, so its duration text is needed
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Java string concatenation turns a missing start, end or title into the text "null".
            // Example: start "20:00", end "21:00", title "News" gives the duration label, then
            // "20:00-21:00 ", then the programme label, then "News".
            String currShowingEpgProgramTimeStart = null;
            String currShowingEpgProgramTimeEnd = null;
            String currShowingEpgProgramTitle = null;
            if (currShowingEpgProgram != null) {
                currShowingEpgProgramTimeStart = currShowingEpgProgram.getTime_start();
                currShowingEpgProgramTimeEnd = currShowingEpgProgram.getTime_end();
                currShowingEpgProgramTitle = currShowingEpgProgram.getTitle();
            }
            // read @string/duration + timeStart + "-" + timeEnd + " " + @string/program + title
            currShowingEpgProgramDuration = epgBottomTime.getResources().getString(R.string.duration) + currShowingEpgProgramTimeStart
                    + "-" + currShowingEpgProgramTimeEnd + " "
                    + epgBottomTime.getResources().getString(R.string.program) + currShowingEpgProgramTitle;
        }
        // Chooses between the no-data text and the duration text. Example: with the entry set to
        // null, 0x4000000 is set instead of 0x2000000, the duration is never built, and the bottom
        // time shows the epg_nodata string.
        if ((dirtyFlags & 0x1020L) != 0) {
            // read (currShowingEpgProgram == null) ? @string/epg_nodata : duration text
            epgBottomTimeText = currShowingEpgProgramIsNull ? epgBottomTime.getResources().getString(R.string.epg_nodata) : currShowingEpgProgramDuration;
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // Description and time are written together whenever the focused EPG entry or the all
            // bit is dirty.
            TextViewBindingAdapter.setText(this.epgBottomDes, currShowingEpgProgramDesc);
            TextViewBindingAdapter.setText(this.epgBottomTime, epgBottomTimeText);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // The image and the title are refreshed only for 0x1001, so a field-43 change (0x800)
            // does not reload the image.
            DateBindingProgramUtil.bindHomeLiveImage(this.epgBottomIv, myShowingProgram);
            TextViewBindingAdapter.setText(this.epgBottomProgramname, myShowingProgramTitle);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // Rebinds the channel list when either the list (0x400) or the playing programme (0x4)
            // changes. The adapter needs both, presumably so it can tell which channel is playing;
            // the trailing arguments are constants.
            DateBindingProgramUtil.bindFullLiveListAdapter(this.epgChannelListListview, programList, myPlayingProgram, null, false, true);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Each column's date and weekday are written as a pair under its own bit. Because of
            // the read conditions above, both are non-null only when their `EpgData` is set.
            TextViewBindingAdapter.setText(this.epgDate1, myEpgDate1TimeDate);
            TextViewBindingAdapter.setText(this.epgWeek1, myEpgDate1TimeWeek);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            TextViewBindingAdapter.setText(this.epgDate2, myEpgDate2TimeDate);
            TextViewBindingAdapter.setText(this.epgWeek2, myEpgDate2TimeWeek);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            TextViewBindingAdapter.setText(this.epgDate3, myEpgDate3TimeDate);
            TextViewBindingAdapter.setText(this.epgWeek3, myEpgDate3TimeWeek);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            TextViewBindingAdapter.setText(this.epgDate4, myEpgDate4TimeDate);
            TextViewBindingAdapter.setText(this.epgWeek4, myEpgDate4TimeWeek);
        }
        // Colours and visibility use separate masks, so changing the page index never resets
        // visibility, and the reverse.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.epgTvPage1.setTextColor(epgTvPage1Color);
            this.epgTvPage2.setTextColor(epgTvPage2Color);
            this.epgTvPage3.setTextColor(epgTvPage3Color);
            this.epgTvPage4.setTextColor(epgTvPage4Color);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.epgTvPage1.setVisibility(epgTvPage1Visibility);
            this.epgTvPage2.setVisibility(epgTvPage2Visibility);
            this.epgTvPage3.setVisibility(epgTvPage3Visibility);
            this.epgTvPage4.setVisibility(epgTvPage4Visibility);
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            // Each column's programme list is rebuilt from the shared EPG info filtered by that
            // column's date text. Example: a column-1 date change (0x2) rebuilds only
            // `lvEpgTime1`, but a showing-programme change (0x1) rebuilds all four.
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime1, myShowingProgramEpgInfo, myEpgDate1TimeDate, false);
        }
        if ((dirtyFlags & 0x1811L) != 0) {
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime2, myShowingProgramEpgInfo, myEpgDate2TimeDate, false);
        }
        if ((dirtyFlags & 0x1809L) != 0) {
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime3, myShowingProgramEpgInfo, myEpgDate3TimeDate, false);
        }
        if ((dirtyFlags & 0x1841L) != 0) {
            // Column 4 gets the same rebuild under 0x1841, its own bit joined with the
            // showing-programme, field-43 and all bits.
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime4, myShowingProgramEpgInfo, myEpgDate4TimeDate, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
