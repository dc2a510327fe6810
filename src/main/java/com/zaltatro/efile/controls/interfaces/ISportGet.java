/*
 * Receives sports data results: category and channel lists as untyped objects, the match list,
 * highlight play links, or a failure that carries one error code and no server index.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;

import java.util.List;

/**
 * 体育数据结果
 */
public interface ISportGet {
    void iSportCategoryGetSuccess(List<Object> categoryList);

    void iSportChannelGetSuccess(List<Object> channelList);

    void iSportListGetSuccess(List<Matches> matchesList);

    void iSportPlayLinkGetSuccess(List<PlayLink> playLinkList);

    void iSportGetFail(int error);
}
