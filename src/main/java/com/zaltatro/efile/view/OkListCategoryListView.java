/*
 * A plain ListView subclass that adds only the two standard constructors, so layouts can name it.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 全屏OK列表：分类列
 */
public class OkListCategoryListView extends ListView {

    public OkListCategoryListView(Context context) {
        super(context);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
