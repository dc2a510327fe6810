/*
 * Started service that creates one HttpPostUpdate on its first start command and downloads the
 * apk; later starts do nothing while that downloader exists. On success it opens the system
 * installer for the cached file and stops itself; on failure it only logs and stops.
 */
package com.zaltatro.efile.controls.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.zaltatro.efile.utils.LogsOut;

import java.io.File;

/**
 * 后台下载升级包（HttpPostUpdate），下载完成后打开安装界面并停止自己。
 * 进度写在 GetServerUrl.getUpdateInfo() 里，UpdateActivity 读取显示。
 */
public class UpdateService extends Service implements UpdateInterface {
    private static final String TAG = "UpdateService";
    private HttpPostUpdate httpPostUpdate;

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; UpdateActivity only starts it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (httpPostUpdate == null) {
            httpPostUpdate = new HttpPostUpdate(this, this);
            httpPostUpdate.toUpdateGetForPostV4(0);
        }
        // If the process is killed, the system does not restart the service or the download.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the downloader when the service stops.
        if (httpPostUpdate != null) httpPostUpdate.clear();
    }

    public static File getApkFile(Context context) {
        // The file sits in the external cache dir, named by the update md5, e.g. <md5>.apk.
        return new File(context.getExternalCacheDir() + "/" + GetServerUrl.getUpdateInfo().getMd5() + ".apk");
    }

    @Override
    public void downloadSuccess() {
        File apk = getApkFile(this);
        LogsOut.v(TAG, "安装：" + apk);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Shares the apk through a FileProvider whose authority is the package name plus
            // .fileprovider; the installer gets read permission for that URI.
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops whether or not the installer could be opened.
        stopSelf();
    }

    @Override
    public void downloadFail(int type) {
        LogsOut.v(TAG, "下载失败：" + type);
        stopSelf();
    }

    @Override
    public void startUpdateActivity(Bundle upgradeBundle) {
    }

    @Override
    public void showUpdateToast(String message) {
    }
}
