/*
 * Abstract binding for the more-settings screen that exposes its two buttons as final fields,
 * filled once by the subclass constructor from the mapped view array.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.profile_more_setting: the two pane buttons. The panes go into R.id.fragment_container.
 */
public abstract class ProfileMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHideAdult;

  @NonNull
  public final Button btnVersion;

  /**
   * Called only through subclass constructors, which pass in the buttons already cast from the
   * bindings array.
   */
  protected ProfileMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHideAdult,
      Button btnVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHideAdult = btnHideAdult;
    this.btnVersion = btnVersion;
  }
}
