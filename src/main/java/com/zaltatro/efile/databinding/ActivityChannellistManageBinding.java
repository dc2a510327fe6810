/*
 * Declares the two search fields and two channel lists as public final views, plus four bindable
 * values held in protected fields. The subclass implements the abstract setters; each stores its
 * value and schedules a rebind of the views that depend on it.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.view.HomeLivingLeftListView;
import java.util.List;

/**
 * Binding for R.layout.activity_channellist_manage: all channels on the left, the hidden or locked ones
 * (by currType) on the right, each list with its search field.
 */
public abstract class ActivityChannellistManageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etProlistSearch;

  @NonNull
  public final EditText etRemovelistSearch;

  @NonNull
  public final HomeLivingLeftListView lvProlist;

  @NonNull
  public final HomeLivingLeftListView lvRemovelist;

  /**
   * Boxed so it can be null; the subclass reads it through safeUnbox, which turns null into 0.
   */
  @Bindable
  protected Integer mCurrType;

  /**
   * Raw List, so the element type is not checked here.
   */
  @Bindable
  protected List mSkipProList;

  @Bindable
  protected String mTextProList;

  @Bindable
  protected String mTextSkipList;

  /**
   * Both lists are typed as HomeLivingLeftListView, so the layout must use that class for each of
   * them.
   */
  protected ActivityChannellistManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etProlistSearch,
      EditText etRemovelistSearch,
      HomeLivingLeftListView lvProlist,
      HomeLivingLeftListView lvRemovelist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProlistSearch = etProlistSearch;
    this.etRemovelistSearch = etRemovelistSearch;
    this.lvProlist = lvProlist;
    this.lvRemovelist = lvRemovelist;
  }

  public abstract void setCurrType(@Nullable Integer CurrType);

  public abstract void setSkipProList(@Nullable List SkipProList);

  public abstract void setTextProList(@Nullable String TextProList);

  public abstract void setTextSkipList(@Nullable String TextSkipList);
}
