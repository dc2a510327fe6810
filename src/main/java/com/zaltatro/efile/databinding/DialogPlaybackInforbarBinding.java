/*
 * Declares the view references and the single bindable Live for the playback info bar dialog
 * layout, plus static helpers that inflate that layout or attach to a view already inflated from
 * it. The helpers without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. The concrete subclass
 * supplies setCurrLive and so decides how the Live reaches the views.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class DialogPlaybackInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ImageView inforbarBackIv;

  @NonNull
  public final TextView inforbarBackTv;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final ImageView inforbarIcon;

  @NonNull
  public final ImageView inforbarLeftIv;

  @NonNull
  public final TextView inforbarLeftTv;

  @NonNull
  public final TextView inforbarNumber;

  @NonNull
  public final ImageView inforbarOkIv;

  @NonNull
  public final TextView inforbarOkTv;

  @NonNull
  public final TextView inforbarProgram;

  @NonNull
  public final ImageView inforbarRightIv;

  @NonNull
  public final TextView inforbarRightTv;

  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final TextView totolTimeTv;

  @NonNull
  public final MarqueeTextView tvCurrepg;

  @NonNull
  public final MarqueeTextView tvNextepg;

  @Bindable
  protected Live mCurrLive;

  protected DialogPlaybackInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv, ImageView inforbarBackIv, TextView inforbarBackTv, TextClock inforbarDate,
      ImageView inforbarIcon, ImageView inforbarLeftIv, TextView inforbarLeftTv,
      TextView inforbarNumber, ImageView inforbarOkIv, TextView inforbarOkTv,
      TextView inforbarProgram, ImageView inforbarRightIv, TextView inforbarRightTv,
      SeekBar mSeekbar, TextView totolTimeTv, MarqueeTextView tvCurrepg,
      MarqueeTextView tvNextepg) {
    // _localFieldCount is the number of observable objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.inforbarBackIv = inforbarBackIv;
    this.inforbarBackTv = inforbarBackTv;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarLeftIv = inforbarLeftIv;
    this.inforbarLeftTv = inforbarLeftTv;
    this.inforbarNumber = inforbarNumber;
    this.inforbarOkIv = inforbarOkIv;
    this.inforbarOkTv = inforbarOkTv;
    this.inforbarProgram = inforbarProgram;
    this.inforbarRightIv = inforbarRightIv;
    this.inforbarRightTv = inforbarRightTv;
    this.mSeekbar = mSeekbar;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  /**
   * The subclass implements this. getCurrLive only returns mCurrLive, so it reflects whatever that
   * implementation stores.
   */
  public abstract void setCurrLive(@Nullable Live currLive);

  @Nullable
  public Live getCurrLive() {
    return mCurrLive;
  }

  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The inflated layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPlaybackInforbarBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_playback_inforbar, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlaybackInforbarBinding>inflateInternal(inflater, R.layout.dialog_playback_inforbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: root is null and attachToRoot is false.
    return ViewDataBinding.<DialogPlaybackInforbarBinding>inflateInternal(inflater, R.layout.dialog_playback_inforbar, null, false, component);
  }

  @Deprecated
  public static DialogPlaybackInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_playback_inforbar.
    return (DialogPlaybackInforbarBinding)bind(component, view, R.layout.dialog_playback_inforbar);
  }
}
