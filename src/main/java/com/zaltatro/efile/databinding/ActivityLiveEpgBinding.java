/*
 * Declares the player and its paused mark as public final views, plus three bindable values: the
 * current Live, the playing flag and the program list. Getters exist for currLive and programList
 * but not for isPlaying.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import java.util.List;

/**
 * Binding for R.layout.activity_live_epg: the catch-up player and its paused mark.
 */
public abstract class ActivityLiveEpgBinding extends ViewDataBinding {
  @NonNull
  public final IjkVideoView premiumPlayer;

  @NonNull
  public final ImageView premiumPlayerStop;

  /**
   * The subclass observes this object, so its own property changes can trigger rebinds.
   */
  @Bindable
  protected Live mCurrLive;

  /**
   * Boxed; null reads as not playing when the mark is updated.
   */
  @Bindable
  protected Boolean mIsPlaying;

  /**
   * Raw List; the subclass stores it without scheduling a rebind.
   */
  @Bindable
  protected List mProgramList;

  protected ActivityLiveEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView premiumPlayer,
      ImageView premiumPlayerStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
  }

  public abstract void setCurrLive(@Nullable Live CurrLive);

  @Nullable
  public Live getCurrLive() {
    return mCurrLive;
  }

  public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

  public abstract void setProgramList(@Nullable List ProgramList);

  @Nullable
  public List getProgramList() {
    return mProgramList;
  }
}
