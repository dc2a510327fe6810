/*
 * Base for download progress callbacks. Start and finish do nothing by default; only
 * onProgressChanged must be implemented.
 */
package com.zaltatro.efile.utils.okhttp;

/**
 * 下载进度（在读取数据的线程回调）。speed 是 字节/毫秒。
 */
public abstract class ProgressListener {

    public void onProgressStart(long totalBytes) {
    }

    /**
     * percent is -1 when the total length is unknown, as ProgressHelper reports it.
     */
    public abstract void onProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onProgressFinish() {
    }
}
