/*
 * Gives typed access to the fragment_tv_movie layout: direct references to its views, plus the
 * bindable state behind them, such as the category and program lists, the current category and
 * programs, the EPG date and time, and several display flags. The static inflate and bind methods
 * create an instance for that layout, and the constructor receives every view already located by
 * the subclass. State enters through abstract setters, implemented in FragmentTvMovieBindingImpl,
 * which write the protected m-fields that the plain getters here read back.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;

import java.util.List;

/**
 * Left abstract because the setters live in the subclass, which also decides which view updates
 * each change triggers; this class itself only holds views, state fields and factory methods.
 */
public abstract class FragmentTvMovieBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once in the constructor from views the
   * subclass found in the inflated layout, so callers can use them directly without looking views
   * up again.
   */
  @NonNull
  public final RelativeLayout categoryFootball;

  @NonNull
  public final OkListCategoryListView categoryListListview;

  @NonNull
  public final RelativeLayout categoryRala;

  @NonNull
  public final LinearLayout channelFavTips;

  @NonNull
  public final ImageView channelListIcLeft;

  @NonNull
  public final ImageView channelListIcRight;

  @NonNull
  public final OkListChannelListView channelListListview;

  @NonNull
  public final RelativeLayout channelRala;

  @NonNull
  public final RelativeLayout channelTitleRala;

  @NonNull
  public final RelativeLayout channelViewRela;

  @NonNull
  public final MarqueeTextView channellistCategoryIndex;

  @NonNull
  public final MarqueeTextView channellistCategoryTitle;

  @NonNull
  public final LinearLayout oklistTop;

  @NonNull
  public final Button oklistTopRenew;

  @NonNull
  public final RelativeLayout rlOklistTopChannels;

  @NonNull
  public final RelativeLayout rlOklistTopFootball;

  @NonNull
  public final RelativeLayout rlOklistTopMenu;

  @NonNull
  public final RelativeLayout rlOklistTopMovie;

  @NonNull
  public final RelativeLayout rlOklistTopSeries;

  @NonNull
  public final TextView tvCategoryHistory;

  @NonNull
  public final TextView tvOklistTopChannels;

  @NonNull
  public final TextView tvOklistTopFootball;

  @NonNull
  public final TextView tvOklistTopMenu;

  @NonNull
  public final TextView tvOklistTopMovie;

  @NonNull
  public final TextView tvOklistTopSeries;

  /**
   * The bindable fields start null and change only through the setters, so a null here means the
   * value was never set or was explicitly cleared.
   */
  @Bindable
  protected String mCurrEpgDate;

  @Bindable
  protected EpgData mCurrEpgTime;

  @Bindable
  protected Category mCurrHomeCategory;

  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected Live mCurrSelectProgram;

  /**
   * Raw List types: no element type is checked here, and the list is passed on unchanged to the
   * list-binding code the subclass calls.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * Boxed Booleans may be null; before choosing a visibility, the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsPhone;

  @Bindable
  protected Boolean mIsShowCategoryList;

  @Bindable
  protected Boolean mIsShowChannelList;

  @Bindable
  protected Boolean mIsShowEpgList;

  @Bindable
  protected Boolean mIsShowSearchView;

  @Bindable
  protected Boolean mIsShowSubList;

  /**
   * Takes the binding component, the root view, the number of observable slots for the base class
   * to track, and then every named view in a fixed order; swapping two arguments of the same type
   * would still compile but wire the wrong view to the field.
   */
  protected FragmentTvMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout categoryFootball, OkListCategoryListView categoryListListview,
      RelativeLayout categoryRala, LinearLayout channelFavTips, ImageView channelListIcLeft,
      ImageView channelListIcRight, OkListChannelListView channelListListview,
      RelativeLayout channelRala, RelativeLayout channelTitleRala, RelativeLayout channelViewRela,
      MarqueeTextView channellistCategoryIndex, MarqueeTextView channellistCategoryTitle,
      LinearLayout oklistTop, Button oklistTopRenew, RelativeLayout rlOklistTopChannels,
      RelativeLayout rlOklistTopFootball, RelativeLayout rlOklistTopMenu,
      RelativeLayout rlOklistTopMovie, RelativeLayout rlOklistTopSeries,
      TextView tvCategoryHistory, TextView tvOklistTopChannels, TextView tvOklistTopFootball,
      TextView tvOklistTopMenu, TextView tvOklistTopMovie, TextView tvOklistTopSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFootball = categoryFootball;
    this.categoryListListview = categoryListListview;
    this.categoryRala = categoryRala;
    this.channelFavTips = channelFavTips;
    this.channelListIcLeft = channelListIcLeft;
    this.channelListIcRight = channelListIcRight;
    this.channelListListview = channelListListview;
    this.channelRala = channelRala;
    this.channelTitleRala = channelTitleRala;
    this.channelViewRela = channelViewRela;
    this.channellistCategoryIndex = channellistCategoryIndex;
    this.channellistCategoryTitle = channellistCategoryTitle;
    this.oklistTop = oklistTop;
    this.oklistTopRenew = oklistTopRenew;
    this.rlOklistTopChannels = rlOklistTopChannels;
    this.rlOklistTopFootball = rlOklistTopFootball;
    this.rlOklistTopMenu = rlOklistTopMenu;
    this.rlOklistTopMovie = rlOklistTopMovie;
    this.rlOklistTopSeries = rlOklistTopSeries;
    this.tvCategoryHistory = tvCategoryHistory;
    this.tvOklistTopChannels = tvOklistTopChannels;
    this.tvOklistTopFootball = tvOklistTopFootball;
    this.tvOklistTopMenu = tvOklistTopMenu;
    this.tvOklistTopMovie = tvOklistTopMovie;
    this.tvOklistTopSeries = tvOklistTopSeries;
  }

  /**
   * Abstract, so whether a change triggers a rebind depends on the subclass; in
   * FragmentTvMovieBindingImpl this setter only stores the value.
   */
  public abstract void setCurrEpgDate(@Nullable String currEpgDate);

  /**
   * This and the other getters below just return the protected field: the last value given to the
   * matching setter, or null if the setter was never called.
   */
  @Nullable
  public String getCurrEpgDate() {
    return mCurrEpgDate;
  }

  public abstract void setCurrEpgTime(@Nullable EpgData currEpgTime);

  @Nullable
  public EpgData getCurrEpgTime() {
    return mCurrEpgTime;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setCurrSelectProgram(@Nullable Live currSelectProgram);

  @Nullable
  public Live getCurrSelectProgram() {
    return mCurrSelectProgram;
  }

  public abstract void setHomeCateList(@Nullable List homeCateList);

  @Nullable
  public List getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeProgramList(@Nullable List homeProgramList);

  @Nullable
  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  /**
   * In the subclass, true hides one text view of the layout, and false or null shows it.
   */
  public abstract void setIsPhone(@Nullable Boolean isPhone);

  @Nullable
  public Boolean getIsPhone() {
    return mIsPhone;
  }

  public abstract void setIsShowCategoryList(@Nullable Boolean isShowCategoryList);

  @Nullable
  public Boolean getIsShowCategoryList() {
    return mIsShowCategoryList;
  }

  /**
   * In the subclass, true makes channelRala VISIBLE, and false or null makes it GONE; it is never
   * set to INVISIBLE.
   */
  public abstract void setIsShowChannelList(@Nullable Boolean isShowChannelList);

  @Nullable
  public Boolean getIsShowChannelList() {
    return mIsShowChannelList;
  }

  public abstract void setIsShowEpgList(@Nullable Boolean isShowEpgList);

  @Nullable
  public Boolean getIsShowEpgList() {
    return mIsShowEpgList;
  }

  public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

  @Nullable
  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public abstract void setIsShowSubList(@Nullable Boolean isShowSubList);

  @Nullable
  public Boolean getIsShowSubList() {
    return mIsShowSubList;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(); when
   * attachToParent is true, LayoutInflater adds the new root to parent, otherwise parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentTvMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTvMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated from fragment_tv_movie instead of inflating a new one,
   * using the default binding component.
   */
  public static FragmentTvMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the non-deprecated ones above
   * pass the default component into these.
   */
  @Deprecated
  @NonNull
  public static FragmentTvMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_tv_movie and returns the binding for it; the type
    // argument only fixes the return type.
    return ViewDataBinding.<FragmentTvMovieBinding>inflateInternal(inflater, R.layout.fragment_tv_movie, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTvMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToParent false.
    return ViewDataBinding.<FragmentTvMovieBinding>inflateInternal(inflater, R.layout.fragment_tv_movie, null, false, component);
  }

  @Deprecated
  public static FragmentTvMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type for callers.
    return (FragmentTvMovieBinding)bind(component, view, R.layout.fragment_tv_movie);
  }
}
