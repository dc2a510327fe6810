/*
 * Receives movie data download results: success, progress with text, failure with an error code,
 * or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * 电影数据下载结果
 */
public interface IMovieGet {
    void iMovieGetSuccess();

    void iMovieGetFail(int indexUrl, int error);

    void iMovieGetShowProgress(int progress, String text);

    void networkError();
}
