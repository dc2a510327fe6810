/*
 * Declares the EPG dialog's view references and eleven observable values. It also provides static
 * factories that inflate R.layout.dialog_live_epglist or attach this type to an already inflated
 * view. Views are set once in the constructor; values live in protected @Bindable fields that
 * abstract setters fill and getters return. The non-deprecated factories only supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * inflateInternal or bind with the layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Base binding for the EPG grid dialog: a channel list, four day columns with their page tabs, and
 * the details of the selected program at the bottom.
 */
public abstract class DialogLiveEpglistBinding extends ViewDataBinding {
  @NonNull
  public final TextView epgBottomDes;

  @NonNull
  public final ImageView epgBottomIv;

  @NonNull
  public final TextView epgBottomProgramname;

  @NonNull
  public final RelativeLayout epgBottomRl;

  @NonNull
  public final TextView epgBottomTime;

  /**
   * A project-specific list view type; its behaviour lives in its own class, and this binding only
   * holds the reference.
   */
  @NonNull
  public final OkListChannelListView epgChannelListListview;

  @NonNull
  public final TextView epgDate1;

  @NonNull
  public final TextView epgDate2;

  @NonNull
  public final TextView epgDate3;

  @NonNull
  public final TextView epgDate4;

  @NonNull
  public final RelativeLayout epgRlPagesel;

  @NonNull
  public final TextView epgTvNext;

  @NonNull
  public final TextView epgTvPage1;

  @NonNull
  public final TextView epgTvPage2;

  @NonNull
  public final TextView epgTvPage3;

  @NonNull
  public final TextView epgTvPage4;

  @NonNull
  public final TextView epgTvPre;

  @NonNull
  public final TextView epgWeek1;

  @NonNull
  public final TextView epgWeek2;

  @NonNull
  public final TextView epgWeek3;

  @NonNull
  public final TextView epgWeek4;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final RelativeLayout llEpgContent;

  @NonNull
  public final OkListEpgDateListView lvEpgTime1;

  @NonNull
  public final OkListEpgDateListView lvEpgTime2;

  @NonNull
  public final OkListEpgDateListView lvEpgTime3;

  @NonNull
  public final OkListEpgDateListView lvEpgTime4;

  /**
   * Null until its setter runs; like the other variables, it is read through its getter with no
   * default filled in.
   */
  @Bindable
  protected EpgData mCurrShowingEpgProgram;

  /**
   * A raw List with no element type, so the compiler does not check what callers put in, and
   * readers must cast each element.
   */
  @Bindable
  protected List mEpgDataList;

  /**
   * Page index and page count are independent boxed values; nothing here keeps the index within
   * the maximum.
   */
  @Bindable
  protected Integer mIndexEpgPage;

  @Bindable
  protected Integer mMaxEpgPage;

  /**
   * Four separate slots of the same type, numbered like the four date and time views; each has its
   * own setter and getter, with no array tying them together.
   */
  @Bindable
  protected EpgData mMyEpgDate1;

  @Bindable
  protected EpgData mMyEpgDate2;

  @Bindable
  protected EpgData mMyEpgDate3;

  @Bindable
  protected EpgData mMyEpgDate4;

  /**
   * Two separate Live values; setting one leaves the other as it was.
   */
  @Bindable
  protected Live mMyPlayingProgram;

  @Bindable
  protected Live mMyShowingProgram;

  @Bindable
  protected List mProgramList;

  /**
   * Views arrive already resolved from the inflated layout, in the order of their field names.
   * The local field count is passed straight to ViewDataBinding.
   */
  protected DialogLiveEpglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView epgBottomDes, ImageView epgBottomIv, TextView epgBottomProgramname,
      RelativeLayout epgBottomRl, TextView epgBottomTime,
      OkListChannelListView epgChannelListListview, TextView epgDate1, TextView epgDate2,
      TextView epgDate3, TextView epgDate4, RelativeLayout epgRlPagesel, TextView epgTvNext,
      TextView epgTvPage1, TextView epgTvPage2, TextView epgTvPage3, TextView epgTvPage4,
      TextView epgTvPre, TextView epgWeek1, TextView epgWeek2, TextView epgWeek3,
      TextView epgWeek4, TextClock inforbarDate, RelativeLayout llEpgContent,
      OkListEpgDateListView lvEpgTime1, OkListEpgDateListView lvEpgTime2,
      OkListEpgDateListView lvEpgTime3, OkListEpgDateListView lvEpgTime4) {
    // The binding component and local field count go to ViewDataBinding before any view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.epgBottomDes = epgBottomDes;
    this.epgBottomIv = epgBottomIv;
    this.epgBottomProgramname = epgBottomProgramname;
    this.epgBottomRl = epgBottomRl;
    this.epgBottomTime = epgBottomTime;
    this.epgChannelListListview = epgChannelListListview;
    this.epgDate1 = epgDate1;
    this.epgDate2 = epgDate2;
    this.epgDate3 = epgDate3;
    this.epgDate4 = epgDate4;
    this.epgRlPagesel = epgRlPagesel;
    this.epgTvNext = epgTvNext;
    this.epgTvPage1 = epgTvPage1;
    this.epgTvPage2 = epgTvPage2;
    this.epgTvPage3 = epgTvPage3;
    this.epgTvPage4 = epgTvPage4;
    this.epgTvPre = epgTvPre;
    this.epgWeek1 = epgWeek1;
    this.epgWeek2 = epgWeek2;
    this.epgWeek3 = epgWeek3;
    this.epgWeek4 = epgWeek4;
    this.inforbarDate = inforbarDate;
    this.llEpgContent = llEpgContent;
    this.lvEpgTime1 = lvEpgTime1;
    this.lvEpgTime2 = lvEpgTime2;
    this.lvEpgTime3 = lvEpgTime3;
    this.lvEpgTime4 = lvEpgTime4;
  }

  /**
   * Abstract, so what reaches the bottom detail views depends on the subclass; the getter only
   * returns the stored value.
   */
  public abstract void setCurrShowingEpgProgram(@Nullable EpgData currShowingEpgProgram);

  @Nullable
  public EpgData getCurrShowingEpgProgram() {
    return mCurrShowingEpgProgram;
  }

  /**
   * Accepts any List, including null or an empty one; this class performs no check.
   */
  public abstract void setEpgDataList(@Nullable List epgDataList);

  @Nullable
  public List getEpgDataList() {
    return mEpgDataList;
  }

  /**
   * Boxed, so null is allowed; nothing here compares it with getMaxEpgPage().
   */
  public abstract void setIndexEpgPage(@Nullable Integer indexEpgPage);

  @Nullable
  public Integer getIndexEpgPage() {
    return mIndexEpgPage;
  }

  public abstract void setMaxEpgPage(@Nullable Integer maxEpgPage);

  @Nullable
  public Integer getMaxEpgPage() {
    return mMaxEpgPage;
  }

  public abstract void setMyEpgDate1(@Nullable EpgData myEpgDate1);

  @Nullable
  public EpgData getMyEpgDate1() {
    return mMyEpgDate1;
  }

  public abstract void setMyEpgDate2(@Nullable EpgData myEpgDate2);

  @Nullable
  public EpgData getMyEpgDate2() {
    return mMyEpgDate2;
  }

  public abstract void setMyEpgDate3(@Nullable EpgData myEpgDate3);

  @Nullable
  public EpgData getMyEpgDate3() {
    return mMyEpgDate3;
  }

  public abstract void setMyEpgDate4(@Nullable EpgData myEpgDate4);

  @Nullable
  public EpgData getMyEpgDate4() {
    return mMyEpgDate4;
  }

  /**
   * Takes a Live value rather than EpgData, unlike the four date slots.
   */
  public abstract void setMyPlayingProgram(@Nullable Live myPlayingProgram);

  @Nullable
  public Live getMyPlayingProgram() {
    return mMyPlayingProgram;
  }

  public abstract void setMyShowingProgram(@Nullable Live myShowingProgram);

  @Nullable
  public Live getMyShowingProgram() {
    return mMyShowingProgram;
  }

  /**
   * A raw List like epgDataList, so element types go unchecked here.
   */
  public abstract void setProgramList(@Nullable List programList);

  @Nullable
  public List getProgramList() {
    return mProgramList;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is true, the dialog view is
   * added to root.
   */
  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is detached and the caller must supply its container.
   */
  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches this binding type to an already inflated view, using the default component.
   */
  public static DialogLiveEpglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, cast through the type
    // argument.
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, null, false, component);
  }

  @Deprecated
  public static DialogLiveEpglistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding confirm the view was inflated from dialog_live_epglist.
    return (DialogLiveEpglistBinding)bind(component, view, R.layout.dialog_live_epglist);
  }
}
