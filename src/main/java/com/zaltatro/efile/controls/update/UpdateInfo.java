/*
 * Plain holder for one update's details from the update XML and for the download's progress. The
 * instance returned by GetServerUrl.getUpdateInfo() is read by UpdateActivity for progress, by
 * UpdateService for the apk name, and by UpdateCheck for version and force.
 */
package com.zaltatro.efile.controls.update;

import java.util.List;

/**
 * 升级信息：升级 xml 的 version, newota, force, url, md5, description, usediff, qrurl，
 * 历史版本日志（keyList 日期，valueList 内容）和 apk 下载进度。
 */
public class UpdateInfo {
    private String version;
    private String newota;
    /**
     * Kept as text and passed on unparsed in UpdateCheck's message data.
     */
    private String force;
    private String url;
    /**
     * Also names the cached apk file in UpdateService.getApkFile.
     */
    private String md5;
    private String description;
    private String usediff;
    private String qrurl;
    /**
     * Display text for the percentage, shown as is by UpdateActivity.
     */
    private String updateSizePer;
    private List<String> keyList;
    private List<String> valueList;
    /**
     * Total bytes expected; while zero or less, UpdateActivity shows no progress and never treats
     * the download as finished.
     */
    private long updateSizeMax;
    /**
     * Bytes received so far; reaching updateSizeMax closes UpdateActivity.
     */
    private long updateSizeCurr;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setNewota(String newota) {
        this.newota = newota;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUsediff(String usediff) {
        this.usediff = usediff;
    }

    public String getQrurl() {
        return qrurl;
    }

    public void setQrurl(String qrurl) {
        this.qrurl = qrurl;
    }

    public String getUpdateSizePer() {
        return updateSizePer;
    }

    public void setUpdateSizePer(String updateSizePer) {
        this.updateSizePer = updateSizePer;
    }

    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public long getUpdateSizeMax() {
        return updateSizeMax;
    }

    public void setUpdateSizeMax(long updateSizeMax) {
        this.updateSizeMax = updateSizeMax;
    }

    public long getUpdateSizeCurr() {
        return updateSizeCurr;
    }

    public void setUpdateSizeCurr(long updateSizeCurr) {
        this.updateSizeCurr = updateSizeCurr;
    }

    @Override
    public String toString() {
        // Omits newota, usediff, description, the log lists and the progress fields.
        return "UpdateInfo{version=" + version + ", force=" + force + ", url=" + url + ", md5=" + md5 + ", qrurl=" + qrurl + "}";
    }
}
