/*
 * Deletes application data and measures cache size. The static clean methods each pass one
 * directory to deleteFilesByDirectory, which deletes only that directory's direct children.
 * getTotalCacheSize sums the internal cache and, when mounted, the external cache recursively,
 * then formats the total. The instance methods DeleteFolder, deleteDirectory and deleteFile remove
 * a path depth-first and stop at the first failure.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 这里是一些人为的管理app的清理工作
 * 
 *
 */

public class DataCleanManager {

    private static final String TAG = "DataCleanManager";

    /**
     * * 清除本应用所有的数据 * * @param context * @param filepath
     */
    public static void cleanApplicationData(Context context, String[] filepath) {
        LogsOut.v(TAG, "cleanApplicationData()");
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        if (filepath == null) {
            return;
        }
        for (String filePath : filepath) {
            cleanCustomCache(filePath);
        }
    }

    /**
     * * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     */
    public static void cleanInternalCache(Context context) {
        File file = context.getCacheDir();
        LogsOut.v(TAG, "cleanInternalCache(),file=" + file);
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     *
     * @param context
     */
    public static void cleanDatabases(Context context) {
        // Path is built from the package name under /data/data rather than obtained from a Context
        // method.
        File file = new File("/data/data/" + context.getPackageName() + "/databases");
        LogsOut.v(TAG, "cleanDatabases(),file=");
        deleteFilesByDirectory(file);
    }

    /**
     * * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void cleanExternalCache(Context context) {
        // External cache is touched only when storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            LogsOut.v(TAG, "cleanExternalCache(),file=" + context.getExternalCacheDir());
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * * 清除应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     * @param context
     */
    public static void cleanSharedPreference(Context context) {
        File file = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
        LogsOut.v(TAG, "cleanSharedPreference(),file=" + file.getPath());
        deleteFilesByDirectory(file);
    }

    /**
     * * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     *
     * @param filePath
     */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }


    /**
     * * 清除/data/data/com.xxx.xxx/files下的内容
     *
     * @param context
     */
    public static void cleanFiles(Context context) {
        LogsOut.v(TAG, "cleanFiles(),file=" + context.getFilesDir());
        deleteFilesByDirectory(context.getFilesDir());
    }

    // 递归删除目录及其下所有内容
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                LogsOut.v(TAG, "deleteDir->children=" + children[i] + ";dir=" + dir);
                if (!deleteDir(new File(dir, children[i]))) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     * @param directory
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                LogsOut.v(TAG, "deleteFilesByDirectory(),item=" + item.getPath());
                LogsOut.v(TAG, item.delete() ? "删除成功" : "删除失败");
            }
        }
    }

    //获取目录下文件的总大小
    public static long getFolderSize(java.io.File file) throws Exception {
        long size = 0;
        try {
            java.io.File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                size = size + (fileList[i].isDirectory() ? getFolderSize(fileList[i]) : fileList[i].length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 per unit and rounds half up to two decimals. 1536 gives 1.5 KB, so "1.50K";
     * 1572864 gives "1.50M"; anything under 1024 gives "0K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        // External cache is counted only when it is mounted.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }


////////////以下为<强>删除所有缓存文件方法
    //删除指定目录下的文件，这里用于缓存的删除

    public boolean DeleteFolder(String sPath) {
        // Returns false for a missing path; otherwise the result of deleting the file or the whole
        // directory.
        boolean flag = false;
        File file = new File(sPath);
        // 判断目录或文件是否存在
        if (!file.exists()) {  // 不存在返回 false
            return flag;
        } else {
            // 判断是否为文件
            if (file.isFile()) {  // 为文件时调用删除文件方法
                flag = deleteFile(sPath);
            } else {  // 为目录时调用删除目录方法
                flag = deleteDirectory(sPath);
            }
        }
        return flag;
    }

    //直接删除目录，不需要选择
    public void clearAllCache(Context context) {
        // Targets the whole /data/data/<package> directory, not just the caches.
        String path = "/data/data/" + context.getPackageName();
        DeleteFolder(path);
        LogsOut.v(TAG, "clearAllCache->" + context.getPackageName());
    }

    //删除文件夹以及目录下的文件
    public boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            // Appends the separator so paths with and without a trailing slash are handled the
            // same way.
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Stops at the first child that fails; the directory itself is deleted only when every
        // child was removed.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean deleteFile(String sPath) {
        // Returns false for a directory or a missing path, otherwise the result of File.delete.
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }


}
