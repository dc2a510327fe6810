/*
 * Declares the record list dialog's two views and the bindable detail and list values, with both
 * setters left abstract for a subclass.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListChannelListView;
import java.util.List;

/**
 * Binding for R.layout.dialog_recordlist: the recordings (list) with the playing one (detail)
 * marked, and the text shown when there are none.
 */
public abstract class DialogRecordlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView recordEmpty;

  @NonNull
  public final OkListChannelListView recordList;

  @Bindable
  protected Live mDetail;

  @Bindable
  protected List mList;

  protected DialogRecordlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recordEmpty,
      OkListChannelListView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordEmpty = recordEmpty;
    this.recordList = recordList;
  }

  /**
   * No getDetail is declared, so outside this package mDetail can be read only by subclasses.
   */
  public abstract void setDetail(@Nullable Live Detail);

  public abstract void setList(@Nullable List List);

  /**
   * Returns the list as last set, or null before setList runs.
   */
  @Nullable
  public List getList() {
    return mList;
  }
}
