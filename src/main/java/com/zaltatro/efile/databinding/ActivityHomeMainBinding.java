/*
 * Declares the status-bar views and the page view as public final fields, plus two bindable flags,
 * freshStatus and isShowSetting. The subclass implements both setters and keeps the two icons
 * these flags drive as its own private fields.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.controls.tab.TvTabLayout;

/**
 * Binding for R.layout.activity_home_main: status bar (tabs, search, shop, USB, network, weather,
 * settings) above the page view.
 */
public abstract class ActivityHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final TvTabLayout homTopCustomList;

  @NonNull
  public final ImageView homeStatusbarNetwork;

  @NonNull
  public final ImageView homeStatusbarWeatherIv;

  @NonNull
  public final LinearLayout homeStatusbarWeatherLayout;

  @NonNull
  public final TextView homeStatusbarWeatherTv;

  /**
   * llMain is the layout root, because the subclass passes bindings[0] for it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ViewPager viewPagerHome;

  /**
   * Boxed; a null value reaches the subclass's status call as false.
   */
  @Bindable
  protected Boolean mFreshStatus;

  /**
   * Boxed; null hides the settings icon, since it unboxes to false.
   */
  @Bindable
  protected Boolean mIsShowSetting;

  /**
   * Views arrive in name order, which the subclass must follow; their slots in the bindings array
   * differ from that order.
   */
  protected ActivityHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvTabLayout homTopCustomList,
      ImageView homeStatusbarNetwork,
      ImageView homeStatusbarWeatherIv,
      LinearLayout homeStatusbarWeatherLayout,
      TextView homeStatusbarWeatherTv,
      LinearLayout llMain,
      ViewPager viewPagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homTopCustomList = homTopCustomList;
    this.homeStatusbarNetwork = homeStatusbarNetwork;
    this.homeStatusbarWeatherIv = homeStatusbarWeatherIv;
    this.homeStatusbarWeatherLayout = homeStatusbarWeatherLayout;
    this.homeStatusbarWeatherTv = homeStatusbarWeatherTv;
    this.llMain = llMain;
    this.viewPagerHome = viewPagerHome;
  }

  public abstract void setFreshStatus(@Nullable Boolean FreshStatus);

  public abstract void setIsShowSetting(@Nullable Boolean IsShowSetting);
}
