/*
 * Screen for choosing the weather city. It prefills the input from the saved preference and lists
 * saved cities, newest first. A list tap and the save button share one save path, which adds a new
 * name to records, writes the preference, sends the local refresh broadcast and closes the screen.
 */
package com.zaltatro.efile.myyahoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.myyahoo.Data.RecordSQLiteOpenHelper;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择天气城市：输入或从记录中选，保存到 weather3/city_weather 并通知首页刷新天气
 */
public class SetWeatherActivity extends Activity {
    private static final String TAG = "SetWeatherActivity";
    /**
     * Action of the local broadcast sent after each save; receivers must register this same
     * string.
     */
    public static final String ACTION_REFRESH = "com.daqi.myyahoo.SetWeatherActivity";
    private RecordSQLiteOpenHelper helper;
    private EditText etCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_weather);
        helper = new RecordSQLiteOpenHelper(this);
        etCity = findViewById(R.id.set_weather_city);
        etCity.setText(getSharedPreferences(WeatherUtils.KEY_TAB_WEATHER, Context.MODE_PRIVATE)
                .getString(WeatherUtils.KEY_CITY, ""));
        // The records are read once, and the list is not refreshed afterwards.
        final List<String> records = queryRecords();
        ListView list = findViewById(R.id.set_weather_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, records));
        list.setOnItemClickListener((parent, view, position, id) -> saveCity(records.get(position)));
        findViewById(R.id.set_weather_save).setOnClickListener(v -> saveCity(etCity.getText().toString().trim()));
    }

    private List<String> queryRecords() {
        List<String> records = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Sorting by id descending puts the most recently inserted city first.
        Cursor cursor = db.rawQuery("select name from records order by id desc", null);
        while (cursor.moveToNext()) records.add(cursor.getString(0));
        cursor.close();
        return records;
    }

    private void saveCity(String city) {
        // Empty input, or input that was only spaces before the button trimmed it, does nothing
        // and keeps the screen open.
        if (TextUtils.isEmpty(city)) return;
        LogsOut.v(TAG, "保存城市：" + city);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select id from records where name=?", new String[]{city});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        // The lookup keeps each name once, and the match is exact and case-sensitive. An existing
        // city is not re-inserted, so its place in the list stays the same.
        if (!exists) db.execSQL("insert into records(name) values(?)", new Object[]{city});
        getSharedPreferences(WeatherUtils.KEY_TAB_WEATHER, Context.MODE_PRIVATE).edit()
                .putString(WeatherUtils.KEY_CITY, city).apply();
        // apply() updates the in-memory preferences at once, so receivers that read the preference
        // see the new city.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(ACTION_REFRESH));
        Toast.makeText(this, R.string.weather_set_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.close();
    }
}
