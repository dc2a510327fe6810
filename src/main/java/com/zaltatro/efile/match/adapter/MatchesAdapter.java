/*
 * Adapter for the match list. Each match is shown as kickoff time, teams and score, and a row is
 * yellow when its match id is in the subscribed list, whatever row was clicked.
 */
package com.zaltatro.efile.match.adapter;

import android.content.Context;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 比赛列表，已预约的比赛为黄色
 */
public class MatchesAdapter extends MatchBaseAdapter<Matches> {
    private List<Matches> mAlarmList;

    public MatchesAdapter(Context context, List<Matches> list, List<Matches> alarmList) {
        super(context, list, R.layout.match_matchitem);
        mAlarmList = alarmList;
    }

    public void setmAlarmList(List<Matches> alarmList) {
        mAlarmList = alarmList;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isMarked(int position) {
        if (mAlarmList != null) {
            for (Matches match : mAlarmList) {
                // This is a linear scan by match id, so each row drawn costs one pass over the
                // subscribed list.
                if (match.getMatch_id().equals(getItem(position).getMatch_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected String getText(Matches item) {
        // kickoff is in seconds, so it is multiplied by 1000 for Date and formatted in the default
        // time zone.
        String time = new SimpleDateFormat("HH:mm", new Locale("en")).format(new Date(item.getKickoff() * 1000));
        // A score1 of -1 gives "19:30  A - B"; scores of 2 and 1 give "19:30  A 2:1 B".
        String score = item.getScore1() == -1 ? " - " : " " + item.getScore1() + ":" + item.getScore2() + " ";
        return time + "  " + item.getTeam1() + score + item.getTeam2();
    }
}
