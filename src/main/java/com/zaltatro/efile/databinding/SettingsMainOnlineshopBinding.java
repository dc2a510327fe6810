/*
 * Abstract binding for the online-shop settings layout. Its only exposed view is the root
 * LinearLayout, which the subclass passes in after mapBindings.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.settings_main_onlineshop: the root, which hosts the shop web view.
 */
public abstract class SettingsMainOnlineshopBinding extends ViewDataBinding {
  /**
   * This binding never fills the container itself.
   */
  @NonNull
  public final LinearLayout agentWeb;

  protected SettingsMainOnlineshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agentWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentWeb = agentWeb;
  }
}
