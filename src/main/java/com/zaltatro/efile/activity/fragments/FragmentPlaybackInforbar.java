/*
 * Bottom bar shown during replay that displays the playing program with a seek bar and drives
 * playback through the IPlaybackInforbar host from remote keys. OK or Enter toggles pause, left
 * and right seek by a fixed step, up and down jump to the next or previous entry in the channel's
 * guide, and MENU closes the bar and opens the host's menu. Every key press and seek-bar release
 * restarts a five-second timer whose task dismisses the bar; the timer is armed in onStart and
 * cancelled in onDestroyView. The host's seeking flag is raised before a seek and lowered
 * afterwards by seekTo.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 回看信息条：节目、进度条。OK 暂停/播放，左右键快退/快进，上下键切换节目，MENU 打开菜单，无操作 5 秒后隐藏
 */
public class FragmentPlaybackInforbar extends DialogFragment {
    private static final String TAG = "FragmentPlaybackInforbar";
    /**
     * Milliseconds without input before hideTask runs.
     */
    private static final int HIDE_TIME = 5000;
    /**
     * Amount added to or taken from getCurrPlaybackProgress on each left or right press.
     */
    private static final int SEEK_STEP = 30 * 1000;
    private DialogPlaybackInforbarBinding binding;
    private IPlaybackInforbar iPlaybackInforbar;
    /**
     * Handler bound to the thread that creates the fragment, so hideTask runs there.
     */
    private final Handler mHandler = new Handler();
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // State-loss-tolerant dismiss because the timer can fire after the activity has saved
            // its state.
            dismissAllowingStateLoss();
        }
    };

    /**
     * Empty constructor for framework recreation; the host is then taken from the activity.
     */
    public FragmentPlaybackInforbar() {
    }

    public FragmentPlaybackInforbar(IPlaybackInforbar iPlaybackInforbar) {
        this.iPlaybackInforbar = iPlaybackInforbar;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_playback_inforbar, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (iPlaybackInforbar == null && getActivity() instanceof IPlaybackInforbar) {
            iPlaybackInforbar = (IPlaybackInforbar) getActivity();
        }
        initView();
        binding.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The hide timer is paused while dragging so the bar cannot close mid-drag.
                mHandler.removeCallbacks(hideTask);
                iPlaybackInforbar.iSetInforbarIsSeeking(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release; intermediate progress changes are ignored.
                seekTo(seekBar.getProgress());
                mHandler.postDelayed(hideTask, HIDE_TIME);
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only key-down events are handled, and keys onKeyDown returns false for, such as
                // BACK, fall through to the dialog's default handling.
                return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // No dimming, so the video behind stays fully visible while the bar sits full-width at the
        // bottom.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        // Arms the auto-hide timer each time the dialog becomes visible.
        mHandler.postDelayed(hideTask, HIDE_TIME);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending hide so it cannot run after the view is gone.
        mHandler.removeCallbacks(hideTask);
    }

    /**
     * 显示当前回看的节目
     */
    public void initView() {
        binding.setCurrLive(iPlaybackInforbar.iGetInforbarLive());
    }

    private boolean onKeyDown(int keyCode) {
        // Any key, handled or not, restarts the five-second countdown.
        mHandler.removeCallbacks(hideTask);
        mHandler.postDelayed(hideTask, HIDE_TIME);
        Live live = iPlaybackInforbar.iGetInforbarLive();
        EpgData playing = live == null ? null : live.getPlayingEpgData();
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                iPlaybackInforbar.iSetInforbarEpgPause();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (playing != null) {
                    iPlaybackInforbar.iSetInforbarIsSeeking(true);
                    // Clamped at zero: progress 10 000 with LEFT gives max(0, -20 000) = 0;
                    // progress 10 000 with RIGHT gives 40 000.
                    seekTo((int) Math.max(0, playing.getCurrPlaybackProgress() + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -SEEK_STEP : SEEK_STEP)));
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // UP asks for the following guide entry (step 1), DOWN for the preceding one (step
                // -1).
                EpgData data = getNeighbour(live, playing, keyCode == KeyEvent.KEYCODE_DPAD_UP ? 1 : -1);
                if (data != null) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        iPlaybackInforbar.iInforbarKeyUp(data);
                    } else {
                        iPlaybackInforbar.iInforbarKeyDown(data);
                    }
                    // Rebinds the live after the host has switched programs.
                    initView();
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                // The bar closes before the host opens its menu.
                dismissAllowingStateLoss();
                iPlaybackInforbar.iInforbarKeyMenu();
                return true;
        }
        return false;
    }

    private void seekTo(int progress) {
        Live live = iPlaybackInforbar.iGetInforbarLive();
        if (live != null && live.getPlayingEpgData() != null) {
            // Progress is written into the playing program, and the host seeks using that object.
            live.getPlayingEpgData().setCurrPlaybackProgress(progress);
            iPlaybackInforbar.iSetInforbarSeekTo(live.getPlayingEpgData());
        }
        // Runs even without a playing program, so a drag or key press never leaves the seeking
        // flag set.
        iPlaybackInforbar.iSetInforbarIsSeeking(false);
    }

    /**
     * 正在回看节目的下一个（step 1）或上一个（step -1），首尾相接
     */
    private EpgData getNeighbour(Live live, EpgData playing, int step) {
        if (live == null || playing == null || live.getEpgInfo() == null) {
            return null;
        }
        List<EpgData> list = live.getEpgInfo().getData();
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        // The playing program is matched by start time; if no entry matches, the search falls back
        // to index 0.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStart() == playing.getStart()) {
                index = i;
                break;
            }
        }
        LogsOut.v(TAG, "切换节目:" + index + "," + step);
        // Adding the size keeps the value non-negative before the modulo. Example with five
        // entries: index 0 and step -1 give (0-1+5)%5 = 4; index 4 and step 1 give 0.
        return list.get((index + step + list.size()) % list.size());
    }
}
