/*
 * Loads match-module data from the match server and reports to the caller's Handler as messages
 * keyed by the constants. Each request runs a blocking OkHttp GET on a new thread and parses the
 * body with Gson, giving null on any failure. The match list is written into DataFactory on the
 * Handler's thread before the refresh message, and the subscription helpers keep DataFactory and
 * the reminder service in step with the database.
 */
package com.zaltatro.efile.match.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.efile.R;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.Competition;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayMatch;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.SubscribeMatchServier;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 比赛数据的读取，结果以消息发给 handler：
 * 1020/1021 显示/关闭等待框，1005 比赛列表（失败时 obj 为 "error"），1022 集锦分类，1023 集锦比赛
 */
public class ViewModel {
    private static final String TAG = "ViewModel";
    public static final int REFRESH_MATCHLIST = 1005;
    public static final int SHOW_WAIT = 1020;
    public static final int HIDE_WAIT = 1021;
    public static final int GETMATCHESHIGHLIGHTLEAGUELIST = 1022;
    public static final int GETMATCHESHIGHLIGHTPLAYLIST = 1023;
    private final Handler mHandler;
    private final Context mContext;

    public ViewModel(Handler handler, Context context) {
        mHandler = handler;
        // The application context is also the one used to start and stop the reminder service.
        mContext = context.getApplicationContext();
    }

    /**
     * 读出已预约的比赛
     */
    public void initDataToAlphsat() {
        // The database is read only when the shared list is empty, so repeated calls add no
        // duplicates; an empty table leaves the list empty, and the next call reads again.
        if (DataFactory.mSubscribeMatchIdList.isEmpty()) {
            DataFactory.mSubscribeMatchIdList.addAll(Dao_SubMatch.getInstance(mContext).getAll());
        }
    }

    /**
     * 某天的比赛列表
     */
    public void getMatchesListAll(int page, final String date, String timeZone, boolean showWait) {
        if (showWait) {
            // The requested date travels as obj of the wait message.
            mHandler.obtainMessage(SHOW_WAIT, date).sendToTarget();
        }
        // page, date and tz become encoded query parameters, so the "+" of a time zone such as
        // +08:00 is escaped.
        final HttpUrl url = HttpUrl.parse(mContext.getString(R.string.match_server) + "/api/match/list").newBuilder()
                .addQueryParameter("page", "" + page).addQueryParameter("date", date).addQueryParameter("tz", timeZone).build();
        new Thread() {
            @Override
            public void run() {
                final List<Matches> list = get(url, new TypeToken<List<Matches>>() {
                }.getType());
                // Posting back to the Handler keeps the writes to DataFactory.mMatchList on the
                // Handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed fetch leaves the previous list in place; the wait is hidden
                        // either way, and the refresh carries "error" instead of the list.
                        if (list != null) {
                            DataFactory.mMatchList.clear();
                            DataFactory.mMatchList.addAll(list);
                        }
                        mHandler.sendEmptyMessage(HIDE_WAIT);
                        mHandler.obtainMessage(REFRESH_MATCHLIST, list == null ? "error" : list).sendToTarget();
                    }
                });
            }
        }.start();
    }

    /**
     * 有预约时开启提醒服务，没有就关闭
     */
    public void openSubMatchTask() {
        Intent intent = new Intent(mContext, SubscribeMatchServier.class);
        // This reads the shared list, so the list must be filled first, for example by
        // initDataToAlphsat.
        if (DataFactory.mSubscribeMatchIdList.isEmpty()) {
            mContext.stopService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    public void getMatchesHighlightLeagueList() {
        getAsync(GETMATCHESHIGHLIGHTLEAGUELIST, HttpUrl.parse(mContext.getString(R.string.match_server) + "/api/highlight/league"),
                new TypeToken<List<Competition>>() {
                }.getType());
    }

    public void getMatchesHighlightPlayList(String leagueId) {
        getAsync(GETMATCHESHIGHLIGHTPLAYLIST, HttpUrl.parse(mContext.getString(R.string.match_server) + "/api/highlight/list").newBuilder()
                .addQueryParameter("id", leagueId).build(), new TypeToken<List<PlayMatch>>() {
        }.getType());
    }

    private void getAsync(final int what, final HttpUrl url, final Type type) {
        new Thread() {
            @Override
            public void run() {
                // obj is the parsed list, or null on failure; these requests send no wait
                // messages.
                mHandler.obtainMessage(what, get(url, type)).sendToTarget();
            }
        }.start();
    }

    private <T> T get(HttpUrl url, Type type) {
        LogUtils.i(TAG, "get " + url);
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute()) {
            // A non-2xx status falls through to logging the code and returning null.
            if (response.isSuccessful()) {
                return new Gson().fromJson(response.body().string(), type);
            }
            LogUtils.i(TAG, "http " + response.code());
        } catch (Exception e) {
            LogUtils.i(TAG, "error " + e);
        }
        return null;
    }
}
