/*
 * A plain ListView subclass that adds only the two standard constructors, so it can be named in
 * layouts.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 全屏OK列表：节目列（也用于录制列表）
 */
public class OkListChannelListView extends ListView {

    public OkListChannelListView(Context context) {
        super(context);
    }

    public OkListChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
