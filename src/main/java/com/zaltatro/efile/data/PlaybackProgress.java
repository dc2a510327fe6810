/*
 * Observable playback state inherited by guide entries and episodes: each setter stores its value,
 * then fires a data-binding change for that single property, so views bound to it redraw.
 */
package com.zaltatro.efile.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * 能播放并显示进度的一项（回看的节目单 EpgData、点播的一集 MovieDetailEp）：是否正在播放和
 * 播放进度，变化通知 BR.isPlaying(62)、BR.currPlaybackProgress(26) 和 BR.maxPlaybackProgress(86)。
 */
public class PlaybackProgress extends BaseObservable {
    /**
     * All three fields are transient, so serializers that honour transient skip them; they change
     * only through the setters below.
     */
    private transient boolean isPlaying;
    private transient long currPlaybackProgress;
    private transient long maxPlaybackProgress;

    @Bindable
    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        // Fires on every call, even when the value is unchanged.
        notifyPropertyChanged(62); // BR.isPlaying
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
}
