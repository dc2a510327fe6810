/*
 * Receives series data download results: success, progress with text, failure with an error code,
 * or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * 剧集数据下载结果
 */
public interface ISeriesGet {
    void iSeriesGetSuccess();

    void iSeriesGetFail(int indexUrl, int error);

    void iSeriesGetShowProgress(int progress, String text);

    void networkError();
}
