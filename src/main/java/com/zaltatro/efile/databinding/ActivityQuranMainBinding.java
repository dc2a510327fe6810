/*
 * Declares the bindable state and views of the activity_quran_main layout: five variables held in
 * protected fields, three public view fields, and static factories that inflate the layout or wrap
 * an existing view. The setters are abstract, so the subclass decides whether a new value
 * refreshes any view. The getters just return the stored fields.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuranMainBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected java.util.List mHomeCateList;
    @Bindable
    protected com.zaltatro.efile.data.live.Live mCurrHomeProgram;
    @Bindable
    protected java.lang.Boolean mIsPlaying;
    @Bindable
    protected com.zaltatro.efile.data.live.Category mCurrHomeCategory;
    @Bindable
    protected java.util.List mHomeProgramList;
    // views for binding
    @NonNull
    public final com.zaltatro.efile.controls.ijk.IjkVideoView homeLivIjkPlayer;
    @NonNull
    public final android.widget.RelativeLayout homeRlParentLiv;
    @NonNull
    public final android.widget.ImageView premiumPlayerStop;

    /**
     * The view references are assigned once here from the subclass's bindings array and stay fixed
     * for the binding's life.
     */
    protected ActivityQuranMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zaltatro.efile.controls.ijk.IjkVideoView homeLivIjkPlayer, android.widget.RelativeLayout homeRlParentLiv, android.widget.ImageView premiumPlayerStop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeLivIjkPlayer = homeLivIjkPlayer;
        this.homeRlParentLiv = homeRlParentLiv;
        this.premiumPlayerStop = premiumPlayerStop;
    }

    /**
     * @return The binding.
     */
    @NonNull
    public static ActivityQuranMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Each overload without a component argument forwards
        // DataBindingUtil.getDefaultComponent() to its twin, which inflates activity_quran_main
        // and casts the result to this type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static ActivityQuranMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityQuranMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaltatro.efile.R.layout.activity_quran_main, root, attachToRoot, bindingComponent);
    }
    /**
     * @return The binding.
     */
    @NonNull
    public static ActivityQuranMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static ActivityQuranMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used and nothing is attached, so the caller adds the returned root view
        // itself.
        return (ActivityQuranMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaltatro.efile.R.layout.activity_quran_main, null, false, bindingComponent);
    }
    /**
     * @return The binding.
     */
    public static ActivityQuranMainBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @return The binding.
     */
    @Deprecated
    public static ActivityQuranMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that already holds this layout rather than inflating a new one.
        return (ActivityQuranMainBinding)bind(bindingComponent, view, com.zaltatro.efile.R.layout.activity_quran_main);
    }
    /**
     * The implementation decides whether the new list reaches any view; the getter below returns
     * whatever was last stored, or null before any set.
     */
    public abstract void setHomeCateList(@Nullable java.util.List HomeCateList);
    @Nullable
    public java.util.List getHomeCateList() {
        return mHomeCateList;
    }

    public abstract void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram);
    @Nullable
    public com.zaltatro.efile.data.live.Live getCurrHomeProgram() {
        return mCurrHomeProgram;
    }

    /**
     * The annotation allows null; how a null flag maps to view state is left to the
     * implementation.
     */
    public abstract void setIsPlaying(@Nullable java.lang.Boolean IsPlaying);
    @Nullable
    public java.lang.Boolean getIsPlaying() {
        return mIsPlaying;
    }

    public abstract void setCurrHomeCategory(@Nullable com.zaltatro.efile.data.live.Category CurrHomeCategory);
    @Nullable
    public com.zaltatro.efile.data.live.Category getCurrHomeCategory() {
        return mCurrHomeCategory;
    }

    public abstract void setHomeProgramList(@Nullable java.util.List HomeProgramList);
    @Nullable
    public java.util.List getHomeProgramList() {
        return mHomeProgramList;
    }

}
