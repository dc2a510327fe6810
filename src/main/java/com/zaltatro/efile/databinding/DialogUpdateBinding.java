/*
 * Declares the update dialog's box and description views and the bindable mUpdateInfo. The setter
 * is abstract and no getter exists, so the value is readable only from this package or subclasses.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.update.UpdateInfo;

/**
 * Binding for R.layout.dialog_update: the update screen's box and the update notes of updateInfo.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout updateBox;

  @NonNull
  public final TextView updateDescription;

  @Bindable
  protected UpdateInfo mUpdateInfo;

  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout updateBox,
      TextView updateDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateBox = updateBox;
    this.updateDescription = updateDescription;
  }

  public abstract void setUpdateInfo(@Nullable UpdateInfo UpdateInfo);
}
