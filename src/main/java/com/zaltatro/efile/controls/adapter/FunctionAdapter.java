/*
 * Binds FunctionItems in a RecyclerView through BaseQuickAdapter. The library inflates
 * function_item for each holder and calls convert with the item. convert sets the icon from the
 * item's drawable resource id and sets its title.
 */
package com.zaltatro.efile.controls.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.profile.FunctionItem;

import java.util.List;

/**
 * 个人中心功能格子：图标和名字，点击区域为fun_item_layout
 */
public class FunctionAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {

    public FunctionAdapter(List<FunctionItem> list) {
        super(R.layout.function_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FunctionItem item) {
        holder.setImageResource(R.id.item_img, item.getResId());
        holder.setText(R.id.item_title, item.getTitle());
    }
}
