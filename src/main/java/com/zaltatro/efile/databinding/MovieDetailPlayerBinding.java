/*
 * Abstract base for the movie detail screen's binding. It holds the six views found in the layout
 * and the three bindable variables. The setters are left to MovieDetailPlayerBindingImpl, which
 * stores each value, marks it dirty and schedules a rebind. The getters return the field as last
 * set, or null before any set.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * Binding for R.layout.movie_detail_player: the player of live's playing episode, the detail panel
 * (picture, title, description, episode count and grid, the related titles of moreList and the
 * recommended ones of recList) and the subtitle line.
 */
public abstract class MovieDetailPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailPanel;

  @NonNull
  public final RecyclerView detailRecList;

  @NonNull
  public final GridView movieEpGrid;

  @NonNull
  public final IjkVideoView moviePlayer;

  @NonNull
  public final HListView relList;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * mLive is the one variable whose changes the subclass observes. The two lists are only reread
   * when they are set again.
   */
  @Bindable
  protected Live mLive;

  @Bindable
  protected List<Live> mMoreList;

  @Bindable
  protected List<Live> mRecList;

  protected MovieDetailPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailPanel,
      RecyclerView detailRecList,
      GridView movieEpGrid,
      IjkVideoView moviePlayer,
      HListView relList,
      TextView tvSubtitle) {
    // _localFieldCount is the number of observable slots; the subclass passes 1, for live.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPanel = detailPanel;
    this.detailRecList = detailRecList;
    this.movieEpGrid = movieEpGrid;
    this.moviePlayer = moviePlayer;
    this.relList = relList;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setLive(@Nullable Live Live);

  @Nullable
  public Live getLive() {
    return mLive;
  }

  public abstract void setMoreList(@Nullable List<Live> MoreList);

  @Nullable
  public List<Live> getMoreList() {
    return mMoreList;
  }

  public abstract void setRecList(@Nullable List<Live> RecList);

  @Nullable
  public List<Live> getRecList() {
    return mRecList;
  }
}
