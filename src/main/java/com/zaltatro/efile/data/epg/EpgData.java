/*
 * Guide entry with server times, title and description plus a client-filled channel id, display
 * strings and a reservation flag, passed between components as a Parcelable. Only the fields
 * declared here cross the Parcel: two ints, seven strings and one byte, in that order. The
 * inherited playing flag and progress are not written, so a copy rebuilt from a Parcel starts with
 * false and zero. Of the setters declared here, only setIsSub notifies bound views.
 */
package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltatro.efile.data.PlaybackProgress;

/**
 * 一条节目单：{"start":秒,"stop":秒,"title":"..","desc":".."}，其余字段由客户端填写。
 * 是否正在播放和回看进度见 PlaybackProgress。
 */
public class EpgData extends PlaybackProgress implements Parcelable {
    private int start;
    private int stop;
    private String title;
    private String desc;
    private String liveId;
    /**
     * Formatted display strings; this class never derives them from start or stop, so whoever
     * changes one must keep the others consistent.
     */
    private String time_date;
    private String time_start;
    private String time_end;
    private String time_week;
    private boolean isSub;

    public EpgData() {
    }

    /**
     * Reads in writeToParcel order; isSub comes back true for any nonzero byte.
     */
    protected EpgData(Parcel in) {
        start = in.readInt();
        stop = in.readInt();
        title = in.readString();
        desc = in.readString();
        liveId = in.readString();
        time_date = in.readString();
        time_start = in.readString();
        time_end = in.readString();
        time_week = in.readString();
        isSub = in.readByte() != 0;
    }

    /**
     * Change this order only together with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeInt(stop);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(liveId);
        dest.writeString(time_date);
        dest.writeString(time_start);
        dest.writeString(time_end);
        dest.writeString(time_week);
        dest.writeByte((byte) (isSub ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the framework under the name CREATOR to rebuild EpgData and typed arrays of it.
     */
    public static final Creator<EpgData> CREATOR = new Creator<EpgData>() {
        @Override
        public EpgData createFromParcel(Parcel in) {
            return new EpgData(in);
        }

        @Override
        public EpgData[] newArray(int size) {
            return new EpgData[size];
        }
    };

    public int getStart() {
        return start;
    }

    /**
     * No change notification here, so bound views pick up a new start only on a later notification
     * such as the one from setIsSub.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTime_date() {
        return time_date;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getTime_week() {
        return time_week;
    }

    public void setTime_week(String time_week) {
        this.time_week = time_week;
    }

    public boolean getIsSub() {
        return isSub;
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
        notifyChange(); // 节目单的行重画预约标记
    }

    @Override
    public String toString() {
        return "EpgData{liveId=" + liveId + ", start=" + start + ", stop=" + stop + ", title=" + title + ", isSub=" + isSub + "}";
    }
}
