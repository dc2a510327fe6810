/*
 * Singleton weather client. The instance's settings are read when a query starts, and a new thread
 * fetches the reply and parses it into a WeatherInfo. The result, or null on any network or parse
 * failure, is posted to the listener on the main looper.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zaltatro.efile.R;
import com.zaltatro.efile.myyahoo.Dao.NetDownloadUtils;
import com.zaltatro.efile.myyahoo.YahooWeatherInfoListener;
import com.zaltatro.efile.utils.LogsOut;

import org.json.JSONObject;

/**
 * 天气查询。GET {weather_url}?city=名称&amp;u=c|f&amp;forecast=0|1，回复：
 * {"location":{"city":".."},"current":{"code":32,"text":"Sunny","temp":21,"icon":"图标地址"}}；
 * 没有 icon 时图标取 {weather_url}/icon/{code}.png。结果在主线程交给监听者，失败为 null。
 */
public class YahooWeather {
    private static final String TAG = "YahooWeather";

    public enum SEARCH_MODE {PLACE_NAME}

    public enum RequestType {CUR_WEATHER, FORECAST}

    public enum UNIT {CELSIUS, FAHRENHEIT}

    private static YahooWeather instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * There is no setter, so every query sends u=c.
     */
    private UNIT unit = UNIT.CELSIUS;
    private boolean needDownloadIcons;
    /**
     * Appears only in the query log line.
     */
    private SEARCH_MODE searchMode = SEARCH_MODE.PLACE_NAME;
    private RequestType requestType = RequestType.CUR_WEATHER;

    private YahooWeather() {
    }

    /**
     * 超时由共用的 OkHttp 客户端决定，这里的参数不再单独使用
     */
    public static synchronized YahooWeather getInstance(int connectTimeout, int socketTimeout, boolean isDebug) {
        return getInstance();
    }

    public static synchronized YahooWeather getInstance() {
        if (instance == null) instance = new YahooWeather();
        return instance;
    }

    public UNIT getUnit() {
        return unit;
    }

    public void setNeedDownloadIcons(boolean needDownloadIcons) {
        this.needDownloadIcons = needDownloadIcons;
    }

    public void setSearchMode(SEARCH_MODE searchMode) {
        this.searchMode = searchMode;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void queryYahooWeatherByPlaceName(Context context, final String placeName,
                                             final YahooWeatherInfoListener listener) {
        final String base = context.getString(R.string.weather_url);
        // The flag is copied now so that a later setter call cannot change a query already
        // running.
        final boolean icons = needDownloadIcons;
        // The URL is built on the calling thread, and a null place name becomes an empty city.
        // "Paris" with the defaults gives ?city=Paris&u=c&forecast=0.
        final String url = Uri.parse(base).buildUpon()
                .appendQueryParameter("city", placeName == null ? "" : placeName)
                .appendQueryParameter("u", unit == UNIT.CELSIUS ? "c" : "f")
                .appendQueryParameter("forecast", requestType == RequestType.FORECAST ? "1" : "0")
                .build().toString();
        new Thread() {
            @Override
            public void run() {
                final WeatherInfo info = query(url, base, icons);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener simply drops the result.
                        if (listener != null) listener.gotWeatherInfo(info);
                    }
                });
            }
        }.start();
    }

    private WeatherInfo query(String url, String base, boolean icons) {
        LogsOut.v(TAG, "query " + searchMode + ": " + url);
        String text = NetDownloadUtils.getInstance().getHttpConnectionToString(url);
        if (text == null) return null;
        try {
            JSONObject json = new JSONObject(text);
            // getJSONObject throws when "current" is missing, so that reply ends in the catch as
            // null. location is optional, and without it the city is empty.
            JSONObject current = json.getJSONObject("current");
            WeatherInfo info = new WeatherInfo();
            info.setLocationCity(json.optJSONObject("location") == null ? "" : json.getJSONObject("location").optString("city"));
            info.setCurrentCode(current.optInt("code", -1));
            info.setCurrentText(current.optString("text"));
            info.setCurrentTemp(current.optInt("temp"));
            // A given icon wins; otherwise code 32 gives {weather_url}/icon/32.png, and a missing
            // code gives /icon/-1.png.
            info.setCurrentConditionIconURL(current.optString("icon", base + "/icon/" + info.getCurrentCode() + ".png"));
            if (icons) {
                // The icon is also downloaded on the worker thread, before the listener runs.
                info.setCurrentConditionIcon(NetDownloadUtils.getInstance().getBitmap(info.getCurrentConditionIconURL()));
            }
            return info;
        } catch (Exception e) {
            LogsOut.e(TAG, "parse: " + e);
            return null;
        }
    }
}
