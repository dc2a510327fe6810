/*
 * Receives live-channel download results: success, progress with text, failure with an error code,
 * or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * 直播节目下载结果
 */
public interface ILiveGet {
    void liveGetSuccess(boolean isNative);

    void liveGetFail(int indexUrl, int error);

    void liveGetShowProgress(int progress, String text);

    void networkError();
}
