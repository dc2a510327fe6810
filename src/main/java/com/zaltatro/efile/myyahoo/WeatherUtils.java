/*
 * Picks a city and asks the shared YahooWeather instance for its current weather or forecast,
 * which is reported through the listener. initWeather must run first: it creates the SQLite
 * helper, opens the "weather3" preferences and stores the forecast flag, and it starts loading
 * only when an active network is available. loadbByIPorRecord does its work on a new thread. It
 * uses a city name saved under KEY_CITY when there is one. Otherwise it seeds the records table
 * from an asset list on the first run, parses a city from two IP lookup responses, and falls back
 * to the newest stored record. The db field is shared: hasData, insertData and queryData each
 * reopen it and close it again.
 */
package com.zaltatro.efile.myyahoo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zaltatro.efile.myyahoo.Dao.InputStreamUtil;
import com.zaltatro.efile.myyahoo.Dao.NetDownloadUtils;
import com.zaltatro.efile.myyahoo.Data.RecordSQLiteOpenHelper;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;
import com.zaltatro.efile.utils.LogsOut;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WeatherUtils {
    private final static String TAG = "WeatherUtils";
    /**
     * Set by initWeather; searchByPlaceName uses it to choose the FORECAST or CUR_WEATHER request
     * type.
     */
    private boolean isForecast;
    private YahooWeather mYahooWeather;
    /**
     * Handle reassigned by hasData, insertData and queryData, each of which closes it before
     * returning.
     */
    private SQLiteDatabase db;
    /**
     * Name of the preferences file that holds the saved city and the "isfirst" seeding flag.
     */
    public static final String KEY_TAB_WEATHER = "weather3";
    /**
     * Key of the saved city name; an empty value sends loadbByIPorRecord to the IP lookup path.
     */
    public static final String KEY_CITY = "city_weather";
    /**
     * Kept as a field, so a city parsed in an earlier run stays set when a later first lookup
     * returns null.
     */
    String ipCity = null;
    private SharedPreferences weatherSP;
    /**
     * Created by initWeather and again by hasData; queryData returns null while it is unset, and
     * insertData relies on it being set.
     */
    private RecordSQLiteOpenHelper helper = null;

    int seacher_count = 0;


    public WeatherUtils() {

        // Obtained once per WeatherUtils; every search reconfigures this same instance before
        // querying.
        mYahooWeather = YahooWeather.getInstance(5000, 5000, true);

    }


    /**
     * 检查该城市是否存在,这里先不重复插入城市
     *
     * @param context
     * @param records
     * @return
     */
    private boolean hasData(Context context, String records) {
        // Replaces the helper with one for the given context, so the insertData that follows uses
        // it.
        helper = new RecordSQLiteOpenHelper(context);
        db = helper.getWritableDatabase();
        // Starts true, so a null database reports the city as present and the caller skips the
        // insert.
        boolean flag = true;
        if (db != null) {
            // Exact name match; any returned row means the city is already stored.
            Cursor cursor = db.rawQuery("select id as _id,name from records where name =?",
                    new String[]{records});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    flag = true;
                } else {
                    flag = false;
                }
                cursor.close();
                db.close();
                return flag;
            }
        }
        db.close();
        return flag;
    }

    /**
     * 插入地点所在的城市信息
     *
     * @param records
     */
    private void insertData(String records) {
        // Opens its own writable handle and does not check for duplicates; callers call hasData
        // first.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{records});
        db.close();
    }

    /**
     * Returns the newest (highest id) name containing records2, "" when nothing matches, or null
     * before a helper exists; with "" every row matches, so after inserting Paris then London it
     * returns London.
     */
    private String queryData(String records2) {
        String records = "";
        if (helper == null) {
            return null;
        }
        db = helper.getReadableDatabase();
        if (db != null) {
            Cursor cursor = db
                    .rawQuery(
                            "select id as _id,name from records where name like ? order by id desc limit 0,5 ",
                            new String[]{"%" + records2 + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    records = cursor.getString(cursor.getColumnIndex("name"));
                    while (cursor.moveToNext()) {

                    }
                }
            }
            cursor.close();
            db.close();
        }
        LogsOut.v(TAG, "从数据库里面查最后记录:" + records);
        return records;
    }

    // 查询sp 里面的城市
    private String querySPData() {
        String records = weatherSP.getString(KEY_CITY, "");
        return records;
    }

    @SuppressWarnings("static-access")
    private void searchByPlaceName(Context context, String place_name,
                                   YahooWeatherInfoListener yahooWeatherInfoListener) {

        // Mode and request type are set on every call because the instance is shared; results
        // arrive through the listener.
        mYahooWeather.setNeedDownloadIcons(true);

        mYahooWeather.setSearchMode(YahooWeather.SEARCH_MODE.PLACE_NAME);
        mYahooWeather.setRequestType(isForecast ? YahooWeather.RequestType.FORECAST : YahooWeather.RequestType.CUR_WEATHER);
        mYahooWeather.queryYahooWeatherByPlaceName(context, place_name, yahooWeatherInfoListener);

    }

    /**
     * Weather of the newest stored city: the empty pattern picks it, and it may be a seeded one.
     * When no record exists the listener is never called.
     */
    private void searchByLastRecord(Context context, YahooWeatherInfoListener yahooWeatherInfoListener) {
        String lastRecord = queryData("");
        if (lastRecord != null && !"".equals(lastRecord)) {
            searchByPlaceName(context, lastRecord, yahooWeatherInfoListener);
        }
    }

    /**
     * 初始化weather
     *
     * @param context
     * @param yahooWeatherInfoListener
     * @param isForecast               是否预测
     */
    public void initWeather(Context context, YahooWeatherInfoListener yahooWeatherInfoListener,
                            boolean isForecast) {
        // Sets weatherSP and helper, which loadbByIPorRecord and queryData need; with no network
        // the listener is never called.
        helper = new RecordSQLiteOpenHelper(context);
        weatherSP = context.getSharedPreferences(KEY_TAB_WEATHER, Context.MODE_PRIVATE);
        this.isForecast = isForecast;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo noctInfo = cm.getActiveNetworkInfo();

        if (noctInfo != null && noctInfo.isAvailable()) {
            loadbByIPorRecord(context, yahooWeatherInfoListener);
        }
    }

    /**
     * Calling this directly before initWeather fails, because querySPData reads weatherSP.
     */
    public void loadbByIPorRecord(final Context context,
                                  final YahooWeatherInfoListener yahooWeatherInfoListener) {

        // Read on the caller's thread before the worker starts; a non-empty name skips the seeding
        // and the IP lookups.
        final String lastQueryName = querySPData();

        LogsOut.v(TAG, "通过ip获得天气,最后记录:" + lastQueryName);
        // Network and database work run on this thread, so the searches, and through them the
        // listener, start from here.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (null == lastQueryName || "".equals(lastQueryName)) {
                    final SharedPreferences sp = context.getSharedPreferences(KEY_TAB_WEATHER, Context.MODE_PRIVATE);
                    // Seeds the table once per install; the flag is committed after seeding so
                    // that later runs skip it.
                    if (sp.getBoolean("isfirst", true)) {
                        writeProperties(context);
                        sp.edit().putBoolean("isfirst", false).commit();
                    }
                    try {
                        String ipStr = NetDownloadUtils.getInstance().getHttpConnectionToString("http://whois.pconline.com.cn/ipJson.jsp");
                        Log.i(TAG, "---第一个---" + ipStr);
                        if (ipStr != null) {
                            // Takes the text between the "city" and "cityCode" keys. The +7 skips
                            // the key plus `":"` and the -3 drops `","`, so
                            // `"city":"Paris","cityCode"` gives Paris. Any exception in this block
                            // falls back to the newest stored city.
                            ipCity = ipStr.substring(ipStr.indexOf("city") + 7, ipStr.indexOf("cityCode") - 3);
                        }
                        Log.i(TAG, "---第一个结果---" + ipCity);
                        // Used only when the first response gave no city; optString yields "" when
                        // the JSON has no "city" field.
                        if (null == ipCity || "".equals(ipCity)) {
                            String ipStr2 = NetDownloadUtils.getInstance().getHttpConnectionToString("https://extreme-ip-lookup.com/json?key=YOUR_API_KEY");
                            Log.i(TAG, "---第二个---" + ipStr2);
                            if (ipStr2 != null) {
                                //进行json解析，得到json实例对象
                                JSONObject json = new JSONObject(ipStr2);//输出json数据中的城市信息
                                ipCity = json.optString("city");
                            }
                        }

                        Log.i(TAG, "---" + ipCity + "---");
                        // Neither lookup produced a city, so the newest stored record is used
                        // instead.
                        if (null == ipCity || "".equals(ipCity)) {
                            LogsOut.v(TAG, "找不到城市");
                            searchByLastRecord(context, yahooWeatherInfoListener);
                            return;
                        }
                        searchByPlaceName(context, ipCity.trim(), yahooWeatherInfoListener);
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, "---e---" + e);
                        searchByLastRecord(context, yahooWeatherInfoListener);
                        return;
                    }
                }
                // Reached when a saved name exists.
                searchByPlaceName(context, lastQueryName, yahooWeatherInfoListener);

            }
        }.start();
    }


    /**
     * 转化unicode为中文
     *
     * @param str 参数字符串
     * @return 返回String
     */
    public String unicodeToString(String str) {

        // 第一步、定义一个Pattern对象，类似“\\u4e2d”这样的字符串用这个对象可以找到
        // 第二步、使用Pattern对象的matcher()方法生成一个Matcher对象，这里的参数要输入字符串对象
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        // 这里就将结果存在了str中

        return str;

    }


    /**
     * Reads a comma-separated city list and inserts each non-blank name not yet stored, walking
     * from last to first. For "A,B,C" the inserts run C, B, A, so A gets the highest id and is
     * what searchByLastRecord picks. If the text is null or anything throws, New York is inserted
     * when missing.
     */
    public void writeProperties(Context context) {
        InputStream in = null;
        try {
            in = this.getClass().getResourceAsStream("/assets/property.properties");
            String city = InputStreamUtil.getTextStreamUTF(in);
            if (city != null) {
                String[] citys = city.split(",");
                int count = citys.length - 1;
                for (int i = count; i >= 0; i--) {
                    // hasData must run before insertData because it sets the helper that
                    // insertData uses.
                    if (!hasData(context, citys[i].trim())) {
                        // Skips empty entries, for example those produced by a trailing comma.
                        if (citys[i].trim() != null && !"".equals(citys[i].trim()) && !" ".equals(citys[i].trim())) {
                            insertData(citys[i].trim());
                        }
                    }
                    if (i == 0) {
                        if (citys[i] != null && !"".equals(citys[i])) {
                            if (" ".equals(citys[i].trim())) {
                            }
                        }
                    }

                }
            } else {
                if (!hasData(context, "New York")) {
                    insertData("New York");
                }
            }
        } catch (Exception e) {
            if (!hasData(context, "New York")) {
                insertData("New York");
            }
        }

    }
}
