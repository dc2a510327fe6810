/*
 * Adapter for leagues, each shown by its title in the shared single-text row, with the selected
 * row highlighted yellow.
 */
package com.zaltatro.efile.match.adapter;

import android.content.Context;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.League;

import java.util.List;

/**
 * 联赛列表
 */
public class LeagueListAdapter extends MatchBaseAdapter<League> {
    public LeagueListAdapter(Context context, List<League> list) {
        super(context, list, R.layout.match_league_item);
    }

    @Override
    protected String getText(League item) {
        return item.getLeague_title();
    }
}
