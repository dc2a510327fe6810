/*
 * Sorts lists in place: EPG entries by ascending start time, and live items so that null entries
 * move to the end.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtils {

    /**
     * 预约节目按开始时间排序，最早的在前
     */
    public static void sortEpgTimeList(List<EpgData> list) {
        if (ListUtil.isEmpty(list)) return;
        Collections.sort(list, new Comparator<EpgData>() {
            @Override
            public int compare(EpgData o1, EpgData o2) {
                // Integer.compare avoids the overflow that subtracting two start values could
                // cause.
                return Integer.compare(o1.getStart(), o2.getStart());
            }
        });
    }

    /**
     * 历史/收藏按保存时间排序，最新的在前。Live 不带保存时间，DB_DAO 已按 time DESC 给出，
     * 所以这里是稳定排序：保持该顺序，只把空项放到最后。
     */
    public static void sortMovieListByTime(List<Live> list) {
        if (ListUtil.isEmpty(list)) return;
        Collections.sort(list, new Comparator<Live>() {
            @Override
            public int compare(Live o1, Live o2) {
                // Boolean.compare ranks false before true, so a non-null item sorts ahead of null
                // and two non-null items compare equal.
                return Boolean.compare(o1 == null, o2 == null);
            }
        });
    }
}
