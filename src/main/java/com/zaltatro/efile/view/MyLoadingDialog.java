/*
 * Keeps a single shared ProgressDialog in static fields. show always dismisses the previous dialog
 * first, setMessage updates the remembered text and the open dialog if there is one, and dismiss
 * closes it. dismissQuietly is also used by the other dialog helpers in this package.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载框：先setMessage再show，任务结束时dismiss
 */
public class MyLoadingDialog {
    private static ProgressDialog sDialog;
    /**
     * Kept even while no dialog is open, so show(Context) can use text set beforehand.
     */
    private static String sMessage;

    /**
     * @param progress 进度百分比，0为不显示
     */
    public static void setMessage(int progress, String message) {
        // e.g. progress 45 with "Loading" gives "Loading 45%"; 0 or a negative value shows the
        // message alone.
        sMessage = progress > 0 ? message + " " + progress + "%" : message;
        if (sDialog != null) {
            sDialog.setMessage(sMessage);
        }
    }

    public static void show(Context context) {
        show(context, sMessage);
    }

    public static void show(Context context, String message) {
        dismiss();
        sMessage = message;
        // A finishing activity cannot host a new dialog; the message is still remembered for
        // later.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            sDialog = new ProgressDialog(context);
            sDialog.setMessage(message);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.show();
        } catch (Exception e) {
            // A context without a window (not an activity) cannot show a dialog.
            e.printStackTrace();
            sDialog = null;
        }
    }

    public static void dismiss() {
        dismissQuietly(sDialog);
        // Cleared even if dismissing threw, so a dead dialog is never reused.
        sDialog = null;
    }

    /**
     * 关闭对话框（可为 null），窗口已不在时的异常只打印
     */
    static void dismissQuietly(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
