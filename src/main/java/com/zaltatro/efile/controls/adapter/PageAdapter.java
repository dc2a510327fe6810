/*
 * Supplies fixed Fragment pages to a pager, with tab labels from a FunctionItem list. The two
 * lists are matched by position and the fragment list sets the page count. getTabView builds a
 * custom tab view for a given position.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.utils.MyApplication;

import java.util.List;

/**
 * 主页/全屏菜单的页面：每页一个Fragment，标签取FunctionItem
 */
public class PageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<FunctionItem> mItems;

    public PageAdapter(FragmentManager fm, List<Fragment> fragments, List<FunctionItem> items) {
        super(fm);
        mFragments = fragments;
        mItems = items;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the fragment list only, so the item list needs at least as many
        // entries for getPageTitle and getTabView.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mItems.get(position).getTitle();
    }

    /**
     * 标签视图：有图标时图标在文字上方；没有图标时资源为选中标签的文字颜色
     */
    public View getTabView(int position) {
        FunctionItem item = mItems.get(position);
        Context context = MyApplication.context();
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // A title is set only when the item asks for one, so an icon-only tab has empty text.
        if (item.isShowTitle()) {
            view.setText(item.getTitle());
        }
        if (item.isShowIcon()) {
            view.setTextColor(Color.WHITE);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.getResId(), 0, 0);
        } else {
            // In this case getResId is read as a color resource: the text uses that color while
            // the tab is selected and white otherwise. The empty state set matches every state, so
            // it must come last.
            view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{context.getColor(item.getResId()), Color.WHITE}));
        }
        return view;
    }
}
