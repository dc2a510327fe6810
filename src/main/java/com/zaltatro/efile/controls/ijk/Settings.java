/*
 * Stores one flag, whether playback should decode through MediaCodec, in the app's default shared
 * preferences. Reads return false until setUsingMediaCodec has written a value.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 播放器设置：是否使用硬解码（MediaCodec），IjkVideoView打开视频时读取
 */
public class Settings {
    private static final String KEY_USING_MEDIA_CODEC = "pref.using_media_codec";
    private final SharedPreferences mSharedPreferences;

    public Settings(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean getUsingMediaCodec() {
        return mSharedPreferences.getBoolean(KEY_USING_MEDIA_CODEC, false);
    }

    public void setUsingMediaCodec(boolean usingMediaCodec) {
        // apply() writes to disk in the background, but the new value is visible to
        // getUsingMediaCodec at once.
        mSharedPreferences.edit().putBoolean(KEY_USING_MEDIA_CODEC, usingMediaCodec).apply();
    }
}
