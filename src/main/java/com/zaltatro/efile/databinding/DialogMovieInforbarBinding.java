/*
 * Holds the six views of the VOD info bar, assigned once in the constructor, plus the bindable
 * live it shows; a subclass supplies setLive, and getLive reads back the stored value.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Live;

/**
 * Binding for R.layout.dialog_movie_inforbar: the VOD player's info bar (play mark, title, episode,
 * progress) of live's playing episode.
 */
public abstract class DialogMovieInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final TextView inforbarEpisode;

  @NonNull
  public final ImageView inforbarPlay;

  @NonNull
  public final TextView inforbarProgram;

  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final TextView totolTimeTv;

  @Bindable
  protected Live mLive;

  /**
   * Arguments follow the field-name order, and the subclass maps its own view indexes onto them.
   */
  protected DialogMovieInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv,
      TextView inforbarEpisode,
      ImageView inforbarPlay,
      TextView inforbarProgram,
      SeekBar mSeekbar,
      TextView totolTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.inforbarEpisode = inforbarEpisode;
    this.inforbarPlay = inforbarPlay;
    this.inforbarProgram = inforbarProgram;
    this.mSeekbar = mSeekbar;
    this.totolTimeTv = totolTimeTv;
  }

  public abstract void setLive(@Nullable Live Live);

  /**
   * Returns the field as stored, which is null until a Live is set.
   */
  @Nullable
  public Live getLive() {
    return mLive;
  }
}
