/*
 * Plays a past programme entry of a live channel in the layout's player and acts as the host
 * callback for the info bar, menu and EPG-list fragments. Player callbacks copy the player's
 * position and duration into the playing EpgData, and the info bar reads those values back. Remote
 * keys and touch gestures pick the next or previous entry, open one of the overlays, or adjust
 * volume and brightness. The bound Live, its playing entry and the isSeekingByUser flag are the
 * state these paths share. Leaving the screen stores the Live in SeparateS1Product, starts a live
 * player activity and finishes this one.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentEpgList;
import com.zaltatro.efile.activity.fragments.FragmentEpgMenu;
import com.zaltatro.efile.activity.fragments.FragmentPlaybackInforbar;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IEpgMenu;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveEpgBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;
import com.safedk.android.utils.Logger;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class EpgActivity extends BaseActivity implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener, IEpgMenu, ILiveEpgList, IPlaybackInforbar {
    private static final String TAG = "EpgActivity";
    /**
     * Holds the layout views, including premiumPlayer, and the bound variables currLive,
     * programList and isPlaying that nearly every callback reads.
     */
    private ActivityLiveEpgBinding binding;
    /**
     * Set by the info bar through iSetInforbarIsSeeking while the user drags, so onBufferingUpdate
     * stops overwriting the dragged progress with the player's position.
     */
    boolean isSeekingByUser = false;
    /**
     * Fed by onTouchEvent; this activity is registered as both its gesture and double-tap
     * listener.
     */
    GestureDetector gestureDetector;
    /**
     * Whole-number part of scroll_total; both are reset in onDown and after each volume or
     * brightness step fires.
     */
    private int scroll_start = 0;
    private float scroll_total = 0;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be bound before initIjkListener, because listener registration reads
        // binding.premiumPlayer.
        binding = DataBindingUtil.setContentView(EpgActivity.this, R.layout.activity_live_epg);
        gestureDetector = new GestureDetector(this, this);

        initIjkListener();

        // With no current Live, setup stops here: listeners are registered but programList and
        // isPlaying stay unset.
        Live live = SeparateS1Product.getCurrLive();
        binding.setCurrLive(live);

        LogsOut.v(TAG, "传进来的节目:" + live);
        if (live == null) {
            return;
        }
        // Channels of the same category; FragmentEpgList reads this list back through
        // iGetEpgListLiveList.
        List<Live> list = SeparateS1Product.getLiveListByCategory(live.getCateid());
        binding.setProgramList(list);

        LogsOut.v(TAG, "传进来的节目列表:" + (list == null ? "null" : "" + list.size()));
        // Missing EPG data is only logged; key up/down and onCompletion check for it themselves.
        if (live.getEpgInfo() == null) {
            LogsOut.v(TAG, "没有epg数据");
        }

        // isPlaying is set only when a playing entry already exists; otherwise the bound value is
        // left unset.
        if (live.getPlayingEpgData() != null) {
            binding.setIsPlaying(Boolean.TRUE);
        }

    }

    /**
     * Registers this activity for the six player callbacks that keep the playing entry's progress
     * and the dialogs in step with playback.
     */
    private void initIjkListener() {
        if (binding.premiumPlayer != null) {
            //设置准备监听
            binding.premiumPlayer.setOnPreparedListener(this);
            //设置播放信息监听
            binding.premiumPlayer.setOnInfoListener(this);
            //设置拖动完成监听
            binding.premiumPlayer.setOnSeekCompleteListener(this);
            //设置缓冲更新监听
            binding.premiumPlayer.setOnBufferingUpdateListener(this);
            //播放异常
            binding.premiumPlayer.setOnErrorListener(this);
            //播放完成
            binding.premiumPlayer.setOnCompletionListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overlay dialogs are dismissed before the player is stopped, so none of them outlives the
        // activity.
        TimerTitleDialog.dismiss(this);
        SpeedProgressDialog.dismiss(this);
        onIJKStop();
    }

    /**
     * Always pauses first, then either fully stops and releases the player or, when background
     * play is enabled, moves it to the background instead.
     */
    private void onIJKStop() {
        binding.premiumPlayer.pause();
        //释放播放器
        if (!binding.premiumPlayer.isBackgroundPlayEnabled()) {
            binding.premiumPlayer.stopPlayback();
            binding.premiumPlayer.release(true);
            binding.premiumPlayer.stopBackgroundPlay();
        } else {
            binding.premiumPlayer.enterBackground();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {//播放完成后切到下一个可回看的节目
        LogsOut.v(TAG, "onCompletion()");
        EpgInfo epgInfo = binding.getCurrLive().getEpgInfo();
        if (epgInfo != null) {
            EpgData playingEpgData = binding.getCurrLive().getPlayingEpgData();//当前播放的epg
            if (playingEpgData == null) {
                return;
            }
            List<EpgData> epgList = epgInfo.getData();
            if (ListUtil.isEmpty(epgList)) return;
            int index = 0;//当前播放的下一个节目索引

            for (int i = 0; i < epgList.size(); i++) {
                if (epgList.get(i).getStart() == playingEpgData.getStart()) {
                    index = i;
                    break;
                }
            }

            index = index + 1;

            if (index < epgList.size() && index >= 0) {
            } else {
                index = 0;
            }

            EpgData epgData = epgList.get(index);
            // Switches only when SeparateS1Product accepts the entry for playback; otherwise
            // nothing changes after completion.
            if (SeparateS1Product.isPlaybackEpgDate(epgData)) {
                // Progress and maximum are reset so the info bar does not show the previous
                // entry's position.
                epgData.setCurrPlaybackProgress(0);
                epgData.setMaxPlaybackProgress(0);
                binding.getCurrLive().setPlayingEpgData(epgData);

                // Found by the same tag that every showNow call here uses, so only an info bar
                // already on screen is refreshed.
                FragmentPlaybackInforbar inforbar = (FragmentPlaybackInforbar) getSupportFragmentManager().findFragmentByTag(FragmentPlaybackInforbar.class.getSimpleName());
                if (inforbar != null && inforbar.isVisible()) {
                    inforbar.initView();
                }
            }
        }
    }

    @Override
    public void iSetInforbarIsSeeking(boolean is) {
        isSeekingByUser = is;
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (!isSeekingByUser && binding != null) {
            //更新回放时使用
            if (binding.getCurrLive() != null && binding.getCurrLive().getPlayingEpgData() != null) {
                binding.getCurrLive().getPlayingEpgData().setCurrPlaybackProgress(mp.getCurrentPosition());
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onError(),what=" + what + ";extra=" + extra);
        NoFocusProgressDialog.dismiss();
        if (binding.getCurrLive() != null && binding.getCurrLive().getPlayingEpgData() != null) {
            showErrorTipsDialog(this, binding.getCurrLive().getPlayingEpgData().getTime_start(), binding.getCurrLive().getPlayingEpgData().getTitle(), extra + "");
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onInfo(),what=" + what + ";extra=" + extra);

        //更新回放时使用
        if (binding != null && binding.getCurrLive() != null && binding.getCurrLive().getPlayingEpgData() != null) {
            binding.getCurrLive().getPlayingEpgData().setMaxPlaybackProgress(mp.getDuration());
        }


        if (NoFocusProgressDialog.isShow()) {//无焦点
            NoFocusProgressDialog.setMessage("", getNetSpeed(binding.premiumPlayer));
        }

        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                LogsOut.v(TAG, "MEDIA_ERROR_SERVER_DIED :");
                break;
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                LogsOut.v(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK :");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://第一帧视频已成功播放
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                NoFocusProgressDialog.dismiss();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                // Shows a speed dialog with the player's current speed, formatted with 1000 as its
                // second argument and offset by the y10 and x100 dimensions.
                SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.premiumPlayer.getSpeed(), 1000), getResources().getDimensionPixelOffset(R.dimen.y10), getResources().getDimensionPixelOffset(R.dimen.x100));
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                // Buffering end closes both the speed dialog and the loading dialog.
                SpeedProgressDialog.dismiss(this);
                NoFocusProgressDialog.dismiss();
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                LogsOut.v(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                LogsOut.v(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogsOut.v(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogsOut.v(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                LogsOut.v(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                LogsOut.v(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            default:
                return false;
        }
        return false;
    }


    @Override
    public void onPrepared(final IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()");
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        LogsOut.v(TAG, "onSeekComplete():" + mp.getCurrentPosition());
        mp.start();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        return gestureDetector.onTouchEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FragmentEpgMenu fragmentEpgMenu;

        // Each showNow creates a fresh fragment under the class-name tag.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            FragmentPlaybackInforbar inforbar = new FragmentPlaybackInforbar(this);
            inforbar.showNow(getSupportFragmentManager(), FragmentPlaybackInforbar.class.getSimpleName());
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is ignored when Contant.isPlayTv() is true.
            if (!Contant.isPlayTv()) {
                fragmentEpgMenu = new FragmentEpgMenu(this);//中间菜单
                fragmentEpgMenu.showNow(getSupportFragmentManager(), FragmentEpgMenu.class.getSimpleName());
            }

        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            //7: 退出回看的确认对话框
            showMySelfDialog(7, null);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {//EPG顶层
            // Moves to the next entry and wraps to the first. Example: with 3 entries and entry 2
            // playing, 2 + 1 = 3, so entry 0 is passed on.
            EpgInfo epgInfo = binding.getCurrLive() == null ? null : binding.getCurrLive().getEpgInfo();
            if (epgInfo != null) {
                List<EpgData> epgList = epgInfo.getData();
                if (ListUtil.isEmpty(epgList)) {//没有epg数据
                    return super.onKeyDown(keyCode, event);
                }

                EpgData playingEpgData = binding.getCurrLive().getPlayingEpgData();//当前播放的epg
                if (playingEpgData == null) {
                    return super.onKeyDown(keyCode, event);
                }

                int index = 0;//当前播放的下一个节目索引
                for (int i = 0; i < epgList.size(); i++) {
                    if (epgList.get(i).getStart() == playingEpgData.getStart()) {
                        index = i;
                        break;
                    }
                }

                index = index + 1;

                if (index < epgList.size() && index >= 0) {
                } else {
                    index = 0;
                }

                // iInforbarKeyUp switches only if the entry is accepted for playback.
                iInforbarKeyUp(epgList.get(index));
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {//EPG底层
            // Moves to the previous entry and wraps to the last. Example: with 4 entries and entry
            // 0 playing, 0 - 1 = -1, so entry 3 is passed on.
            EpgInfo epgInfo = binding.getCurrLive() == null ? null : binding.getCurrLive().getEpgInfo();
            if (epgInfo != null) {
                List<EpgData> epgList = epgInfo.getData();
                if (ListUtil.isEmpty(epgList)) {//没有epg数据
                    return super.onKeyDown(keyCode, event);
                }

                EpgData playingEpgData = binding.getCurrLive().getPlayingEpgData();//当前播放的epg
                if (playingEpgData == null) {
                    return super.onKeyDown(keyCode, event);
                }

                int index = 0;//当前播放的上一个节目索引

                for (int i = 0; i < epgList.size(); i++) {
                    if (epgList.get(i).getStart() == playingEpgData.getStart()) {
                        index = i;
                        break;
                    }
                }

                index = index - 1;

                if (index < 0) {
                    index = epgList.size() - 1;
                }

                iInforbarKeyDown(epgList.get(index));
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            FragmentPlaybackInforbar inforbar = new FragmentPlaybackInforbar(this);
            inforbar.showNow(getSupportFragmentManager(), FragmentPlaybackInforbar.class.getSimpleName());
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            FragmentPlaybackInforbar inforbar = new FragmentPlaybackInforbar(this);
            inforbar.showNow(getSupportFragmentManager(), FragmentPlaybackInforbar.class.getSimpleName());
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        LogsOut.v(TAG, "手势->快速滑动->onFling(),velocityX->" + v + ";velocityY=" + v1);
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        LogsOut.v(TAG, "手势->onDown()");
        // Each new gesture starts its scroll accumulation from zero.
        scroll_total = scroll_start = 0;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        LogsOut.v(TAG, "手势->onLongPress()");
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        LogsOut.v(TAG, "手势->onScroll()->distanceX=" + distanceX + ";distanceY=" + distanceY + ";x=" + motionEvent.getX() + ";y=" + motionEvent.getY());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            int screenHeight = outMetrics.heightPixels;

            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screenWidth + ";x=" + motionEvent.getX() + ";y=" + motionEvent.getY() + ";x2=" + motionEvent1.getX() + ";y2=" + motionEvent1.getY());

            // Compares the starting point of the gesture. Example: on a 1080-pixel-high screen,
            // gestures beginning at y ≤ 216 are ignored.
            if (motionEvent.getY() > screenHeight * 0.2) {//只处理屏幕顶部20%以下的滑动

                LogsOut.v(TAG, "手势:scroll_start=" + scroll_start);

                // The side is picked from where the gesture began, not where the finger is now.
                if (motionEvent.getX() > screenWidth / 2) {//右半屏调音量，左半屏调亮度
                    // scroll_total keeps the fractional sum and scroll_start holds its whole part.
                    // The action fires only once the total goes past
                    // ±10, such as at 11. The total is then passed on and reset.
                    scroll_start = (int) (scroll_total += distanceY);
                    if (scroll_start > 10 || scroll_start < -10) {
                        // Receives the accumulated value, such as 11 or -12, so the step size
                        // follows the distance scrolled.
                        setStreamVolume(scroll_start);
                        scroll_total = scroll_start = 0;
                    }
                } else {
                    scroll_start = (int) (scroll_total += distanceY);
                    if (scroll_start > 10 || scroll_start < -10) {
                        setBrightness(scroll_start);
                        scroll_total = scroll_start = 0;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
        LogsOut.v(TAG, "手势->onShowPress()");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        LogsOut.v(TAG, "手势->onSingleTapUp()");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screenWidth);

            if (motionEvent.getX() > screenWidth / 2) {
                FragmentEpgMenu fragmentEpgMenu = new FragmentEpgMenu(this);//中间菜单
                fragmentEpgMenu.showNow(getSupportFragmentManager(), FragmentEpgMenu.class.getSimpleName());
            } else {
                FragmentPlaybackInforbar inforbar = new FragmentPlaybackInforbar(this);
                inforbar.showNow(getSupportFragmentManager(), FragmentPlaybackInforbar.class.getSimpleName());
            }
        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        //直播
        SeparateS1Product.setCurrLive(binding.getCurrLive());

        Intent intent = new Intent();
        intent.setClass(this, IJKPlayerS1Activity.class);
        safedkStartActivity(this, intent);
        finish();

        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void selfDialogYesClick(int type) {
        if (type == 7) {
            //直播
            SeparateS1Product.setCurrLive(binding.getCurrLive());

            Intent intent;
            if (Contant.isPlayTv()) {
                intent = new Intent();
                intent.setClass(this, TVPlayActivity.class);
            } else {
                intent = new Intent();
                intent.setClass(this, IJKPlayerS1Activity.class);
            }
            safedkStartActivity(this, intent);
            finish();
        }
    }

    @Override
    public Live iGetEpgMenuLive() {
        return binding.getCurrLive();
    }

    @Override
    public void iSetEpgMenuAudioLanguage(int position) {
        setAudioSwitch(binding.premiumPlayer, position);
    }

    @Override
    public void iSetEpgMenuSubtitle(int position) {
        setSubtitle(binding.premiumPlayer, position);
    }

    @Override
    public int iGetEpgMenuAudioLanguageIndex() {
        return getCurrAudioIndex(binding.premiumPlayer);
    }

    @Override
    public int iGetEpgMenuSubtitleIndex() {
        return getCurrSubtitleIndex(binding.premiumPlayer);
    }

    @Override
    public int iGetEpgMenuScreenRatioIndex() {
        int index = binding.premiumPlayer.getCurrAspectRatio();
        switch (index) {
            case 4:
                index = 2;
                break;
            case 5:
                index = 3;
                break;
            case 3:
                index = 0;
                break;
            default:
                index = 1;
                break;
        }
        return index;
    }

    @Override
    public List<String> iGetEpgMenuSubtitleList() {
        return getSubtitles(binding.premiumPlayer);
    }

    @Override
    public List<String> iGetEpgMenuAudioLanguageList() {
        return getAudioLanguages(binding.premiumPlayer);
    }

    @Override
    public void iClickEpgMenuScreenFull() {
        setScreenRate(binding.premiumPlayer, 0);
    }

    @Override
    public void iClickEpgMenuScreen43() {
        setScreenRate(binding.premiumPlayer, 3);
    }

    @Override
    public void iClickEpgMenuScreen169() {
        setScreenRate(binding.premiumPlayer, 2);
    }

    @Override
    public void iClickEpgMenuFeedback() {showFeedBackDialog();}

    @Override
    public void iClickEpgMenuSleep() {

    }

    @Override
    public void iClickEpgMenuSpeedTest() {
        Intent intent = new Intent();
        intent.setClass(this, SpeedTestActivity.class);
        safedkStartActivity(this, intent);
    }

    @Override
    public void iClickEpgMenuEpgItem(EpgData epgData) {
        epgData.setCurrPlaybackProgress(0);
        epgData.setMaxPlaybackProgress(0);
        binding.getCurrLive().setPlayingEpgData(epgData);
    }

    @Override
    public void iClickEpgMenuEpgShow() {
        new FragmentEpgList(this).showNow(getSupportFragmentManager(), FragmentEpgList.class.getSimpleName());
    }

    @Override
    public Live iGetEpgListCurrLive() {
        return binding.getCurrLive();
    }

    @Override
    public void iClickEpgListLiveEpgList(Live live) {
        //回看点击
        LogsOut.v(TAG, "点击了某个回看:" + live);
        if (live != null) {
            binding.setCurrLive(live);
        }
    }

    @Override
    public void iClickEpgListLiveList(Live live, List<Live> programList) {
        //直播
        LogsOut.v(TAG, "点击了某个节目");
        SeparateS1Product.setCurrLive(live);

        Intent intent = new Intent();
        intent.setClass(this, IJKPlayerS1Activity.class);
        safedkStartActivity(this, intent);
        finish();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getProgramList();
    }

    @Override
    public void iSetInforbarSeekTo(EpgData epgData) {
        LogsOut.v(TAG, "拖动进度条：" + epgData.getCurrPlaybackProgress());
        LogsOut.v(TAG, "拖动进度条2：" + binding.premiumPlayer.getDuration());
        LogsOut.v(TAG, "拖动进度条3：" + binding.premiumPlayer.getCurrentPosition());
        binding.premiumPlayer.seekTo((int) epgData.getCurrPlaybackProgress());
    }

    @Override
    public void iSetInforbarEpgPause() {
        LogsOut.v(TAG, "播放或暂停:");
        if (binding != null) {
            if (binding.premiumPlayer.isPlaying()) {
                binding.setIsPlaying(Boolean.FALSE);
                binding.premiumPlayer.pause();
            } else {
                binding.setIsPlaying(Boolean.TRUE);
                binding.premiumPlayer.start();
            }
        }
    }

    @Override
    public Live iGetInforbarLive() {
        return binding.getCurrLive();
    }

    @Override
    public void iInforbarKeyUp(EpgData data) {
        if (SeparateS1Product.isPlaybackEpgDate(data)) {
            data.setCurrPlaybackProgress(0);
            data.setMaxPlaybackProgress(0);
            binding.getCurrLive().setPlayingEpgData(data);
        }
    }

    @Override
    public void iInforbarKeyDown(EpgData data) {
        if (SeparateS1Product.isPlaybackEpgDate(data)) {
            data.setCurrPlaybackProgress(0);
            data.setMaxPlaybackProgress(0);
            binding.getCurrLive().setPlayingEpgData(data);
        }
    }

    @Override
    public void iInforbarKeyMenu() {
        new FragmentEpgMenu(this).showNow(getSupportFragmentManager(), FragmentEpgMenu.class.getSimpleName());
    }

    /**
     * Logs a fixed marker, then starts the activity; a null intent is ignored after the log.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }
}
