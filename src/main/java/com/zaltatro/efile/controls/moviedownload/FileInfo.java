/*
 * Mutable holder for the file being downloaded. MovieDownloadActivity shows a percentage only
 * while length is above zero, dividing the reported progress by it.
 */
package com.zaltatro.efile.controls.moviedownload;

/**
 * 正在下载的电影文件：文件名、下载地址、总长度和进度（百分比）
 */
public class FileInfo {
    private String filename;
    private String path;
    /**
     * Total size as an int, so it cannot exceed Integer.MAX_VALUE; zero or less hides the
     * percentage.
     */
    private int length;
    private int downloadProgress;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
