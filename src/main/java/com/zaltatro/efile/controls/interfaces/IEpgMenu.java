/*
 * Lets the catch-up menu read its host's current Live, its audio and subtitle lists and the
 * selected indexes, and send back choices of track, screen ratio, feedback, sleep, speed test and
 * EPG item.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 回看菜单的宿主
 */
public interface IEpgMenu {
    Live iGetEpgMenuLive();

    void iSetEpgMenuAudioLanguage(int position);

    void iSetEpgMenuSubtitle(int position);

    int iGetEpgMenuAudioLanguageIndex();

    int iGetEpgMenuSubtitleIndex();

    int iGetEpgMenuScreenRatioIndex();

    List<String> iGetEpgMenuSubtitleList();

    List<String> iGetEpgMenuAudioLanguageList();

    void iClickEpgMenuScreenFull();

    void iClickEpgMenuScreen43();

    void iClickEpgMenuScreen169();

    void iClickEpgMenuFeedback();

    void iClickEpgMenuSleep();

    void iClickEpgMenuSpeedTest();

    void iClickEpgMenuEpgItem(EpgData epgData);

    void iClickEpgMenuEpgShow();
}
