/*
 * Base for the vod home-page tabs. On start it shows the recommendations cached for its recType,
 * or downloads them from the vod server addresses in the login info, moving to the next address
 * when a download fails. The fragment is its own IRecGet callback, wrapped in a RecGetHandler. Its
 * callbacks clear httpPostRecGet, which lets startRec run again. Subclasses only render the list.
 * The static helpers store the chosen category or item in SeparateS1Product before starting a
 * screen.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 点播首页模块（电影、剧集、儿童）共用：下载推荐（失败时换下一个点播地址），
 * 分组进入点播界面，推荐节目直接播放
 */
abstract class FragmentVodRec extends Fragment implements DtvMsgWhat, IRecGet {
    private final int recType;
    /**
     * Non-null while a request is in flight. startRec does nothing then, so a repeated onStart
     * does not start a second download.
     */
    private HttpPostRecGet httpPostRecGet = null;

    /**
     * @param recType 推荐类型 SeparateS1Product.REC_TYPE_*
     */
    FragmentVodRec(int recType) {
        this.recType = recType;
    }

    /**
     * 显示下载好的推荐
     */
    abstract void showRecList(List<Live> list);

    @Override
    public void onStart() {
        super.onStart();
        // Recommendations are cached per type in SeparateS1Product, so when the fragment starts
        // again it shows them at once instead of downloading.
        if (SeparateS1Product.getRec(recType) == null) {
            startRec(0);
        } else {
            iRecGetSuccess();
        }
    }

    private void startRec(int indexUrl) {
        if (httpPostRecGet == null) {
            LogsOut.v(getClass().getSimpleName(), "开始获取推荐" + recType + ":" + indexUrl);
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), recType);
            // indexUrl picks the vod server address for this attempt; 0 is the first.
            httpPostRecGet.toVodGetForPost(indexUrl);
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
        // A locked item goes to the unlock dialog instead and is not stored as currLive here.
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
        // Example: with three vod addresses, indexes 0 and 1 have a next one and index 2 does not,
        // so retries stop after the last address.
        return urls != null && indexUrl + 1 < urls.length;
    }

    @Override
    public void iRecGetSuccess() {
        httpPostRecGet = null;
        JsonRecAll recData = SeparateS1Product.getRec(recType);
        if (recData != null) {
            showRecList(recData.getList());
        }
    }

    @Override
    public void iRecGetFail(int indexUrl, int error) {
        LogsOut.v(getClass().getSimpleName(), "推荐下载失败:" + indexUrl + ";" + error);
        httpPostRecGet = null;
        // Failure at index i starts index i+1. When no address is left, nothing is shown.
        if (hasNextUrl(indexUrl)) {
            startRec(indexUrl + 1);
        }
    }

    @Override
    public void iRecGetShowProgress(int progress, String text) {
    }

    @Override
    public void networkError() {
        // Only the in-flight marker is reset and no other address is tried, so the next onStart
        // without cached data starts again from index 0.
        httpPostRecGet = null;
    }
}
