/*
 * One highlight entry from the server list, holding league and match ids, kickoff as text, an
 * overview and a thumbnail. toString shows the league, the match and the overview.
 */
package com.zaltatro.efile.match.bean.matchesHighlight;

/**
 * 集锦里的一场比赛
 */
public class PlayMatch {
    private String league_id;
    private String match_id;
    private String kickoff;
    private String overview;
    private String thumb;

    public String getLeague_id() {
        return league_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getKickoff() {
        return kickoff;
    }

    public String getOverview() {
        return overview;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public String toString() {
        return "PlayMatch{" + league_id + ", " + match_id + ", " + overview + "}";
    }
}
