/*
 * Declares the view fields and the bindable EpgData slot for the EPG time row layout, plus static
 * helpers that inflate that layout or bind an existing view and return it typed as this class. The
 * no-component overloads forward to the deprecated ones with the default component, and those call
 * into ViewDataBinding with R.layout.live_epgtime_item. A concrete subclass supplies
 * setCurrEpgTime.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

public abstract class LiveEpgtimeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView epgtimeIcon;

  @NonNull
  public final ImageView epgtimeIconEarlier;

  @NonNull
  public final RelativeLayout epgtimeParent;

  @NonNull
  public final TextView epgtimeTime;

  @NonNull
  public final TextView epgtimeTitle;

  /**
   * Written by the subclass's setCurrEpgTime and returned unchanged by the getter; it is null
   * until set.
   */
  @Bindable
  protected EpgData mCurrEpgTime;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observer slots. The five views
   * are stored as passed and never reassigned.
   */
  protected LiveEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView epgtimeIcon, ImageView epgtimeIconEarlier, RelativeLayout epgtimeParent,
      TextView epgtimeTime, TextView epgtimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgtimeIcon = epgtimeIcon;
    this.epgtimeIconEarlier = epgtimeIconEarlier;
    this.epgtimeParent = epgtimeParent;
    this.epgtimeTime = epgtimeTime;
    this.epgtimeTitle = epgtimeTitle;
  }

  public abstract void setCurrEpgTime(@Nullable EpgData currEpgTime);

  @Nullable
  public EpgData getCurrEpgTime() {
    return mCurrEpgTime;
  }

  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveEpgtimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the row is added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_epgtime_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor given layout params from a parent.
    return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiveEpgtimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from live_epgtime_item.
    return (LiveEpgtimeItemBinding)bind(component, view, R.layout.live_epgtime_item);
  }
}
