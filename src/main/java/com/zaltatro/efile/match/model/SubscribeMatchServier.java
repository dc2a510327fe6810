/*
 * Service that checks the shared subscribed-match list on a Handler bound to the thread that
 * creates the service. For each match within five minutes of kickoff it shows a Toast, then
 * removes the match from both the shared list and the database. The check reposts itself every 30
 * seconds while subscriptions remain and stops the service once the list is empty.
 */
package com.zaltatro.efile.match.model;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.utils.LogUtils;

import java.util.ArrayList;

/**
 * 比赛提醒服务：每 {@link #CHECK_TIME} 毫秒检查一次已预约的比赛，开赛前 {@link #REMIND_AHEAD} 秒内提醒一次，
 * 提醒过的比赛取消预约；没有预约了就停止
 */
public class SubscribeMatchServier extends Service {
    private static final String TAG = "SubscribeMatchServier";
    /**
     * Interval in milliseconds, as postDelayed expects.
     */
    private static final long CHECK_TIME = 30 * 1000;
    /**
     * Interval in seconds, compared with kickoff minus now.
     */
    private static final long REMIND_AHEAD = 5 * 60;
    private final Handler mHandler = new Handler();

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis() / 1000;
            // Iterates over a copy because matches are removed from the shared list inside the
            // loop.
            for (Matches match : new ArrayList<>(DataFactory.mSubscribeMatchIdList)) {
                // This also holds for matches already past kickoff: a kickoff 1000 s ago gives
                // -1000 ≤ 300, so a late match is reminded at the next check.
                if (match.getKickoff() - now <= REMIND_AHEAD) {
                    LogUtils.i(TAG, "提醒:" + match);
                    Toast.makeText(SubscribeMatchServier.this, getString(R.string.match_remind) + match.getTeam1() + " - " + match.getTeam2(), Toast.LENGTH_LONG).show();
                    DataFactory.mSubscribeMatchIdList.remove(match);
                    Dao_SubMatch.getInstance(SubscribeMatchServier.this).delete(match.getMatch_id());
                }
            }
            if (DataFactory.mSubscribeMatchIdList.isEmpty()) {
                stopSelf();
            } else {
                mHandler.postDelayed(this, CHECK_TIME);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the pending check first stops repeated start commands from running several
        // check chains at once.
        mHandler.removeCallbacks(checkTask);
        mHandler.post(checkTask);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(checkTask);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
