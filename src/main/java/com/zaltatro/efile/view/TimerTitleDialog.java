package com.zaltatro.efile.view;

import android.app.Activity;

/**
 * 定时标题框：离开界面时关闭
 */
public class TimerTitleDialog {

    /**
     * Nothing in the present code opens this dialog, so there is none to close.
     */
    public static void dismiss(Activity activity) {
    }
}
