package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMovieBindingImpl;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 电影模块：电影分组（点击进入点播界面）和电影推荐（点击播放）
 */
public class FragmentMovie extends Fragment implements DtvMsgWhat, IRecGet, IMovieGet {
    private static final String TAG = "FragmentMovie";
    private FragmentMovieBindingImpl binding;
    private HttpPostRecGet httpPostRecGet = null;
    private HttpPostMovieGet httpPostMovieGet = null;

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
        if (SeparateS1Product.getmJsonMovieRecData() == null) {
            startRec(0);
        } else {
            iRecGetSuccess();
        }
        if (SeparateS1Product.getmJsonMovieData() == null) {
            startMovieGet(0);
        } else {
            iMovieGetSuccess();
        }
    }

    private void startRec(int indexUrl) {
        if (httpPostRecGet == null) {
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), SeparateS1Product.REC_TYPE_MOVIE);
            httpPostRecGet.toVodGetForPost(indexUrl);
        }
    }

    private void startMovieGet(int indexUrl) {
        if (httpPostMovieGet == null) {
            httpPostMovieGet = new HttpPostMovieGet(getContext(), new MovieGetHandler(this));
            httpPostMovieGet.toVodGetForPost(indexUrl);
        }
    }

    /**
     * 分组进入点播界面，和直播模块一样先保存当前分组
     */
    static void openCategory(Fragment fragment, Category category) {
        if (category == null || ((BaseActivity) fragment.getActivity()).checkNoCode()) {
            return;
        }
        SeparateS1Product.setCurrCategory(category);
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), VodAndSerialsActivity.class);
        FragmentChannel.safedkStartActivity(fragment, intent);
    }

    /**
     * 推荐节目直接播放，加锁的先解锁（解锁码 8 由 HomeS1Activity 打开播放器）
     */
    static void openLive(Fragment fragment, Live live) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (live == null || activity.checkNoCode()) {
            return;
        }
        if (live.getIsLocked()) {
            activity.showUnlockDialog(8, activity, live);
            return;
        }
        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), PremiumVodPlayerActivity.class);
        FragmentChannel.safedkStartActivity(fragment, intent);
    }

    static boolean hasNextUrl(int indexUrl) {
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
        return urls != null && indexUrl + 1 < urls.length;
    }

    @Override
    public void iRecGetSuccess() {
        httpPostRecGet = null;
        if (binding != null && SeparateS1Product.getmJsonMovieRecData() != null) {
            binding.setReclist(SeparateS1Product.getmJsonMovieRecData().getList());
        }
    }

    @Override
    public void iRecGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "电影推荐下载失败:" + indexUrl + ";" + error);
        httpPostRecGet = null;
        if (hasNextUrl(indexUrl)) {
            startRec(indexUrl + 1);
        }
    }

    @Override
    public void iRecGetShowProgress(int progress, String text) {
    }

    @Override
    public void iMovieGetSuccess() {
        httpPostMovieGet = null;
        if (binding != null) {
            binding.setCateList(SeparateS1Product.getMoveCategoryList());
        }
    }

    @Override
    public void iMovieGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "电影分组下载失败:" + indexUrl + ";" + error);
        httpPostMovieGet = null;
        if (hasNextUrl(indexUrl)) {
            startMovieGet(indexUrl + 1);
        }
    }

    @Override
    public void iMovieGetShowProgress(int progress, String text) {
    }

    @Override
    public void networkError() {
        httpPostRecGet = null;
        httpPostMovieGet = null;
    }
}
