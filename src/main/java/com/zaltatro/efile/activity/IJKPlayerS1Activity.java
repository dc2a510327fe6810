/*
 * Plays live channels full screen and overlays two layers on the player: a channel list with
 * categories, channels and EPG, and a short-lived inforbar. The product id of the login info picks
 * the layout: the free product gets the quran layout, whose binding drives playback, and every
 * other product gets the live layout, whose IjkVideoView is given a stream URL directly. Every
 * channel change goes through play, which records the current channel and history and shows the
 * inforbar. Key presses, list clicks, unlock callbacks and EPG or list download callbacks all lead
 * back to play, showCategory or selectProgram. Pending EPG and list requests are kept in fields so
 * they can be cleared when replaced or when the activity ends.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.httppost.HttpPostQuranGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityQuranMainBinding;
import com.zaltatro.efile.databinding.DialogLiveInforbarBinding;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 全屏直播：播放当前节目，换台时显示 inforbar。OK 显示频道列表（分类、频道、节目单），上下键换台，
 * 点频道播放，点已开始的节目进入回看；MENU 打开跳过频道管理。
 * 免费产品用免费播放界面（activity_quran_main，播放 pathFree），MENU 下载古兰经列表。
 */
public class IJKPlayerS1Activity extends BaseActivity implements IEpgGet, ILiveGet, IMediaPlayer.OnErrorListener {
    private static final String TAG = "IJKPlayerS1Activity";
    /**
     * Compared with the login info's product id to pick the free layout and the MENU behaviour.
     */
    public static final int FREE_PRODUCT_ID = 913379;
    private IjkVideoView player;
    private ActivityQuranMainBinding freeBinding;
    private DialogLiveMainOklistBinding okList;
    private DialogLiveInforbarBinding inforbar;
    /**
     * Shared by showInforbar so the same instance can be removed and posted again on each channel
     * change.
     */
    private final Runnable hideInforbar = () -> inforbar.getRoot().setVisibility(View.GONE);
    /**
     * The channel on screen; it is null until the first successful play, and showOkList,
     * switchChannel, recording and onError all check for that.
     */
    private Live playingLive;
    private HttpPostEpgGet mHttpPostEpgGet;
    private HttpPostQuranGet mHttpPostQuranGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
        ViewGroup root;
        // The free layout takes the player and root from its generated binding; the live layout is
        // bound generically, so the player is looked up by id.
        if (info != null && info.getProductID() == FREE_PRODUCT_ID) {
            freeBinding = DataBindingUtil.setContentView(this, R.layout.activity_quran_main);
            player = freeBinding.homeLivIjkPlayer;
            root = freeBinding.homeRlParentLiv;
        } else {
            ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_live_main);
            root = (ViewGroup) binding.getRoot();
            player = root.findViewById(R.id.live_ijk_player);
        }
        player.setOnErrorListener(this);
        // Both overlays are inflated against the root so they get its layout params, and then
        // added on top of the player. The channel list starts hidden, and the inforbar stays
        // visible until the first play schedules its hide.
        okList = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_live_main_oklist, root, false);
        root.addView(okList.getRoot());
        okList.getRoot().setVisibility(View.GONE);
        inforbar = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_live_inforbar, root, false);
        root.addView(inforbar.getRoot());
        initOkListListener();
        // If no start channel exists at all, play returns at once and nothing plays.
        play(getStartLive());
    }

    /**
     * 当前节目，没有就用最近看过的，再没有就用第一个（电视模式也从它开始）
     */
    static Live getStartLive() {
        Live live = SeparateS1Product.getCurrLive();
        if (live == null) {
            live = SeparateS1Product.getLastHisLive();
        }
        return live == null ? SeparateS1Product.getFirstLive() : live;
    }

    private void play(Live live) {
        LogsOut.v(TAG, "播放:" + live);
        // A null channel changes nothing, so the previous playingLive and current live are kept.
        if (live == null) {
            return;
        }
        playingLive = live;
        SeparateS1Product.setCurrLive(live);
        DB_DAO.getInstance(this).addHis(live);
        showInforbar(live);
        // For the free layout only the binding variables change here and no path is set on the
        // player.
        if (freeBinding != null) {
            freeBinding.setIsPlaying(Boolean.TRUE);
            freeBinding.setCurrHomeProgram(live);
        } else {
            player.setVideoPath(SeparateS1Product.getPlayUrlByLive(live));
            player.start();
        }
    }

    /**
     * 换台时显示 inforbar（当前和下一个节目、进度），5 秒后隐藏；没有节目标题就下载
     */
    private void showInforbar(Live live) {
        inforbar.setCurrLive(live);
        inforbar.getRoot().setVisibility(View.VISIBLE);
        // Removing the pending hide first makes each channel change restart the full 5-second
        // window, instead of letting an earlier timer hide the bar too soon.
        inforbar.getRoot().removeCallbacks(hideInforbar);
        inforbar.getRoot().postDelayed(hideInforbar, 5000);
        // Titles are fetched only for EPG channels whose list is still null; the result comes back
        // through EpgGetHandler to this activity's IEpgGet callbacks.
        if (live.isEpg() && live.getEpgList() == null) {
            new HttpPostEpgTitle(this, new EpgGetHandler(this), live).toEpgTitleForPostV4(0);
        }
    }

    private void initOkListListener() {
        okList.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category cate = (Category) parent.getItemAtPosition(position);
                // Categories whose level is above 17 open the unlock dialog first; iUnlockSuccess
                // then shows them.
                if (cate.getLevel() > 17) {
                    showUnlockDialog(TYPE_UNLOCK_VOD_SHOWCATE, IJKPlayerS1Activity.this, cate);
                } else {
                    showCategory(cate);
                }
            }
        });
        okList.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playOrUnlock((Live) parent.getItemAtPosition(position));
            }
        });
        // Moving the selection on the channel list, not only clicking, loads that channel's EPG
        // into the list.
        okList.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectProgram((Live) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        okList.epgdateListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                okList.setCurrEpgDate(((EpgData) parent.getItemAtPosition(position)).getTime_date());
            }
        });
        okList.epgtimeListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the channel currently selected in the list, not the playing one, so a
                // programme can be opened for another channel.
                startPlayback(IJKPlayerS1Activity.this, okList.getCurrSelectProgram(), (EpgData) parent.getItemAtPosition(position));
            }
        });
    }

    /**
     * 加锁的频道先输入密码（iUnlockSuccess 再播放）
     */
    private void playOrUnlock(Live live) {
        // A locked channel leaves the list open until the password succeeds; iUnlockSuccess hides
        // it and plays.
        if (live.getIsLocked()) {
            showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, this, live);
        } else {
            hideOkList();
            play(live);
        }
    }

    private void showCategory(Category cate) {
        okList.setCurrHomeCategory(cate);
        okList.setHomeProgramList(SeparateS1Product.getLiveListByCategory(cate.getId()));
    }

    /**
     * 显示频道的节目单（没有就下载）
     */
    private void selectProgram(Live live) {
        // Each new selection resets the EPG date to today, and a null channel clears the selection
        // without any download.
        okList.setCurrSelectProgram(live);
        okList.setCurrEpgDate(TimeUtils.getCurrDate());
        if (live != null && live.getEpgInfo() == null) {
            // Only the latest selection's EPG request is kept; an older one is cleared so its late
            // reply is dropped.
            if (mHttpPostEpgGet != null) {
                mHttpPostEpgGet.clear();
            }
            mHttpPostEpgGet = new HttpPostEpgGet(this, new EpgGetHandler(this), live);
            mHttpPostEpgGet.toEpgGetForPostV4(0);
        }
    }

    /**
     * 已开始的节目进入回看，还没开始的预约或取消预约，由预约服务到时提醒（电视模式也用）
     */
    static void startPlayback(Activity activity, Live live, EpgData epgData) {
        if (live == null) {
            return;
        }
        // A programme that isn't yet in the playback window toggles its subscription: a subscribed
        // one is removed, otherwise it is added. The appointment service is then started and the
        // caller stays open.
        if (!SeparateS1Product.isPlaybackEpgDate(epgData)) {
            if (epgData.getIsSub()) {
                DB_DAO.getInstance(activity).deleteSubtime(epgData);
            } else {
                DB_DAO.getInstance(activity).addSub(epgData);
            }
            activity.startService(new Intent(activity, AppointmentService.class));
            return;
        }
        // Resets the progress on the EpgData before it reaches EpgActivity through the current
        // live, so playback starts from the beginning. The caller is then finished.
        epgData.setCurrPlaybackProgress(0);
        epgData.setMaxPlaybackProgress(0);
        live.setPlayingEpgData(epgData);
        SeparateS1Product.setCurrLive(live);
        activity.startActivity(new Intent(activity, EpgActivity.class));
        activity.finish();
    }

    private void showOkList() {
        // With nothing playing, the category is looked up with id 0; if no category is found, the
        // channel column keeps its earlier content.
        Category cate = SeparateS1Product.getLiveCategoryByID(playingLive == null ? 0 : playingLive.getCateid());
        // Configures the TV layout: no phone view, search or subscription list, and all three
        // columns shown.
        okList.setIsPhone(Boolean.FALSE);
        okList.setIsShowSearchView(Boolean.FALSE);
        okList.setIsShowSubList(Boolean.FALSE);
        okList.setIsShowCategoryList(Boolean.TRUE);
        okList.setIsShowChannelList(Boolean.TRUE);
        okList.setIsShowEpgList(Boolean.TRUE);
        okList.setHomeCateList(SeparateS1Product.getAllLiveCategoryList());
        okList.setCurrHomeProgram(playingLive);
        if (cate != null) {
            showCategory(cate);
        }
        // Called after showCategory so the playing channel is selected and its EPG is loaded in
        // its own category.
        selectProgram(playingLive);
        okList.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideOkList() {
        okList.getRoot().setVisibility(View.GONE);
    }

    /**
     * 同一分类里的下一个（step 1）或上一个（step -1）频道
     */
    private void switchChannel(int step) {
        if (playingLive == null) {
            return;
        }
        List<Live> list = SeparateS1Product.getLiveListByCategory(playingLive.getCateid());
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // A channel missing from its category list gives indexOf -1, which is treated as index 0.
        int index = Math.max(0, list.indexOf(playingLive));
        // Adding the list size keeps the index non-negative before the modulo. Example: size 5,
        // index 0, step -1 gives (0 - 1 + 5) % 5 = 4, which wraps to the last channel.
        playOrUnlock(list.get((index + step + list.size()) % list.size()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order matters here: BACK first closes an open list; RECORD works at any time; BACK while
        // recording asks for confirmation. OK, up/down and MENU act only when the list is hidden,
        // and everything else goes to the base class.
        boolean isShowList = okList.getRoot().getVisibility() == View.VISIBLE;
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowList) {
            hideOkList();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_RECORD) {
            recRecord(player, playingLive == null ? null : playingLive.getTitle());
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && doisRecord(player)) {
            showMySelfDialog(SELFDIALOG_TYPE_STOPRECORD, null);
            return true;
        }
        if (!isShowList) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                showOkList();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                switchChannel(keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                // On the free product MENU downloads the quran list, and liveGetSuccess then plays
                // its first entry. Otherwise MENU opens channel management with skip type 1.
                if (freeBinding != null) {
                    mHttpPostQuranGet = new HttpPostQuranGet(this, new LiveGetHandler(this));
                    mHttpPostQuranGet.toGetForPostV4(0);
                } else {
                    startActivity(new Intent(this, LivingProListManageActivity.class).putExtra("key_skip_type", 1));
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void selfDialogYesClick(int type) {
        if (type == SELFDIALOG_TYPE_STOPRECORD) {
            stopRecord(player);
        }
    }

    @Override
    public void iUnlockSuccess(int type, Object obj) {
        if (type == TYPE_UNLOCK_VOD_SHOWCATE && obj instanceof Category) {
            showCategory((Category) obj);
        } else if (type == TYPE_UNLOCK_LIV_PLAY && obj instanceof Live) {
            hideOkList();
            play((Live) obj);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled even when nothing is playing and no dialog is
        // shown.
        if (playingLive != null) {
            showErrorTipsDialog(this, playingLive.getId(), playingLive.getTitle(), extra + "");
        }
        return true;
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        mHttpPostEpgGet = null;
        // Assigns the same selection again so the bound EPG lists are evaluated again with the
        // downloaded data.
        okList.setCurrSelectProgram(okList.getCurrSelectProgram());
    }

    @Override
    public void epgGetFail(int indexUrl, int error) {
        mHttpPostEpgGet = null;
        LogsOut.v(TAG, "节目单下载失败:" + indexUrl + "," + error);
    }

    @Override
    public void networkError() {
        // A network error can belong to either request, so both references are dropped.
        super.networkError();
        MyLoadingDialog.dismiss();
        mHttpPostEpgGet = null;
        mHttpPostQuranGet = null;
    }

    @Override
    public void liveGetSuccess(boolean isNative) {
        // Clears the loading dialog, which liveGetShowProgress has been updating during the quran
        // list download.
        MyLoadingDialog.dismiss();
        mHttpPostQuranGet = null;
        play(SeparateS1Product.getFirstLive());
    }

    @Override
    public void liveGetFail(int indexUrl, int error) {
        MyLoadingDialog.dismiss();
        mHttpPostQuranGet = null;
        showErrorTipsDialog(this, "" + indexUrl, getString(R.string.playerror), "" + error);
    }

    @Override
    public void liveGetShowProgress(int progress, String text) {
        MyLoadingDialog.setMessage(progress, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending requests before the player is stopped and released, so no callback
        // reaches the released player or dead views.
        if (mHttpPostEpgGet != null) {
            mHttpPostEpgGet.clear();
        }
        if (mHttpPostQuranGet != null) {
            mHttpPostQuranGet.clear();
        }
        player.stopPlayback();
        player.release(true);
    }
}
