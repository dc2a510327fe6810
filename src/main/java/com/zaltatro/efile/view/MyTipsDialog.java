/*
 * Shows one error AlertDialog at a time. The previous one is closed first, and the new message is
 * filled from a string resource with the message, code, version and serial number.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.zaltatro.efile.R;

/**
 * 异常提示框：错误信息、错误码、版本号和SN，全局只保留一个
 */
public class MyTipsDialog {
    private static AlertDialog sDialog;

    public static void showErrorDialog(Context context, String message, String code, String version, String sn) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            sDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.views_error_title)
                    .setMessage(context.getString(R.string.views_error_message, message, code, version, sn))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            sDialog = null;
        }
    }

    public static void dismiss() {
        // Cleared even if dismissing fails, so the next call starts fresh.
        MyLoadingDialog.dismissQuietly(sDialog);
        sDialog = null;
    }
}
