/*
 * League value with an id and a title. equals and hashCode use both fields, so two leagues are
 * equal only when both the id and the title match, with null matching null.
 */
package com.zaltatro.efile.match.bean;

import java.util.Objects;

/**
 * 联赛
 */
public class League {
    private String league_id;
    private String league_title;

    public String getLeague_id() {
        return league_id;
    }

    public String getLeague_title() {
        return league_title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof League)) return false;
        League league = (League) o;
        return Objects.equals(league_id, league.league_id) && Objects.equals(league_title, league.league_title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(league_id, league_title);
    }
}
