/*
 * Moves each progress callback onto the main thread. The three reading-thread methods are final
 * and post a Runnable to a shared main-looper Handler, which then calls the matching onUI method,
 * so subclasses can touch views there. Posting keeps the order of calls but delivers them later,
 * so more bytes may already have been read by the time one runs.
 */
package com.zaltatro.efile.utils.okhttp;

import android.os.Handler;
import android.os.Looper;

/**
 * 下载进度，回调在主线程
 */
public abstract class ProgressUIListener extends ProgressListener {
    /**
     * One static Handler bound to the main looper, shared by all instances.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void onProgressStart(final long totalBytes) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressStart(totalBytes);
            }
        });
    }

    @Override
    public final void onProgressChanged(final long numBytes, final long totalBytes, final float percent, final float speed) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressChanged(numBytes, totalBytes, percent, speed);
            }
        });
    }

    @Override
    public final void onProgressFinish() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressFinish();
            }
        });
    }

    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
