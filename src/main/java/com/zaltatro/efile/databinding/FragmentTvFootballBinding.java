/*
 * Declares the views and list state of the football screen. Six views found in the layout are
 * passed to the constructor and kept in final fields. Three protected list fields are left for a
 * subclass to fill through its abstract setters.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.view.horizontal.HListView;
import java.util.List;

/**
 * Binding for R.layout.fragment_tv_football: league row with "all leagues", date list, match list,
 * back-to-top and refresh buttons.
 */
public abstract class FragmentTvFootballBinding extends ViewDataBinding {
  @NonNull
  public final Button btAllLeague;

  @NonNull
  public final Button btBackTop;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ListView dateListview;

  @NonNull
  public final HListView leagueListview;

  @NonNull
  public final ListView matchListview;

  /**
   * Protected so that the subclass setters can store each list; this class never writes these
   * fields itself.
   */
  @Bindable
  protected List mDatelist;

  @Bindable
  protected List mLeaguelist;

  @Bindable
  protected List mMatchlist;

  /**
   * The views are stored in the order the subclass passes them, without checks.
   */
  protected FragmentTvFootballBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAllLeague,
      Button btBackTop,
      Button btnRefresh,
      ListView dateListview,
      HListView leagueListview,
      ListView matchListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAllLeague = btAllLeague;
    this.btBackTop = btBackTop;
    this.btnRefresh = btnRefresh;
    this.dateListview = dateListview;
    this.leagueListview = leagueListview;
    this.matchListview = matchListview;
  }

  public abstract void setDatelist(@Nullable List Datelist);

  public abstract void setLeaguelist(@Nullable List Leaguelist);

  public abstract void setMatchlist(@Nullable List Matchlist);
}
