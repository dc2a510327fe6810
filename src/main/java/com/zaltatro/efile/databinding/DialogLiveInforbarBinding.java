/*
 * Keeps the info bar's seek bar and two scrolling texts, passed once to the constructor, and
 * declares the channel setter that a subclass fills in to bind them.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

/**
 * Binding for R.layout.dialog_live_inforbar: the live player's info bar, the current and next
 * programme of currLive and the current one's progress.
 */
public abstract class DialogLiveInforbarBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final MarqueeTextView tvCurrepg;

  @NonNull
  public final MarqueeTextView tvNextepg;

  @Bindable
  protected Live mCurrLive;

  /**
   * Arguments follow the field-name order, seek bar first, whatever order the views have in the
   * layout.
   */
  protected DialogLiveInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar mSeekbar,
      MarqueeTextView tvCurrepg,
      MarqueeTextView tvNextepg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSeekbar = mSeekbar;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  public abstract void setCurrLive(@Nullable Live CurrLive);
}
