/*
 * Process-wide shared lists holding the current day's matches and the subscribed matches; the view
 * model and the reminder service change them in place.
 */
package com.zaltatro.efile.match.model;

import com.zaltatro.efile.match.bean.Matches;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛数据：当前日期的比赛列表和已预约的比赛
 */
public class DataFactory {
    public static final List<Matches> mMatchList = new ArrayList<>();
    public static final List<Matches> mSubscribeMatchIdList = new ArrayList<>();
}
