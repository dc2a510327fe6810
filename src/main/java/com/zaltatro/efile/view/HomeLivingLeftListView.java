/*
 * A plain ListView subclass that adds only the two standard constructors, so it can be named in
 * layouts.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 主页直播节目列表（也用于跳过/加锁节目管理列表）
 */
public class HomeLivingLeftListView extends ListView {

    public HomeLivingLeftListView(Context context) {
        super(context);
    }

    public HomeLivingLeftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
