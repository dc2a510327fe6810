/*
 * Declares the OK-list dialog's views and twelve bindable variables for a subclass to bind. The
 * constructor takes every view once from the inflated layout and keeps it in a final field. Each
 * variable has an abstract setter and a getter that returns the stored field. The static inflate
 * and bind methods create or attach an instance for R.layout.dialog_live_main_oklist, and the
 * shorter forms fill in the default DataBindingComponent.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Base binding for the live OK-list dialog: category, search, channel, EPG date and EPG time
 * panels, each shown or hidden through its Boolean variable.
 */
public abstract class DialogLiveMainOklistBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order of their names, and the constructor parameters follow that
   * same order, so adding a view means inserting it at the matching place in both lists and in the
   * assignments.
   */
  @NonNull
  public final MarqueeTextView categoryFavTips;

  @NonNull
  public final OkListCategoryListView categoryListListview;

  @NonNull
  public final RelativeLayout categoryRala;

  @NonNull
  public final RelativeLayout categoryRalaIcon;

  @NonNull
  public final RelativeLayout categoryTitleRala;

  @NonNull
  public final LinearLayout categoryViewRela;

  @NonNull
  public final TextView categorylistLayoutChanneltypeTxt;

  @NonNull
  public final ImageView categorytypeLeft;

  @NonNull
  public final ImageView categorytypeRight;

  /**
   * These arrows are separate views from categorytypeLeft and categorytypeRight above and from
   * searchChangetypeLeft and searchChangetypeRight further down, so each pair must be handled on
   * its own.
   */
  @NonNull
  public final ImageView changetypeLeft;

  @NonNull
  public final ImageView changetypeRight;

  @NonNull
  public final LinearLayout channelFavTips;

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
  public final MarqueeTextView channellistLayoutChanneltypeTxt;

  @NonNull
  public final ImageView epgdateBottom;

  @NonNull
  public final ImageView epgdateDown;

  /**
   * The EPG date list and epgtimeListListview share the OkListEpgDateListView type, even though
   * one lists dates and the other times.
   */
  @NonNull
  public final OkListEpgDateListView epgdateListListview;

  @NonNull
  public final RelativeLayout epgdateRala;

  @NonNull
  public final ImageView epgdateTop;

  @NonNull
  public final ImageView epgdateUp;

  @NonNull
  public final TextView epgtimeLayoutChanneltypeTxt;

  @NonNull
  public final OkListEpgDateListView epgtimeListListview;

  @NonNull
  public final TextView epgtimeListTextview;

  @NonNull
  public final RelativeLayout epgtimeRala;

  /**
   * A TextClock, which redraws its own text from the system clock.
   */
  @NonNull
  public final TextClock epgtimeTc;

  @NonNull
  public final RelativeLayout epgtimeTitleRala;

  @NonNull
  public final RelativeLayout epgtimeViewRela;

  /**
   * Five category icons, each paired with an rl row below; only four of them also have a tv text
   * field, as there is no tvCategoryPrograms.
   */
  @NonNull
  public final ImageView ivIconFav;

  @NonNull
  public final ImageView ivIconHistory;

  @NonNull
  public final ImageView ivIconPrograms;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivIconSubscribe;

  @NonNull
  public final RelativeLayout rlCategoryFav;

  @NonNull
  public final RelativeLayout rlCategoryHistory;

  @NonNull
  public final RelativeLayout rlCategoryPrograms;

  @NonNull
  public final RelativeLayout rlCategorySearch;

  @NonNull
  public final RelativeLayout rlCategorySubscribe;

  @NonNull
  public final ImageView searchChangetypeLeft;

  @NonNull
  public final ImageView searchChangetypeRight;

  /**
   * These two Buttons and searchGv are the search panel's only controls of their types in this
   * binding.
   */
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
  public final TextView tvCategoryFav;

  @NonNull
  public final TextView tvCategoryHistory;

  @NonNull
  public final TextView tvCategorySearch;

  @NonNull
  public final TextView tvCategorySubscribe;

  /**
   * Held as a String rather than a date type, so any parsing or formatting is up to the code that
   * sets it.
   */
  @Bindable
  protected String mCurrEpgDate;

  @Bindable
  protected Category mCurrHomeCategory;

  /**
   * Two separate Live references, so the home programme and the selected one may differ.
   */
  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected Live mCurrSelectProgram;

  /**
   * Raw List types, so the element types of both lists go unchecked at compile time.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * Boxed Booleans can be null as well as true or false, and each getter returns null until a
   * value is stored.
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
  protected DialogLiveMainOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeTextView categoryFavTips, OkListCategoryListView categoryListListview,
      RelativeLayout categoryRala, RelativeLayout categoryRalaIcon,
      RelativeLayout categoryTitleRala, LinearLayout categoryViewRela,
      TextView categorylistLayoutChanneltypeTxt, ImageView categorytypeLeft,
      ImageView categorytypeRight, ImageView changetypeLeft, ImageView changetypeRight,
      LinearLayout channelFavTips, ImageView channelListIcRight,
      OkListChannelListView channelListListview, RelativeLayout channelRala,
      RelativeLayout channelTitleRala, RelativeLayout channelViewRela,
      MarqueeTextView channellistLayoutChanneltypeTxt, ImageView epgdateBottom,
      ImageView epgdateDown, OkListEpgDateListView epgdateListListview, RelativeLayout epgdateRala,
      ImageView epgdateTop, ImageView epgdateUp, TextView epgtimeLayoutChanneltypeTxt,
      OkListEpgDateListView epgtimeListListview, TextView epgtimeListTextview,
      RelativeLayout epgtimeRala, TextClock epgtimeTc, RelativeLayout epgtimeTitleRala,
      RelativeLayout epgtimeViewRela, ImageView ivIconFav, ImageView ivIconHistory,
      ImageView ivIconPrograms, ImageView ivIconSearch, ImageView ivIconSubscribe,
      RelativeLayout rlCategoryFav, RelativeLayout rlCategoryHistory,
      RelativeLayout rlCategoryPrograms, RelativeLayout rlCategorySearch,
      RelativeLayout rlCategorySubscribe, ImageView searchChangetypeLeft,
      ImageView searchChangetypeRight, Button searchClear, Button searchDelete, GridView searchGv,
      TextView searchLayoutTitleTxt, RelativeLayout searchRala, RelativeLayout searchTitleRala,
      TextView searchTvValue, LinearLayout searchViewRela, TextView tvCategoryFav,
      TextView tvCategoryHistory, TextView tvCategorySearch, TextView tvCategorySubscribe) {
    // Passes _localFieldCount on to ViewDataBinding, which uses it to size the slots for observed
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFavTips = categoryFavTips;
    this.categoryListListview = categoryListListview;
    this.categoryRala = categoryRala;
    this.categoryRalaIcon = categoryRalaIcon;
    this.categoryTitleRala = categoryTitleRala;
    this.categoryViewRela = categoryViewRela;
    this.categorylistLayoutChanneltypeTxt = categorylistLayoutChanneltypeTxt;
    this.categorytypeLeft = categorytypeLeft;
    this.categorytypeRight = categorytypeRight;
    this.changetypeLeft = changetypeLeft;
    this.changetypeRight = changetypeRight;
    this.channelFavTips = channelFavTips;
    this.channelListIcRight = channelListIcRight;
    this.channelListListview = channelListListview;
    this.channelRala = channelRala;
    this.channelTitleRala = channelTitleRala;
    this.channelViewRela = channelViewRela;
    this.channellistLayoutChanneltypeTxt = channellistLayoutChanneltypeTxt;
    this.epgdateBottom = epgdateBottom;
    this.epgdateDown = epgdateDown;
    this.epgdateListListview = epgdateListListview;
    this.epgdateRala = epgdateRala;
    this.epgdateTop = epgdateTop;
    this.epgdateUp = epgdateUp;
    this.epgtimeLayoutChanneltypeTxt = epgtimeLayoutChanneltypeTxt;
    this.epgtimeListListview = epgtimeListListview;
    this.epgtimeListTextview = epgtimeListTextview;
    this.epgtimeRala = epgtimeRala;
    this.epgtimeTc = epgtimeTc;
    this.epgtimeTitleRala = epgtimeTitleRala;
    this.epgtimeViewRela = epgtimeViewRela;
    this.ivIconFav = ivIconFav;
    this.ivIconHistory = ivIconHistory;
    this.ivIconPrograms = ivIconPrograms;
    this.ivIconSearch = ivIconSearch;
    this.ivIconSubscribe = ivIconSubscribe;
    this.rlCategoryFav = rlCategoryFav;
    this.rlCategoryHistory = rlCategoryHistory;
    this.rlCategoryPrograms = rlCategoryPrograms;
    this.rlCategorySearch = rlCategorySearch;
    this.rlCategorySubscribe = rlCategorySubscribe;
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
    this.tvCategoryFav = tvCategoryFav;
    this.tvCategoryHistory = tvCategoryHistory;
    this.tvCategorySearch = tvCategorySearch;
    this.tvCategorySubscribe = tvCategorySubscribe;
  }

  /**
   * The setters are abstract and the getters read the field directly, without the locking a
   * subclass may use for its own state.
   */
  public abstract void setCurrEpgDate(@Nullable String currEpgDate);

  @Nullable
  public String getCurrEpgDate() {
    return mCurrEpgDate;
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
   * With attachToRoot false, root only supplies layout parameters for the inflated view; with
   * true, the view is added to root.
   */
  @NonNull
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that already exists, using the default component.
   */
  public static DialogLiveMainOklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both shorter inflate forms end in this overload or the next one, which take the component as a
   * plain Object.
   */
  @Deprecated
  @NonNull
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding, typed by the generic
    // argument.
    return ViewDataBinding.<DialogLiveMainOklistBinding>inflateInternal(inflater, R.layout.dialog_live_main_oklist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveMainOklistBinding>inflateInternal(inflater, R.layout.dialog_live_main_oklist, null, false, component);
  }

  /**
   * The static bind returns a plain ViewDataBinding, so the result is cast to this type.
   */
  @Deprecated
  public static DialogLiveMainOklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding confirm the view was inflated from dialog_live_main_oklist.
    return (DialogLiveMainOklistBinding)bind(component, view, R.layout.dialog_live_main_oklist);
  }
}
