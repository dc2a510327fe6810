/*
 * Maps a weather code to a bundled icon; the code is ignored and every lookup yields -1.
 */
package com.zaltatro.efile.myyahoo.Dao;

/**
 * 天气代码对应的本地图标
 */
public class BitmapUtil {

    /**
     * 没有随应用带本地天气图标：总是返回 -1，使用下载的图标
     */
    public static int getLocalBitmap(int code) {
        return -1;
    }
}
