/*
 * Runs one download speed test on its own thread, which the constructor starts. It builds the URL
 * from the test point and streams the response body through an 8 KB buffer. It reports megabits
 * per second with a 0 to 1 progress through onDownloadUpdate. Reading stops at the end of the body
 * or once TEST_TIME has passed, and then a final update with progress 1.0 follows. A non-2xx
 * status or any exception goes to onCriticalFailure, and onEnd is called in every case.
 */
package com.zaltatro.efile.speedtest;

import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 公网测速：构造后自己启动，从测试点下载 {@link #TEST_TIME} 毫秒，
 * 每 {@link #UPDATE_TIME} 毫秒回调一次下载速度（Mbps），结束回调 onEnd
 */
public abstract class PublicSpeedtestWorker extends Thread {
    private static final String TAG = "PublicSpeedtestWorker";
    private static final long TEST_TIME = 10000;
    private static final long UPDATE_TIME = 200;
    private final PublicTestPoint point;

    public PublicSpeedtestWorker(PublicTestPoint point) {
        this.point = point;
        start();
    }

    @Override
    public void run() {
        try {
            String server = point.getServer();
            // A server given without a scheme gets http: in front, so OkHttp can parse the URL.
            if (server.startsWith("//")) {
                server = "http:" + server;
            }
            // A null dlURL means the server address itself is downloaded.
            String url = server + (point.getDlURL() == null ? "" : point.getDlURL());
            LogsOut.v(TAG, "下载测速:" + url);
            Request request = new Request.Builder().url(url).build();
            try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    onCriticalFailure("http " + response.code());
                    return;
                }
                InputStream is = response.body().byteStream();
                byte[] buf = new byte[8192];
                long total = 0, start = System.currentTimeMillis(), last = start;
                int len;
                while ((len = is.read(buf)) != -1) {
                    total += len;
                    long now = System.currentTimeMillis();
                    // Sends at most one update per UPDATE_TIME. At 5000 ms elapsed, the progress
                    // is 5000 / 10000 = 0.5.
                    if (now - last >= UPDATE_TIME) {
                        last = now;
                        onDownloadUpdate(mbps(total, now - start), Math.min(1.0, (now - start) / (double) TEST_TIME));
                    }
                    if (now - start >= TEST_TIME) {
                        break;
                    }
                }
                // The final figure is always sent, even when the body ended before the first
                // throttled update.
                onDownloadUpdate(mbps(total, System.currentTimeMillis() - start), 1.0);
            }
        } catch (Exception e) {
            LogsOut.v(TAG, "测速失败:" + e);
            onCriticalFailure(e.toString());
        } finally {
            // Runs after success, after the HTTP error return and after a failure, so it is always
            // the last callback.
            onEnd();
        }
    }

    private static double mbps(long bytes, long ms) {
        // Bits per millisecond divided by 1000 gives megabits per second. For example, 1,250,000
        // bytes in 1000 ms gives 10,000,000 / 1000 / 1000 = 10 Mbps. Zero elapsed time yields 0
        // instead of a division by zero.
        return ms <= 0 ? 0 : bytes * 8.0 / 1000.0 / ms;
    }

    public abstract void onEnd();

    public abstract void onPingJitterUpdate(double ping, double jitter, double pingProgress);

    public abstract void onDownloadUpdate(double dl, double progress);

    public abstract void onUploadUpdate(double ul, double progress);

    public abstract void onIPInfoUpdate(String IPInfo);

    public abstract void onCriticalFailure(String err);

    public abstract void onTestIDReceived(String resultURL);
}
