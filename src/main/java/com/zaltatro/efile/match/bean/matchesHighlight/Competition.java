/*
 * Highlight category as received from the server: an id and a display name, both read-only.
 */
package com.zaltatro.efile.match.bean.matchesHighlight;

/**
 * 集锦的赛事分类
 */
public class Competition {
    private String game_id;
    private String game_name;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }
}
