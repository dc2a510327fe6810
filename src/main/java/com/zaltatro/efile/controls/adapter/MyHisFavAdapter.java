/*
 * History and favorites row. Each cell gets its poster and its title text from
 * DateBindingProgramUtil rather than from the Live title directly. markClicked is never called
 * here, so no cell is highlighted.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 我的页面横向列表（历史、收藏、更多）：图片和名字
 */
public class MyHisFavAdapter extends BaseListAdapter<Live> {

    public MyHisFavAdapter(List<Live> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.my_list_item, convertView, parent);
        Live live = getItem(position);
        DateBindingProgramUtil.bindLoadMovieImage((ImageView) row.findViewById(R.id.item_img), live);
        DateBindingProgramUtil.bindFavHisText((TextView) row.findViewById(R.id.item_title), live);
        return row;
    }
}
