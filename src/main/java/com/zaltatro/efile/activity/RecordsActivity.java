/*
 * Lists the recorded video files found in the record directory, newest first, and lets the user
 * play one, delete one or delete them all. The list overlay and the info bar are both added on top
 * of the player in the same parent, and only one of them is visible at a time. The info bar's
 * visibility is the state onBackPressed checks to decide between going back to the list and
 * leaving the screen. While a recording plays, a main-thread runnable copies position and duration
 * into the info bar's detail once per second, until back or destroy removes it.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.DialogRecordInforbarBinding;
import com.zaltatro.efile.databinding.DialogRecordlistBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MemoryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 录制列表：播放器录下的文件（MemoryUtil.getRecordPath），最新的在前（dialog_recordlist）；
 * 点击一条选播放、删除或全部删除；播放时显示信息栏（dialog_record_inforbar），返回键回到列表
 */
public class RecordsActivity extends BaseActivity {
    private static final String TAG = "RecordsActivity";

    private IjkVideoView recordPlayer;
    private DialogRecordlistBinding recordlist;
    private DialogRecordInforbarBinding inforbar;
    /**
     * Bound to the main looper so the ticker runs on the UI thread, where the player and the
     * bindings are read.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 每秒把播放进度交给信息栏
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Reads the MovieDetailEp that playRecord attached to the Live bound to the info bar,
            // so the ticker is only posted after playRecord has set that detail.
            MovieDetailEp ep = inforbar.getDetail().getPlayingMovieDetailEp();
            ep.setCurrPlaybackProgress(recordPlayer.getCurrentPosition());
            ep.setMaxPlaybackProgress(recordPlayer.getDuration());
            // Reposts itself, so it runs every 1000 ms until onBackPressed or onDestroy removes
            // it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        recordPlayer = findViewById(R.id.record_player);
        // The overlays are inflated without attaching, then added to the player's parent; being
        // added after the player, they are drawn above it.
        ViewGroup root = (ViewGroup) recordPlayer.getParent();
        recordlist = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_recordlist, root, false);
        inforbar = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_record_inforbar, root, false);
        root.addView(recordlist.getRoot());
        root.addView(inforbar.getRoot());
        // The screen starts in list mode with the info bar hidden.
        inforbar.getRoot().setVisibility(View.GONE);
        // The empty view is shown whenever the list has no entries, for example when the record
        // directory holds no files.
        recordlist.recordList.setEmptyView(recordlist.recordEmpty);
        recordlist.recordList.setOnItemClickListener((parent, view, position, id) ->
                showSelectDialog(TYPE_DIALOG_RECORDLIST, this, parent.getItemAtPosition(position)));
        initData();
    }

    private void initData() {
        // The filter keeps regular files only; listFiles returns null when the path is not a
        // readable directory, and that case becomes an empty array below.
        File[] files = new File(MemoryUtil.getRecordPath(this)).listFiles(File::isFile);
        if (files == null) {
            files = new File[0];
        }
        // Comparing b before a sorts by descending modification time: a file modified at 2000
        // comes before one modified at 1000.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<Live> list = new ArrayList<>();
        for (File file : files) {
            Live live = new Live();
            live.setTitle(file.getName());
            // The absolute path is kept in pathFree, which playback and deletion read back.
            live.setPathFree(file.getAbsolutePath());
            list.add(live);
        }
        LogsOut.v(TAG, "录制文件：" + list.size());
        // Rebinding replaces the whole list, so calling this again after a deletion drops the
        // removed files from view.
        recordlist.setList(list);
    }

    /**
     * 录像的选项（sort_record）：播放、删除、全部删除
     */
    @Override
    public void iSelectDialog(int type, Object item, Object record) {
        // Maps the chosen option text to its index in sort_record: index 0 plays, index 1 deletes
        // only this record, and any other index deletes every listed file.
        int which = Arrays.asList(getResources().getStringArray(R.array.sort_record)).indexOf(item);
        if (which == 0) {
            playRecord((Live) record);
            return;
        }
        // Delete all uses the list bound by the last initData, i.e. the files found at the last
        // scan.
        List<Live> deleted = which == 1 ? Collections.singletonList((Live) record) : recordlist.getList();
        for (Live live : deleted) {
            new File(live.getPathFree()).delete();
        }
        // The rescan shows whatever files remain on disk after the deletions.
        initData();
    }

    private void playRecord(Live live) {
        LogsOut.v(TAG, "播放录制：" + live.getPathFree());
        // A fresh MovieDetailEp per playback means progress from an earlier recording is not
        // carried over.
        live.setPlayingMovieDetailEp(new MovieDetailEp());
        recordlist.setDetail(live);
        inforbar.setDetail(live);
        recordlist.getRoot().setVisibility(View.GONE);
        inforbar.getRoot().setVisibility(View.VISIBLE);
        recordPlayer.setVideoPath(live.getPathFree());
        recordPlayer.start();
        // Focus moves to the player because the list that held it is now hidden.
        recordPlayer.requestFocus();
        handler.post(ticker);
    }

    @Override
    public void onBackPressed() {
        if (inforbar.getRoot().getVisibility() == View.VISIBLE) {
            // The ticker is removed before playback stops, so it no longer polls a stopped player.
            handler.removeCallbacks(ticker);
            recordPlayer.stopPlayback();
            inforbar.getRoot().setVisibility(View.GONE);
            recordlist.getRoot().setVisibility(View.VISIBLE);
            recordlist.recordList.requestFocus();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Same order as onBackPressed: stop the ticker, then stop the player and release it.
        handler.removeCallbacks(ticker);
        recordPlayer.stopPlayback();
        recordPlayer.release(true);
        super.onDestroy();
    }
}
