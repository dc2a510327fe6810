/*
 * Declares the view fields and the bindable Category slot for the main category row layout, with
 * static helpers that inflate live_main_category_item or bind an existing view and return it typed
 * as this class. The short overloads pass DataBindingUtil's default component to the deprecated
 * ones, and a subclass implements setOkListCategory.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public abstract class LiveMainCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView programFav;

  @NonNull
  public final ImageView programImg;

  @NonNull
  public final TextView programInfo;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programNum;

  @NonNull
  public final LinearLayout programParent;

  /**
   * Set through the subclass's setOkListCategory, and read back by getOkListCategory and by the
   * subclass when it fills the row.
   */
  @Bindable
  protected Category mOkListCategory;

  /**
   * The six views are stored as passed. _localFieldCount goes to ViewDataBinding as the number of
   * observer slots.
   */
  protected LiveMainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programFav, ImageView programImg, TextView programInfo, TextView programName,
      TextView programNum, LinearLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFav = programFav;
    this.programImg = programImg;
    this.programInfo = programInfo;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
  }

  public abstract void setOkListCategory(@Nullable Category okListCategory);

  @Nullable
  public Category getOkListCategory() {
    return mOkListCategory;
  }

  @NonNull
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveMainCategoryItemBinding bind(@NonNull View view) {
    // view must be the root of this layout for the cast in the deprecated overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_main_category_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and has no parent layout params.
    return ViewDataBinding.<LiveMainCategoryItemBinding>inflateInternal(inflater, R.layout.live_main_category_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiveMainCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from live_main_category_item.
    return (LiveMainCategoryItemBinding)bind(component, view, R.layout.live_main_category_item);
  }
}
