/*
 * Declares the layout's three views as public final fields, which the subclass constructor fills
 * once. No bindable variables are declared.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_appointmernt: the reminder countdown text and its two buttons.
 */
public abstract class ActivityAppointmerntBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final TextView tvTips;

  /**
   * The subclass passes the views already located and cast, and _localFieldCount is the number of
   * observed objects.
   */
  protected ActivityAppointmerntBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel,
      Button btOk,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvTips = tvTips;
  }
}
