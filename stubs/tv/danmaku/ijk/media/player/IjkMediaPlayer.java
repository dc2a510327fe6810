// Stands in for IjkMediaPlayer of the ijkplayer library (not served), a native player. This plain
// stand-in decodes and renders nothing: prepareAsync opens the data source (file path, file:,
// http(s) via HttpURLConnection, android.resource:/content: via the ContentResolver) on a background
// thread and reports onPrepared, or onError(MEDIA_ERROR_IJK_PLAYER, HTTP status or MEDIA_ERROR_IO),
// on the main looper. Once started, the position runs with the clock; there are no tracks.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String source;
    private Map<String, String> headers = Collections.emptyMap();
    /** Bumped by reset/release so the result of an older prepare is dropped. */
    private int generation;
    private boolean prepared, playing;
    private long position, startedAt;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;

    /**
     * Does nothing here, whereas the real call loads ijkplayer's native libraries before any
     * player is made.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    /**
     * Options are dropped here, while the real player passes them to its native core.
     */
    public void setOption(int category, String name, long value) {
    }

    /**
     * The surface is ignored, so nothing is ever drawn, unlike the real player.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        this.context = context;
        this.headers = headers != null ? new HashMap<>(headers) : Collections.emptyMap();
        source = uri.toString();
    }

    @Override
    public String getDataSource() {
        return source;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        final int gen = generation;
        final String src = source;
        new Thread(() -> {
            int extra = open(src);
            main.post(() -> {
                if (gen != generation) return;
                if (extra == 0) {
                    prepared = true;
                    if (onPrepared != null) onPrepared.onPrepared(this);
                } else if ((onError == null || !onError.onError(this, MEDIA_ERROR_IJK_PLAYER, extra)) && onCompletion != null) {
                    onCompletion.onCompletion(this);
                }
            });
        }, "player-open").start();
    }

    /** 0 when the source can be read, else the HTTP status or MEDIA_ERROR_IO. */
    private int open(String src) {
        if (src == null) return MEDIA_ERROR_IO;
        Uri uri = Uri.parse(src);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        try {
            if (scheme.startsWith("http")) {
                HttpURLConnection c = (HttpURLConnection) new URL(src).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(15000);
                for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                try {
                    int code = c.getResponseCode();
                    if (code >= 400) return code;
                    c.getInputStream().read();
                } finally {
                    c.disconnect();
                }
                return 0;
            }
            try (InputStream in = scheme.isEmpty() || scheme.equals("file") ? new FileInputStream(scheme.isEmpty() ? src : uri.getPath())
                    : context.getContentResolver().openInputStream(uri)) {
                in.read();
            }
            return 0;
        } catch (Exception e) {
            return MEDIA_ERROR_IO;
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void pause() throws IllegalStateException {
        position = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() throws IllegalStateException {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        generation++;
        prepared = playing = false;
        position = 0;
        source = null;
        headers = Collections.emptyMap();
    }

    @Override
    public void release() {
        reset();
        onPrepared = null;
        onCompletion = null;
        onSeekComplete = null;
        onError = null;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        position = Math.max(0, msec);
        startedAt = SystemClock.elapsedRealtime();
        final int gen = generation;
        main.post(() -> {
            if (gen == generation && onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    @Override
    public long getCurrentPosition() {
        // The position comes from clock time since start or seek, not from decoded media, so it
        // keeps running past where real media would end.
        return playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
    }

    /** Unknown (0): nothing is decoded. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    /** Index of the selected track of the type, or -1 (there are none). */
    public int getSelectedTrack(int trackType) {
        return -1;
    }

    public void selectTrack(int track) {
    }

    /** Bytes per second read from the network: none, as nothing streams. */
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        // never fired: nothing is decoded
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        // never fired: nothing is decoded
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        // never fired: nothing is decoded
    }
}
