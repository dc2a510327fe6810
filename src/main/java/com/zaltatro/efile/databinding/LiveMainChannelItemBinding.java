/*
 * Declares the ten view fields and the bindable Live slot for the main channel row layout, with
 * static helpers that inflate live_main_channel_item or bind an existing view and return it typed
 * as this class. The no-component overloads forward to the deprecated ones with DataBindingUtil's
 * default component, and those call ViewDataBinding's inflateInternal or bind with the layout id.
 * Filling the views from a Live is left to the subclass through setOkListLive.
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
import com.zaltatro.efile.data.live.Live;

public abstract class LiveMainChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelNowPlayImg;

  @NonNull
  public final ImageView channelProgramFav;

  @NonNull
  public final ImageView channelProgramImg;

  @NonNull
  public final TextView channelProgramInfo;

  @NonNull
  public final ImageView channelProgramLock;

  @NonNull
  public final TextView channelProgramName;

  @NonNull
  public final TextView channelProgramNum;

  @NonNull
  public final RelativeLayout channelProgramParent;

  @NonNull
  public final ImageView channelProgramPlayback;

  @NonNull
  public final RelativeLayout oklistLlProgram;

  /**
   * Holds the Live passed to the subclass's setOkListLive. getOkListLive returns it, and it is
   * null until one is set.
   */
  @Bindable
  protected Live mOkListLive;

  /**
   * The ten views are stored in the order passed and never reassigned. _localFieldCount goes to
   * ViewDataBinding as the number of observer slots.
   */
  protected LiveMainChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelNowPlayImg, ImageView channelProgramFav, ImageView channelProgramImg,
      TextView channelProgramInfo, ImageView channelProgramLock, TextView channelProgramName,
      TextView channelProgramNum, RelativeLayout channelProgramParent,
      ImageView channelProgramPlayback, RelativeLayout oklistLlProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNowPlayImg = channelNowPlayImg;
    this.channelProgramFav = channelProgramFav;
    this.channelProgramImg = channelProgramImg;
    this.channelProgramInfo = channelProgramInfo;
    this.channelProgramLock = channelProgramLock;
    this.channelProgramName = channelProgramName;
    this.channelProgramNum = channelProgramNum;
    this.channelProgramParent = channelProgramParent;
    this.channelProgramPlayback = channelProgramPlayback;
    this.oklistLlProgram = oklistLlProgram;
  }

  public abstract void setOkListLive(@Nullable Live okListLive);

  @Nullable
  public Live getOkListLive() {
    return mOkListLive;
  }

  @NonNull
  public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveMainChannelItemBinding bind(@NonNull View view) {
    // view must be the root of live_main_channel_item for the cast in the deprecated overload to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_main_channel_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the row without a parent or parent layout params.
    return ViewDataBinding.<LiveMainChannelItemBinding>inflateInternal(inflater, R.layout.live_main_channel_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiveMainChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveMainChannelItemBinding)bind(component, view, R.layout.live_main_channel_item);
  }
}
