/*
 * Abstract base for the binding of fragment_version that stores the three views passed in. It
 * declares no bindable variables and no static inflate or bind helpers, so instances come from a
 * subclass such as FragmentVersionBindingImpl, which resolves the views by id.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_version: version text, update-check button and the update notes list.
 */
public abstract class FragmentVersionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckVersion;

  @NonNull
  public final ListView versionListview;

  @NonNull
  public final TextView versionText;

  protected FragmentVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckVersion,
      ListView versionListview,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckVersion = btnCheckVersion;
    this.versionListview = versionListview;
    this.versionText = versionText;
  }
}
