/*
 * One programme item shared by the live, movie, series and sports screens. Server fields are plain
 * values, while the transient ones are client state held only in memory. The setters for
 * favourite, lock, guide info, guide list, playing guide entry and playing episode each notify one
 * bound property, so list rows and player views redraw; the other setters notify nothing. Equality
 * and hashing use id together with type, so the same id under two types gives two distinct items.
 */
package com.zaltatro.efile.data.live;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.List;

/**
 * 节目：直播频道、电影、剧集或体育集锦，用 type 区分（premiumLive, premiumVod, premiumSeries, premiumSport ...）。
 * 服务器字段见下面非 transient 的成员；收藏、锁定、隐藏、epg 和正在播放的数据由客户端维护，
 * 变化时通知 BR.epgInfo(43), epgList(44), isFav(56), isLocked(59), playingEpgData(99), playingMovieDetailEp(100)。
 */
public class Live extends BaseObservable {
    private String id;
    private int cateid;
    private String type;
    private String title;
    private String titleRec;
    private String icon;
    private String background;
    private String pathFree;
    private String urlPlay;
    /**
     * Each entry carries a bitrate; there is no setter, and getStream returns the stored list, not
     * a copy.
     */
    private List<Stream> stream;
    private String match_id;
    private String release;
    private String kickoff;
    private String actor;
    private String alias;
    private String country;
    private String des;
    private String director;
    private String genre;
    private String language;
    private String score;
    private String subtitle;
    private String totalEp;
    private String updated;
    /**
     * Episode list as given; each episode keeps its own playing flag and progress through
     * PlaybackProgress.
     */
    private List<MovieDetailEp> epMap;
    private boolean isAdult;
    private boolean epg;
    private boolean back;
    // 在直播全部节目中的序号，由 SeparateS1Product 设置
    private transient int indexNative;
    /**
     * Client-side state: transient, so serializers that honour transient skip it, and a newly
     * constructed Live starts with false, 0 and null here.
     */
    private transient boolean isHidden;
    private transient boolean isFav;
    private transient boolean isLocked;
    /**
     * Guide version and download flag, set with plain setters and no notification.
     */
    private transient int epgVersion;
    private transient boolean isEpgDowning;
    /**
     * Guide data is held in two forms, the wrapper and a separate list; setting one does not
     * update the other, and each notifies its own property.
     */
    private transient EpgInfo epgInfo;
    private transient List<EpgData> epgList;
    private transient EpgData playingEpgData;
    private transient MovieDetailEp playingMovieDetailEp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCateid() {
        return cateid;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleRec() {
        return titleRec;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getPathFree() {
        return pathFree;
    }

    public void setPathFree(String pathFree) {
        this.pathFree = pathFree;
    }

    public String getUrlPlay() {
        return urlPlay;
    }

    public void setUrlPlay(String urlPlay) {
        this.urlPlay = urlPlay;
    }

    public List<Stream> getStream() {
        return stream;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setKickoff(String kickoff) {
        this.kickoff = kickoff;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTotalEp() {
        return totalEp;
    }

    public void setTotalEp(String totalEp) {
        this.totalEp = totalEp;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public List<MovieDetailEp> getEpMap() {
        return epMap;
    }

    public void setEpMap(List<MovieDetailEp> epMap) {
        this.epMap = epMap;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public boolean isEpg() {
        return epg;
    }

    /**
     * 是否支持回看
     */
    public boolean getBack() {
        return back;
    }

    public int getIndexNative() {
        return indexNative;
    }

    public void setIndexNative(int indexNative) {
        this.indexNative = indexNative;
    }

    public boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Bindable
    public boolean getIsFav() {
        return isFav;
    }

    public void setIsFav(boolean isFav) {
        // Notifies on every call, even if the value is unchanged.
        this.isFav = isFav;
        notifyPropertyChanged(56); // BR.isFav
    }

    @Bindable
    public boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
        notifyPropertyChanged(59); // BR.isLocked
    }

    public int getEpgVersion() {
        return epgVersion;
    }

    public void setEpgVersion(int epgVersion) {
        this.epgVersion = epgVersion;
    }

    public void setIsEpgDowning(boolean isEpgDowning) {
        this.isEpgDowning = isEpgDowning;
    }

    @Bindable
    public EpgInfo getEpgInfo() {
        return epgInfo;
    }

    public void setEpgInfo(EpgInfo epgInfo) {
        this.epgInfo = epgInfo;
        notifyPropertyChanged(43); // BR.epgInfo
    }

    @Bindable
    public List<EpgData> getEpgList() {
        return epgList;
    }

    public void setEpgList(List<EpgData> epgList) {
        this.epgList = epgList;
        notifyPropertyChanged(44); // BR.epgList
    }

    @Bindable
    public EpgData getPlayingEpgData() {
        return playingEpgData;
    }

    /**
     * Stores a reference, not a copy; the entry's own playing flag and progress are bound
     * separately through PlaybackProgress.
     */
    public void setPlayingEpgData(EpgData playingEpgData) {
        this.playingEpgData = playingEpgData;
        notifyPropertyChanged(99); // BR.playingEpgData
    }

    @Bindable
    public MovieDetailEp getPlayingMovieDetailEp() {
        return playingMovieDetailEp;
    }

    /**
     * Same for the episode: only the reference changes here, and the episode's own playing flag is
     * left as it was.
     */
    public void setPlayingMovieDetailEp(MovieDetailEp playingMovieDetailEp) {
        this.playingMovieDetailEp = playingMovieDetailEp;
        notifyPropertyChanged(100); // BR.playingMovieDetailEp
    }

    /**
     * 同一类型、同一 id 即同一节目
     */
    @Override
    public boolean equals(Object o) {
        // A null id makes every other object unequal, so two items without id stay distinct even
        // with the same type. Example: id "12" with type premiumLive and id "12" with type
        // premiumVod are not equal; two instances with id "12" and both types null are equal.
        if (this == o) return true;
        if (!(o instanceof Live)) return false;
        Live live = (Live) o;
        return id != null && id.equals(live.id) && (type == null ? live.type == null : type.equals(live.type));
    }

    @Override
    public int hashCode() {
        // Combines the two parts equals uses as hash(id) * 31 + hash(type), with null counting as
        // 0; the product may overflow and wrap, which hashing tolerates, and equal items always
        // hash alike.
        return (id == null ? 0 : id.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }

    @Override
    public String toString() {
        return "Live{id=" + id + ", type=" + type + ", title=" + title + ", cateid=" + cateid + ", isFav=" + isFav + ", isLocked=" + isLocked + "}";
    }
}
