package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_tv_series: the series list of TV mode has the bound views of
 * fragment_tv_movie (slots 1 to 7) and the same variables, so it binds as that layout does. The
 * id-only views of the movie layout (the top bar) are absent and stay null.
 */
public class FragmentTvSeriesBindingImpl extends FragmentTvMovieBindingImpl {

    public FragmentTvSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
