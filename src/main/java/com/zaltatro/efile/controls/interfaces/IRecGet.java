/*
 * Receives recommendation data download results: success, progress with text, failure with an
 * error code, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * 推荐数据下载结果
 */
public interface IRecGet {
    void iRecGetSuccess();

    void iRecGetFail(int indexUrl, int error);

    void iRecGetShowProgress(int progress, String text);

    void networkError();
}
