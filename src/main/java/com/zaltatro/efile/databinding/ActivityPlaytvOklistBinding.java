/*
 * Exposes the four views of the activity_playtv_oklist layout as public fields and offers static
 * factories that either inflate that layout or wrap an already inflated view. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. That overload calls the ViewDataBinding helper with this layout and casts the result
 * to this type.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.controls.tab.TvTabLayout;

public abstract class ActivityPlaytvOklistBinding extends ViewDataBinding {
    // views for binding
    @NonNull
    public final TvTabLayout homTopCustomList;
    @NonNull
    public final RelativeLayout oklistTop;
    @NonNull
    public final Button oklistTopRenew;
    @NonNull
    public final ViewPager viewPagerHome;

    /**
     * Stores the views located by the subclass; _localFieldCount is the number of observed
     * variable slots the base class reserves.
     */
    protected ActivityPlaytvOklistBinding(Object _bindingComponent, View _root, int _localFieldCount, TvTabLayout homTopCustomList, RelativeLayout oklistTop, Button oklistTopRenew, ViewPager viewPagerHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homTopCustomList = homTopCustomList;
        this.oklistTop = oklistTop;
        this.oklistTopRenew = oklistTopRenew;
        this.viewPagerHome = viewPagerHome;
    }

    /**
     * @return The binding.
     */
    @NonNull
    public static ActivityPlaytvOklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false only uses root to build the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static ActivityPlaytvOklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPlaytvOklistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaltatro.efile.R.layout.activity_playtv_oklist, root, attachToRoot, bindingComponent);
    }
    /**
     * @return The binding.
     */
    @NonNull
    public static ActivityPlaytvOklistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static ActivityPlaytvOklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view itself.
        return (ActivityPlaytvOklistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaltatro.efile.R.layout.activity_playtv_oklist, null, false, bindingComponent);
    }
    /**
     * @return The binding.
     */
    public static ActivityPlaytvOklistBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @return The binding.
     */
    @Deprecated
    public static ActivityPlaytvOklistBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Locates the layout's views inside an existing view instead of inflating a new one.
        return (ActivityPlaytvOklistBinding)bind(bindingComponent, view, com.zaltatro.efile.R.layout.activity_playtv_oklist);
    }

}
