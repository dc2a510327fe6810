/*
 * Holds one stream's bit rate as a read-only int.
 */
package com.zaltatro.efile.data.live;

/**
 * 节目的码流信息，bitrate 单位 kb/s
 */
public class Stream {
    private int bitrate;

    public int getBitrate() {
        return bitrate;
    }
}
