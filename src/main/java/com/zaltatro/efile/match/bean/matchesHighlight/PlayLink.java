/*
 * Holds one playback link string and has no accessors.
 */
package com.zaltatro.efile.match.bean.matchesHighlight;

/**
 * 集锦的播放连接
 */
public class PlayLink {
    private String link;
}
