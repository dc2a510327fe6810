/*
 * Declares the tip TextView reference and the single observable currUrl value, with an abstract
 * setter so a subclass decides how the value reaches the views.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_main_qrcode: the share-login QR code, drawn from currUrl, and its tip line.
 */
public abstract class ActivityMainQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView qrcodeRightTvTip2;

  /**
   * Null until setCurrUrl is called; there is no getter, so only subclasses read it.
   */
  @Bindable
  protected String mCurrUrl;

  protected ActivityMainQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView qrcodeRightTvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeRightTvTip2 = qrcodeRightTvTip2;
  }

  public abstract void setCurrUrl(@Nullable String CurrUrl);
}
