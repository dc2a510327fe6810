/*
 * Recording storage helpers: a record directory, a file name built from the current local time to
 * append to it, and a check for mounted removable storage.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MemoryUtil {

    /**
     * 录制目录，以分隔符结尾
     */
    public static String getRecordPath(Context context) {
        File dir = context.getExternalFilesDir("record");
        // When external storage is unavailable, the directory falls back to record under internal
        // files.
        if (dir == null) dir = new File(context.getFilesDir(), "record");
        if (!dir.exists()) dir.mkdirs();
        // The trailing separator lets callers append getRecordName directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 录制文件名
     */
    public static String getRecordName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".ts";
    }

    /**
     * 是否有挂载的外部存储：type 为 "usb"、"sd"，空则任何可移除存储
     */
    public static boolean isExternelStorageExists(Context context, String type) {
        // getStorageVolumes needs API 24, so older systems always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (sm == null) return false;
        for (StorageVolume volume : sm.getStorageVolumes()) {
            if (!volume.isRemovable() || !Environment.MEDIA_MOUNTED.equals(volume.getState())) continue;
            // The description is lower-cased, so "USB drive" matches type "usb"; a null
            // description becomes the text "null".
            String des = String.valueOf(volume.getDescription(context)).toLowerCase(Locale.US);
            if (type == null || type.isEmpty() || des.contains(type)) return true;
        }
        return false;
    }
}
