/*
 * Receives the keep-alive result: on success, the Category whose version changed, or null;
 * otherwise an error code or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Category;

/**
 * 保活结果
 */
public interface IKeepAlive {
    /**
     * @param category 版本更新了的分组，没有更新时为 null
     */
    void keepAliveSuccess(Category category);

    void keepAliveFail(int indexUrl, int error);

    void networkError();
}
