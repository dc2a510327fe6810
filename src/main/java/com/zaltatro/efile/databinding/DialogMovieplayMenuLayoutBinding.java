/*
 * Declares the views and bindable state of the movie play menu dialog but binds none of them
 * itself. The constructor takes every view already resolved and stores it in a final field, so the
 * references stay fixed for the life of a binding. Eleven @Bindable fields hold the menu's state.
 * Their getters read the fields directly, while the setters are abstract, so a concrete subclass
 * decides how a new value reaches the views. The static inflate and bind methods all end in
 * ViewDataBinding calls for R.layout.dialog_movieplay_menu_layout, using the default component
 * when none is passed.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData;
import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData;

import java.util.List;

/**
 * Base binding for the movie play menu: speed, subtitle, audio, screen ratio, online subtitle search
 * and the episode grid of a series.
 */
public abstract class DialogMovieplayMenuLayoutBinding extends ViewDataBinding {
  /**
   * This class stores the four GridView fields but sets no adapter on any of them, so the grids
   * stay empty until other code fills them.
   */
  @NonNull
  public final GridView gvMenuAudioswitch;

  @NonNull
  public final GridView gvMenuSerialsEpisode;

  @NonNull
  public final GridView gvMenuSpeed;

  @NonNull
  public final GridView gvMenuSubtitle;

  @NonNull
  public final ImageView ivMenuFav;

  @NonNull
  public final ImageView ivMenuLock;

  @NonNull
  public final LinearLayout llMenuAudio;

  /**
   * Unlike the LinearLayout ll fields, this one and llMenuOther are typed RelativeLayout, so code
   * that reads them as LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMenuOnlinesubtitle;

  @NonNull
  public final RelativeLayout llMenuOther;

  @NonNull
  public final LinearLayout llMenuScreen;

  @NonNull
  public final LinearLayout llMenuSeries;

  @NonNull
  public final LinearLayout llMenuSpeed;

  @NonNull
  public final LinearLayout llMenuSubtitle;

  @NonNull
  public final ImageView onlinesubtitleAdd;

  /**
   * Each of the four Spinners (language, movie, series, subtitle) has a matching Tip TextView and
   * an mCurr field with the same stem, but this class links none of them.
   */
  @NonNull
  public final Spinner onlinesubtitleLanguage;

  @NonNull
  public final TextView onlinesubtitleLanguageTip;

  @NonNull
  public final ImageView onlinesubtitleMinus;

  @NonNull
  public final Spinner onlinesubtitleMovie;

  @NonNull
  public final TextView onlinesubtitleMovieTip;

  /**
   * onlinesubtitleName is the only editable view in the online subtitle section, and nothing in
   * this class links its text to mCurrSearchName.
   */
  @NonNull
  public final EditText onlinesubtitleName;

  @NonNull
  public final TextView onlinesubtitleNameTip;

  @NonNull
  public final TextView onlinesubtitleNameTips;

  @NonNull
  public final TextView onlinesubtitleOffset;

  @NonNull
  public final TextView onlinesubtitleOffsetTip;

  @NonNull
  public final Spinner onlinesubtitleSeries;

  @NonNull
  public final TextView onlinesubtitleSeriesTip;

  @NonNull
  public final Spinner onlinesubtitleSubtitle;

  @NonNull
  public final TextView onlinesubtitleSubtitleTip;

  /**
   * This is the platform android.widget.Switch, as the import shows, not a support library
   * variant.
   */
  @NonNull
  public final Switch onlinesubtitleSwitch;

  @NonNull
  public final TextView onlinesubtitleTitle;

  @NonNull
  public final TextView tvMenuFav;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuFeedbackTitle;

  @NonNull
  public final TextView tvMenuLock;

  @NonNull
  public final TextView tvMenuRecord;

  @NonNull
  public final TextView tvMenuScrceenRadio169;

  @NonNull
  public final TextView tvMenuScrceenRadio43;

  @NonNull
  public final TextView tvMenuScrceenRadioFull;

  @NonNull
  public final TextView tvMenuSpeedtest;

  @Bindable
  protected String mCurrLanguage;

  @Bindable
  protected SubtitleSearchRequestResultData mCurrMovie;

  /**
   * This is a boxed Long, so it is null until set, and unboxing it without a check throws
   * NullPointerException.
   */
  @Bindable
  protected Long mCurrOffset;

  @Bindable
  protected String mCurrSearchName;

  @Bindable
  protected SubtitleSeriesRequestResultData mCurrSeries;

  @Bindable
  protected SubtitlesRequestResultData mCurrSubtitle;

  /**
   * The list fields are raw List types, so the setters take a list of any element type and readers
   * must cast the elements.
   */
  @Bindable
  protected List mLanguageList;

  @Bindable
  protected Live mLive;

  @Bindable
  protected List mMovieList;

  @Bindable
  protected List mSeriesList;

  /**
   * The getters return the stored list reference itself, so a change made through one caller's
   * reference is seen by every other holder of the same list.
   */
  @Bindable
  protected List mSubtitleList;

  /**
   * Views arrive already resolved from the inflated layout, in the order of their field names.
   * The local field count is passed straight to ViewDataBinding.
   */
  protected DialogMovieplayMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvMenuAudioswitch, GridView gvMenuSerialsEpisode, GridView gvMenuSpeed,
      GridView gvMenuSubtitle, ImageView ivMenuFav, ImageView ivMenuLock, LinearLayout llMenuAudio,
      RelativeLayout llMenuOnlinesubtitle, RelativeLayout llMenuOther, LinearLayout llMenuScreen,
      LinearLayout llMenuSeries, LinearLayout llMenuSpeed, LinearLayout llMenuSubtitle,
      ImageView onlinesubtitleAdd, Spinner onlinesubtitleLanguage,
      TextView onlinesubtitleLanguageTip, ImageView onlinesubtitleMinus,
      Spinner onlinesubtitleMovie, TextView onlinesubtitleMovieTip, EditText onlinesubtitleName,
      TextView onlinesubtitleNameTip, TextView onlinesubtitleNameTips,
      TextView onlinesubtitleOffset, TextView onlinesubtitleOffsetTip,
      Spinner onlinesubtitleSeries, TextView onlinesubtitleSeriesTip,
      Spinner onlinesubtitleSubtitle, TextView onlinesubtitleSubtitleTip,
      Switch onlinesubtitleSwitch, TextView onlinesubtitleTitle, TextView tvMenuFav,
      TextView tvMenuFeedback, TextView tvMenuFeedbackTitle, TextView tvMenuLock,
      TextView tvMenuRecord, TextView tvMenuScrceenRadio169, TextView tvMenuScrceenRadio43,
      TextView tvMenuScrceenRadioFull, TextView tvMenuSpeedtest) {
    // _localFieldCount sizes the table of observable-field listeners that ViewDataBinding keeps
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.gvMenuAudioswitch = gvMenuAudioswitch;
    this.gvMenuSerialsEpisode = gvMenuSerialsEpisode;
    this.gvMenuSpeed = gvMenuSpeed;
    this.gvMenuSubtitle = gvMenuSubtitle;
    this.ivMenuFav = ivMenuFav;
    this.ivMenuLock = ivMenuLock;
    this.llMenuAudio = llMenuAudio;
    this.llMenuOnlinesubtitle = llMenuOnlinesubtitle;
    this.llMenuOther = llMenuOther;
    this.llMenuScreen = llMenuScreen;
    this.llMenuSeries = llMenuSeries;
    this.llMenuSpeed = llMenuSpeed;
    this.llMenuSubtitle = llMenuSubtitle;
    this.onlinesubtitleAdd = onlinesubtitleAdd;
    this.onlinesubtitleLanguage = onlinesubtitleLanguage;
    this.onlinesubtitleLanguageTip = onlinesubtitleLanguageTip;
    this.onlinesubtitleMinus = onlinesubtitleMinus;
    this.onlinesubtitleMovie = onlinesubtitleMovie;
    this.onlinesubtitleMovieTip = onlinesubtitleMovieTip;
    this.onlinesubtitleName = onlinesubtitleName;
    this.onlinesubtitleNameTip = onlinesubtitleNameTip;
    this.onlinesubtitleNameTips = onlinesubtitleNameTips;
    this.onlinesubtitleOffset = onlinesubtitleOffset;
    this.onlinesubtitleOffsetTip = onlinesubtitleOffsetTip;
    this.onlinesubtitleSeries = onlinesubtitleSeries;
    this.onlinesubtitleSeriesTip = onlinesubtitleSeriesTip;
    this.onlinesubtitleSubtitle = onlinesubtitleSubtitle;
    this.onlinesubtitleSubtitleTip = onlinesubtitleSubtitleTip;
    this.onlinesubtitleSwitch = onlinesubtitleSwitch;
    this.onlinesubtitleTitle = onlinesubtitleTitle;
    this.tvMenuFav = tvMenuFav;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuFeedbackTitle = tvMenuFeedbackTitle;
    this.tvMenuLock = tvMenuLock;
    this.tvMenuRecord = tvMenuRecord;
    this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
    this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
    this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
    this.tvMenuSpeedtest = tvMenuSpeedtest;
  }

  /**
   * Each setter is abstract, and this class holds no dirty flags or rebind logic, so how a new
   * value reaches the views depends on the subclass.
   */
  public abstract void setCurrLanguage(@Nullable String currLanguage);

  @Nullable
  public String getCurrLanguage() {
    // Returns the field as last written, or null before any setter has run. The other getters
    // below behave the same way.
    return mCurrLanguage;
  }

  public abstract void setCurrMovie(@Nullable SubtitleSearchRequestResultData currMovie);

  @Nullable
  public SubtitleSearchRequestResultData getCurrMovie() {
    return mCurrMovie;
  }

  public abstract void setCurrOffset(@Nullable Long currOffset);

  @Nullable
  public Long getCurrOffset() {
    return mCurrOffset;
  }

  public abstract void setCurrSearchName(@Nullable String currSearchName);

  @Nullable
  public String getCurrSearchName() {
    return mCurrSearchName;
  }

  public abstract void setCurrSeries(@Nullable SubtitleSeriesRequestResultData currSeries);

  @Nullable
  public SubtitleSeriesRequestResultData getCurrSeries() {
    return mCurrSeries;
  }

  public abstract void setCurrSubtitle(@Nullable SubtitlesRequestResultData currSubtitle);

  @Nullable
  public SubtitlesRequestResultData getCurrSubtitle() {
    return mCurrSubtitle;
  }

  public abstract void setLanguageList(@Nullable List languageList);

  @Nullable
  public List getLanguageList() {
    return mLanguageList;
  }

  public abstract void setLive(@Nullable Live live);

  @Nullable
  public Live getLive() {
    return mLive;
  }

  public abstract void setMovieList(@Nullable List movieList);

  @Nullable
  public List getMovieList() {
    return mMovieList;
  }

  public abstract void setSeriesList(@Nullable List seriesList);

  @Nullable
  public List getSeriesList() {
    return mSeriesList;
  }

  public abstract void setSubtitleList(@Nullable List subtitleList);

  @Nullable
  public List getSubtitleList() {
    return mSubtitleList;
  }

  @NonNull
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes that need a parent are not applied, and the
    // caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMovieplayMenuLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for its
    // root. When attachToRoot is true and root is non-null, the new view is also added to root.
    return ViewDataBinding.<DialogMovieplayMenuLayoutBinding>inflateInternal(inflater, R.layout.dialog_movieplay_menu_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogMovieplayMenuLayoutBinding>inflateInternal(inflater, R.layout.dialog_movieplay_menu_layout, null, false, component);
  }

  @Deprecated
  public static DialogMovieplayMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding confirm the view was inflated from dialog_movieplay_menu_layout.
    return (DialogMovieplayMenuLayoutBinding)bind(component, view, R.layout.dialog_movieplay_menu_layout);
  }
}
