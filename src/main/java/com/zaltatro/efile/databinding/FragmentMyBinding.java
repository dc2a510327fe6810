/*
 * Declares the views and bindable state of the account screen. It holds three horizontal lists
 * handed in by a subclass constructor and five protected fields that only the subclass's setters
 * write. The setters are abstract, so storing a value and refreshing the views is left to the
 * implementing class.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.horizontal.HListView;
import java.util.List;

/**
 * Binding for R.layout.fragment_my: account line and share QR code, account buttons, and the history,
 * favourite and settings rows.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final HListView myFavlist;

  @NonNull
  public final HListView myHislist;

  @NonNull
  public final HListView myMorelist;

  @Bindable
  protected AccountSuccessInfo mAccountInfo;

  @Bindable
  protected String mCurrUrl;

  @Bindable
  protected List mFavList;

  @Bindable
  protected List mHisList;

  @Bindable
  protected List mMoreList;

  /**
   * Subclasses pass in the list views found in the inflated layout; each is stored once and never
   * reassigned.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HListView myFavlist,
      HListView myHislist,
      HListView myMorelist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavlist = myFavlist;
    this.myHislist = myHislist;
    this.myMorelist = myMorelist;
  }

  public abstract void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo);

  public abstract void setCurrUrl(@Nullable String CurrUrl);

  public abstract void setFavList(@Nullable List FavList);

  public abstract void setHisList(@Nullable List HisList);

  public abstract void setMoreList(@Nullable List MoreList);
}
