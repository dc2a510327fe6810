package com.zaltatro.efile.myyahoo;

import com.zaltatro.efile.myyahoo.Data.WeatherInfo;

/**
 * 天气结果，在主线程回调；失败时 info 为 null
 */
public interface YahooWeatherInfoListener {
    void gotWeatherInfo(WeatherInfo info);
}
