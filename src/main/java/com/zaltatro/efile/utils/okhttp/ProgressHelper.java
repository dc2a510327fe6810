/*
 * Wraps a response body so that reading it reports progress. A forwarding source counts bytes as
 * the consumer pulls them and calls the listener on the reading thread. A new ResponseBody exposes
 * that counting source and passes content type and length through. Progress is only reported while
 * the returned body is read, not the one passed in.
 */
package com.zaltatro.efile.utils.okhttp;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 给响应体加上进度回调
 */
public class ProgressHelper {

    public static ResponseBody withProgress(final ResponseBody body, final ProgressListener listener) {
        // With no body or no listener there is nothing to report, so the argument is returned
        // unchanged.
        if (body == null || listener == null) return body;
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long read = 0;
            // -1 means nothing has been read yet; the first read starts the clock and sends
            // onProgressStart exactly once.
            long startTime = -1;
            boolean finished;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // contentLength is -1 when the response does not state its length.
                long total = body.contentLength();
                if (startTime < 0) {
                    startTime = SystemClock.elapsedRealtime();
                    listener.onProgressStart(total);
                }
                long n = super.read(sink, byteCount);
                if (n == -1) {
                    // Repeated reads after the end keep returning -1; the flag keeps
                    // onProgressFinish to a single call.
                    if (!finished) {
                        finished = true;
                        listener.onProgressFinish();
                    }
                    return n;
                }
                read += n;
                // Clamped to at least 1 ms so a very fast first read does not divide by zero.
                // Speed comes out in bytes per millisecond.
                long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
                // An unknown length gives -1 percent; e.g. 512 of 2048 bytes gives 25.
                float percent = total > 0 ? read * 100f / total : -1f;
                listener.onProgressChanged(read, total, percent, read / (float) elapsed);
                return n;
            }
        });
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                // The same buffered source is returned on every call, so all reads pass through
                // the counter.
                return source;
            }
        };
    }
}
