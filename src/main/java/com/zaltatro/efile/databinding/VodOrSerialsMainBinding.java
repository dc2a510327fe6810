/*
 * Abstract binding for the browse screen. It exposes four views and holds four bindable inputs:
 * the selected entry, the category list, the current category and the entry list. The subclass
 * setters store these inputs and apply them together in one rebind.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.OkListCategoryListView;
import java.util.List;

/**
 * Binding for R.layout.vod_or_serials_main: type title, category list, picture and title of the
 * selected entry, and the grid of vodList.
 */
public abstract class VodOrSerialsMainBinding extends ViewDataBinding {
  @NonNull
  public final OkListCategoryListView categoryListListview;

  @NonNull
  public final CustomGridView_Not_UP channelList;

  @NonNull
  public final TextView channelType;

  @NonNull
  public final LinearLayout parents;

  /**
   * Unlike the other three inputs, the subclass also observes this one for its own property
   * changes.
   */
  @Bindable
  protected Live mSelectVod;

  @Bindable
  protected List mCateList;

  /**
   * Kept alongside cateList because the category list view is bound with both values together.
   */
  @Bindable
  protected Category mCurrCategory;

  @Bindable
  protected List mVodList;

  protected VodOrSerialsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OkListCategoryListView categoryListListview,
      CustomGridView_Not_UP channelList,
      TextView channelType,
      LinearLayout parents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryListListview = categoryListListview;
    this.channelList = channelList;
    this.channelType = channelType;
    this.parents = parents;
  }

  public abstract void setSelectVod(@Nullable Live SelectVod);

  public abstract void setCateList(@Nullable List CateList);

  public abstract void setCurrCategory(@Nullable Category CurrCategory);

  /**
   * The only input with a getter; it returns whatever was last passed to setCurrCategory, which
   * may be null.
   */
  @Nullable
  public Category getCurrCategory() {
    return mCurrCategory;
  }

  public abstract void setVodList(@Nullable List VodList);
}
