/*
 * Movie home page: a category list that opens the on-demand screen and a recommendation grid that
 * plays the chosen item. Categories come from the movie data cached in SeparateS1Product; when
 * that cache is empty, onStart fetches it through HttpPostMovieGet and moves to the next URL index
 * after each failure while hasNextUrl allows. The httpPostMovieGet field marks a request in flight
 * and is cleared by the success, failure and network-error callbacks.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMovieBindingImpl;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 电影模块：电影分组（点击进入点播界面）和电影推荐（点击播放）
 */
public class FragmentMovie extends FragmentVodRec implements IMovieGet {
    private static final String TAG = "FragmentMovie";
    private FragmentMovieBindingImpl binding;
    /**
     * Non-null only while a download is running.
     */
    private HttpPostMovieGet httpPostMovieGet = null;

    public FragmentMovie() {
        super(SeparateS1Product.REC_TYPE_MOVIE);
    }

    public static FragmentMovie newInstance() {
        return new FragmentMovie();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie, container, false);
        binding.homeCategoryList.setOnItemClickListener((parent, view, position, id) ->
                openCategory(this, (Category) parent.getItemAtPosition(position)));
        binding.homeRecGrid.setOnItemClickListener((parent, view, position, id) ->
                openLive(this, (Live) parent.getItemAtPosition(position)));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cached data is bound at once by reusing the success callback, with no request.
        if (SeparateS1Product.getmJsonMovieData() == null) {
            startMovieGet(0);
        } else {
            iMovieGetSuccess();
        }
    }

    private void startMovieGet(int indexUrl) {
        // A request already running makes this a no-op, so repeated onStart calls do not start a
        // second download.
        if (httpPostMovieGet == null) {
            httpPostMovieGet = new HttpPostMovieGet(getContext(), new MovieGetHandler(this));
            httpPostMovieGet.toVodGetForPost(indexUrl);
        }
    }

    @Override
    void showRecList(List<Live> list) {
        if (binding != null) {
            binding.setReclist(list);
        }
    }

    @Override
    public void iMovieGetSuccess() {
        // Cleared first so a later onStart or retry can start a new request.
        httpPostMovieGet = null;
        if (binding != null) {
            binding.setCateList(SeparateS1Product.getMoveCategoryList());
        }
    }

    @Override
    public void iMovieGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "电影分组下载失败:" + indexUrl + ";" + error);
        httpPostMovieGet = null;
        // Example: a failure at index 0 retries index 1; when no URL follows, the categories stay
        // unbound until a later onStart.
        if (hasNextUrl(indexUrl)) {
            startMovieGet(indexUrl + 1);
        }
    }

    @Override
    public void iMovieGetShowProgress(int progress, String text) {
    }

    @Override
    public void networkError() {
        super.networkError();
        // Dropping the request here lets a later onStart with an empty cache start again from
        // index 0.
        httpPostMovieGet = null;
    }
}
