// Stands in for the toast helper of the blankj utilcode library (not served): the shared style
// (background colour, text size in sp); short and long toasts in the set style, on the main thread.
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final ToastUtils STYLE = new ToastUtils();
    private Integer bgColor;
    private int textSize = -1;

    public static ToastUtils getDefaultMaker() {
        return STYLE;
    }

    public ToastUtils setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public ToastUtils setTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public static void showShort(int resId) {
        show(app().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        show(app().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = app();
            Toast toast = Toast.makeText(app, text, duration);
            if (STYLE.bgColor != null || STYLE.textSize > 0) {
                TextView tv = new TextView(app);
                tv.setText(text);
                int pad = (int) (12 * app.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad / 2, pad, pad / 2);
                if (STYLE.bgColor != null) tv.setBackgroundColor(STYLE.bgColor);
                if (STYLE.textSize > 0) tv.setTextSize(STYLE.textSize);
                toast.setView(tv);
            }
            // Earlier toasts are not cancelled here, so quick calls queue up one after another,
            // unlike the library, which cancels the previous toast before it shows a new one.
            toast.show();
        });
    }

    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
