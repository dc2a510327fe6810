/*
 * Keeps one shared, non-focusable, undimmed ProgressDialog at an offset from the top-left of its
 * window, and remembers which context opened it. show only updates the text when the same context
 * already shows it. showTimer adds a main-thread Runnable that refreshes the player's speed every
 * second until the player plays. dismiss(activity) stops the timer and closes the dialog only for
 * the owning activity, or always when given null.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

/**
 * 缓冲网速框：不抢焦点，显示在播放画面的(x, y)处
 */
public class SpeedProgressDialog {
    private static final int TIMER_PERIOD = 1000;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static ProgressDialog sDialog;
    private static Context sContext;
    private static Runnable sTimer;

    public static void show(Context context, String message, int x, int y) {
        // Reused only for the same context; a dialog owned by another context is closed and
        // replaced.
        if (isShow() && sContext == context) {
            setMessage(message);
            return;
        }
        // null closes whatever is open and stops any running timer.
        dismiss(null);
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        try {
            sDialog = new ProgressDialog(context);
            sDialog.setMessage(message);
            Window window = sDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            // With TOP|START gravity, x and y are pixel offsets from the top-left corner.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
            sDialog.show();
            // Set only after a successful show, so dismiss(activity) compares against the real
            // owner.
            sContext = context;
        } catch (Exception e) {
            e.printStackTrace();
            sDialog = null;
        }
    }

    /**
     * Shows the player's download speed and refreshes it every second until the player plays.
     */
    public static void showTimer(Context context, final IjkVideoView player, int x, int y) {
        show(context, InfoHudViewHolder.formatedSpeed(player.getSpeed(), TIMER_PERIOD), x, y);
        // show may have returned early or failed, leaving no dialog to refresh.
        if (sDialog == null) {
            return;
        }
        sTimer = new Runnable() {
            @Override
            public void run() {
                // A replaced timer finds it is no longer sTimer and stops, so only the newest one
                // keeps posting.
                if (sTimer != this) {
                    return;
                }
                if (player.isPlaying()) {
                    // dismiss also clears sTimer and removes pending posts, so the refresh loop
                    // ends here.
                    dismiss(null);
                } else {
                    setMessage(InfoHudViewHolder.formatedSpeed(player.getSpeed(), TIMER_PERIOD));
                    sHandler.postDelayed(this, TIMER_PERIOD);
                }
            }
        };
        sHandler.postDelayed(sTimer, TIMER_PERIOD);
    }

    public static void setMessage(String message) {
        if (sDialog != null) {
            sDialog.setMessage(message);
        }
    }

    public static boolean isShow() {
        return sDialog != null && sDialog.isShowing();
    }

    /**
     * Closes the dialog unless it belongs to another activity than the given one (null: any).
     */
    public static void dismiss(Activity activity) {
        // e.g. activity A passing itself on exit leaves a dialog owned by activity B open.
        if (sDialog == null || (activity != null && sContext != activity)) {
            return;
        }
        if (sTimer != null) {
            // Removes the pending refresh so it cannot run after the dialog is gone.
            sHandler.removeCallbacks(sTimer);
            sTimer = null;
        }
        MyLoadingDialog.dismissQuietly(sDialog);
        sDialog = null;
        sContext = null;
    }
}
