/*
 * Abstract data-binding base that exposes each view of R.layout.fragment_tv_oklist as a public
 * final field and declares thirteen bindable variables, each with an abstract setter and a
 * concrete getter. The constructor only stores views the caller has already resolved and does no
 * lookup of its own. The static inflate and bind entry points take either DataBindingUtil's
 * default component or an explicit one. Each of them ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, and the result is returned typed as this class. Values come in through
 * the subclass setters and go back out through the getters, which read the protected fields.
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
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Base binding for the Channels tab of the TV OK-list: category, channel, EPG date and EPG time
 * lists.
 */
public abstract class FragmentTvOklistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout categoryFootball;

  /**
   * The constructor parameters require the project view classes OkListCategoryListView,
   * OkListChannelListView and OkListEpgDateListView, so whatever resolves the layout's views must
   * produce exactly these types.
   */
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
  public final OkListEpgDateListView epgdateListListview;

  @NonNull
  public final RelativeLayout epgdateRala;

  @NonNull
  public final TextView epgtimeDescription;

  @NonNull
  public final TextView epgtimeDuration;

  @NonNull
  public final ImageView epgtimeDurationIcon;

  /**
   * The EPG time list is typed as an OkListEpgDateListView, the same class as the EPG date list
   * above, so both lists share one list view type.
   */
  @NonNull
  public final OkListEpgDateListView epgtimeListListview;

  @NonNull
  public final TextView epgtimeListTextview;

  @NonNull
  public final TextView epgtimeProgram;

  @NonNull
  public final ImageView epgtimeProgramIcon;

  @NonNull
  public final RelativeLayout epgtimeRala;

  @NonNull
  public final RelativeLayout epgtimeTitleRala;

  @NonNull
  public final RelativeLayout epgtimeViewRela;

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
   * Nothing in this class writes the bindable fields, so each stays null until the matching
   * subclass setter stores a value, and the getters return it unchanged.
   */
  @Bindable
  protected String mCurrEpgDate;

  /**
   * The selected EPG time is an EpgData, while the EPG date above is a plain String; the date-list
   * row binding, by contrast, holds a variable of that date name as an EpgData.
   */
  @Bindable
  protected EpgData mCurrEpgTime;

  @Bindable
  protected Category mCurrHomeCategory;

  /**
   * The current home program and the currently selected program are two separate Live references,
   * so they can point at different channels.
   */
  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected Live mCurrSelectProgram;

  /**
   * Raw List types mean any list compiles here, and a wrong element type shows up only where the
   * elements are read.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * The flags are boxed Boolean values, so null is a third state distinct from false, and code
   * that unboxes a getter result must check for null first.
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
   * Views arrive already resolved from the inflated layout, in the order of their field names.
   * The local field count is passed straight to ViewDataBinding.
   */
  protected FragmentTvOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout categoryFootball, OkListCategoryListView categoryListListview,
      RelativeLayout categoryRala, LinearLayout channelFavTips, ImageView channelListIcLeft,
      ImageView channelListIcRight, OkListChannelListView channelListListview,
      RelativeLayout channelRala, RelativeLayout channelTitleRala, RelativeLayout channelViewRela,
      MarqueeTextView channellistCategoryIndex, MarqueeTextView channellistCategoryTitle,
      OkListEpgDateListView epgdateListListview, RelativeLayout epgdateRala,
      TextView epgtimeDescription, TextView epgtimeDuration, ImageView epgtimeDurationIcon,
      OkListEpgDateListView epgtimeListListview, TextView epgtimeListTextview,
      TextView epgtimeProgram, ImageView epgtimeProgramIcon, RelativeLayout epgtimeRala,
      RelativeLayout epgtimeTitleRala, RelativeLayout epgtimeViewRela, LinearLayout oklistTop,
      Button oklistTopRenew, RelativeLayout rlOklistTopChannels,
      RelativeLayout rlOklistTopFootball, RelativeLayout rlOklistTopMenu,
      RelativeLayout rlOklistTopMovie, RelativeLayout rlOklistTopSeries,
      TextView tvCategoryHistory, TextView tvOklistTopChannels, TextView tvOklistTopFootball,
      TextView tvOklistTopMenu, TextView tvOklistTopMovie, TextView tvOklistTopSeries) {
    // super must run first, and _localFieldCount tells ViewDataBinding how many observable local
    // fields it tracks listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments only copy references and look nothing up, so each argument must already be
    // the matching view from the inflated root.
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
    this.epgdateListListview = epgdateListListview;
    this.epgdateRala = epgdateRala;
    this.epgtimeDescription = epgtimeDescription;
    this.epgtimeDuration = epgtimeDuration;
    this.epgtimeDurationIcon = epgtimeDurationIcon;
    this.epgtimeListListview = epgtimeListListview;
    this.epgtimeListTextview = epgtimeListTextview;
    this.epgtimeProgram = epgtimeProgram;
    this.epgtimeProgramIcon = epgtimeProgramIcon;
    this.epgtimeRala = epgtimeRala;
    this.epgtimeTitleRala = epgtimeTitleRala;
    this.epgtimeViewRela = epgtimeViewRela;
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
   * Each setter is abstract, so the concrete binding decides how the new value is stored and which
   * bindings it invalidates; the paired getter reads the protected field and so reflects only what
   * that setter stored.
   */
  public abstract void setCurrEpgDate(@Nullable String currEpgDate);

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
   * Like every flag here, isPhone accepts null, and after such a call getIsPhone() returns null
   * rather than false.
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
   * This shortcut uses the default DataBindingComponent. When root is not null it supplies the
   * layout parameters, and attachToRoot true also adds the inflated view to it.
   */
  @NonNull
  public static FragmentTvOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentTvOklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating one, using the default component.
   */
  public static FragmentTvOklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTvOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as this class, with the
    // given component forwarded to the binding.
    return ViewDataBinding.<FragmentTvOklistBinding>inflateInternal(inflater, R.layout.fragment_tv_oklist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTvOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentTvOklistBinding>inflateInternal(inflater, R.layout.fragment_tv_oklist, null, false, component);
  }

  @Deprecated
  public static FragmentTvOklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding confirm the view was inflated from fragment_tv_oklist.
    return (FragmentTvOklistBinding)bind(component, view, R.layout.fragment_tv_oklist);
  }
}
