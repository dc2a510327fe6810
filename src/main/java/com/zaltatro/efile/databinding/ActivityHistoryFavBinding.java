/*
 * Declares the three tab buttons, the edit and delete icons, the title and the grid as public
 * final views. It also declares two bindable values: the delete-mode flag and the list shown in
 * the grid. The subclass implements both setters, and only isDelStatus has a getter here.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.view.CustomGridView_Not_UP;
import java.util.List;

/**
 * Binding for R.layout.activity_history_fav: the history/favourite/lock tabs, title, edit and delete
 * icons, and the grid of liveList, in delete mode while isDelStatus is true.
 */
public abstract class ActivityHistoryFavBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPhfFavorite;

  @NonNull
  public final Button btnPhfHistory;

  @NonNull
  public final Button btnPhfMyList;

  @NonNull
  public final ImageView ivFgPfDelete;

  @NonNull
  public final ImageView ivFgPfEdit;

  @NonNull
  public final CustomGridView_Not_UP rvFgPfFavorite;

  @NonNull
  public final TextView tvFgPfTitle;

  /**
   * Boxed and nullable; the subclass turns null into false when it rebuilds the grid.
   */
  @Bindable
  protected Boolean mIsDelStatus;

  /**
   * Raw List that the subclass passes as is to the grid binding; its element type is not checked.
   */
  @Bindable
  protected List mLiveList;

  protected ActivityHistoryFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPhfFavorite,
      Button btnPhfHistory,
      Button btnPhfMyList,
      ImageView ivFgPfDelete,
      ImageView ivFgPfEdit,
      CustomGridView_Not_UP rvFgPfFavorite,
      TextView tvFgPfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhfFavorite = btnPhfFavorite;
    this.btnPhfHistory = btnPhfHistory;
    this.btnPhfMyList = btnPhfMyList;
    this.ivFgPfDelete = ivFgPfDelete;
    this.ivFgPfEdit = ivFgPfEdit;
    this.rvFgPfFavorite = rvFgPfFavorite;
    this.tvFgPfTitle = tvFgPfTitle;
  }

  public abstract void setIsDelStatus(@Nullable Boolean IsDelStatus);

  @Nullable
  public Boolean getIsDelStatus() {
    return mIsDelStatus;
  }

  public abstract void setLiveList(@Nullable List LiveList);
}
