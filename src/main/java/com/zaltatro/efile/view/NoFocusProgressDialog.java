/*
 * Keeps one shared ProgressDialog whose window cannot take focus, so key events keep reaching the
 * screen underneath. show replaces any previous dialog, setMessage updates the open one, and
 * isShow reports whether it is on screen.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

import com.zaltatro.efile.R;

/**
 * 不抢焦点的加载框：显示时按键仍由下面的界面处理（如播放器）
 */
public class NoFocusProgressDialog {
    private static ProgressDialog sDialog;

    public static void show(Context context) {
        // The empty title leaves the dialog's title unset.
        show(context, "", context.getString(R.string.dialog_connect));
    }

    public static void show(Context context, String title, String message) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            sDialog = new ProgressDialog(context);
            // Called after sDialog is assigned, because setMessage does nothing without a dialog.
            setMessage(title, message);
            // The flag is added before show so the window never takes focus.
            sDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            sDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            sDialog = null;
        }
    }

    public static void setMessage(String title, String message) {
        if (sDialog != null) {
            if (title != null && !title.isEmpty()) {
                sDialog.setTitle(title);
            }
            sDialog.setMessage(message);
        }
    }

    public static boolean isShow() {
        return sDialog != null && sDialog.isShowing();
    }

    public static void dismiss() {
        MyLoadingDialog.dismissQuietly(sDialog);
        sDialog = null;
    }
}
