package com.zaltatro.efile.controls.videorecord;

/**
 * 一条录像/观看记录，界面按列表持有（ProfileActivity.historyList）。
 */
public class VideoRecordBean {
}
