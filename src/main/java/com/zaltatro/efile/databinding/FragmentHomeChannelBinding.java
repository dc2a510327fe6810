/*
 * Gives typed access to the views of the fragment_home_channel layout and holds five bindable
 * values: a category list, a program list, the current category, the current program and a play
 * URL. The views are eleven final fields set once by the constructor. Each value is a protected
 * field with a public getter; its setter is abstract, so a subclass decides how a new value
 * reaches the views. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_home_channel, and
 * those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public abstract class FragmentHomeChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView epgBottomContent;

  @NonNull
  public final LinearLayout epgBottomLayout;

  @NonNull
  public final TextView epgBottomTitle;

  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  @NonNull
  public final LinearLayout homeLivLeftChannel;

  @NonNull
  public final HListView homeLivLeftListCate;

  @NonNull
  public final HomeLivingLeftListView homeLivLeftListChannel;

  @NonNull
  public final MarqueeTextView homeLivLeftTitleChannel;

  @NonNull
  public final RelativeLayout homeLivPlayerRl;

  @NonNull
  public final VideoView homeLivVvPlayer;

  @NonNull
  public final RelativeLayout homeRlParentLiv;

  /**
   * The two list fields are raw Lists, so nothing checks element types here, and each field stays
   * null until its setter runs.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected String mUrlPlay;

  @Bindable
  protected Category mCurrHomeCategory;

  @Bindable
  protected List mHomeProgramList;

  /**
   * The view arguments are stored unchanged; _localFieldCount goes to ViewDataBinding and sets how
   * many observable objects the subclass can register, so it must match the registration slots the
   * subclass uses.
   */
  protected FragmentHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView epgBottomContent, @NonNull LinearLayout epgBottomLayout,
      @NonNull TextView epgBottomTitle, @NonNull IjkVideoView homeLivIjkPlayer,
      @NonNull LinearLayout homeLivLeftChannel, @NonNull HListView homeLivLeftListCate,
      @NonNull HomeLivingLeftListView homeLivLeftListChannel,
      @NonNull MarqueeTextView homeLivLeftTitleChannel, @NonNull RelativeLayout homeLivPlayerRl,
      @NonNull VideoView homeLivVvPlayer, @NonNull RelativeLayout homeRlParentLiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgBottomContent = epgBottomContent;
    this.epgBottomLayout = epgBottomLayout;
    this.epgBottomTitle = epgBottomTitle;
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivLeftChannel = homeLivLeftChannel;
    this.homeLivLeftListCate = homeLivLeftListCate;
    this.homeLivLeftListChannel = homeLivLeftListChannel;
    this.homeLivLeftTitleChannel = homeLivLeftTitleChannel;
    this.homeLivPlayerRl = homeLivPlayerRl;
    this.homeLivVvPlayer = homeLivVvPlayer;
    this.homeRlParentLiv = homeRlParentLiv;
  }

  /**
   * The subclass must store the argument in mHomeCateList, because getHomeCateList reads only that
   * field.
   */
  public abstract void setHomeCateList(@Nullable List HomeCateList);

  @Nullable
  public List getHomeCateList() {
    // Returns the last value stored, even when the views have not yet been rebound with it.
    return mHomeCateList;
  }

  public abstract void setCurrHomeProgram(@Nullable Live CurrHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setUrlPlay(@Nullable String UrlPlay);

  @Nullable
  public String getUrlPlay() {
    return mUrlPlay;
  }

  public abstract void setCurrHomeCategory(@Nullable Category CurrHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setHomeProgramList(@Nullable List HomeProgramList);

  @Nullable
  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  @NonNull
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the no-root overload below, so the inflated layout is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentHomeChannelBinding>inflateInternal(inflater, R.layout.fragment_home_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentHomeChannelBinding>inflateInternal(inflater, R.layout.fragment_home_channel, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_home_channel layout, or
   * ViewDataBinding.bind cannot match it to this binding.
   */
  public static FragmentHomeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this class; the component argument may be null.
    return ViewDataBinding.<FragmentHomeChannelBinding>bind(component, view, R.layout.fragment_home_channel);
  }
}
