/*
 * Stores subscribed matches in one SQLite table, one row per match id, with the whole Matches
 * object kept as Gson JSON. A process-wide singleton built on the application context serves add,
 * delete and getAll. add replaces any row with the same match id, and getAll returns rows in _id
 * order.
 */
package com.zaltatro.efile.match.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zaltatro.efile.match.bean.Matches;

import java.util.ArrayList;
import java.util.List;

/**
 * 已预约的比赛（按预约先后）
 */
public class Dao_SubMatch extends SQLiteOpenHelper {
    private static final String TABLE = "submatch";
    private static Dao_SubMatch instance;
    private final Gson gson = new Gson();

    private Dao_SubMatch(Context context) {
        // Uses the application context so the singleton holds no Activity; the database file is
        // submatch.db at schema version 1.
        super(context.getApplicationContext(), "submatch.db", null, 1);
    }

    public static synchronized Dao_SubMatch getInstance(Context context) {
        if (instance == null) {
            instance = new Dao_SubMatch(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on match_id is what lets add's CONFLICT_REPLACE overwrite a row
        // instead of duplicating it.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, match_id TEXT UNIQUE, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(Matches match) {
        ContentValues values = new ContentValues();
        values.put("match_id", match.getMatch_id());
        values.put("json", gson.toJson(match));
        // On a duplicate match_id the old row is deleted and a new one is inserted with a fresh
        // _id, so re-adding a match moves it to the end of getAll's order.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String matchId) {
        getWritableDatabase().delete(TABLE, "match_id=?", new String[]{matchId});
    }

    public List<Matches> getAll() {
        List<Matches> list = new ArrayList<>();
        // Only the json column is read, and ordering by _id gives insertion order;
        // try-with-resources closes the cursor.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"json"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                // Each row is turned back into a full Matches; an empty table gives an empty list.
                list.add(gson.fromJson(c.getString(0), Matches.class));
            }
        }
        return list;
    }
}
