/*
 * Declares the typed view fields and the bindable list for the search screen. The subclass
 * constructor supplies every view, and the subclass's setList stores the list and triggers the
 * rebind that fills the result grid.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.view.CustomGridView_Not_UP;
import java.util.List;

/**
 * Binding for R.layout.search_main: typed keyword, key grid with delete/space/clear, focused title and
 * the result grid of list.
 */
public abstract class SearchMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchChannelname;

  @NonNull
  public final Button searchClear;

  @NonNull
  public final Button searchDelete;

  @NonNull
  public final GridView searchGv;

  @NonNull
  public final Button searchSpace;

  @NonNull
  public final TextView searchTvValue;

  @NonNull
  public final CustomGridView_Not_UP serachChannelList;

  @Bindable
  protected List mList;

  protected SearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchChannelname,
      Button searchClear,
      Button searchDelete,
      GridView searchGv,
      Button searchSpace,
      TextView searchTvValue,
      CustomGridView_Not_UP serachChannelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchChannelname = searchChannelname;
    this.searchClear = searchClear;
    this.searchDelete = searchDelete;
    this.searchGv = searchGv;
    this.searchSpace = searchSpace;
    this.searchTvValue = searchTvValue;
    this.serachChannelList = serachChannelList;
  }

  /**
   * The subclass keeps the list reference as given and schedules a rebind; null is accepted.
   */
  public abstract void setList(@Nullable List List);
}
