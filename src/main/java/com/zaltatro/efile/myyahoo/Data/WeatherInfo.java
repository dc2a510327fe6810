/*
 * Mutable holder for one current-weather result: city, condition code and text, temperature, icon
 * URL and, when icons are downloaded, the decoded bitmap. The weather query fills it on a worker
 * thread and hands it to the listener on the main thread.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.graphics.Bitmap;

/**
 * 当前天气
 */
public class WeatherInfo {
    private String locationCity;
    /**
     * The condition code is -1 when the reply had none.
     */
    private int currentCode;
    private String currentText;
    private int currentTemp;
    private String currentConditionIconURL;
    /**
     * Null unless icon download was on and the image decoded.
     */
    private Bitmap currentConditionIcon;

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public int getCurrentCode() {
        return currentCode;
    }

    public void setCurrentCode(int currentCode) {
        this.currentCode = currentCode;
    }

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public int getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }

    public String getCurrentConditionIconURL() {
        return currentConditionIconURL;
    }

    public void setCurrentConditionIconURL(String currentConditionIconURL) {
        this.currentConditionIconURL = currentConditionIconURL;
    }

    public Bitmap getCurrentConditionIcon() {
        return currentConditionIcon;
    }

    public void setCurrentConditionIcon(Bitmap currentConditionIcon) {
        this.currentConditionIcon = currentConditionIcon;
    }
}
