package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;

/**
 * Binding for R.layout.movie_detail_player: the player of live's playing episode, the detail panel
 * (picture, title, description, episode count and grid) and the subtitle line.
 */
public abstract class MovieDetailPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailPanel;

  @NonNull
  public final GridView movieEpGrid;

  @NonNull
  public final IjkVideoView moviePlayer;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected Live mLive;

  protected MovieDetailPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailPanel,
      GridView movieEpGrid,
      IjkVideoView moviePlayer,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPanel = detailPanel;
    this.movieEpGrid = movieEpGrid;
    this.moviePlayer = moviePlayer;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setLive(@Nullable Live Live);

  @Nullable
  public Live getLive() {
    return mLive;
  }
}
