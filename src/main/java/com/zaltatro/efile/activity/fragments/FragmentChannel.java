/*
 * Drives the live-TV home tab: a category strip, a program list for the chosen category, an
 * embedded IJK preview player and a second video view that loops a fixed packaged resource.
 * initView picks the program to show and fills the data-binding lists, then setCurrHomeProgram
 * records it and asks for its EPG. The lifecycle callbacks and setUserVisibleHint start playback,
 * stop it or schedule a delayed restart through playerHandler. Player errors and completions retry
 * each program once, tracked by lastErrorLive, and each onStart requests recommendations with at
 * most one retry, guarded by httpPostRecGet and recRetried.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.safedk.android.utils.Logger;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the listener for all six IJK player callbacks, for EPG and recommendation request
 * results, and for unlock dialogs, so the results of those requests come back into this fragment.
 */
public class FragmentChannel extends Fragment implements DtvMsgWhat,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener,
        IEpgGet, IDialogListener , IRecGet {
    private static final String TAG = "FragmentChannel";
    /**
     * Set in onCreateView and used by nearly every method, so none of them may run before the view
     * is inflated.
     */
    public FragmentHomeChannelBinding binding;

    /**
     * Both constants are dimension resource ids, not pixels; each use turns them into pixel
     * offsets with getDimensionPixelOffset to place the speed dialog.
     */
    private static final int X_Speed = R.dimen.y70;
    private static final int Y_Speed = R.dimen.x230;


    /**
     * Written by the category list's selection listener and read by its key listener, which moves
     * the selection one step from this index.
     */
    private int mCurCateSelectIndex;//分类的高亮

    private int mCurChannelSelectIndex;//节目的高亮

    /**
     * Starts true, so onResume begins playback unless setUserVisibleHint(false) has already run.
     */
    private boolean isVisibleToUser = true;

    public FragmentChannel() {
    }

    /**
     * Wires every list, key, touch and player listener; it dereferences binding throughout and
     * expects the host activity to be a BaseActivity, and for some keys a HomeS1Activity.
     */
    private void initListener() {
        //设置点击事件
        binding.homeLivLeftListCate.setOnItemClickListener((parent, view, position, id) -> {
            Category category = (Category) parent.getItemAtPosition(position);
            if (category != null) {
                // Categories with a level above 17 are not opened directly; the unlock dialog gets
                // code 1 and the category, and iUnlockSuccess with what == 1 then applies the same
                // two binding updates as the else branch.
                if (category.getLevel() > 17) {
                    ((BaseActivity) getActivity()).showUnlockDialog(1, this, category);
                } else {
                    binding.setCurrHomeCategory(category);
                    binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(category.getId()));
                }
            }
        });

        binding.homeLivLeftListCate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCurCateSelectIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.homeLivLeftListCate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left and right move the selection by one and are consumed even at either end, so
                // focus cannot leave the strip sideways; with 5 categories and index 4, RIGHT
                // tests 4 < 4, does not move, and still returns true.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只关心按下的事件
                    if (binding != null) {
                        if (binding.getHomeCateList() != null) {
                            int maxSize = binding.getHomeCateList().size();
                            LogsOut.v(TAG,"onKey mCurCateSelectIndex："+mCurCateSelectIndex);
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                if (mCurCateSelectIndex > 0) {
                                    binding.homeLivLeftListCate.setSelection(mCurCateSelectIndex - 1);
                                }
                                return true;
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                if (mCurCateSelectIndex < maxSize - 1) {
                                    binding.homeLivLeftListCate.setSelection(mCurCateSelectIndex + 1);
                                }
                                return true;
                            }else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                // This cast requires the host to be a HomeS1Activity; focus moves
                                // to that activity's top list.
                                HomeS1Activity activity= ((HomeS1Activity) requireActivity());
                                activity.binding.homTopCustomList.requestFocus();
                                return true;
                            }
                        }
                    }
                }
                // Down and every other key fall through to the list's default handling.
                return false;
            }
        });

        //节目点击事件
        binding.homeLivLeftListChannel.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击事件：" + position);
                // If checkNoCode returns true the click does nothing at all.
                if (((BaseActivity) getActivity()).checkNoCode()) return;
                Live live = (Live) parent.getItemAtPosition(position);
                // Compared by reference: a second click on the program already showing opens full
                // screen, a locked program opens the unlock dialog with code 3, and any other
                // program becomes current.
                if (live == binding.getCurrHomeProgram()) {
                    //跳转IJK播放器界面全屏播放
                    startFullPlay();
                } else if (needUnlock(live)) {
                    ((BaseActivity) getActivity()).showUnlockDialog(3, FragmentChannel.this, live);
                } else {
                    setCurrHomeProgram(live);
                }
            }
        });

        binding.homeLivLeftListChannel.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "长按事件");
                binding.homeLivLeftListCate.bringToFront();
                // The category list is raised and focused at the current category's own index, not
                // at the last selected position.
                binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                binding.homeLivLeftListCate.requestFocus();
                return true;
            }
        });

        binding.homeLivLeftListChannel.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                mCurChannelSelectIndex = position;
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });

        binding.homeLivLeftListChannel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只关心按下的事件
                    // MENU, and UP while the first program is selected, both fall through to
                    // focusing the category list; any other key returns false and keeps default
                    // movement, e.g. UP with index 2 selected.
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        binding.homeLivLeftListCate.bringToFront();
                    } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || mCurChannelSelectIndex != 0) {
                        return false;
                    }
                    binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                    binding.homeLivLeftListCate.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // All six player callbacks point at this fragment, so onInfo, onError and onCompletion
        // below run for the preview player.
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);//缓冲信息 码率，频率
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);//实时获取缓冲百分比
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
        // A click and a touch down both open full screen after the same checkNoCode guard.
        binding.homeLivIjkPlayer.setOnClickListener((v) -> {
            if (((BaseActivity) getActivity()).checkNoCode()) return;
            //跳转IJK播放器界面全屏播放
            startFullPlay();
        });
        // Full screen opens on touch down, which then consumes the touch.
        binding.homeLivIjkPlayer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (((BaseActivity) getActivity()).checkNoCode()) return false;
                //跳转IJK播放器界面全屏播放
                startFullPlay();
                return true;
            }
            return false;
        });

        // UP from the player jumps focus to the current category and is consumed even when no
        // category is set.
        binding.homeLivIjkPlayer.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (binding.getCurrHomeCategory() != null) {
                        binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                        binding.homeLivLeftListCate.requestFocus();
                    }
                    return true;
                }
            }
            return false;
        });

        // The second video view plays a fixed android.resource URI built from the package name;
        // its error handler sets that same URI again and returns true to mark the error handled,
        // and its completion handler restarts the player, so the clip loops.
        binding.setUrlPlay("android.resource://" + getActivity().getPackageName() + "/2131755012");
        binding.homeLivVvPlayer.setOnErrorListener((mp, what, extra) ->
        {
            LogsOut.v(TAG, "播放出错");
            binding.setUrlPlay("android.resource://" + getActivity().getPackageName() + "/2131755012");
            return true;
        });
        binding.homeLivVvPlayer.setOnCompletionListener(mp -> {
            LogsOut.v(TAG, "播放完成");
            mp.start();
        });
        // The container click only runs checkNoCode; nothing else happens on it.
        binding.homeLivPlayerRl.setOnClickListener(v -> {
            LogsOut.v(TAG, "点击事件");
            if (((BaseActivity) getActivity()).checkNoCode()) return;
        });

    }

    /**
     * Chooses the program in this order: the handed-in program if it passes the premium check,
     * then the last program from history, then the first program of the first category when the
     * choice is still null or is adult. E.g. a history program with isAdult true is replaced by
     * getFirstLive().
     */
    private void initView() {
        LogsOut.v(TAG, "显示数据");
        JsonLiveAll jsonLive = SeparateS1Product.getmJsonData();
        if (jsonLive != null) {
            //当前节目
            Live conditionLive = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG, "播放跳进来的节目:" + conditionLive);
            if (conditionLive != null) {
                // The handed-in object is replaced by whatever getLiveByLiveId returns for its id,
                // so a null result drops it.
                conditionLive = SeparateS1Product.getLiveByLiveId(conditionLive.getId());
            }
            //获取播放的节目---默认的
            Live currLive = null;
            // The handed-in program is kept only when StringUtils.equalsIgnoreCase passes for "premiumLive" and its type.
            if (conditionLive != null && StringUtils.equalsIgnoreCase("premiumLive", conditionLive.getType())) {
                currLive = conditionLive;
            }
            //获取历史节目数据
            if (currLive == null) {
                //获取最后一次播放的节目
                LogsOut.v(TAG, "播放历史记录最后一个节目");
                currLive = SeparateS1Product.getLastHisLive();
            }
            if (currLive == null || currLive.getIsAdult()) {
                //获取第一个分组的第一个节目
                LogsOut.v(TAG, "播放第一个分组的第一个节目");
                currLive = SeparateS1Product.getFirstLive();
            }

            if (currLive != null) {//播放数据
                LogsOut.v(TAG, "指定节目跳进来");

                //设置分组信息
                List<Category> cateList = SeparateS1Product.getAllLiveCategoryList();
                // The lists are rebuilt only when the category list differs by equals, so a
                // repeated initView with unchanged categories keeps the current category and
                // program list; if several Categorys share the program's cateid, the last one
                // wins.
                if (binding.getHomeCateList() == null || !binding.getHomeCateList().equals(cateList)) {
                    binding.setHomeCateList(cateList);
                    //设置当前分组节目列表
                    List<Categorys> categoryses = jsonLive.getList();
                    if (!ListUtil.isEmpty(categoryses)) {
                        for (Categorys categorys : categoryses) {
                            if (currLive.getCateid() == categorys.getId()) {
                                binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                                binding.setHomeProgramList(categorys.getList());
                            }
                        }
                    }
                }
                //设置节目数据--自动播放
                setCurrHomeProgram(currLive);
            } else {
                LogsOut.v(TAG, "找不到节目");
            }

        } else {//显示无
            LogsOut.v(TAG, "没有直播数据:" + SeparateS1Product.getToken());
            // With no live data, the second video view is reset to the fixed resource, and only
            // while it is visible.
            if (binding != null && binding.homeLivVvPlayer != null) {
                if (binding.homeLivVvPlayer.getVisibility() == View.VISIBLE) {
                    binding.setUrlPlay("android.resource://" + getActivity().getPackageName() + "/2131755012");
                }
            }


        }
    }

    /**
     * The result is just the program's lock flag.
     */
    private boolean needUnlock(Live curChannel) {
        //节目是否加锁
        if (curChannel.getIsLocked()) {
            return true;
        }
        return false;
    }

    public static FragmentChannel newInstance() {
        return new FragmentChannel();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_channel, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // binding already exists here because onCreateView runs first; initView fills the lists
        // and then initListener attaches the handlers.
        initView();
        initListener();
        BusUtils.register(this);
    }

    /**
     * Returns a filter matching the two action strings below.
     */
    protected IntentFilter makeFilter() {
        // 定义intent-filter
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");//epg数据
        filter.addAction("com.zaltatro.Appointment");
        return filter;
    }

    /**
     * Flag 1 finishes the host activity; any other value asks HomeS1Activity for dialog code 4,
     * and an exception such as a failed cast is only printed.
     */
    public void onBackPressed(int flag) {
        LogsOut.v(TAG, "onBackPressed");
        MyTipsDialog.dismiss();
        try {
            if (flag == 1) {//直接退出app
                requireActivity().finish();
            } else {
                ((HomeS1Activity) getActivity()).showMySelfDialog(4, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible:" + isVisible());
        //获取直播推荐
        recRetried = false;
        startRec(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        // Uses the flag kept by setUserVisibleHint: visible starts playback at once, hidden stops
        // and releases the player.
        if (isAdded()) {
            if (isVisibleToUser) {
                startPlay();
            } else {
                stopHttpPostAndPlay(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Only the dialogs are closed here; the player is stopped later in onStop.
        MyTipsDialog.dismiss();
        SpeedProgressDialog.dismiss(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        // true makes stopHttpPostAndPlay also stop or background the player, not just cancel the
        // pending restart.
        stopHttpPostAndPlay(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with BusUtils.register(this) in onActivityCreated.
        BusUtils.unregister(this);
        LogsOut.v(TAG, "onDestroy()");
        // Releases the player unless background play is enabled, in which case it is only moved to
        // the background; this is the same branch stopHttpPostAndPlay uses.
        if (binding != null && binding.homeLivIjkPlayer != null) {
            if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                binding.homeLivIjkPlayer.stopPlayback();
                binding.homeLivIjkPlayer.release(true);
                binding.homeLivIjkPlayer.stopBackgroundPlay();
            } else {
                binding.homeLivIjkPlayer.enterBackground();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");

    }

    /**
     * The binding always receives the program, even null. Only non-adult programs go to the
     * history database and the static current program and category, which is why initView's
     * history fallback never returns a program saved from here as adult. The speed dialog timer is
     * shown in every case.
     */
    private void setCurrHomeProgram(Live currHomeProgram) {
        binding.setCurrHomeProgram(currHomeProgram);
        if (currHomeProgram != null) {
            if (!currHomeProgram.getIsAdult()) {
                LogsOut.v(TAG, "保存非成人节目:" + currHomeProgram);
                //保存历史记录到数据库中
                DB_DAO.getInstance(getContext()).addHis(currHomeProgram);
                //保存当前正在播放的节目到静态变量中
                SeparateS1Product.setCurrLive(currHomeProgram);
                SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
            }
            //获取节目的epg信息
            startEpgGet(0);
        }
        SpeedProgressDialog.showTimer(getContext(), binding.homeLivIjkPlayer, getResources().getDimensionPixelOffset(X_Speed), getResources().getDimensionPixelOffset(Y_Speed));
    }

    /**
     * Holds at most one pending delayed restart; each new schedule and each stop clears the old
     * one first.
     */
    private Handler playerHandler;

    /**
     * Cancels any earlier schedule, then checks after 3000 ms whether the player is idle and, if
     * so, reruns initView; two calls within 3 s leave only the second check.
     */
    public void startPlayByHandler() {
        LogsOut.v(TAG, "startPlayByHandler()");
        try {
            if (playerHandler != null) {
                playerHandler.removeCallbacksAndMessages(null);
                playerHandler = null;
            }
            playerHandler = new Handler();
            playerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding != null && binding.homeLivIjkPlayer != null) {
                        if (!binding.homeLivIjkPlayer.isPlaying()) {
                            binding.homeLivIjkPlayer.setToStopPlay(false);
                            //重新初始化 并重新启动播放
                            initView();
                        }
                    }

                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same idle check and initView as the delayed version, but run immediately.
     */
    public void startPlay() {
        LogsOut.v(TAG, "startPlay()");
        try {
            if (binding != null && binding.homeLivIjkPlayer != null) {
                if (!binding.homeLivIjkPlayer.isPlaying()) {
                    binding.homeLivIjkPlayer.setToStopPlay(false);
                    //重新初始化 并重新启动播放
                    initView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With flag false only dialogs and the pending restart are cleared; with true the player is
     * also marked stopped before it is stopped and released, or backgrounded when background play
     * is enabled.
     */
    public void stopHttpPostAndPlay(boolean flag) {
        LogsOut.i(TAG,"###stopHttpPostAndPlay###,"+flag);
        MyTipsDialog.dismiss();
        SpeedProgressDialog.dismiss(getActivity());
        //停止更新playerHandler
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        if (flag) {
        if (binding != null && binding.homeLivIjkPlayer != null) {
            binding.homeLivIjkPlayer.setToStopPlay(true);
            if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                LogsOut.v(TAG, "停止播放");
                binding.homeLivIjkPlayer.stopPlayback();
                binding.homeLivIjkPlayer.release(true);
                binding.homeLivIjkPlayer.stopBackgroundPlay();
            } else {
                binding.homeLivIjkPlayer.enterBackground();
            }
        }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The speed text is refreshed only while the dialog is already showing; this callback
        // never opens it.
        if(SpeedProgressDialog.isShow()) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        Log.i(TAG, "onSeekComplete");
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()------->");
    }

    /**
     * Every info event refreshes the speed text; buffering start opens the dialog, and rendering
     * start or buffering end closes it. Returning false leaves the event unhandled.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG,"onInfo->what="+what+";extra="+extra+";"+binding.homeLivIjkPlayer.getSpeed());
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            SpeedProgressDialog.show(getContext(), InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000), getResources().getDimensionPixelOffset(X_Speed), getResources().getDimensionPixelOffset(Y_Speed));
        } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
            SpeedProgressDialog.dismiss(getActivity());
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            SpeedProgressDialog.dismiss(getActivity());
        }
        return false;
    }

    /**
     * Retries once per program: if the ended source contains the program id and this program is
     * not lastErrorLive, it is recorded and set on the binding again. E.g. program A ends with
     * lastErrorLive null, so A is retried; when A ends again it equals lastErrorLive and nothing
     * happens.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "播放完成");
        Live live = binding.getCurrHomeProgram();
        if (live != null) {
            if (lastErrorLive == null || !live.equals(lastErrorLive)) {
                if (mp.getDataSource().contains(live.getId())) {
                    lastErrorLive = live;
                    binding.setCurrHomeProgram(live);
                    LogsOut.v(TAG, "onCompletion()：播放完成重试一次");
                    return;
                }
            }
        }
    }

    /**
     * Shared by onCompletion and onError, and assigned only in those two retries, so a program
     * gets one retry until another program's retry replaces it.
     */
    private Live lastErrorLive;

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.v(TAG, "onError," + "extra=" + extra + ";what=" + what+";source="+mp.getDataSource());
        try {
            Live live = binding.getCurrHomeProgram();
            if (live != null) {
                if (lastErrorLive == null || !live.equals(lastErrorLive)) {
                    // Only what == -10000 on a source containing the program id is retried, and
                    // returning early also skips the error dialog and the relogin check.
                    if (what == -10000) {
                        if (mp.getDataSource().contains(live.getId())) {
                            lastErrorLive = live;
                            binding.setCurrHomeProgram(live);
                            LogsOut.v(TAG, "onError()：播放出错重试一次");
                            return false;
                        }
                    }
                }
                //检测地址是否一致
                String playUrl = SeparateS1Product.getPlayUrlById(live.getId());
                // The error dialog appears only when StringUtils.equalsIgnoreCase passes for the program's current play
                // URL and the player's source.
                if (StringUtils.equalsIgnoreCase(playUrl, mp.getDataSource())) {
                    // The default message formats the generic playerror text with extra; the
                    // switch overrides it for the listed codes, and any other code keeps the
                    // default.
                    String message = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                    LogsOut.v(TAG, "播放出错----------------");
                    HomeS1Activity homeActivity = (HomeS1Activity) getActivity();
                    switch (extra) {
                        case 400:
                            message = getText(R.string.player_error_400) + ",code:" + extra;
                            break;
                        case 464:
                            message = getText(R.string.player_error_464) + ",code:" + extra;
                            break;
                        case 466:
                            message = getText(R.string.player_error_466) + ",code:" + extra;
                            break;
                        case 433:
                            message = getString(R.string.player_error_433);
                            // Outside an Etv launch, code 433 shows its own dialog titled with
                            // toggle_player and the code in hex form, then returns before the tips
                            // dialog.
                            if (!Contant.isEtvLaunch()) {
                                DialogMsg msg = new DialogMsg();
                                msg.setIcon(R.drawable.error);
                                msg.setTitle(getString(R.string.toggle_player));
                                msg.setMessage(message);
                                msg.setMessageCode("0x" + extra);
                                homeActivity.showMySelfDialog(0, msg);
                                return false;
                            }
                            break;
                        case 434:
                            message = getText(R.string.player_error_434) + ",code:" + extra;
                            break;
                        case 460:
                            message = getText(R.string.player_error_460) + ",code:" + extra;
                            break;
                        case 461:
                            message = getText(R.string.player_error_461) + ",code:" + extra;
                            break;
                        case 462:
                            message = getText(R.string.player_error_462) + ",code:" + extra;
                            break;
                        case 468:
                            message = getText(R.string.player_error_468) + ",code:" + extra;
                            break;
                        case 469:
                            message = getText(R.string.player_error_469) + ",code:" + extra;
                            break;
                        case 470:
                            message = getText(R.string.player_error_470) + ",code:" + extra;
                            break;
                        case 471:
                            message = getText(R.string.player_error_471) + ",code:" + extra;
                            break;
                        case 501:
                            message = getText(R.string.player_error_501) + ",code:" + extra;
                            break;
                    }
                    // The channel number shown is one-based: indexNative 0 is shown as "1".
                    homeActivity.showErrorTipsDialog(homeActivity, String.valueOf(live.getIndexNative() + 1), live.getTitle(), message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These codes trigger a new login even when the dialog branch was skipped or threw, but
        // not after the early returns above.
        if (extra == 460 || extra == 461 || extra == 462 || extra == 464 || extra == 466 || extra == 469) {
            //重新登录
            Activity activity = getActivity();
            if (activity != null && !activity.isDestroyed()) {
                if (activity instanceof HomeS1Activity) {
                    HomeS1Activity homeActivity = (HomeS1Activity) activity;
                    homeActivity.startLogin(0, homeActivity.getAccountInfo());
                }
            }
        }
        return false;
    }


    /**
     * The list is replaced only when it is non-empty and its first program belongs to the current
     * category; the other programs' categories are not checked.
     */
    public void updateLive(List<Live> liveList) {
        LogsOut.v(TAG, "保活之更新节目列表");
        if (liveList != null && liveList.size() > 0) {
            Category category = binding.getCurrHomeCategory();
            if (category != null && category.getId() == liveList.get(0).getCateid()) {
                //设置当前分组的节目列表
                binding.setHomeProgramList(liveList);
            }
        }
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "epg数据下载成功");
    }

    @Override
    public void epgGetFail(int code, int error) {
        LogsOut.v(TAG, "epg数据下载失败");
    }

    @Override
    public void iUnlockSuccess(int what, Object obj) {
        LogsOut.v(TAG, "解锁成功：" + what);
        // The what codes match the showUnlockDialog calls: 3 carries a Live, 1 a Category, and 11
        // flips adult visibility and reloads the category list.
        if (what == 3) {
            setCurrHomeProgram((Live) obj);
        } else if (what == 11) {
            //切换成人分组显示
            boolean isShow = SeparateS1Product.getIsShowAdult();
            if (isShow) {
                SeparateS1Product.setIsShowAdult(false);
            } else {
                SeparateS1Product.setIsShowAdult(true);
            }
            List<Category> cateList = SeparateS1Product.getAllLiveCategoryList();
            binding.setHomeCateList(cateList);
        } else if (what == 1) {
            binding.setCurrHomeCategory((Category) obj);
            binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(((Category) obj).getId()));
        }
    }

    @Override
    public void iSelectDialog(int which, Object obj, Object obj2) {

    }

    @Override
    public void iFinishTimerTile(Object data) {

    }

    @Override
    public void iClickDateTimeOk(Object data, long millMax) {

    }

    @Override
    public void iStartNetSet() {

    }

    /**
     * Hiding closes the dialogs and stops the player at once; showing waits 3 s through
     * startPlayByHandler before restarting.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
            SpeedProgressDialog.dismiss(getActivity());
            if (binding != null && binding.homeLivIjkPlayer != null) {
                //暂停播放
                LogsOut.v(TAG, "暂停播放");
                stopHttpPostAndPlay(true);
            }
        } else {
            startPlayByHandler();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    /**
     * Non-null while a recommendation request is outstanding; success, failure and networkError
     * clear it so startRec can send again.
     */
    HttpPostRecGet httpPostRecGet=null;

    private boolean recRetried = false;

    /**
     * Sends only when no recommendation data is loaded, no request is outstanding and a token is
     * present.
     */
    private void startRec(int count) {
        if (SeparateS1Product.getmJsonLiveRecData() == null && httpPostRecGet == null && !StringUtils.isEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG, "开始获取推荐" + count + ";");
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 4);
            httpPostRecGet.toVodGetForPost(count);
        }
    }


    /**
     * Clearing the field lets a later startRec send again if the data is still missing.
     */
    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG, "直播推荐下载成功");
        httpPostRecGet = null;
    }

    @Override
    public void iRecGetFail(int code, int error) {
        LogsOut.v(TAG, "直播推荐下载失败:" + code + ";" + error);
        httpPostRecGet = null;
        // A failure whose code is not 1 starts one more request with count 1 per start, as long
        // as the guards in startRec still allow it.
        if (code != 1 && !recRetried) {
            recRetried = true;
            //获取推荐失败，重试
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int percent, String text) {
        LogsOut.v(TAG, "直播推荐下载:" + percent);
    }

    /**
     * 跳转IJK播放器界面
     */
    public void startFullPlay() {
        LogsOut.v(TAG, "开始全屏播放");
        SeparateS1Product.setCurrLive(binding.getCurrHomeProgram());
        Intent intent = new Intent();
        intent.setClass(getContext(), IJKPlayerS1Activity.class);
        safedkStartActivity(this, intent);
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity from the fragment.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Expects the host to be a HomeS1Activity; clearing httpPostRecGet lets the next startRec try
     * again.
     */
    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        HomeS1Activity activity = (HomeS1Activity) getActivity();
        activity.showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
        httpPostRecGet = null;
    }

    /**
     * Sends a request only when the current program reports EPG data; error is passed through to
     * toEpgTitleForPostV4, and the results return to epgGetSuccess or epgGetFail, which only log.
     */
    public void startEpgGet(int error) {
        LogsOut.v(TAG, "开始获取epg数据：" + error);
        if (binding.getCurrHomeProgram() != null && binding.getCurrHomeProgram().isEpg()) {
            HttpPostEpgTitle httpPostTitle = new HttpPostEpgTitle(getContext(), new EpgGetHandler(this), binding.getCurrHomeProgram());
            httpPostTitle.toEpgTitleForPostV4(error);
        }
    }
}
