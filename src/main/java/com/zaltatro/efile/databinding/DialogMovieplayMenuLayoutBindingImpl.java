/*
 * Binds the movie-play menu dialog's views to eleven variables: a Live item plus the
 * online-subtitle search state (search name, language, movie, series, subtitle, offset and their
 * lists). Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. Changes
 * inside the observed Live arrive through onFieldChange and set their own bits. executeBindings
 * later takes and clears the flags under the object lock. It works out derived values only for the
 * dirty groups, then pushes them into the views, so only views whose inputs changed are touched.
 * Bit 0x2000, set by invalidateAll, is part of every mask and forces a full refresh.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

/**
 * Concrete binding for this layout. The views passed up to the base class come from the bindings
 * array that mapBindings fills, and mboundView0, the root RelativeLayout, is kept only here.
 */
public class DialogMovieplayMenuLayoutBindingImpl extends DialogMovieplayMenuLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 through 39 of the bindings array. Slots 0 to 12 hold the views
        // that carry binding expressions and are found by their binding tags instead. Any new slot
        // must stay below the count of 40 passed to mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu_speed, 13);
        sViewsWithIds.put(R.id.gv_menu_speed, 14);
        sViewsWithIds.put(R.id.ll_menu_subtitle, 15);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 16);
        sViewsWithIds.put(R.id.ll_menu_audio, 17);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 18);
        sViewsWithIds.put(R.id.ll_menu_screen, 19);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 20);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 21);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 22);
        sViewsWithIds.put(R.id.ll_menu_other, 23);
        sViewsWithIds.put(R.id.tv_menu_feedback_title, 24);
        sViewsWithIds.put(R.id.tv_menu_feedback, 25);
        sViewsWithIds.put(R.id.tv_menu_speedtest, 26);
        sViewsWithIds.put(R.id.tv_menu_fav, 27);
        sViewsWithIds.put(R.id.tv_menu_lock, 28);
        sViewsWithIds.put(R.id.tv_menu_record, 29);
        sViewsWithIds.put(R.id.ll_menu_onlinesubtitle, 30);
        sViewsWithIds.put(R.id.onlinesubtitle_title, 31);
        sViewsWithIds.put(R.id.onlinesubtitle_switch, 32);
        sViewsWithIds.put(R.id.onlinesubtitle_name_tip, 33);
        sViewsWithIds.put(R.id.onlinesubtitle_language_tip, 34);
        sViewsWithIds.put(R.id.onlinesubtitle_movie_tip, 35);
        sViewsWithIds.put(R.id.onlinesubtitle_subtitle_tip, 36);
        sViewsWithIds.put(R.id.onlinesubtitle_offset_tip, 37);
        sViewsWithIds.put(R.id.onlinesubtitle_minus, 38);
        sViewsWithIds.put(R.id.onlinesubtitle_add, 39);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One bit per input: 0x1 live, 0x2 currOffset, 0x4 subtitleList, 0x8 currSeries, 0x10
     * movieList, 0x20 seriesList, 0x40 currSearchName, 0x80 currLanguage, 0x100 currSubtitle,
     * 0x200 languageList, 0x400 currMovie, 0x800 live.isFav, 0x1000 live.isLocked and 0x2000 for
     * everything. It starts at -1, all bits set, so a binding is pending from construction, and it
     * is only touched inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DialogMovieplayMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view and fills a 40-element array with the views it finds, indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DialogMovieplayMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only one observable, the Live, is tracked, under local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[18]
            , (android.widget.GridView) bindings[2]
            , (android.widget.GridView) bindings[14]
            , (android.widget.GridView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.Switch) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the marker tags used to locate the root and each expression-bound view during
        // mapping.
        this.gvMenuSerialsEpisode.setTag(null);
        this.ivMenuFav.setTag(null);
        this.ivMenuLock.setTag(null);
        this.llMenuSeries.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlinesubtitleLanguage.setTag(null);
        this.onlinesubtitleMovie.setTag(null);
        this.onlinesubtitleName.setTag(null);
        this.onlinesubtitleNameTips.setTag(null);
        this.onlinesubtitleOffset.setTag(null);
        this.onlinesubtitleSeries.setTag(null);
        this.onlinesubtitleSeriesTip.setTag(null);
        this.onlinesubtitleSubtitle.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full binding pass; the views show no data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2000 is in every mask tested in
                // executeBindings and so already covers every input.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any input or change bit is set, that is, between a setter or
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setCurrOffset((java.lang.Long) variable);
        }
        else if (114 == variableId) {
            setSubtitleList((java.util.List) variable);
        }
        else if (31 == variableId) {
            setCurrSeries((com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData) variable);
        }
        else if (89 == variableId) {
            setMovieList((java.util.List) variable);
        }
        else if (111 == variableId) {
            setSeriesList((java.util.List) variable);
        }
        else if (80 == variableId) {
            setLive((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (28 == variableId) {
            setCurrSearchName((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setCurrLanguage((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setCurrSubtitle((com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData) variable);
        }
        else if (76 == variableId) {
            setLanguageList((java.util.List) variable);
        }
        else if (24 == variableId) {
            setCurrMovie((com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrOffset(@Nullable java.lang.Long CurrOffset) {
        // Every setter follows the same steps: keep the value, set its bit under the lock, notify
        // listeners of this property, then schedule a rebind. Here the bit is 0x2, which drives
        // only the offset text.
        this.mCurrOffset = CurrOffset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSubtitleList(@Nullable java.util.List SubtitleList) {
        this.mSubtitleList = SubtitleList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setCurrSeries(@Nullable com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData CurrSeries) {
        this.mCurrSeries = CurrSeries;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setMovieList(@Nullable java.util.List MovieList) {
        this.mMovieList = MovieList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setSeriesList(@Nullable java.util.List SeriesList) {
        this.mSeriesList = SeriesList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setLive(@Nullable com.zaltatro.efile.data.live.Live Live) {
        // Registers the new Live as the observable for local field 0 before storing it, so later
        // changes inside it reach onFieldChange. Passing a different Live moves the registration
        // to that object.
        updateRegistration(0, Live);
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setCurrSearchName(@Nullable java.lang.String CurrSearchName) {
        this.mCurrSearchName = CurrSearchName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setCurrLanguage(@Nullable java.lang.String CurrLanguage) {
        this.mCurrLanguage = CurrLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCurrSubtitle(@Nullable com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData CurrSubtitle) {
        this.mCurrSubtitle = CurrSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLanguageList(@Nullable java.util.List LanguageList) {
        this.mLanguageList = LanguageList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setCurrMovie(@Nullable com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData CurrMovie) {
        this.mCurrMovie = CurrMovie;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the Live, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLive((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLive(com.zaltatro.efile.data.live.Live Live, int fieldId) {
        // Field id 0 means the whole object reported a change. It is treated like a new Live, bit
        // 0x1, which refreshes every Live-based view. Returning true tells the base class to
        // rebind; properties that no view here uses return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // live.isFav changed
        else if (fieldId == 56) {
            // isFav alone sets 0x800, which refreshes only the favourite icon and not the title
            // tip or the episode row.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // live.isLocked changed
        else if (fieldId == 59) {
            // isLocked alone sets 0x1000, which refreshes only the lock icon.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field once into locals, so the whole pass works from one consistent set of
        // values.
        java.lang.Long currOffset = mCurrOffset;
        java.util.List subtitleList = mSubtitleList;
        com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData currSeries = mCurrSeries;
        java.util.List movieList = mMovieList;
        java.util.List seriesList = mSeriesList;
        com.zaltatro.efile.data.live.Live live = mLive;
        java.lang.String currSearchName = mCurrSearchName;
        java.lang.String currLanguage = mCurrLanguage;
        com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData currSubtitle = mCurrSubtitle;
        java.util.List languageList = mLanguageList;
        com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData currMovie = mCurrMovie;

        java.lang.String currOffsetGetValueConCatsString = null;
        java.lang.String currMovieGetIs_movie = null;
        java.lang.String liveGetType = null;
        java.lang.String onlinesubtitleNameTipsAndroidStringOnlineSubtitleSugge = null;
        android.graphics.drawable.Drawable ivMenuFavAndroidDrawableDetailFavAdded = null;
        boolean liveIsFav = false;
        android.graphics.drawable.Drawable ivMenuLockAndroidDrawableDetailLockAdded = null;
        boolean liveIsLocked = false;
        java.lang.String liveGetTitle = null;
        int llMenuSeriesVISIBLEGone = 0;
        int ivMenuFavLiveIsFavVISIBLEInvisible = 0;
        boolean currMovieIsSeries = false;
        int onlinesubtitleSeriesVISIBLEGone = 0;
        int ivMenuLockLiveIsLockedVISIBLEInvisible = 0;
        boolean seriesSeriesRecType = false;
        int onlinesubtitleSeriesTipVISIBLEGone = 0;

        // Example: setCurrOffset(5L) sets 0x2, so the offset text becomes "5s". safeUnbox turns a
        // null offset into 0, which gives "0s".
        if ((dirtyFlags & 0x2002L) != 0) {
            currOffsetGetValueConCatsString = java.lang.String.valueOf(safeUnbox(currOffset)) + "s";
        }
        // 0x3801 covers live, isFav, isLocked and full refresh. The nested checks narrow it, so
        // only the favourite values or only the lock values are recomputed when just one of them
        // changed.
        if ((dirtyFlags & 0x3801L) != 0) {
                if ((dirtyFlags & 0x2801L) != 0) {
                    // With no Live, liveIsFav stays false, so the icon gets the normal drawable
                    // and is made INVISIBLE.
                    if (live != null) {
                        // read live.isFav
                        liveIsFav = live.getIsFav();
                    }
                    if(liveIsFav) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    ivMenuFavAndroidDrawableDetailFavAdded = liveIsFav ? AppCompatResources.getDrawable(ivMenuFav.getContext(), R.drawable.detail_fav_added) : AppCompatResources.getDrawable(ivMenuFav.getContext(), R.drawable.detail_fav_nomal);
                    // INVISIBLE rather than GONE keeps the icon's space in the layout while the
                    // item is not a favourite.
                    ivMenuFavLiveIsFavVISIBLEInvisible = liveIsFav ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                // Follows the favourite block: a locked Live gets detail_lock_added and VISIBLE.
                // Otherwise, including when live is null, it gets detail_lock_nomal and INVISIBLE.
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (live != null) {
                        // read live.isLocked
                        liveIsLocked = live.getIsLocked();
                    }
                    if(liveIsLocked) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    ivMenuLockAndroidDrawableDetailLockAdded = liveIsLocked ? AppCompatResources.getDrawable(ivMenuLock.getContext(), R.drawable.detail_lock_added) : AppCompatResources.getDrawable(ivMenuLock.getContext(), R.drawable.detail_lock_nomal);
                    ivMenuLockLiveIsLockedVISIBLEInvisible = liveIsLocked ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                // Type and title have no change bits of their own. They are re-read only when the
                // Live is replaced, reports a whole-object change, or a full refresh is pending.
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (live != null) {
                        // read live.type
                        liveGetType = live.getType();
                        // read live.title
                        liveGetTitle = live.getTitle();
                    }
                    // The episode row's visibility depends only on what isSeriesOrSeriesRecType
                    // returns for the Live type; a null Live passes a null type.
                    seriesSeriesRecType = com.zaltatro.efile.controls.SeparateS1Product.isSeriesOrSeriesRecType(liveGetType);
                    // The tip text is the online_subtitle_suggest string followed directly by the
                    // Live title.
                    onlinesubtitleNameTipsAndroidStringOnlineSubtitleSugge = ("" + onlinesubtitleNameTips.getResources().getString(R.string.online_subtitle_suggest) + (liveGetTitle));
                    if(seriesSeriesRecType) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    // the episode list is only shown for series content
                    llMenuSeriesVISIBLEGone = (seriesSeriesRecType) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        // Example: a currMovie whose is_movie equals KEY_ISSERIES makes both the series spinner
        // and its tip VISIBLE, and any other value makes both GONE. A null currMovie reaches the
        // comparison as a null is_movie, which StringUtils.equals handles without throwing.
        if ((dirtyFlags & 0x2400L) != 0) {

                if (currMovie != null) {
                    // read currMovie.is_movie
                    currMovieGetIs_movie = currMovie.getIs_movie();
                }

                currMovieIsSeries = StringUtils.equals(currMovieGetIs_movie, com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData.KEY_ISSERIES);
                if(currMovieIsSeries) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                onlinesubtitleSeriesVISIBLEGone = (currMovieIsSeries) ? android.view.View.VISIBLE : android.view.View.GONE;
                onlinesubtitleSeriesTipVISIBLEGone = (currMovieIsSeries) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // From here values are written into the views. Each block is gated by the same bits that
        // produced its values, so a view changes only when one of its inputs changed or a full
        // refresh is pending.
        if ((dirtyFlags & 0x2001L) != 0) {
            // The episode grid is bound to the Live even while the series row is GONE.
            DateBindingProgramUtil.bindMoviePlayMenuProgramListAdapter(this.gvMenuSerialsEpisode, live);
            this.llMenuSeries.setVisibility(llMenuSeriesVISIBLEGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlinesubtitleNameTips, onlinesubtitleNameTipsAndroidStringOnlineSubtitleSugge);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMenuFav, ivMenuFavAndroidDrawableDetailFavAdded);
            this.ivMenuFav.setVisibility(ivMenuFavLiveIsFavVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMenuLock, ivMenuLockAndroidDrawableDetailLockAdded);
            this.ivMenuLock.setVisibility(ivMenuLockLiveIsLockedVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            // The list and the current language are passed together on every call, because either
            // one alone can trigger this block.
            DateBindingProgramUtil.bindOnlineSubtitleLanguageAdapter(this.onlinesubtitleLanguage, languageList, currLanguage);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            // The movie spinner also depends on currMovie, which shares bit 0x400 with the series
            // visibility block above.
            DateBindingProgramUtil.bindOnlineSubtitleMoveAdapter(this.onlinesubtitleMovie, movieList, currMovie);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlinesubtitleName, currSearchName);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlinesubtitleOffset, currOffsetGetValueConCatsString);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.onlinesubtitleSeries.setVisibility(onlinesubtitleSeriesVISIBLEGone);
            this.onlinesubtitleSeriesTip.setVisibility(onlinesubtitleSeriesTipVISIBLEGone);
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            // Series spinner, redone on bit 0x8 (currSeries), bit 0x20 (seriesList) or a full
            // refresh.
            DateBindingProgramUtil.bindOnlineSubtitleSeriesAdapter(this.onlinesubtitleSeries, seriesList, currSeries);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            // Subtitle spinner, redone on bit 0x100 (currSubtitle), bit 0x4 (subtitleList) or a
            // full refresh.
            DateBindingProgramUtil.bindOnlineSubtitleAdapter(this.onlinesubtitleSubtitle, subtitleList, currSubtitle);
        }
    }
}
