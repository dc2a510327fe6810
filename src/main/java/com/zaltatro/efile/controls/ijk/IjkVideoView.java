/*
 * Plays a URI through an IjkMediaPlayer drawn on a child SurfaceView. Each new path stops any
 * recording, tears down the old player and prepares a new one asynchronously. mCurrentState tracks
 * what the player has reached, while mTargetState keeps what the caller asked for, so a start or
 * seek issued during preparation is replayed in onPrepared. Player callbacks pass through private
 * listeners that update these states before reaching the optional external ones. Recording runs on
 * its own thread: it opens the source again rather than reading from the player, and it stops when
 * a volatile flag is cleared.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 播放视图：SurfaceView加IjkMediaPlayer。设置地址即打开播放器并异步准备，start在准备好后生效；
 * 播放器的回调转给外部监听。录制把正在播放的源另存为文件。
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";

    /** Aspect ratio codes of toggleAspectRatio2/getCurrAspectRatio. */
    public static final int AR_ASPECT_FIT_PARENT = 0;
    /**
     * In onMeasure, 4 and 5 force a fixed ratio, 3 fills the view, 1 fills and crops to the video
     * ratio, and 0, 2 or any other code fit the video inside the view.
     */
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_ASPECT_WRAP_CONTENT = 2;
    public static final int AR_MATCH_PARENT = 3;
    public static final int AR_16_9_FIT_PARENT = 4;
    public static final int AR_4_3_FIT_PARENT = 5;

    /**
     * Only PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED count as playback states; in the
     * others, player calls are deferred or answered with defaults.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private final SurfaceView mSurfaceView;
    /**
     * Null while no surface exists; whichever comes second, surface creation or openVideo,
     * attaches the display.
     */
    private SurfaceHolder mSurfaceHolder;
    private IjkMediaPlayer mMediaPlayer;
    private Uri mUri;
    private Map<String, String> mHeaders;
    private int mCurrentState = STATE_IDLE;
    /**
     * What the caller last asked for, kept across preparation so onPrepared can start playback
     * that was requested early.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Pending seek in milliseconds; 0 means none.
     */
    private int mSeekWhenPrepared;
    /**
     * While true, start does nothing at all, including the replay from onPrepared.
     */
    private boolean mToStopPlay;
    private int mCurrentAspectRatio = AR_ASPECT_FIT_PARENT;
    /**
     * Volatile because the recording thread polls it; clearing it is how recording stops.
     */
    private volatile boolean mRecording;
    /**
     * Owner of the current recording, so an older thread that is still finishing neither keeps
     * writing nor clears a newer recording's flag.
     */
    private volatile Thread mRecordThread;

    /**
     * May be null. Each is read when its callback fires, so setting one after openVideo still
     * takes effect.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Keeps the player from holding a surface that no longer exists.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * 播放我们服务器的地址：带上与接口请求相同的设备头
     */
    public void setVideoPath(String path) {
        setVideoPath(path, true);
    }

    /**
     * @param withHeaders false for links outside our servers, which get no device headers
     */
    public void setVideoPath(String path, boolean withHeaders) {
        // Null headers mean that neither the player nor a recording sends the device headers.
        Map<String, String> headers = null;
        if (withHeaders) {
            headers = new HashMap<>();
            headers.put("x-hid", Contant.getXHid(getContext()));
            headers.put("x-version", Contant.getXVserion(getContext()));
        }
        // A null path stores a null Uri; openVideo then returns at once and leaves any current
        // player as it is.
        setVideoURI(path == null ? null : Uri.parse(path), headers);
    }

    private void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        // The new source starts from the beginning, so a seek requested before this call is
        // dropped.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // Recording belongs to the old source, so it stops first. release(false) keeps
        // mTargetState, so an earlier start still runs once the new source is prepared.
        stopRecord();
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        // Player options such as hardware decoding must be set before prepareAsync to apply.
        if (new Settings(getContext()).getUsingMediaCodec()) {
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        }
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        // A new video size changes the ratio that onMeasure uses.
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> requestLayout());
        try {
            mMediaPlayer.setDataSource(getContext(), mUri, mHeaders);
            // With no surface yet, surfaceCreated attaches it later; preparation goes ahead
            // without it.
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
            // onPrepared arrives later through mPreparedListener and moves the state on to
            // PREPARED.
            mCurrentState = STATE_PREPARING;
        } catch (IOException | RuntimeException e) {
            LogsOut.e(TAG, "打开失败:" + mUri + ";" + e);
            // The failed player stays in mMediaPlayer, but ERROR keeps isInPlaybackState false
            // until the next openVideo. The external listener hears of it as it would of a player
            // error.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The external listener sees PREPARED first and may seek or start itself; after that,
            // a pending seek applies, and playback starts only if it was requested.
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                // The state now counts as playback, so seekTo performs the seek and clears the
                // pending value.
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Completion counts as a playback state, so a later start calls the player's start
            // again without reopening.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            LogsOut.e(TAG, "播放错误:" + what + "," + extra);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // True only when an external listener exists and reports the error as handled.
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    /**
     * Ignored while setToStopPlay(true) holds, so a late binding cannot restart a stopped player.
     */
    public void start() {
        // Returns before mTargetState changes, so a blocked start is not remembered either.
        if (mToStopPlay) {
            return;
        }
        // Before preparation ends, only the target is recorded; onPrepared replays it.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // Only a running player is paused, but the target always becomes PAUSED, so onPrepared
        // will not start playback.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    public void stopPlayback() {
        // Stopping the recording first ends its thread's loops; both states then return to IDLE.
        stopRecord();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // With clearTargetState false, as openVideo passes it, a requested start carries over
            // to the next player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public void seekTo(int msec) {
        // Outside playback the position is stored; a later call before preparation overwrites it.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getDuration() {
        // -1 before preparation marks the duration as unknown; the millisecond long is cast to
        // int.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public void setToStopPlay(boolean toStopPlay) {
        // Only blocks later start calls; a player that is already running keeps playing.
        mToStopPlay = toStopPlay;
    }

    /** Playing on in the background is not offered, so callers always stop and release. */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    /** Only reached with background play enabled, which it never is. */
    public void enterBackground() {
    }

    /** No background player is ever started, so there is none to stop. */
    public void stopBackgroundPlay() {
    }

    /**
     * 当前下载网速（字节/秒）
     */
    public long getSpeed() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getTcpSpeed();
    }

    public int getCurrAspectRatio() {
        return mCurrentAspectRatio;
    }

    /**
     * 切换画面比例，取值见AR_*
     */
    public void toggleAspectRatio2(int aspectRatio) {
        // Stored without checks; an unknown code measures like fit.
        mCurrentAspectRatio = aspectRatio;
        requestLayout();
    }

    public ITrackInfo[] getTrackInfo() {
        return mMediaPlayer == null ? null : mMediaPlayer.getTrackInfo();
    }

    public int getSelectedTrack(int trackType) {
        return mMediaPlayer == null ? -1 : mMediaPlayer.getSelectedTrack(trackType);
    }

    public void selectTrack(int track) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(track);
        }
    }

    /**
     * Sizes the surface for the aspect ratio; the frame centres it and clips what overflows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame takes its own size first. The surface is then measured again at an exact size,
        // and the frame's centre gravity places it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A ratio of 0 means none is known, as with MATCH_PARENT or no video height yet; the
        // surface then fills the frame.
        float ratio = 0;
        if (mCurrentAspectRatio == AR_16_9_FIT_PARENT) {
            ratio = 16f / 9f;
        } else if (mCurrentAspectRatio == AR_4_3_FIT_PARENT) {
            ratio = 4f / 3f;
        } else if (mCurrentAspectRatio != AR_MATCH_PARENT && mMediaPlayer != null && mMediaPlayer.getVideoHeight() > 0) {
            // The sample aspect counts here: 720x576 with a 16:15 sample aspect gives 11520/8640,
            // about 1.33. A sample aspect of 0 yields 0 or NaN, so the surface fills the frame.
            ratio = mMediaPlayer.getVideoWidth() * (float) mMediaPlayer.getVideoSarNum()
                    / (mMediaPlayer.getVideoHeight() * (float) mMediaPlayer.getVideoSarDen());
        }
        if (ratio > 0 && width > 0 && height > 0) {
            // For a 1920x1080 frame and a ratio of 1.33, fit sets the width to about 1440, with
            // bars at the sides. Fill sets the height to about 1440, and the frame clips the
            // excess.
            boolean wider = ratio > (float) width / height;
            if (mCurrentAspectRatio == AR_ASPECT_FILL_PARENT) {
                wider = !wider;
            }
            if (wider) {
                height = (int) (width / ratio);
            } else {
                width = (int) (height * ratio);
            }
        }
        mSurfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * 录制：把正在播放的源另存到filePath，直到stopRecord或源结束。只在播放中才开始。
     */
    public void startRecord(String filePath) {
        // Returns silently when already recording or not playing; callers can check isRecording.
        if (mRecording || !isPlaying()) {
            return;
        }
        // Captured now, so a later setVideoPath does not change what this thread reads.
        final Uri uri = mUri;
        final Map<String, String> headers = mHeaders;
        final File file = new File(filePath);
        Thread thread = new Thread(() -> {
            // FileOutputStream truncates an existing file, and try-with-resources closes it
            // however the copy ends.
            try (OutputStream out = new FileOutputStream(file)) {
                // getPath excludes the query, so a playlist link with parameters is still treated
                // as HLS.
                if (uri.getPath() != null && uri.getPath().endsWith(".m3u8")) {
                    recordHls(uri.toString(), headers, out);
                } else {
                    copy(openStream(uri, headers), out);
                }
            } catch (IOException | InterruptedException e) {
                LogsOut.e(TAG, "录制失败:" + e);
            }
            synchronized (IjkVideoView.this) {
                // Only the owning thread clears the flag, so an older thread that ends after a new
                // startRecord leaves the newer recording running.
                if (mRecordThread == Thread.currentThread()) {
                    mRecording = false;
                }
            }
        }, "ijk-record");
        // Set under the lock that the ending thread uses, and before start, so the new thread's
        // first check finds itself current.
        synchronized (this) {
            mRecordThread = thread;
            mRecording = true;
        }
        thread.start();
    }

    private boolean isCurrentRecording() {
        return mRecording && mRecordThread == Thread.currentThread();
    }

    /**
     * HLS：播放列表只是文字，录它列出的媒体分片，按顺序各录一次；主列表录它的第一个子列表；
     * 直播列表（没有 #EXT-X-ENDLIST）隔几秒再读，直到停止录制
     */
    private void recordHls(String playlist, Map<String, String> headers, OutputStream out) throws IOException, InterruptedException {
        // URIs already written, so re-reading a live playlist appends only new segments.
        Set<String> recorded = new HashSet<>();
        while (isCurrentRecording()) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            copy(openStream(Uri.parse(playlist), headers), text);
            String list = text.toString("UTF-8");
            // Splitting on optional whitespace before each newline drops trailing spaces and the
            // carriage return of CRLF lines.
            for (String line : list.split("\\s*\n")) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Entries resolve against the playlist URL, so a bare name such as seg1.ts becomes
                // a sibling of the playlist path.
                String uri = URI.create(playlist).resolve(line.trim()).toString();
                // contains still matches a sub-playlist that has a query; the recursion then
                // returns, so later variants in a master list are never recorded.
                if (uri.contains(".m3u8")) {
                    recordHls(uri, headers, out);
                    return;
                }
                if (recorded.add(uri)) {
                    copy(openStream(Uri.parse(uri), headers), out);
                }
            }
            // A list with the end tag is complete after one pass; a live list is read again after
            // 3 seconds.
            if (list.contains("#EXT-X-ENDLIST")) {
                return;
            }
            Thread.sleep(3000);
        }
    }

    /** Copies until the stream ends or recording stops, then closes the stream. */
    private void copy(InputStream in, OutputStream out) throws IOException {
        // The input is closed here even when recording stops midway; out stays open for the
        // caller.
        try (InputStream source = in) {
            byte[] buffer = new byte[8192];
            int n;
            // The check runs before each read, so stopRecord ends the copy within one buffer,
            // though a read that is already blocked still waits.
            while (isCurrentRecording() && (n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void stopRecord() {
        // Only clears the flag; it neither waits for the thread nor deletes the partial file.
        mRecording = false;
    }

    private InputStream openStream(Uri uri, Map<String, String> headers) throws IOException {
        // Lower-casing lets https match too; a Uri without a scheme is read as a plain file path.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.startsWith("http")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            return connection.getInputStream();
        } else if (scheme.isEmpty() || scheme.equals("file")) {
            return new FileInputStream(scheme.isEmpty() ? uri.toString() : uri.getPath());
        }
        // Any other scheme, such as content, goes through the ContentResolver.
        return getContext().getContentResolver().openInputStream(uri);
    }
}
