/*
 * Lets the catch-up list read its host's current Live and live list, and report which Live was
 * clicked, with or without its programme list.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 回看节目和 epg 列表的宿主
 */
public interface ILiveEpgList {
    Live iGetEpgListCurrLive();

    void iClickEpgListLiveEpgList(Live live);

    void iClickEpgListLiveList(Live live, List<Live> programList);

    List<Live> iGetEpgListLiveList();
}
