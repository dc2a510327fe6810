package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

/**
 * Base binding for one row of the EPG date list: the date and the week day of an EpgData.
 */
public abstract class LiveEpgdateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEpgWeek;

  @NonNull
  public final TextView tvEpgdate;

  @Bindable
  protected EpgData mCurrEpgDate;

  /**
   * Views arrive already resolved from the inflated layout, in the order of their field names.
   * The local field count is passed straight to ViewDataBinding.
   */
  protected LiveEpgdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEpgWeek, TextView tvEpgdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEpgWeek = tvEpgWeek;
    this.tvEpgdate = tvEpgdate;
  }

  public abstract void setCurrEpgDate(@Nullable EpgData currEpgDate);

  @Nullable
  public EpgData getCurrEpgDate() {
    return mCurrEpgDate;
  }

  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LiveEpgdateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, null, false, component);
  }

  @Deprecated
  public static LiveEpgdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding confirm the view was inflated from live_epgdate_item.
    return (LiveEpgdateItemBinding)bind(component, view, R.layout.live_epgdate_item);
  }
}
