/*
 * Match record parsed by Gson from the server's JSON and also stored as JSON by the subscription
 * database, with read-only getters. toString gives a short line of id, teams, kickoff and status,
 * used in the reminder log.
 */
package com.zaltatro.efile.match.bean;

/**
 * 比赛。score1 为 -1 表示还没开始；status 为 2 表示已结束；kickoff 为开赛时间（秒）
 */
public class Matches {
    private String match_id;
    private League league;
    private String team1;
    private String team2;
    /**
     * Kickoff is in Unix seconds; callers multiply it by 1000 for Date or compare it with
     * currentTimeMillis()/1000.
     */
    private long kickoff;
    private int status;
    private int current_minute;
    private int score1;
    private int score2;

    public String getMatch_id() {
        return match_id;
    }

    public League getLeague() {
        return league;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public long getKickoff() {
        return kickoff;
    }

    public int getStatus() {
        return status;
    }

    public int getCurrent_minute() {
        return current_minute;
    }

    public int getScore1() {
        return score1;
    }

    public int getScore2() {
        return score2;
    }

    @Override
    public String toString() {
        return "Matches{" + match_id + ", " + team1 + " - " + team2 + ", kickoff=" + kickoff + ", status=" + status + "}";
    }
}
