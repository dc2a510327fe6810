/*
 * Sports home page listing highlight leagues as categories; clicking one opens the on-demand
 * screen through FragmentVodRec.openCategory. The league list is cached in SeparateS1Product:
 * onStart binds the cache when present, otherwise asks the match ViewModel, whose SportGetHandler
 * calls back into iSportCategoryGetSuccess. That callback turns each league into a Category,
 * stores the result in the cache and binds it. Only the category callback does work; the channel,
 * match-list and play-link callbacks are empty and a failure is only logged.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.SportGetHandler;
import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.FragmentRecSportsBindingImpl;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.Competition;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;

/**
 * 体育模块：体育集锦的联赛分组，点击进入点播界面（分组类型 -4）
 */
public class FragmentRecSports extends Fragment implements DtvMsgWhat, ISportGet {
    private static final String TAG = "FragmentRecSports";
    private FragmentRecSportsBindingImpl binding;

    public static FragmentRecSports newInstance() {
        return new FragmentRecSports();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rec_sports, container, false);
        binding.homeCategoryList.setOnItemClickListener((parent, view, position, id) ->
                FragmentVodRec.openCategory(this, (Category) parent.getItemAtPosition(position)));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SeparateS1Product.getSportHighlightCategoryList() == null) {
            new ViewModel(new SportGetHandler(this), getContext()).getMatchesHighlightLeagueList();
        } else {
            binding.setCateList(SeparateS1Product.getSportHighlightCategoryList());
        }
    }

    /**
     * 联赛转成分组，与点播界面的转换相同
     */
    @Override
    public void iSportCategoryGetSuccess(List<Object> categoryList) {
        List<Category> cateList = new ArrayList<>();
        for (Object object : categoryList) {
            // Elements must be Competition objects; anything else throws ClassCastException.
            Competition competition = (Competition) object;
            Category category = new Category();
            // The league id string must be a decimal integer, otherwise parseInt throws
            // NumberFormatException and nothing is cached; "39" becomes id 39.
            category.setId(Integer.parseInt(competition.getGame_id()));
            category.setTitle(competition.getGame_name());
            cateList.add(category);
        }
        // Cached before binding, so later starts reuse it without a request.
        SeparateS1Product.setSportHighlightCategoryList(cateList);
        // Binding is skipped when no view exists.
        if (binding != null) {
            binding.setCateList(cateList);
        }
    }

    @Override
    public void iSportChannelGetSuccess(List<Object> channelList) {
    }

    @Override
    public void iSportListGetSuccess(List<Matches> matchesList) {
    }

    @Override
    public void iSportPlayLinkGetSuccess(List<PlayLink> playLinkList) {
    }

    @Override
    public void iSportGetFail(int error) {
        // No retry here; the cache stays empty, so the next onStart sends a new request.
        LogsOut.v(TAG, "体育分组下载失败:" + error);
    }
}
