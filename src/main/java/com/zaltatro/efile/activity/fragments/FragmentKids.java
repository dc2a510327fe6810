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
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentKidsBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 儿童模块：八个推荐位，点击进入儿童点播（分组类型 4，定位到该推荐所在的分组）
 */
public class FragmentKids extends Fragment implements DtvMsgWhat, IRecGet {
    private static final String TAG = "FragmentKids";
    private FragmentKidsBinding binding;
    private HttpPostRecGet httpPostRecGet = null;

    public static FragmentKids newInstance() {
        return new FragmentKids();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids, container, false);
        View[] tiles = {binding.rlMovie1, binding.rlMovie2, binding.rlMovie3, binding.rlMovie4,
                binding.rlMovie5, binding.rlMovie6, binding.rlMovie7, binding.rlMovie8};
        for (int i = 0; i < tiles.length; i++) {
            final int index = i;
            tiles[i].setFocusable(true);
            tiles[i].setOnClickListener(v -> openRec(index));
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SeparateS1Product.getmJsonKidsRecData() == null) {
            startRec(0);
        } else {
            iRecGetSuccess();
        }
    }

    private void startRec(int indexUrl) {
        if (httpPostRecGet == null) {
            LogsOut.v(TAG, "开始获取儿童推荐" + indexUrl);
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), SeparateS1Product.REC_TYPE_KIDS);
            httpPostRecGet.toVodGetForPost(indexUrl);
        }
    }

    private void openRec(int index) {
        List list = binding.getReclist();
        if (list == null || index >= list.size()) {
            return;
        }
        Live live = (Live) list.get(index);
        Category category = new Category();
        category.setId(live.getCateid());
        category.setTitle(live.getTitle());
        category.setType(4);
        FragmentMovie.openCategory(this, category);
    }

    @Override
    public void iRecGetSuccess() {
        httpPostRecGet = null;
        if (binding != null && SeparateS1Product.getmJsonKidsRecData() != null) {
            binding.setReclist(SeparateS1Product.getmJsonKidsRecData().getList());
        }
    }

    @Override
    public void iRecGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "儿童推荐下载失败:" + indexUrl + ";" + error);
        httpPostRecGet = null;
        if (FragmentMovie.hasNextUrl(indexUrl)) {
            startRec(indexUrl + 1);
        }
    }

    @Override
    public void iRecGetShowProgress(int progress, String text) {
    }

    @Override
    public void networkError() {
        httpPostRecGet = null;
    }
}
