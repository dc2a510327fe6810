/*
 * Holds fixed references to the renew screen's two input fields, its button and its result text,
 * all passed once through the constructor; it declares no variables.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_main_renew: email and renewal code fields, the renew button and the result line.
 */
public abstract class ActivityMainRenewBinding extends ViewDataBinding {
  @NonNull
  public final EditText renewCode;

  @NonNull
  public final EditText renewEmail;

  @NonNull
  public final Button renewOk;

  @NonNull
  public final TextView renewResult;

  /**
   * Parameters are in alphabetical field order, so code working in slot order must map renewCode
   * and renewEmail with care.
   */
  protected ActivityMainRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText renewCode,
      EditText renewEmail,
      Button renewOk,
      TextView renewResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renewCode = renewCode;
    this.renewEmail = renewEmail;
    this.renewOk = renewOk;
    this.renewResult = renewResult;
  }
}
