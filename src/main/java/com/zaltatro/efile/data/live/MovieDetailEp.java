package com.zaltatro.efile.data.live;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * 点播详情里的一集：{"id":"..","format":"mp4","link":"..","title":".."}。
 * 播放进度变化通知 BR.currPlaybackProgress(26) 和 BR.maxPlaybackProgress(86)。
 */
public class MovieDetailEp extends BaseObservable {
    private String id;
    private String title;
    private String format;
    private String link;
    private String vodId;
    private String type;
    private transient boolean isPlaying;
    private long currPlaybackProgress;
    private transient long maxPlaybackProgress;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }

    public String getLink() {
        return link;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Bindable
    public long getCurrPlaybackProgress() {
        return currPlaybackProgress;
    }

    public void setCurrPlaybackProgress(long currPlaybackProgress) {
        this.currPlaybackProgress = currPlaybackProgress;
        notifyPropertyChanged(26); // BR.currPlaybackProgress
    }

    @Bindable
    public long getMaxPlaybackProgress() {
        return maxPlaybackProgress;
    }

    public void setMaxPlaybackProgress(long maxPlaybackProgress) {
        this.maxPlaybackProgress = maxPlaybackProgress;
        notifyPropertyChanged(86); // BR.maxPlaybackProgress
    }

    @Override
    public String toString() {
        return "MovieDetailEp{id=" + id + ", vodId=" + vodId + ", type=" + type + ", isPlaying=" + isPlaying + ", progress=" + currPlaybackProgress + "}";
    }
}
