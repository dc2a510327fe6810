/*
 * Series home page: a category list that opens the on-demand screen and a recommendation grid that
 * plays the chosen item, handled the same way as the movie page but backed by series data and
 * HttpPostSeriesGet. onStart binds the cached series categories from SeparateS1Product or, when
 * the cache is empty, downloads them starting at URL index 0. httpPostSeriesGet is non-null only
 * while a download runs, which keeps requests from overlapping; success, failure and network error
 * each clear it, and a failure moves on to the next URL index while hasNextUrl allows.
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
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentSeriesBindingImpl;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 剧集模块：剧集分组（点击进入点播界面）和剧集推荐（点击播放），点击处理同电影模块
 */
public class FragmentSeries extends FragmentVodRec implements ISeriesGet {
    private static final String TAG = "FragmentSeries";
    private FragmentSeriesBindingImpl binding;
    private HttpPostSeriesGet httpPostSeriesGet = null;

    public FragmentSeries() {
        // Registers the series recommendation type with the base class.
        super(SeparateS1Product.REC_TYPE_SERIES);
    }

    public static FragmentSeries newInstance() {
        return new FragmentSeries();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false);
        binding.homeCategoryList.setOnItemClickListener((parent, view, position, id) ->
                openCategory(this, (Category) parent.getItemAtPosition(position)));
        binding.homeRecGrid.setOnItemClickListener((parent, view, position, id) ->
                openLive(this, (Live) parent.getItemAtPosition(position)));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SeparateS1Product.getmJsonSeriesData() == null) {
            startSeriesGet(0);
        } else {
            iSeriesGetSuccess();
        }
    }

    private void startSeriesGet(int indexUrl) {
        // Blocks a second download while one is in flight, for example when onStart runs twice.
        if (httpPostSeriesGet == null) {
            httpPostSeriesGet = new HttpPostSeriesGet(getContext(), new SeriesGetHandler(this));
            httpPostSeriesGet.toSeriesGetForPost(indexUrl);
        }
    }

    @Override
    void showRecList(List<Live> list) {
        if (binding != null) {
            binding.setReclist(list);
        }
    }

    @Override
    public void iSeriesGetSuccess() {
        // Cleared before binding so later loads are allowed.
        httpPostSeriesGet = null;
        if (binding != null) {
            binding.setCateList(SeparateS1Product.getSeriesCategoryList());
        }
    }

    @Override
    public void iSeriesGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "剧集分组下载失败:" + indexUrl + ";" + error);
        httpPostSeriesGet = null;
        // Example: a failure on index 2 requests index 3 when hasNextUrl(2) is true; otherwise
        // loading stops until a later onStart.
        if (hasNextUrl(indexUrl)) {
            startSeriesGet(indexUrl + 1);
        }
    }

    @Override
    public void iSeriesGetShowProgress(int progress, String text) {
    }

    @Override
    public void networkError() {
        super.networkError();
        // Clearing the field lets a later onStart start over from index 0 if the cache is still
        // empty.
        httpPostSeriesGet = null;
    }
}
