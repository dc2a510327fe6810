/*
 * One subtitle cue with start, end, text and sequence number; the sequence number can be set but
 * not read back here.
 */
package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 字幕文件中的一条：开始、结束（毫秒）、文字和序号
 */
public class SubtitleInfo {
    private int subid;
    /**
     * int milliseconds reach about 24.8 days; for example, 1:30:00 is 5,400,000.
     */
    private int subStart;
    private int subEnd;
    private String subtitle;

    public void setSubid(int subid) {
        this.subid = subid;
    }

    public int getSubStart() {
        return subStart;
    }

    public void setSubStart(int subStart) {
        this.subStart = subStart;
    }

    public int getSubEnd() {
        return subEnd;
    }

    public void setSubEnd(int subEnd) {
        this.subEnd = subEnd;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
