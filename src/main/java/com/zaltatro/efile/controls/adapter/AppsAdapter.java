/*
 * Fills a grid cell for each ResolveInfo with the icon and label that the PackageManager loads for
 * it. The cell layout and the text helper come from BaseListAdapter.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * 已安装应用格子：图标和名字
 */
public class AppsAdapter extends BaseListAdapter<ResolveInfo> {

    public AppsAdapter(List<ResolveInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.apps_item, convertView, parent);
        // The PackageManager is taken from the parent's context on each call, so the adapter keeps
        // no context of its own.
        PackageManager pm = parent.getContext().getPackageManager();
        ResolveInfo info = getItem(position);
        ((ImageView) row.findViewById(R.id.item_img)).setImageDrawable(info.loadIcon(pm));
        setText(row, R.id.item_title, info.loadLabel(pm));
        return row;
    }
}
