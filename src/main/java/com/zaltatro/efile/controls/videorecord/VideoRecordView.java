/*
 * UI callback for the record list: reports the index of a deleted record so that one position can
 * refresh.
 */
package com.zaltatro.efile.controls.videorecord;

/**
 * 录像/观看记录列表的界面回调：删除一条记录后通知界面刷新该位置。
 */
public interface VideoRecordView {
    void deleteDataSuccess(int index);
}
