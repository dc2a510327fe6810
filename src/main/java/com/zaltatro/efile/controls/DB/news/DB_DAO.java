/*
 * Keeps the app's saved lists in one SQLite file. History, favourites, locks and skipped items
 * share one table layout keyed by (id, type), and subscriptions hold programme-guide entries keyed
 * by (live_id, start). Writes replace on conflict, so adding an item that is already saved only
 * refreshes its row and time stamp, which moves it to the front of getLiveList. Favourite and lock
 * changes also set the flag on the passed Live and on the matching Live in SeparateS1Product's
 * loaded data, so lists in memory agree with the database without a reload. One helper instance is
 * shared through getInstance.
 */
package com.zaltatro.efile.controls.DB.news;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库：观看历史、收藏、加锁节目和预约节目（SQLite）。
 * 历史、收藏、加锁按 (id, type) 保存节目的基本信息，最新的在前；预约按 (live_id, start) 保存节目单。
 */
public class DB_DAO extends SQLiteOpenHelper {
    private static final String TAG = "DB_DAO";
    private static final String DB_NAME = "efile_news.db";
    private static final int DB_VERSION = 1;

    public static final String TABLE_HIS = "his";
    public static final String TABLE_FAV = "fav";
    public static final String TABLE_LOCK = "lock";
    public static final String TABLE_SKIP = "skip";
    private static final String TABLE_SUB = "sub";

    /**
     * The shared helper. getInstance closes and replaces it when called with a different
     * application context.
     */
    private static DB_DAO instance;
    private final Context mContext;

    private DB_DAO(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    public static synchronized DB_DAO getInstance(Context context) {
        // Falls back to the given context only when getApplicationContext returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.mContext != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new DB_DAO(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The four lists differ only by table name. The (id, type) key lets one id be saved once
        // as a channel and once as a movie.
        for (String table : new String[]{TABLE_HIS, TABLE_FAV, TABLE_LOCK, TABLE_SKIP}) {
            db.execSQL("CREATE TABLE " + table + " (id TEXT NOT NULL, type TEXT NOT NULL, title TEXT, icon TEXT, "
                    + "cateid INTEGER, time INTEGER, PRIMARY KEY(id, type))");
        }
        db.execSQL("CREATE TABLE " + TABLE_SUB + " (live_id TEXT NOT NULL, start INTEGER NOT NULL, stop INTEGER, "
                + "title TEXT, time_date TEXT, time_start TEXT, time_end TEXT, time_week TEXT, PRIMARY KEY(live_id, start))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /* ---------------- 历史、收藏、加锁 ---------------- */

    private void addLive(String table, Live live) {
        if (live == null || live.getId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", live.getId());
        // A null type is mapped the same way here and in deleteLive, so a row added without a type
        // can still be deleted; the column is NOT NULL.
        values.put("type", live.getType() == null ? "" : live.getType());
        values.put("title", live.getTitle());
        values.put("icon", live.getIcon());
        values.put("cateid", live.getCateid());
        // The time stamp gives the newest-first order. Re-adding overwrites it through
        // CONFLICT_REPLACE, so an item played again moves to the top of history.
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        LogsOut.v(TAG, "添加" + table + ":" + live);
    }

    private void deleteLive(String table, Live live) {
        if (live == null || live.getId() == null) {
            return;
        }
        getWritableDatabase().delete(table, "id=? AND type=?",
                new String[]{live.getId(), live.getType() == null ? "" : live.getType()});
    }

    /**
     * 保存的节目，最新的在前。只有 id, type, title, icon, cateid。
     */
    public List<Live> getLiveList(String table) {
        List<Live> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "type", "title", "icon", "cateid"},
                null, null, null, null, "time DESC, rowid DESC");
        try {
            while (cursor.moveToNext()) {
                Live live = new Live();
                live.setId(cursor.getString(0));
                live.setType(cursor.getString(1));
                live.setTitle(cursor.getString(2));
                live.setIcon(cursor.getString(3));
                // Only these five fields are restored and the rest of the Live stays at its
                // defaults. SeparateS1Product.getDbList swaps these rows for full objects when it
                // can.
                live.setCateid(cursor.getInt(4));
                list.add(live);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void addHis(Live live) {
        addLive(TABLE_HIS, live);
    }

    public void deleteHis(Live live) {
        deleteLive(TABLE_HIS, live);
    }

    public void deleteAllHis() {
        getWritableDatabase().delete(TABLE_HIS, null, null);
    }

    public void addFav(Live live) {
        addLive(TABLE_FAV, live);
        // The row is written first and then both the passed object and the loaded copy are
        // flagged.
        setFav(live, true);
    }

    public void deleteFav(Live live) {
        deleteLive(TABLE_FAV, live);
        setFav(live, false);
    }

    public void deleteAllFav() {
        // The saved list is read before the rows are deleted, so its items can be unflagged one by
        // one.
        for (Live live : getLiveList(TABLE_FAV)) {
            setFav(live, false);
        }
        getWritableDatabase().delete(TABLE_FAV, null, null);
    }

    public void addLock(Live live) {
        addLive(TABLE_LOCK, live);
        setLock(live, true);
    }

    public void deleteLock(Live live) {
        deleteLive(TABLE_LOCK, live);
        setLock(live, false);
    }

    public void deleteAllLock() {
        for (Live live : getLiveList(TABLE_LOCK)) {
            setLock(live, false);
        }
        getWritableDatabase().delete(TABLE_LOCK, null, null);
    }

    public void addSkip(Live live) {
        addLive(TABLE_SKIP, live);
    }

    public void deleteSkip(Live live) {
        deleteLive(TABLE_SKIP, live);
    }

    /** 同时更新节目数据里的同一节目 */
    private void setFav(Live live, boolean isFav) {
        live.setIsFav(isFav);
        // findLive searches the live, movie or series data chosen by the item's type. The same !=
        // live check skips the case where the caller passed that very object.
        Live same = SeparateS1Product.findLive(live);
        if (same != null && same != live) {
            same.setIsFav(isFav);
        }
    }

    private void setLock(Live live, boolean isLocked) {
        live.setIsLocked(isLocked);
        Live same = SeparateS1Product.findLive(live);
        if (same != null && same != live) {
            same.setIsLocked(isLocked);
        }
    }

    /* ---------------- 预约 ---------------- */

    public void addSub(EpgData epgData) {
        if (epgData == null || epgData.getLiveId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("live_id", epgData.getLiveId());
        // The start time is half of the key, so subscribing twice to one programme leaves a single
        // row.
        values.put("start", epgData.getStart());
        values.put("stop", epgData.getStop());
        values.put("title", epgData.getTitle());
        values.put("time_date", epgData.getTime_date());
        values.put("time_start", epgData.getTime_start());
        values.put("time_end", epgData.getTime_end());
        values.put("time_week", epgData.getTime_week());
        getWritableDatabase().insertWithOnConflict(TABLE_SUB, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        epgData.setIsSub(true);
    }

    /**
     * 删除一条预约（按频道和开始时间）
     */
    public void deleteSubtime(EpgData epgData) {
        if (epgData == null || epgData.getLiveId() == null) {
            return;
        }
        getWritableDatabase().delete(TABLE_SUB, "live_id=? AND start=?",
                new String[]{epgData.getLiveId(), String.valueOf(epgData.getStart())});
        epgData.setIsSub(false);
    }

    public List<EpgData> getAllSubList() {
        // Null selection and args return every subscription, earliest start first.
        return getSubs(null, null);
    }

    /**
     * 某个频道的预约，没有时返回空列表
     */
    public List<EpgData> getSubList(String liveId) {
        if (liveId == null) {
            return new ArrayList<>();
        }
        return getSubs("live_id=?", new String[]{liveId});
    }

    private List<EpgData> getSubs(String selection, String[] args) {
        List<EpgData> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_SUB, new String[]{"live_id", "start", "stop", "title",
                "time_date", "time_start", "time_end", "time_week"}, selection, args, null, null, "start ASC");
        try {
            while (cursor.moveToNext()) {
                EpgData epgData = new EpgData();
                epgData.setLiveId(cursor.getString(0));
                // start and stop are read back with getInt, so values are kept in int range here.
                epgData.setStart(cursor.getInt(1));
                epgData.setStop(cursor.getInt(2));
                epgData.setTitle(cursor.getString(3));
                epgData.setTime_date(cursor.getString(4));
                epgData.setTime_start(cursor.getString(5));
                epgData.setTime_end(cursor.getString(6));
                epgData.setTime_week(cursor.getString(7));
                // Every row in this table is a subscription, so the flag is set on each one.
                epgData.setIsSub(true);
                list.add(epgData);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
