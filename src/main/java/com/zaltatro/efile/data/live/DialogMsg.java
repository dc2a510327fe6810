/*
 * Plain holder for what a prompt dialog shows; icon is an int, so it holds a numeric identifier
 * rather than an image, and every field is stored and returned without checks.
 */
package com.zaltatro.efile.data.live;

/**
 * 提示框内容：图标、标题、信息和错误码
 */
public class DialogMsg {
    private int icon;
    private String title;
    private String message;
    private String messageCode;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
