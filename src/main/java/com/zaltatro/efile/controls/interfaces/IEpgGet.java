/*
 * Receives the EPG download's outcome: the parsed EpgInfo, an error code, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;

/**
 * 节目单下载结果
 */
public interface IEpgGet {
    void epgGetSuccess(EpgInfo epgInfo);

    void epgGetFail(int indexUrl, int error);

    void networkError();
}
