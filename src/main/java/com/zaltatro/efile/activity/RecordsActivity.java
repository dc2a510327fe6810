package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MemoryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 录制列表：播放器录下的文件（MemoryUtil.getRecordPath），最新的在前；点击全屏播放，返回键回到列表
 */
public class RecordsActivity extends BaseActivity {
    private static final String TAG = "RecordsActivity";

    private ListView lvRecord;
    private IjkVideoView recordPlayer;
    private final List<File> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        lvRecord = findViewById(R.id.record_list);
        recordPlayer = findViewById(R.id.record_player);
        lvRecord.setEmptyView(findViewById(R.id.record_empty));
        lvRecord.setOnItemClickListener((parent, view, position, id) -> playRecord(recordList.get(position)));
        initData();
    }

    private void initData() {
        recordList.clear();
        File[] files = new File(MemoryUtil.getRecordPath(this)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) recordList.add(file);
            }
        }
        Collections.sort(recordList, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : recordList) names.add(file.getName());
        LogsOut.v(TAG, "录制文件：" + names.size());
        lvRecord.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void playRecord(File file) {
        LogsOut.v(TAG, "播放录制：" + file);
        recordPlayer.setVisibility(View.VISIBLE);
        recordPlayer.setVideoPath(file.getAbsolutePath());
        recordPlayer.start();
        recordPlayer.requestFocus();
    }

    @Override
    public void onBackPressed() {
        if (recordPlayer.getVisibility() == View.VISIBLE) {
            recordPlayer.stopPlayback();
            recordPlayer.setVisibility(View.GONE);
            lvRecord.requestFocus();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        recordPlayer.stopPlayback();
        recordPlayer.release(true);
        super.onDestroy();
    }
}
