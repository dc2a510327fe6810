/*
 * Declares the abstract binding for the record info bar layout. It exposes public references to
 * the layout's views, holds the bindable Live in mDetail, and provides static factories that
 * inflate R.layout.dialog_record_inforbar or bind a view that is already inflated. The concrete
 * subclass implements setDetail and fills the views from mDetail.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class DialogRecordInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ImageView inforbarBackIv;

  @NonNull
  public final TextView inforbarBackTv;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final ImageView inforbarIcon;

  @NonNull
  public final ImageView inforbarLeftIv;

  @NonNull
  public final TextView inforbarLeftTv;

  @NonNull
  public final ImageView inforbarOkIv;

  @NonNull
  public final TextView inforbarOkTv;

  @NonNull
  public final TextView inforbarProgram;

  @NonNull
  public final ImageView inforbarRightIv;

  @NonNull
  public final TextView inforbarRightTv;

  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final TextView totolTimeTv;

  /**
   * The Live shown in the bar. The subclass's setDetail writes it, and getDetail returns it as
   * stored, null included.
   */
  @Bindable
  protected Live mDetail;

  protected DialogRecordInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv, ImageView inforbarBackIv, TextView inforbarBackTv,
      TextClock inforbarDate, ImageView inforbarIcon, ImageView inforbarLeftIv,
      TextView inforbarLeftTv, ImageView inforbarOkIv, TextView inforbarOkTv,
      TextView inforbarProgram, ImageView inforbarRightIv, TextView inforbarRightTv,
      SeekBar mSeekbar, TextView totolTimeTv) {
    // Receives views the subclass has already resolved, plus its count of observer slots, and only
    // stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.inforbarBackIv = inforbarBackIv;
    this.inforbarBackTv = inforbarBackTv;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarLeftIv = inforbarLeftIv;
    this.inforbarLeftTv = inforbarLeftTv;
    this.inforbarOkIv = inforbarOkIv;
    this.inforbarOkTv = inforbarOkTv;
    this.inforbarProgram = inforbarProgram;
    this.inforbarRightIv = inforbarRightIv;
    this.inforbarRightTv = inforbarRightTv;
    this.mSeekbar = mSeekbar;
    this.totolTimeTv = totolTimeTv;
  }

  /**
   * The implementation in this package stores the value, observes it for changes and schedules a
   * rebind.
   */
  public abstract void setDetail(@Nullable Live mDetail);

  @Nullable
  public Live getDetail() {
    return mDetail;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is added
   * to root or only takes root's layout params.
   */
  @NonNull
  public static DialogRecordInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecordInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecordInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here. The component is typed Object and is handed straight to
    // inflateInternal.
    return ViewDataBinding.<DialogRecordInforbarBinding>inflateInternal(inflater, R.layout.dialog_record_inforbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRecordInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecordInforbarBinding>inflateInternal(inflater, R.layout.dialog_record_inforbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogRecordInforbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (DialogRecordInforbarBinding)bind(component, view, R.layout.dialog_record_inforbar);
  }
}
