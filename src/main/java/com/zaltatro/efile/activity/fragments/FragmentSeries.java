package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentSeriesBindingImpl;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 剧集模块：剧集分组（点击进入点播界面）和剧集推荐（点击播放），点击处理同电影模块
 */
public class FragmentSeries extends Fragment implements DtvMsgWhat, IRecGet, ISeriesGet {
    private static final String TAG = "FragmentSeries";
    private FragmentSeriesBindingImpl binding;
    private HttpPostRecGet httpPostRecGet = null;
    private HttpPostSeriesGet httpPostSeriesGet = null;

    public static FragmentSeries newInstance() {
        return new FragmentSeries();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false);
        binding.homeCategoryList.setOnItemClickListener((parent, view, position, id) ->
                FragmentMovie.openCategory(this, (Category) parent.getItemAtPosition(position)));
        binding.homeRecGrid.setOnItemClickListener((parent, view, position, id) ->
                FragmentMovie.openLive(this, (Live) parent.getItemAtPosition(position)));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SeparateS1Product.getmJsonSeriesRecData() == null) {
            startRec(0);
        } else {
            iRecGetSuccess();
        }
        if (SeparateS1Product.getmJsonSeriesData() == null) {
            startSeriesGet(0);
        } else {
            iSeriesGetSuccess();
        }
    }

    private void startRec(int indexUrl) {
        if (httpPostRecGet == null) {
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), SeparateS1Product.REC_TYPE_SERIES);
            httpPostRecGet.toVodGetForPost(indexUrl);
        }
    }

    private void startSeriesGet(int indexUrl) {
        if (httpPostSeriesGet == null) {
            httpPostSeriesGet = new HttpPostSeriesGet(getContext(), new SeriesGetHandler(this));
            httpPostSeriesGet.toSeriesGetForPost(indexUrl);
        }
    }

    @Override
    public void iRecGetSuccess() {
        httpPostRecGet = null;
        if (binding != null && SeparateS1Product.getmJsonSeriesRecData() != null) {
            binding.setReclist(SeparateS1Product.getmJsonSeriesRecData().getList());
        }
    }

    @Override
    public void iRecGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "剧集推荐下载失败:" + indexUrl + ";" + error);
        httpPostRecGet = null;
        if (FragmentMovie.hasNextUrl(indexUrl)) {
            startRec(indexUrl + 1);
        }
    }

    @Override
    public void iRecGetShowProgress(int progress, String text) {
    }

    @Override
    public void iSeriesGetSuccess() {
        httpPostSeriesGet = null;
        if (binding != null) {
            binding.setCateList(SeparateS1Product.getSeriesCategoryList());
        }
    }

    @Override
    public void iSeriesGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "剧集分组下载失败:" + indexUrl + ";" + error);
        httpPostSeriesGet = null;
        if (FragmentMovie.hasNextUrl(indexUrl)) {
            startSeriesGet(indexUrl + 1);
        }
    }

    @Override
    public void iSeriesGetShowProgress(int progress, String text) {
    }

    @Override
    public void networkError() {
        httpPostRecGet = null;
        httpPostSeriesGet = null;
    }
}
