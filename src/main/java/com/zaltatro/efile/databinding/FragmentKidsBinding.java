/*
 * Gives typed access to the views of the fragment_kids layout and holds one bindable value, a list
 * kept in mReclist. The views form four groups of eight numbered fields: two of ImageViews, one of
 * RelativeLayouts and one of TextViews, all final and set once by the constructor. The list's
 * setter is abstract and its getter returns the stored field, so a subclass decides how a new list
 * reaches these views. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_kids, and those
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.util.List;

public abstract class FragmentKidsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMovie1;

  @NonNull
  public final ImageView ivMovie2;

  @NonNull
  public final ImageView ivMovie3;

  @NonNull
  public final ImageView ivMovie4;

  @NonNull
  public final ImageView ivMovie5;

  @NonNull
  public final ImageView ivMovie6;

  @NonNull
  public final ImageView ivMovie7;

  @NonNull
  public final ImageView ivMovie8;

  @NonNull
  public final ImageView ivMovieBackground1;

  @NonNull
  public final ImageView ivMovieBackground2;

  @NonNull
  public final ImageView ivMovieBackground3;

  @NonNull
  public final ImageView ivMovieBackground4;

  @NonNull
  public final ImageView ivMovieBackground5;

  @NonNull
  public final ImageView ivMovieBackground6;

  @NonNull
  public final ImageView ivMovieBackground7;

  @NonNull
  public final ImageView ivMovieBackground8;

  @NonNull
  public final RelativeLayout rlMovie1;

  @NonNull
  public final RelativeLayout rlMovie2;

  @NonNull
  public final RelativeLayout rlMovie3;

  @NonNull
  public final RelativeLayout rlMovie4;

  @NonNull
  public final RelativeLayout rlMovie5;

  @NonNull
  public final RelativeLayout rlMovie6;

  @NonNull
  public final RelativeLayout rlMovie7;

  @NonNull
  public final RelativeLayout rlMovie8;

  @NonNull
  public final TextView tvMovie1;

  @NonNull
  public final TextView tvMovie2;

  @NonNull
  public final TextView tvMovie3;

  @NonNull
  public final TextView tvMovie4;

  @NonNull
  public final TextView tvMovie5;

  @NonNull
  public final TextView tvMovie6;

  @NonNull
  public final TextView tvMovie7;

  @NonNull
  public final TextView tvMovie8;

  /**
   * This is a raw List that stays null until setReclist stores a value; nothing here checks its
   * size against the eight numbered view groups.
   */
  @Bindable
  protected List mReclist;

  /**
   * The 32 view arguments come in a fixed order: ivMovie1 to 8, then ivMovieBackground1 to 8, then
   * rlMovie1 to 8, then tvMovie1 to 8. The first sixteen share one type, so swapping two of them
   * still compiles but wires the wrong views.
   */
  protected FragmentKidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivMovie1, @NonNull ImageView ivMovie2, @NonNull ImageView ivMovie3,
      @NonNull ImageView ivMovie4, @NonNull ImageView ivMovie5, @NonNull ImageView ivMovie6,
      @NonNull ImageView ivMovie7, @NonNull ImageView ivMovie8,
      @NonNull ImageView ivMovieBackground1, @NonNull ImageView ivMovieBackground2,
      @NonNull ImageView ivMovieBackground3, @NonNull ImageView ivMovieBackground4,
      @NonNull ImageView ivMovieBackground5, @NonNull ImageView ivMovieBackground6,
      @NonNull ImageView ivMovieBackground7, @NonNull ImageView ivMovieBackground8,
      @NonNull RelativeLayout rlMovie1, @NonNull RelativeLayout rlMovie2,
      @NonNull RelativeLayout rlMovie3, @NonNull RelativeLayout rlMovie4,
      @NonNull RelativeLayout rlMovie5, @NonNull RelativeLayout rlMovie6,
      @NonNull RelativeLayout rlMovie7, @NonNull RelativeLayout rlMovie8, @NonNull TextView tvMovie1,
      @NonNull TextView tvMovie2, @NonNull TextView tvMovie3, @NonNull TextView tvMovie4,
      @NonNull TextView tvMovie5, @NonNull TextView tvMovie6, @NonNull TextView tvMovie7,
      @NonNull TextView tvMovie8) {
    // The base class must be set up before any field is assigned; _localFieldCount limits how many
    // observable objects a subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMovie1 = ivMovie1;
    this.ivMovie2 = ivMovie2;
    this.ivMovie3 = ivMovie3;
    this.ivMovie4 = ivMovie4;
    this.ivMovie5 = ivMovie5;
    this.ivMovie6 = ivMovie6;
    this.ivMovie7 = ivMovie7;
    this.ivMovie8 = ivMovie8;
    this.ivMovieBackground1 = ivMovieBackground1;
    this.ivMovieBackground2 = ivMovieBackground2;
    this.ivMovieBackground3 = ivMovieBackground3;
    this.ivMovieBackground4 = ivMovieBackground4;
    this.ivMovieBackground5 = ivMovieBackground5;
    this.ivMovieBackground6 = ivMovieBackground6;
    this.ivMovieBackground7 = ivMovieBackground7;
    this.ivMovieBackground8 = ivMovieBackground8;
    this.rlMovie1 = rlMovie1;
    this.rlMovie2 = rlMovie2;
    this.rlMovie3 = rlMovie3;
    this.rlMovie4 = rlMovie4;
    this.rlMovie5 = rlMovie5;
    this.rlMovie6 = rlMovie6;
    this.rlMovie7 = rlMovie7;
    this.rlMovie8 = rlMovie8;
    this.tvMovie1 = tvMovie1;
    this.tvMovie2 = tvMovie2;
    this.tvMovie3 = tvMovie3;
    this.tvMovie4 = tvMovie4;
    this.tvMovie5 = tvMovie5;
    this.tvMovie6 = tvMovie6;
    this.tvMovie7 = tvMovie7;
    this.tvMovie8 = tvMovie8;
  }

  /**
   * The subclass must store the argument in mReclist, because getReclist reads only that field.
   */
  public abstract void setReclist(@Nullable List Reclist);

  @Nullable
  public List getReclist() {
    // Returns the last list stored, even when the views have not yet been rebound with it.
    return mReclist;
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the no-root overload below, so the layout is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentKidsBinding>inflateInternal(inflater, R.layout.fragment_kids, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentKidsBinding>inflateInternal(inflater, R.layout.fragment_kids, null, false, component);
  }

  public static FragmentKidsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_kids layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding check the view and build the matching binding; the
    // component argument may be null.
    return ViewDataBinding.<FragmentKidsBinding>bind(component, view, R.layout.fragment_kids);
  }
}
