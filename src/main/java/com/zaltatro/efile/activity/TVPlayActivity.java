/*
 * Full-screen live TV player with an overlay ViewPager of three pages (menu, channels, version),
 * plus football, movie and series dialogs opened from each page's top bar. The activity owns the
 * player and the playing Live. The nested fragments call back through getActivity() to play,
 * hideList, showPage, loadEpg and initTopBar, so they only work inside this activity. The overlay
 * is shown exactly when the ViewPager is visible: OK or ENTER opens the channel page when it is
 * hidden, and BACK hides it when it is shown. EPG, movie and series downloads report through the
 * callback interfaces, which refresh the channel page or the open VOD dialog and close the loading
 * dialog.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentTVFootball;
import com.zaltatro.efile.activity.fragments.FragmentTVMovie;
import com.zaltatro.efile.activity.fragments.FragmentTVRenew;
import com.zaltatro.efile.activity.fragments.FragmentTVSeries;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.PageAdapter;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieOkList;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.databinding.ActivityPlaytvOklistBinding;
import com.zaltatro.efile.databinding.FragmentTvMenuBinding;
import com.zaltatro.efile.databinding.FragmentTvOklistBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视模式：全屏播放当前节目，上面是列表层（菜单、频道、版本三页，顶栏还能打开足球、电影和剧集）。
 * OK 显示列表层，BACK 隐藏它；点频道播放，点已开始的节目进入回看。
 */
public class TVPlayActivity extends BaseActivity implements ILiveOkList, IMovieOkList, IEpgGet, IMovieGet, ISeriesGet {
    private static final String TAG = "TVPlayActivity";
    /**
     * Page indexes must match the order in which onCreate adds the fragments to the adapter.
     */
    private static final int PAGE_MENU = 0;
    private static final int PAGE_CHANNELS = 1;
    private static final int PAGE_RENEW = 2;
    private ActivityPlaytvOklistBinding binding;
    private IjkVideoView player;
    /**
     * Last Live passed to play; the pages read it to mark the current channel, and it is also
     * returned as the current movie item.
     */
    private Live playingLive;
    /**
     * The one EPG request in flight; loadEpg replaces it, and each result or error callback sets
     * it back to null.
     */
    private HttpPostEpgGet mHttpPostEpgGet;
    /**
     * Kept in a field so unlock and EPG callbacks reach the same channel page the pager shows.
     */
    private TvOkListFragment okListFragment;

    /** 全屏频道列表（没有分类和搜索） */
    public static void bindFullLiveListAdapter(OkListChannelListView view, List<Live> list, Live playingLive) {
        DateBindingProgramUtil.bindFullLiveListAdapter(view, list, playingLive, null, false, true);
    }

    /** 全屏分类列表 */
    public static void bindFullLiveCateListAdapter(OkListCategoryListView view, List<Category> list, Category currCategory) {
        DateBindingProgramUtil.bindFullLiveCateListAdapter(view, list, currCategory);
    }

    /** 某天的节目列表（不是预约列表） */
    public static void bindEpgTimeListAdapter(OkListEpgDateListView view, EpgInfo epgInfo, String date) {
        DateBindingProgramUtil.bindEpgTimeListAdapter(view, epgInfo, date, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_playtv_oklist);
        player = findViewById(R.id.tv_ijk_player);
        okListFragment = new TvOkListFragment();
        // fragmentList and itemList are parallel: each FunctionItem is the tab title for the
        // fragment added just before it, which gives indexes 0, 1 and 2 for PAGE_MENU,
        // PAGE_CHANNELS and PAGE_RENEW.
        List<Fragment> fragmentList = new ArrayList<>();
        List<FunctionItem> itemList = new ArrayList<>();
        fragmentList.add(new TvMenuFragment());
        itemList.add(new FunctionItem(getString(R.string.oklist_tab_menu), R.color.yellow, false, true));
        fragmentList.add(okListFragment);
        itemList.add(new FunctionItem(getString(R.string.oklist_tab_channels), R.color.yellow, false, true));
        fragmentList.add(new FragmentTVRenew());
        itemList.add(new FunctionItem(getString(R.string.oklist_renew), R.color.yellow, false, true));
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragmentList, itemList);
        binding.viewPagerHome.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps all of them created, so each page's listener
        // wiring persists while the user switches tabs.
        binding.viewPagerHome.setOffscreenPageLimit(3);
        binding.homTopCustomList.setupWithViewPager(binding.viewPagerHome);
        binding.oklistTopRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(PAGE_RENEW);
            }
        });
        // Starts playing the Live handed over by IJKPlayerS1Activity, then opens the overlay on
        // the channel page.
        play(IJKPlayerS1Activity.getStartLive());
        showPage(PAGE_CHANNELS);
    }

    void play(Live live) {
        LogsOut.v(TAG, "播放:" + live);
        // Logged before the null check; a null Live changes nothing, and the previous channel
        // keeps playing.
        if (live == null) {
            return;
        }
        playingLive = live;
        // The Live is made current and added to history before its URL is resolved.
        SeparateS1Product.setCurrLive(live);
        DB_DAO.getInstance(this).addHis(live);
        String url = SeparateS1Product.getPlayUrlByLive(live);
        AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
        // Only for a logged-in account whose product ID equals FREE_PRODUCT_ID does a non-empty
        // pathFree replace the URL from getPlayUrlByLive; with no login info, or any other
        // product, the computed URL is kept.
        if (info != null && info.getProductID() == IJKPlayerS1Activity.FREE_PRODUCT_ID && live.getPathFree() != null && !live.getPathFree().isEmpty()) {
            url = live.getPathFree();
        }
        player.setVideoPath(url);
        player.start();
    }

    Live getPlayingLive() {
        return playingLive;
    }

    private boolean isShowList() {
        return binding.viewPagerHome.getVisibility() == View.VISIBLE;
    }

    void showPage(int page) {
        // The top bar and the pager are always toggled together, here and in hideList.
        binding.oklistTop.setVisibility(View.VISIBLE);
        binding.viewPagerHome.setVisibility(View.VISIBLE);
        binding.viewPagerHome.setCurrentItem(page);
    }

    void hideList() {
        binding.oklistTop.setVisibility(View.GONE);
        binding.viewPagerHome.setVisibility(View.GONE);
    }

    /**
     * 各页顶栏：菜单、频道、足球、电影、剧集、版本；电影和剧集没下载时先下载
     */
    void initTopBar(View menu, View channels, View football, View movie, View series, View renew) {
        // Each page has its own copy of the top bar, so every page passes its views in to get the
        // same behaviour.
        menu.setOnClickListener(v -> showPage(PAGE_MENU));
        channels.setOnClickListener(v -> showPage(PAGE_CHANNELS));
        // Each dialog is tagged with its class's simple name, and updateVodData later finds it by
        // the same tag.
        football.setOnClickListener(v -> new FragmentTVFootball(this).show(getSupportFragmentManager(), FragmentTVFootball.class.getSimpleName()));
        movie.setOnClickListener(v -> {
            new FragmentTVMovie(this).show(getSupportFragmentManager(), FragmentTVMovie.class.getSimpleName());
            // The movie dialog opens at once; when no movie data is cached, a download starts from
            // URL index 0, and iMovieGetSuccess refreshes the dialog when it finishes.
            if (SeparateS1Product.getmJsonMovieData() == null) {
                new HttpPostMovieGet(this, new MovieGetHandler(this)).toVodGetForPost(0);
            }
        });
        series.setOnClickListener(v -> {
            new FragmentTVSeries(this).show(getSupportFragmentManager(), FragmentTVSeries.class.getSimpleName());
            // Same as for movies: series data is downloaded only when none is cached, and
            // iSeriesGetSuccess refreshes the dialog.
            if (SeparateS1Product.getmJsonSeriesData() == null) {
                new HttpPostSeriesGet(this, new SeriesGetHandler(this)).toSeriesGetForPost(0);
            }
        });
        renew.setOnClickListener(v -> showPage(PAGE_RENEW));
    }

    /**
     * 选中的频道没有节目单时下载
     */
    void loadEpg(Live live) {
        // A request is made only for a non-null channel with no EpgInfo yet; a channel whose EPG
        // is already loaded triggers nothing.
        if (live != null && live.getEpgInfo() == null) {
            if (mHttpPostEpgGet != null) {
                // Any earlier request is cleared and replaced, so the field always refers to the
                // newest one.
                mHttpPostEpgGet.clear();
            }
            mHttpPostEpgGet = new HttpPostEpgGet(this, new EpgGetHandler(this), live);
            mHttpPostEpgGet.toEpgGetForPostV4(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK only hides a visible overlay and consumes the key; with the overlay hidden it falls
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowList()) {
            hideList();
            return true;
        }
        // ENTER or DPAD_CENTER opens the channel page only while the overlay is hidden; otherwise
        // these keys fall through to super.
        if (!isShowList() && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            showPage(PAGE_CHANNELS);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void iUnlockSuccess(int type, Object obj) {
        // Each unlock type resumes the action that asked for it: the lock menu item opens lock
        // management with key_skip_type 2, a locked category is shown, and a locked channel is
        // played with the overlay hidden. The instanceof checks guard the casts.
        if (type == TYPE_UNLOCK_LOCKDIALOG) {
            startActivity(new Intent(this, LivingProListManageActivity.class).putExtra("key_skip_type", 2));
        } else if (type == TYPE_UNLOCK_VOD_SHOWCATE && obj instanceof Category) {
            okListFragment.showCategory((Category) obj);
        } else if (type == TYPE_UNLOCK_LIV_PLAY && obj instanceof Live) {
            hideList();
            play((Live) obj);
        }
    }

    @Override
    public List<Category> iGetOkListMovieCategoryList() {
        return SeparateS1Product.getMoveCategoryList();
    }

    @Override
    public Live iGetOkListMovie() {
        return playingLive;
    }

    @Override
    public void iClickOkListMovie(Live live, List<Category> cateList, Category category, List<Live> liveList) {
        // The clicked movie becomes the current Live, and PremiumVodPlayerActivity starts with it.
        SeparateS1Product.setCurrLive(live);
        startActivity(new Intent(this, PremiumVodPlayerActivity.class));
    }

    /**
     * 电影或剧集列表下载好了，刷新打开着的那一页
     */
    private void updateVodData(Class<? extends FragmentTVMovie> page) {
        MyLoadingDialog.dismiss();
        FragmentTVMovie fragment = (FragmentTVMovie) getSupportFragmentManager().findFragmentByTag(page.getSimpleName());
        if (fragment != null) {
            fragment.updateVodData();
        }
    }

    @Override
    public void iMovieGetSuccess() {
        updateVodData(FragmentTVMovie.class);
    }

    @Override
    public void iSeriesGetSuccess() {
        updateVodData(FragmentTVSeries.class);
    }

    @Override
    public void iSeriesGetFail(int indexUrl, int error) {
        // Series failure and progress reuse the movie handlers, so both share the loading dialog
        // and the log message.
        iMovieGetFail(indexUrl, error);
    }

    @Override
    public void iSeriesGetShowProgress(int progress, String text) {
        iMovieGetShowProgress(progress, text);
    }

    @Override
    public void iMovieGetFail(int indexUrl, int error) {
        MyLoadingDialog.dismiss();
        LogsOut.v(TAG, "电影或剧集列表下载失败:" + indexUrl + "," + error);
    }

    @Override
    public void iMovieGetShowProgress(int progress, String text) {
        MyLoadingDialog.setMessage(progress, text);
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        // Clearing the field marks that no request is pending; the channel page then redraws its
        // guide with the new data.
        mHttpPostEpgGet = null;
        okListFragment.showEpg();
    }

    @Override
    public void epgGetFail(int indexUrl, int error) {
        mHttpPostEpgGet = null;
        LogsOut.v(TAG, "节目单下载失败:" + indexUrl + "," + error);
    }

    @Override
    public void networkError() {
        super.networkError();
        // A network error also closes the loading dialog and forgets the pending EPG request.
        MyLoadingDialog.dismiss();
        mHttpPostEpgGet = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, any pending EPG request is cleared and the player is stopped and
        // released.
        if (mHttpPostEpgGet != null) {
            mHttpPostEpgGet.clear();
        }
        player.stopPlayback();
        player.release(true);
    }

    /**
     * 频道页：分类、频道、节目单
     */
    public static class TvOkListFragment extends Fragment {
        private FragmentTvOklistBinding okList;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            okList = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_oklist, container, false);
            return okList.getRoot();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The cast ties this page to TVPlayActivity, whose methods it calls throughout.
            final TVPlayActivity act = (TVPlayActivity) getActivity();
            act.initTopBar(okList.rlOklistTopMenu, okList.rlOklistTopChannels, okList.rlOklistTopFootball, okList.rlOklistTopMovie, okList.rlOklistTopSeries, okList.oklistTopRenew);
            Live live = act.getPlayingLive();
            okList.setIsShowCategoryList(Boolean.TRUE);
            okList.setIsShowChannelList(Boolean.TRUE);
            okList.setIsShowEpgList(Boolean.TRUE);
            okList.setHomeCateList(SeparateS1Product.getAllLiveCategoryList());
            okList.setCurrHomeProgram(live);
            // With no playing channel, category id 0 is looked up; if no category is found, the
            // channel list stays unset until the user picks one.
            Category cate = SeparateS1Product.getLiveCategoryByID(live == null ? 0 : live.getCateid());
            if (cate != null) {
                showCategory(cate);
            }
            // Marks the playing channel as selected and shows today's guide for it; loadEpg
            // ignores a null channel.
            selectProgram(live);
            okList.categoryListListview.setOnItemClickListener((parent, view, position, id) -> {
                Category c = (Category) parent.getItemAtPosition(position);
                // Categories with a level above 17 go through the unlock dialog, and on success
                // iUnlockSuccess shows the same category.
                if (c.getLevel() > 17) {
                    act.showUnlockDialog(TYPE_UNLOCK_VOD_SHOWCATE, act, c);
                } else {
                    showCategory(c);
                }
            });
            okList.channelListListview.setOnItemClickListener((parent, view, position, id) -> {
                Live l = (Live) parent.getItemAtPosition(position);
                // A locked channel asks for unlock first, and iUnlockSuccess plays it afterwards.
                // Otherwise the channel is marked current, the overlay is hidden, and playback
                // starts.
                if (l.getIsLocked()) {
                    act.showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, act, l);
                } else {
                    okList.setCurrHomeProgram(l);
                    act.hideList();
                    act.play(l);
                }
            });
            okList.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Moving the D-pad selection over a channel shows that channel's guide for
                    // today, loading it if missing, without playing it.
                    selectProgram((Live) parent.getItemAtPosition(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            okList.epgdateListListview.setOnItemClickListener((parent, view, position, id) ->
                    okList.setCurrEpgDate(((EpgData) parent.getItemAtPosition(position)).getTime_date()));
            okList.epgtimeListListview.setOnItemClickListener((parent, view, position, id) ->
                    IJKPlayerS1Activity.startPlayback(act, okList.getCurrSelectProgram(), (EpgData) parent.getItemAtPosition(position)));
        }

        void showCategory(Category cate) {
            okList.setCurrHomeCategory(cate);
            okList.setHomeProgramList(SeparateS1Product.getLiveListByCategory(cate.getId()));
        }

        void selectProgram(Live live) {
            okList.setCurrSelectProgram(live);
            // The date goes back to today on every selection change.
            okList.setCurrEpgDate(TimeUtils.getCurrDate());
            ((TVPlayActivity) getActivity()).loadEpg(live);
        }

        void showEpg() {
            if (okList != null) {
                // Setting the same channel again makes the binding redraw its guide now that the
                // EPG has loaded; okList is null until the view is created, and then nothing
                // happens.
                okList.setCurrSelectProgram(okList.getCurrSelectProgram());
            }
        }
    }

    /**
     * 菜单页：搜索、收藏的频道、预约的节目、本机信息、手机应用（二维码）、频道加锁管理
     */
    public static class TvMenuFragment extends Fragment {
        private FragmentTvMenuBinding menu;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            menu = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_menu, container, false);
            return menu.getRoot();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            final TVPlayActivity act = (TVPlayActivity) getActivity();
            act.initTopBar(menu.rlOklistTopMenu, menu.rlOklistTopChannels, menu.rlOklistTopFootball, menu.rlOklistTopMovie, menu.rlOklistTopSeries, menu.oklistTopRenew);
            menu.setCurrHomeProgram(act.getPlayingLive());
            // The favourites pane is shown by default.
            showPane(menu.rlFavorite);
            for (View item : new View[]{menu.rlSearch, menu.rlFavorite, menu.rlReminder, menu.rlInfo, menu.rlMobileapp}) {
                // Each pane button passes itself to showPane, which compares it with the binding's
                // views.
                item.setOnClickListener(this::showPane);
            }
            // The grid works as an on-screen keyboard: the clicked item's text is appended to the
            // current search text, and the filter runs again.
            menu.searchGv.setOnItemClickListener((parent, view, position, id) -> search(menu.searchTvValue.getText() + "" + parent.getItemAtPosition(position)));
            // The regex ".$" removes the last character, e.g. "abc" becomes "ab"; an empty text
            // stays empty.
            menu.searchDelete.setOnClickListener(v -> search(menu.searchTvValue.getText().toString().replaceFirst(".$", "")));
            menu.searchClear.setOnClickListener(v -> search(""));
            // The lock button first asks for unlock; on success iUnlockSuccess opens channel lock
            // management.
            menu.rlLock.setOnClickListener(v -> act.showUnlockDialog(TYPE_UNLOCK_LOCKDIALOG, act, null));
            menu.channelListListview.setOnItemClickListener((parent, view, position, id) -> {
                act.hideList();
                // Channels picked from favourites or search results hide the overlay and start
                // playing.
                act.play((Live) parent.getItemAtPosition(position));
            });
        }

        private void showPane(View item) {
            // For a pane button exactly one of the flags is true. The channel list serves both
            // favourites and search, and reminders show both the EPG list and the sub list.
            boolean isSearch = item == menu.rlSearch;
            boolean isFav = item == menu.rlFavorite;
            boolean isSub = item == menu.rlReminder;
            boolean isInfo = item == menu.rlInfo;
            boolean isMobileApp = item == menu.rlMobileapp;
            menu.setIsShowSearchView(isSearch);
            menu.setIsShowChannelList(isFav || isSearch);
            menu.setIsShowEpgList(isSub);
            menu.setIsShowSubList(isSub);
            menu.setIsShowInfo(isInfo);
            menu.setIsShowMobileApp(isMobileApp);
            // Entering search clears any earlier text and shows the results for an empty filter.
            if (isSearch) {
                search("");
            }
            if (isFav) {
                // Data is reloaded on every visit to a pane, so changes made elsewhere show up
                // here.
                menu.setHomeProgramList(SeparateS1Product.getAllFavList());
            }
            if (isMobileApp) {
                menu.setCurrQrUrl(QRCodeActivity.getQrUrl(getContext()));
            }
            if (isInfo) {
                menu.setCurrVersion(Contant.getAPKVersion(getContext(), false));
                menu.setMac(Contant.getEthernetAddress());
            }
        }

        /**
         * 搜索：按输入的字过滤直播频道
         */
        private void search(String text) {
            // The text field is set first, so the field and the results always match; the filter
            // runs over getAllLiveList(false).
            menu.searchTvValue.setText(text);
            menu.setHomeProgramList(SearchActivity.filterDatas(SeparateS1Product.getAllLiveList(false), text));
        }
    }
}
