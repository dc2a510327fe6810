/*
 * A plain ListView subclass that adds only the two standard constructors, so layouts can name it.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 全屏OK列表：epg日期/时间列
 */
public class OkListEpgDateListView extends ListView {

    public OkListEpgDateListView(Context context) {
        super(context);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
