/*
 * One episode: server values read through getters only, plus vodId and type, which have setters
 * only, and the inherited playing flag and progress.
 */
package com.zaltatro.efile.data.live;

import com.zaltatro.efile.data.PlaybackProgress;

/**
 * 点播详情里的一集：{"id":"..","format":"mp4","link":"..","title":".."}。
 * 是否正在播放和播放进度见 PlaybackProgress。
 */
public class MovieDetailEp extends PlaybackProgress {
    private String id;
    private String format;
    private String link;
    private String title;
    private String vodId;
    private String type;

    public String getId() {
        return id;
    }

    public String getFormat() {
        return format;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads the inherited playing flag and current progress through their getters, so a log line
     * shows playback state next to the ids.
     */
    @Override
    public String toString() {
        return "MovieDetailEp{id=" + id + ", vodId=" + vodId + ", type=" + type + ", isPlaying=" + getIsPlaying() + ", progress=" + getCurrPlaybackProgress() + "}";
    }
}
