/*
 * Holds one title, one resource id and two display flags, set only by the constructors and read
 * through getters. The two-argument constructor forwards to the four-argument one.
 */
package com.zaltatro.efile.data.profile;

/**
 * 功能项：主页标签和个人中心功能列表的一项，文字加图标（或颜色）资源。
 */
public class FunctionItem {
    private String title;
    private int resId;
    private boolean showIcon;
    private boolean showTitle;

    /**
     * Both flags default to true here.
     */
    public FunctionItem(String title, int resId) {
        this(title, resId, true, true);
    }

    public FunctionItem(String title, int resId, boolean showIcon, boolean showTitle) {
        this.title = title;
        this.resId = resId;
        this.showIcon = showIcon;
        this.showTitle = showTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
