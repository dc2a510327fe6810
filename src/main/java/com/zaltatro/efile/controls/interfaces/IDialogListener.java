/*
 * Lets dialogs report back to their host: open network settings, a chosen time, a timer end, an
 * unlock success, or a list choice.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * 对话框回调：网络设置、时间选择、定时结束、解锁成功、列表选择
 */
public interface IDialogListener {
    void iStartNetSet();

    void iClickDateTimeOk(Object object, long time);

    void iFinishTimerTile(Object object);

    void iUnlockSuccess(int type, Object object);

    void iSelectDialog(int type, Object object, Object select);
}
