/*
 * Keeps the catch-up menu's two grid views, handed over once by the constructor, and declares the
 * setters through which a subclass receives the channel and the chosen date before it rebinds the
 * grids.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

/**
 * Binding for R.layout.dialog_live_epgmenu: the catch-up menu's date grid and the programmes of
 * the chosen date (currSelectEpgData) of currLive.
 */
public abstract class DialogLiveEpgmenuBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvEpgmenuDate;

  @NonNull
  public final GridView gvEpgmenuEpg;

  @Bindable
  protected Live mCurrLive;

  @Bindable
  protected EpgData mCurrSelectEpgData;

  protected DialogLiveEpgmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvEpgmenuDate,
      GridView gvEpgmenuEpg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvEpgmenuDate = gvEpgmenuDate;
    this.gvEpgmenuEpg = gvEpgmenuEpg;
  }

  public abstract void setCurrLive(@Nullable Live CurrLive);

  public abstract void setCurrSelectEpgData(@Nullable EpgData CurrSelectEpgData);
}
