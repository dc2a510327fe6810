/*
 * Reuses the poster grid binding with the horizontal poster layout; delete mode and everything
 * else come from MovieChannelAdapter.
 */
package com.zaltatro.efile.controls.adapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 横版海报格子（premiumSport节目，三列）
 */
public class MovieChannelHorizontalAdapter extends MovieChannelAdapter {

    public MovieChannelHorizontalAdapter(List<Live> list) {
        super(list, R.layout.movie_list_item_horizontal);
    }
}
