/*
 * Declares the Menu screen's views and bindable state for a subclass to bind. The constructor
 * receives every view already found in the inflated layout and stores each one in a final field.
 * Each bindable value has an abstract setter, which the subclass implements, and a concrete getter
 * that returns the protected field. Static inflate and bind methods build an instance from
 * R.layout.fragment_tv_menu, either with the default DataBindingComponent or with one passed in;
 * the versions that take a component are deprecated. Nothing here holds dirty flags or runs
 * bindings, since that work belongs to the subclass.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Base binding for the Menu tab of the TV OK-list: search, channel, EPG, info, mobile app and
 * lock panels.
 */
public abstract class FragmentTvMenuBinding extends ViewDataBinding {
  /**
   * This field, like every view field below, is final and set only in the constructor, so a
   * binding always points at the views of the layout it was made from.
   */
  @NonNull
  public final Button btnCheckVersion;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnLockSubmit;

  /**
   * The RelativeLayout fields whose names end in Rala are the containers for the category,
   * channel, EPG date, EPG time, info, lock, mobile app and search areas.
   */
  @NonNull
  public final RelativeLayout categoryRala;

  /**
   * channelFavTips is a LinearLayout, unlike the RelativeLayout containers around it.
   */
  @NonNull
  public final LinearLayout channelFavTips;

  @NonNull
  public final ImageView channelListIcLeft;

  @NonNull
  public final ImageView channelListIcRight;

  /**
   * Typed as the custom OkListChannelListView rather than a plain ListView, so a subclass can call
   * that view's own methods without a cast.
   */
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

  /**
   * The EPG date list and the EPG time list share the OkListEpgDateListView type, so code written
   * for that type serves both.
   */
  @NonNull
  public final OkListEpgDateListView epgdateListListview;

  @NonNull
  public final RelativeLayout epgdateRala;

  /**
   * EPG time detail views: the program and duration texts each have an icon, plus a description
   * and a list caption.
   */
  @NonNull
  public final TextView epgtimeDescription;

  @NonNull
  public final TextView epgtimeDuration;

  @NonNull
  public final ImageView epgtimeDurationIcon;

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

  /**
   * The only EditText among these views.
   */
  @NonNull
  public final EditText etLock;

  @NonNull
  public final RelativeLayout infoRala;

  /**
   * The iv images and rl layouts come in pairs with matching suffixes, such as ivLock and rlLock,
   * for favourite, info, lock, mobile app, reminder and search; ivQrcode has no rl partner.
   */
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMobileapp;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout lockRala;

  @NonNull
  public final RelativeLayout mobileappRala;

  /**
   * oklistTop, oklistTopRenew and the rlOklistTop and tvOklistTop fields share one prefix; each of
   * the five tabs, Channels, Football, Menu, Movie and Series, has one RelativeLayout and one
   * TextView.
   */
  @NonNull
  public final LinearLayout oklistTop;

  @NonNull
  public final Button oklistTopRenew;

  /**
   * Two tip texts that share the qrcode name with ivQrcode and tvQrcode1.
   */
  @NonNull
  public final TextView qrcodeRightTvTip1;

  @NonNull
  public final TextView qrcodeRightTvTip2;

  @NonNull
  public final RelativeLayout rlFavorite;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlMobileapp;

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
  public final RelativeLayout rlReminder;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Search views: two changetype arrows, clear and delete buttons, a GridView, title and value
   * texts, and the containers searchRala, searchTitleRala and searchViewRela, the last of which is
   * a LinearLayout rather than a RelativeLayout.
   */
  @NonNull
  public final ImageView searchChangetypeLeft;

  @NonNull
  public final ImageView searchChangetypeRight;

  @NonNull
  public final Button searchClear;

  @NonNull
  public final Button searchDelete;

  @NonNull
  public final GridView searchGv;

  @NonNull
  public final TextView searchLayoutTitleTxt;

  @NonNull
  public final RelativeLayout searchRala;

  @NonNull
  public final RelativeLayout searchTitleRala;

  @NonNull
  public final TextView searchTvValue;

  @NonNull
  public final LinearLayout searchViewRela;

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

  @NonNull
  public final TextView tvQrcode1;

  @Bindable
  protected String mCurrEpgDate;

  @Bindable
  protected EpgData mCurrEpgTime;

  @Bindable
  protected Category mCurrHomeCategory;

  /**
   * Two Live references, one for the home program and one for the selected program, which may
   * point at different objects.
   */
  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected String mCurrQrUrl;

  @Bindable
  protected Live mCurrSelectProgram;

  @Bindable
  protected String mCurrVersion;

  /**
   * Both lists are raw List types, so their element type is not checked at compile time.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * The flags are boxed Boolean, so null is a third state besides true and false, and a getter may
   * return null.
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
  protected Boolean mIsShowInfo;

  @Bindable
  protected Boolean mIsShowLock;

  @Bindable
  protected Boolean mIsShowMobileApp;

  @Bindable
  protected Boolean mIsShowSearchView;

  @Bindable
  protected Boolean mIsShowSubList;

  @Bindable
  protected String mMac;

  /**
   * Views arrive already resolved from the inflated layout, in the order of their field names.
   * The local field count is passed straight to ViewDataBinding.
   */
  protected FragmentTvMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckVersion, Button btnFeedback, Button btnLockSubmit,
      RelativeLayout categoryRala, LinearLayout channelFavTips, ImageView channelListIcLeft,
      ImageView channelListIcRight, OkListChannelListView channelListListview,
      RelativeLayout channelRala, RelativeLayout channelTitleRala, RelativeLayout channelViewRela,
      MarqueeTextView channellistCategoryIndex, MarqueeTextView channellistCategoryTitle,
      OkListEpgDateListView epgdateListListview, RelativeLayout epgdateRala,
      TextView epgtimeDescription, TextView epgtimeDuration, ImageView epgtimeDurationIcon,
      OkListEpgDateListView epgtimeListListview, TextView epgtimeListTextview,
      TextView epgtimeProgram, ImageView epgtimeProgramIcon, RelativeLayout epgtimeRala,
      RelativeLayout epgtimeTitleRala, RelativeLayout epgtimeViewRela, EditText etLock,
      RelativeLayout infoRala, ImageView ivFavorite, ImageView ivInfo, ImageView ivLock,
      ImageView ivMobileapp, ImageView ivQrcode, ImageView ivReminder, ImageView ivSearch,
      RelativeLayout lockRala, RelativeLayout mobileappRala, LinearLayout oklistTop,
      Button oklistTopRenew, TextView qrcodeRightTvTip1, TextView qrcodeRightTvTip2,
      RelativeLayout rlFavorite, RelativeLayout rlInfo, RelativeLayout rlLock,
      RelativeLayout rlMobileapp, RelativeLayout rlOklistTopChannels,
      RelativeLayout rlOklistTopFootball, RelativeLayout rlOklistTopMenu,
      RelativeLayout rlOklistTopMovie, RelativeLayout rlOklistTopSeries, RelativeLayout rlReminder,
      RelativeLayout rlSearch, ImageView searchChangetypeLeft, ImageView searchChangetypeRight,
      Button searchClear, Button searchDelete, GridView searchGv, TextView searchLayoutTitleTxt,
      RelativeLayout searchRala, RelativeLayout searchTitleRala, TextView searchTvValue,
      LinearLayout searchViewRela, TextView tvOklistTopChannels, TextView tvOklistTopFootball,
      TextView tvOklistTopMenu, TextView tvOklistTopMovie, TextView tvOklistTopSeries,
      TextView tvQrcode1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckVersion = btnCheckVersion;
    this.btnFeedback = btnFeedback;
    this.btnLockSubmit = btnLockSubmit;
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
    this.etLock = etLock;
    this.infoRala = infoRala;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivLock = ivLock;
    this.ivMobileapp = ivMobileapp;
    this.ivQrcode = ivQrcode;
    this.ivReminder = ivReminder;
    this.ivSearch = ivSearch;
    this.lockRala = lockRala;
    this.mobileappRala = mobileappRala;
    this.oklistTop = oklistTop;
    this.oklistTopRenew = oklistTopRenew;
    this.qrcodeRightTvTip1 = qrcodeRightTvTip1;
    this.qrcodeRightTvTip2 = qrcodeRightTvTip2;
    this.rlFavorite = rlFavorite;
    this.rlInfo = rlInfo;
    this.rlLock = rlLock;
    this.rlMobileapp = rlMobileapp;
    this.rlOklistTopChannels = rlOklistTopChannels;
    this.rlOklistTopFootball = rlOklistTopFootball;
    this.rlOklistTopMenu = rlOklistTopMenu;
    this.rlOklistTopMovie = rlOklistTopMovie;
    this.rlOklistTopSeries = rlOklistTopSeries;
    this.rlReminder = rlReminder;
    this.rlSearch = rlSearch;
    this.searchChangetypeLeft = searchChangetypeLeft;
    this.searchChangetypeRight = searchChangetypeRight;
    this.searchClear = searchClear;
    this.searchDelete = searchDelete;
    this.searchGv = searchGv;
    this.searchLayoutTitleTxt = searchLayoutTitleTxt;
    this.searchRala = searchRala;
    this.searchTitleRala = searchTitleRala;
    this.searchTvValue = searchTvValue;
    this.searchViewRela = searchViewRela;
    this.tvOklistTopChannels = tvOklistTopChannels;
    this.tvOklistTopFootball = tvOklistTopFootball;
    this.tvOklistTopMenu = tvOklistTopMenu;
    this.tvOklistTopMovie = tvOklistTopMovie;
    this.tvOklistTopSeries = tvOklistTopSeries;
    this.tvQrcode1 = tvQrcode1;
  }

  /**
   * Abstract: the subclass stores the value in mCurrEpgDate and decides how the views refresh.
   */
  public abstract void setCurrEpgDate(@Nullable String currEpgDate);

  /**
   * Returns the last value the subclass stored, or null if none; every getter below works the same
   * way.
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

  public abstract void setCurrQrUrl(@Nullable String currQrUrl);

  @Nullable
  public String getCurrQrUrl() {
    return mCurrQrUrl;
  }

  public abstract void setCurrSelectProgram(@Nullable Live currSelectProgram);

  @Nullable
  public Live getCurrSelectProgram() {
    return mCurrSelectProgram;
  }

  public abstract void setCurrVersion(@Nullable String currVersion);

  @Nullable
  public String getCurrVersion() {
    return mCurrVersion;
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

  public abstract void setIsPhone(@Nullable Boolean isPhone);

  @Nullable
  public Boolean getIsPhone() {
    return mIsPhone;
  }

  /**
   * The visibility setters take Boolean, so callers may pass null; how null is handled is up to
   * the subclass.
   */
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

  public abstract void setIsShowInfo(@Nullable Boolean isShowInfo);

  @Nullable
  public Boolean getIsShowInfo() {
    return mIsShowInfo;
  }

  public abstract void setIsShowLock(@Nullable Boolean isShowLock);

  @Nullable
  public Boolean getIsShowLock() {
    return mIsShowLock;
  }

  public abstract void setIsShowMobileApp(@Nullable Boolean isShowMobileApp);

  @Nullable
  public Boolean getIsShowMobileApp() {
    return mIsShowMobileApp;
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

  public abstract void setMac(@Nullable String mac);

  @Nullable
  public String getMac() {
    return mMac;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set with
   * setDefaultComponent, then defers to the deprecated overload.
   */
  @NonNull
  public static FragmentTvMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the new root is not attached to any container.
   */
  @NonNull
  public static FragmentTvMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentTvMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through to inflateInternal; with attachToRoot true, the inflated
   * view is added to root.
   */
  @Deprecated
  @NonNull
  public static FragmentTvMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTvMenuBinding>inflateInternal(inflater, R.layout.fragment_tv_menu, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentTvMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTvMenuBinding>inflateInternal(inflater, R.layout.fragment_tv_menu, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type; the component is passed on as given.
   */
  @Deprecated
  public static FragmentTvMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding confirm the view was inflated from fragment_tv_menu.
    return (FragmentTvMenuBinding)bind(component, view, R.layout.fragment_tv_menu);
  }
}
