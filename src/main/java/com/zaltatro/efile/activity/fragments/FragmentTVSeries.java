/*
 * TV-mode series picker that reuses FragmentTVMovie's two-list binding, filled with series
 * categories and series items. Choosing a category shows its series, after an unlock dialog when
 * its level is above 17; choosing an item hands it, with the current category list, category and
 * item list, to the IMovieOkList host and closes the picker. iUnlockSuccess is the single place
 * that switches the shown category, used by clicks, unlocks and the initial load.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IMovieOkList;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 电视模式的剧集列表（fragment_tv_series）：和电影页一样的分类和节目两列，数据是剧集。
 * 加锁的分类先解锁，点剧集交给宿主播放。
 */
public class FragmentTVSeries extends FragmentTVMovie {
    /**
     * Receiver of the picked series; if unset, taken from the activity on the first item click.
     */
    private IMovieOkList host;

    public FragmentTVSeries() {
    }

    public FragmentTVSeries(IMovieOkList host) {
        this.host = host;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the series layout into the binding field inherited from FragmentTVMovie.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_series, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.categoryListListview.setOnItemClickListener((parent, view, position, id) -> {
            Category cate = (Category) parent.getItemAtPosition(position);
            // Levels 18 and above need unlocking; the dialog is given this fragment and the
            // category.
            if (cate.getLevel() > 17) {
                ((BaseActivity) getActivity()).showUnlockDialog(1, this, cate);
            } else {
                iUnlockSuccess(1, cate);
            }
        });
        binding.channelListListview.setOnItemClickListener((parent, view, position, id) -> {
            if (host == null && getActivity() instanceof IMovieOkList) {
                host = (IMovieOkList) getActivity();
            }
            if (host != null) {
                host.iClickOkListMovie((Live) parent.getItemAtPosition(position), binding.getHomeCateList(), binding.getCurrHomeCategory(), binding.getHomeProgramList());
            }
            // Closes the picker whether or not a host was found.
            dismiss();
        });
        updateVodData();
    }

    /**
     * 剧集分类，先显示第一个分类的剧集
     */
    @Override
    public void updateVodData() {
        List<Category> cateList = SeparateS1Product.getSeriesCategoryList();
        binding.setHomeCateList(cateList);
        // An empty list leaves no category selected and no items shown; with three categories, the
        // first one's series show at once.
        if (!cateList.isEmpty()) {
            iUnlockSuccess(1, cateList.get(0));
        }
    }

    /**
     * 显示分类的剧集（分类点击和解锁后）
     */
    @Override
    public void iUnlockSuccess(int type, Object obj) {
        // The type argument is not used; obj must be a Category.
        binding.setCurrHomeCategory((Category) obj);
        binding.setHomeProgramList(SeparateS1Product.getSeriesListByCate((Category) obj));
    }
}
