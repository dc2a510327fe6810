/*
 * Callbacks for update checking and download: download result, opening the update screen with its
 * bundle, and a toast message.
 */
package com.zaltatro.efile.controls.update;

import android.os.Bundle;

/**
 * 升级检测与下载的回调
 */
public interface UpdateInterface {
    void downloadSuccess();

    void downloadFail(int type);

    void startUpdateActivity(Bundle upgradeBundle);

    void showUpdateToast(String message);
}
