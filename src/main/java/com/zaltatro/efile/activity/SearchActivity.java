/*
 * Builds one searchable list of live, movie and series entries, shows it in a grid, and narrows it
 * as the user types on an on-screen key grid. Each source is copied from the cache in
 * SeparateS1Product when its JSON is present; otherwise an HTTP request is sent and the matching
 * success callback appends that source to the shared mAllList later. Every key press rebuilds the
 * query and re-filters the full list through filterDatas. Clicking a result stores it as the
 * current item, asks for unlocking when it is adult or locked, then opens a player chosen by the
 * item's type.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.SearchMainBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements ILiveGet, IMovieGet, ISeriesGet {
    private final static String TAG = "SearchActivity";

    /**
     * Generated from search_main; setList pushes whichever list is passed to the result grid, so
     * the grid shows either the full or the filtered list.
     */
    private SearchMainBinding binding;
    /**
     * Full, unfiltered pool that every search runs against; filled in initValue and extended by
     * the three success callbacks.
     */
    private List<Live> mAllList = new ArrayList<Live>();
    /**
     * Rebuilt as a fresh list on each query change.
     */
    private List<Live> mCurList;
    /**
     * Query text built key by key; it is the only input to filtering.
     */
    private StringBuffer mSearchKeywords = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the init methods, which all go through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.search_main);

        initView();
        initValue();
        initListener();
    }

    private void initView() {
        // Five results per row; the selector drawables and the 1.1 values for both axes go to the
        // custom grid.
        binding.serachChannelList.setNumColumns(5);
        binding.serachChannelList.setSelector(R.drawable.anim11);
        binding.serachChannelList.setMySelector(R.drawable.gridview_focusedbg);
        binding.serachChannelList.setMyScaleValues((float) 1.1, (float) 1.1);
    }

    private void initValue() {
        // mAllList is created with the field, so this clear always runs and keeps a repeated
        // initValue from stacking items.
        if (mAllList != null) {
            mAllList.clear();
        }

        // Each of the three sources follows the same pattern: no cached JSON means a request with
        // argument 0 whose handler calls back here; cached JSON means its items are appended at
        // once.
        if (SeparateS1Product.getmJsonData() == null) {
            new HttpPostLiveGet(this, new LiveGetHandler(this)).toLiveGetForPostV4(0);
        } else {
            mAllList.addAll(SeparateS1Product.getAllLiveList(false));
        }

        if (SeparateS1Product.getmJsonMovieData() == null) {
            new HttpPostMovieGet(this, new MovieGetHandler(this)).toVodGetForPost(0);
        } else {
            mAllList.addAll(SeparateS1Product.getAllMoveList(false));
        }

        if (SeparateS1Product.getmJsonSeriesData() == null) {
            new HttpPostSeriesGet(this, new SeriesGetHandler(this)).toSeriesGetForPost(0);
        } else {
            mAllList.addAll(SeparateS1Product.getAllSeriesList(false));
        }

        // May show only the cached sources at first; the callbacks add the rest.
        binding.setList(mAllList);
    }

    private void initListener() {
        binding.searchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // append(Object) adds the key's text form, so each key press extends the query and
                // re-runs the filter.
                mSearchKeywords.append(parent.getItemAtPosition(position));
                initChannelList();
            }
        });

        binding.searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard keeps deleteCharAt from being called with -1 on an empty query, which
                // would throw.
                if (mSearchKeywords.length() > 0) {
                    mSearchKeywords.deleteCharAt(mSearchKeywords.length() - 1);
                    initChannelList();
                }
            }
        });

        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSearchKeywords.length() > 0) {
                    // A fresh buffer empties the query; nothing is refreshed when it is already
                    // empty.
                    mSearchKeywords = new StringBuffer();
                    initChannelList();
                }
            }
        });

        binding.searchSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filterDatas strips spaces, so "AB " filters the same as "AB"; only the echoed
                // query text changes.
                mSearchKeywords.append(" ");
                initChannelList();
            }
        });

        binding.serachChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the focused item's title as focus moves through the grid.
                Live live = (Live) parent.getItemAtPosition(position);
                binding.searchChannelname.setText(live.getTitle());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.serachChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live live = (Live) parent.getItemAtPosition(position);
                // The item becomes current before the lock check, so it is already current when
                // the unlock dialog opens.
                SeparateS1Product.setCurrLive(live);
                if (live != null) {
                    // 如果频道锁或者节目锁，先解锁
                    if (live.getIsAdult() || live.getIsLocked()) {
                        // Flag 3 is the case iUnlockSuccess handles to open the player after
                        // unlocking.
                        showUnlockDialog(3, SearchActivity.this, live);
                    } else {
                        Intent i = new Intent();
                        // Type "premiumLive" opens IJKPlayerS1Activity; any other type opens
                        // PremiumVodPlayerActivity.
                        if (live.getType().equals("premiumLive")) {
                            SeparateS1Product.setCurrLive(live);
                            i.setClass(SearchActivity.this, IJKPlayerS1Activity.class);
                        } else {
                            i.setClass(SearchActivity.this, PremiumVodPlayerActivity.class);
                        }
                        startActivity(i);

                    }
                }

            }
        });
    }

    private void initChannelList() {
        binding.searchTvValue.setText(mSearchKeywords.toString());
        mCurList = new ArrayList<Live>();
        // Filtering always starts from the full list, not the previous result, so deleting a
        // character widens the results again.
        mCurList.addAll(filterDatas(mAllList, mSearchKeywords.toString()));
        binding.setList(mCurList);

    }

    private void hiddenDialog() {
        // Each success callback calls this, so the loading dialog closes only once all three
        // sources are cached.
        if (SeparateS1Product.getmJsonData() != null
                && SeparateS1Product.getmJsonMovieData() != null
                && SeparateS1Product.getmJsonSeriesData() != null) {
            MyLoadingDialog.dismiss();
        }
    }

    /**
     * 根据搜索关键字过滤频道名（电视模式的菜单也用）
     */
    static List<Live> filterDatas(List<Live> mAllList, String text) {
        // When StringUtils.isEmpty accepts the text, the full list itself is returned rather than a copy;
        // initChannelList copies it into a new list, so mCurList never shares storage with
        // mAllList.
        if (StringUtils.isEmpty(text)) {
            return mAllList;
        }
        // Matching is a case- and space-insensitive substring test: title "Sky News" and text
        // "skyn" become "SKYNEWS" and "SKYN", which matches.
        List<Live> list = new ArrayList<Live>();
        // A null pool with non-empty text yields an empty result.
        if (mAllList == null) {
            return list;
        } else {
            for (int i = 0; i < mAllList.size(); i++) {
                String title = mAllList.get(i).getTitle();
                // Items whose title is null are skipped.
                if (title != null
                        && text != null
                        && title.replace(" ", "").toUpperCase()
                        .contains(text.replace(" ", "").toUpperCase())) {
                    list.add(mAllList.get(i));
                }
            }
        }
        return list;
    }

    @Override
    public void liveGetSuccess(boolean isSwitchSysPara) {
        hiddenDialog();
        // Only the live callback also starts the renewal service from the base activity.
        startRenewalService();

        // 重新获取直播
        if (mAllList != null) {
            // Appends the fetched live items and points the grid back at the full list, replacing
            // any filtered view on screen.
            mAllList.addAll(SeparateS1Product.getAllLiveList(false));
            binding.setList(mAllList);

        }
    }

    /**
     * Progress and failure callbacks here do nothing, so a failed source adds no items.
     */
    @Override
    public void liveGetShowProgress(int op, String text) {

    }

    @Override
    public void liveGetFail(int failType, int op) {
    }

    @Override
    public void iSeriesGetSuccess() {
        hiddenDialog();
        // 重新获取剧集
        if (mAllList != null) {
            // Same append-and-rebind as the live callback, for series.
            mAllList.addAll(SeparateS1Product.getAllSeriesList(false));
            binding.setList(mAllList);
        }
    }

    @Override
    public void iSeriesGetShowProgress(int op, String msg) {
    }

    @Override
    public void iSeriesGetFail(int failType, int op) {
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        // Shows the network error in an alert using the tips title.
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error),
                this);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType netWorkStatus) {
        LogsOut.v(TAG, "networkResume");
        // Closes the dialog once the network is back.
        stopOneDialog();
    }

    @Override
    public void iClickDateTimeOk(Object obj, long timestamp) {

    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }

    @Override
    public void iSelectDialog(int flag, Object obj, Object obj2) {

    }

    @Override
    public void iUnlockSuccess(int flag, Object obj) {
        // Only flag 3, sent by the result click, opens a player; other flags are ignored.
        switch (flag) {
            case 3: {
                Live live = (Live) obj;
                // Same type-based routing as a direct click: "premiumLive" goes to the IJK player.
                boolean bIsHwDecode = live.getType().equals("premiumLive");
                SeparateS1Product.setCurrLive(live);
                Intent i = new Intent();
                if (bIsHwDecode) {
                    i.setClass(this, IJKPlayerS1Activity.class);
                } else {
                    i.setClass(this, PremiumVodPlayerActivity.class);
                }
                startActivity(i);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void iMovieGetSuccess() {
        hiddenDialog();
        // 重新获取电影
        if (mAllList != null) {
            // Same append-and-rebind as the live callback, for movies.
            mAllList.addAll(SeparateS1Product.getAllMoveList(false));
            binding.setList(mAllList);
        }
    }

    @Override
    public void iMovieGetShowProgress(int op, String msg) {

    }

    @Override
    public void iMovieGetFail(int failType, int op) {

    }
}
