/*
 * Declares the layout's four views as public final fields, which the subclass constructor sets
 * once. No bindable variables are declared.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_contactus: email and message fields, the send button and the result line.
 */
public abstract class ActivityContactusBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactusContent;

  @NonNull
  public final EditText contactusEmail;

  /**
   * No click handler is bound through this class, so any listener has to be set in code.
   */
  @NonNull
  public final Button contactusOk;

  @NonNull
  public final TextView contactusTipsResult;

  /**
   * Parameters come in name order, content before email, and the subclass must match that order
   * when it passes the views it found.
   */
  protected ActivityContactusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactusContent,
      EditText contactusEmail,
      Button contactusOk,
      TextView contactusTipsResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactusContent = contactusContent;
    this.contactusEmail = contactusEmail;
    this.contactusOk = contactusOk;
    this.contactusTipsResult = contactusTipsResult;
  }
}
