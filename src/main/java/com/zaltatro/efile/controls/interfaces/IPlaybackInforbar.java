/*
 * Lets the catch-up info bar read the host's current Live and report seeking state, seek targets,
 * pause, and up, down and menu key presses, passing EpgData where it is relevant.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

/**
 * 回看信息条的宿主
 */
public interface IPlaybackInforbar {
    void iSetInforbarIsSeeking(boolean isSeeking);

    void iSetInforbarSeekTo(EpgData epgData);

    void iSetInforbarEpgPause();

    Live iGetInforbarLive();

    void iInforbarKeyUp(EpgData data);

    void iInforbarKeyDown(EpgData data);

    void iInforbarKeyMenu();
}
