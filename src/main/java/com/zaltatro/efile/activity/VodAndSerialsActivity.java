/*
 * Shows a category list and a five-column grid of items for movies, series, kids or sport
 * highlights, choosing what to load from the type of the current category held in
 * SeparateS1Product. Data comes either straight from SeparateS1Product's store or from HTTP
 * requests whose handlers call back into the I*Get methods here. Each success callback reads the
 * store, binds the category list, keeps the previous category if it is still listed, and binds
 * that category's items with the first one selected. Sport loads in two steps: the league list
 * first, then one play-list request per league, with sportReplyCount counting the replies. Locked
 * categories and items go through showUnlockDialog and continue in iUnlockSuccess, while unlocked
 * items are stored as the current live before PremiumVodPlayerActivity starts.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.handler.SportGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.VodOrSerialsMainBinding;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.Competition;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayMatch;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VodAndSerialsActivity extends BaseActivity implements IMovieGet, ISeriesGet, ISportGet {

    private static final String TAG = "VodAndSerialsActivity";

    /**
     * Set in onCreate before initData and initView run; the layout reads the current category,
     * category list, item list and selected item from it.
     */
    private VodOrSerialsMainBinding binding;

    /**
     * Counts sport play-list replies for the current round; getSportList resets it to zero and
     * iSportChannelGetSuccess compares it with the number of sport categories.
     */
    private int sportReplyCount;


    /**
     * Parses the text with the legacy Date(String) constructor, which uses Date.parse rules and
     * throws IllegalArgumentException on text it cannot read, then formats the result as
     * year-month-day with an English locale.
     */
    private String formatDate(String timstamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        Date resDat = new Date(timstamp);
        String res = format.format(resDat);
        LogsOut.i(TAG, "res = " + res);
        return res;
    }


    /**
     * Sends one highlight play-list request per sport category. Each request gets its own
     * ViewModel and handler, so every reply arrives separately at iSportChannelGetSuccess. The
     * loading dialog is shown once here and is only dismissed when every category's reply has
     * arrived, or at once when there are no categories.
     */
    private void getSportList() {

        MyLoadingDialog.show(VodAndSerialsActivity.this, getString(R.string.dialog_connect));

        List<Category> mainList = SeparateS1Product.getSportHighlightCategoryList();
        // Reset before any request is sent, so the count compared in iSportChannelGetSuccess
        // covers only the replies to this round.
        sportReplyCount = 0;
        // An empty category list sends no requests, so the empty view is shown straight away.
        if (ListUtil.isEmpty(mainList)) {
            iSportGetSuccess();
            return;
        }
        for (int i = 0; i < mainList.size(); i++) {
            Category category = mainList.get(i);

            // The category id goes out as a decimal string; for example, id 12 is sent as "12".
            ViewModel viewModel = new ViewModel(new SportGetHandler(VodAndSerialsActivity.this), VodAndSerialsActivity.this);
            viewModel.getMatchesHighlightPlayList("" + category.getId());
        }
    }


    /**
     * The layout is bound before the login check so that binding exists. If isToLogin returns true
     * for this path, the activity finishes before any data is loaded; otherwise the current
     * category from SeparateS1Product drives initData, and initView then wires up the listeners.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.vod_or_serials_main);

        boolean res = isToLogin("/jtv/vodmain");
        if (res) {
            finish();
            return;
        }

        Category category = SeparateS1Product.getCurrCategory();
        LogsOut.v(TAG, "跳进来：" + category);
        binding.setCurrCategory(category);
        initData();
        initView();
    }

    /**
     * Picks the load path from the current category's type. Movie, kids (type 4) and type -2 use
     * the movie data, series and type -3 use the series data, and sport uses the highlight data.
     * When the store already holds the data, the success callback is called at once; otherwise a
     * request starts at attempt 0 and its handler calls the callback later. A null current
     * category loads nothing.
     */
    private void initData() {

        Category cate = binding.getCurrCategory();
        if (cate != null) {
            if (cate.getType() == SeparateS1Product.CATEGORY_MOVIE) {
                binding.channelType.setText(R.string.home_top_movie);

                // A null store value means the movies were never fetched in this process, so a
                // request is needed.
                if (SeparateS1Product.getmJsonMovieData() == null) {
                    startMoveGet(0);
                } else {
                    iMovieGetSuccess();
                }
                if (SeparateS1Product.getmJsonMovieRecData() != null) {
                    // The background image shows the bg drawable while loading and on error, and
                    // the decoded resource is kept in the disk cache.
                    RequestOptions mRequestOptions = new RequestOptions().
                            placeholder(R.drawable.bg).
                            error(R.drawable.bg).
                            f().
                            diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    // A SimpleTarget is used because the image becomes the background of the
                    // parents view rather than the content of an ImageView.
                    Glide.with(VodAndSerialsActivity.this).
                            load(SeparateS1Product.getmJsonMovieRecData().getBackground()).
                            apply(mRequestOptions).
                            into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    binding.parents.setBackground(resource);
                                    //设置背景
                                }
                            });
                }
            } else if (cate.getType() == SeparateS1Product.CATEGORY_SERIES) {
                binding.channelType.setText(R.string.home_top_series);
                if (SeparateS1Product.getmJsonSeriesData() == null) {
                    startSeriesGet(0);
                } else {
                    iSeriesGetSuccess();
                }

                if (SeparateS1Product.getmJsonSeriesRecData() != null) {
                    RequestOptions mRequestOptions = new RequestOptions().
                            placeholder(R.drawable.bg).
                            error(R.drawable.bg).
                            f().
                            diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(VodAndSerialsActivity.this).
                            load(SeparateS1Product.getmJsonSeriesRecData().getBackground()).
                            apply(mRequestOptions).
                            into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    binding.parents.setBackground(resource);
                                    //设置背景
                                }
                            });
                }
            } else if (cate.getType() == 4) {
                // The kids type shares the movie data and loaders and differs only in its title
                // and the source of its background.
                binding.channelType.setText(R.string.home_top_kids);
                if (SeparateS1Product.getmJsonMovieData() == null) {
                    startMoveGet(0);
                } else {
                    iMovieGetSuccess();
                }
                if (SeparateS1Product.getmJsonKidsRecData() != null) {
                    RequestOptions mRequestOptions = new RequestOptions().
                            placeholder(R.drawable.bg).
                            error(R.drawable.bg).
                            f().
                            diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(VodAndSerialsActivity.this).
                            load(SeparateS1Product.getmJsonKidsRecData().getBackground()).
                            apply(mRequestOptions).
                            into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    binding.parents.setBackground(resource);
                                    //设置背景
                                }
                            });
                }
            } else if (cate.getType() == -2) {
                // Types -2 and -3 load movie or series data without setting a title or loading a
                // background.
                if (SeparateS1Product.getmJsonMovieData() == null) {
                    startMoveGet(0);
                } else {
                    iMovieGetSuccess();
                }
            } else if (cate.getType() == -3) {
                if (SeparateS1Product.getmJsonSeriesData() == null) {
                    startSeriesGet(0);
                } else {
                    iSeriesGetSuccess();
                }
            } else if (cate.getType() == SeparateS1Product.CATEGORY_SPORT) {

                // A null league list means the leagues were never fetched, so they are requested
                // first and iSportCategoryGetSuccess stores them and calls getSportList. An
                // existing list, even an empty one, goes straight to getSportList.
                if (SeparateS1Product.getSportHighlightCategoryList() == null) {


                    MyLoadingDialog.show(VodAndSerialsActivity.this, getString(R.string.dialog_connect));
                    ViewModel viewModel = new ViewModel(new SportGetHandler(VodAndSerialsActivity.this), VodAndSerialsActivity.this);
                    viewModel.getMatchesHighlightLeagueList();
                } else {
                    getSportList();
                }
            }


        }


        // Runs after the loads above have started; a null or empty token finishes the activity.
        String token = SeparateS1Product.getToken();
        if (StringUtils.isEmpty(token)) {
            finish();
        }

    }

    /**
     * Sets up the grid's columns, selector drawables and 1.10 focus scale, then the click and
     * selection listeners for both lists.
     */
    private void initView() {
        binding.channelList.setNumColumns(5);
        binding.channelList.setSelector(R.drawable.anim11);
        binding.channelList.setMySelector(R.drawable.gridview_focusedbg);
        binding.channelList.setMyScaleValues(1.10f, 1.10f);
        // Switches the grid to the clicked category, reading the store that matches its type, and
        // selects the first item when the list is not empty. For a type other than movie, series
        // or sport, the current category changes but the item list stays as it was.
        binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category category = (Category) parent.getItemAtPosition(position);
                if (category != null) {
                    // Levels above 17 ask for an unlock with type 1 and then continue in
                    // iUnlockSuccess; for example, level 18 asks and level 17 does not.
                    if (category.getLevel() > 17) {
                        showUnlockDialog(1, VodAndSerialsActivity.this, category);
                    } else {
                        binding.setCurrCategory(category);
                        List<Live> vodList;
                        if (category.getType() == SeparateS1Product.CATEGORY_MOVIE) {
                            vodList = SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
                            binding.setVodList(vodList);
                            if (ListUtil.isEmpty(vodList)) {
                                return;
                            }
                        } else if (category.getType() == SeparateS1Product.CATEGORY_SERIES) {
                            vodList = SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
                            binding.setVodList(vodList);
                            if (ListUtil.isEmpty(vodList)) {
                                return;
                            }
                        } else if (category.getType() == SeparateS1Product.CATEGORY_SPORT) {
                            vodList = SeparateS1Product.getSportHighlightPlayListByCate(binding.getCurrCategory());
                            binding.setVodList(vodList);
                            if (ListUtil.isEmpty(vodList)) {
                                return;
                            }

                        } else {
                            return;
                        }
                        // Reached only with a non-empty list, so index 0 exists.
                        binding.setSelectVod(vodList.get(0));
                    }
                }
            }
        });
        // Returning false leaves the long press unconsumed, so it has no effect of its own here.
        binding.categoryListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                return false;
            }
        });


        // Locked items open the unlock dialog with type 8, and iUnlockSuccess then plays them the
        // same way as this unlocked branch.
        binding.channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live itemLive = (Live) parent.getItemAtPosition(position);
                LogsOut.i(TAG, " 点击了 live = " + itemLive);
                if (itemLive != null) {
                    if (itemLive.getIsLocked()) {
                        showUnlockDialog(8, VodAndSerialsActivity.this, itemLive);
                    } else {
                        //播放
                        SeparateS1Product.setCurrLive(itemLive);
                        // The intent carries no extras; the chosen item reaches the player only
                        // through the setCurrLive call just above.
                        Intent intent = new Intent();
                        intent.setClass(VodAndSerialsActivity.this, PremiumVodPlayerActivity.class);
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(VodAndSerialsActivity.this, intent);
                    }
                }
            }
        });

        // Moving focus through the grid updates the item details bound to the layout without
        // starting playback.
        binding.channelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Live itemLive = (Live) parent.getItemAtPosition(position);
                binding.setSelectVod(itemLive);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Keeps the user on the same category after a reload by picking the entry that equals the
     * current one, or the first entry if none does. The list must not be empty, because get(0)
     * runs first. Example: current B with list [A, B, C] gives B; current D gives A.
     */
    private void setCurrCategory(List<Category> mJsonCatData) {
        Category category = mJsonCatData.get(0);

        Category oldCategory = binding.getCurrCategory();
        LogsOut.v(TAG, "节目获取成功->旧分组:" + oldCategory);
        if (oldCategory != null) {
            for (Category cate : mJsonCatData) {
                if (cate.equals(oldCategory)) {
                    LogsOut.v(TAG, "节目获取成功->重新定位分组成功:" + oldCategory);


                    category = cate;
                    break;
                }
            }
        }
        binding.setCurrCategory(category);
    }

    /**
     * err_num is the attempt index passed to the request, and iMovieGetFail adds one to it for
     * each retry.
     */
    private void startMoveGet(int err_num) {
        HttpPostMovieGet httpPostMovieGet = new HttpPostMovieGet(this, new MovieGetHandler(this));
        httpPostMovieGet.toVodGetForPost(err_num);
    }


    private void startSeriesGet(int err_num) {
        HttpPostSeriesGet httpPostSeriesGet = new HttpPostSeriesGet(this, new SeriesGetHandler(this));
        httpPostSeriesGet.toSeriesGetForPost(err_num);
    }

    /**
     * Writes a debug log entry, then starts the activity only when the intent is non-null; the
     * click listener and iUnlockSuccess share it.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


    /**
     * Interface callbacks that only write a log line on this screen.
     */
    @Override
    public void iClickDateTimeOk(Object objSet, long utcTime) {
        LogsOut.v(TAG, "点击了时间控件");
    }

    @Override
    public void iFinishTimerTile(Object objSet) {
        LogsOut.v(TAG, "数字按键显示标题完成");
    }

    /**
     * Each failure closes the dialog before it decides whether to retry.
     */
    @Override
    public void iMovieGetFail(int err_num, int cur) {
        LogsOut.v(TAG, "电影节目下载失败:" + err_num);
        MyLoadingDialog.dismiss();
        String[] urlLives = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
        // Retries with the next err_num while it is below the number of VOD URLs. With 3 URLs the
        // attempts are 0, 1 and 2, and then the chain stops. No retry happens if the URL array is
        // null. The loading dialog is not shown again for a retry.
        err_num++;
        if (urlLives != null && err_num < urlLives.length) {
            //重新请求
            startMoveGet(err_num);
        }
    }

    @Override
    public void iMovieGetShowProgress(int curr_category, String category_id) {
        LogsOut.v(TAG, "显示下载节目进度：" + curr_category + ";" + category_id);
    }

    @Override
    public void iMovieGetSuccess() {
        LogsOut.v(TAG, "电影节目获取成功");
        MyLoadingDialog.dismiss();
        List<Category> mJsonCatData = SeparateS1Product.getMoveCategoryList();

        binding.setCateList(mJsonCatData);
        if (ListUtil.isEmpty(mJsonCatData)) {
            LogsOut.v(TAG, "电影节目获取成功->节目是空的");
        } else {
            setCurrCategory(mJsonCatData);
            List<Live> category_movies = SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
            binding.setVodList(category_movies);
            LogsOut.v(TAG, "设置节目数据：" + (category_movies == null ? 0 : category_movies.size()));
            if (!ListUtil.isEmpty(category_movies)) {
                Live live = category_movies.get(0);
                binding.setSelectVod(live);
            }
        }
    }

    /**
     * Only logs; this screen opens no selection dialog of its own.
     */
    @Override
    public void iSelectDialog(int cur, Object objCat, Object objLive) {
        LogsOut.v(TAG, "");
    }

    @Override
    public void iSeriesGetFail(int err_num, int cur) {
        LogsOut.v(TAG, "剧集节目下载失败:" + err_num);
        MyLoadingDialog.dismiss();
        // Same retry rule as for movies: one more attempt per VOD URL, counted by err_num.
        String[] urlLives = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
        err_num++;
        if (urlLives != null && err_num < urlLives.length) {
            //重新请求

            startSeriesGet(err_num);
        }
    }

    @Override
    public void iSeriesGetShowProgress(int curr_category, String category_id) {

    }

    @Override
    public void iSeriesGetSuccess() {
        LogsOut.v(TAG, "剧集节目获取成功");
        MyLoadingDialog.dismiss();
        List<Category> mJsonCatData = SeparateS1Product.getSeriesCategoryList();

        binding.setCateList(mJsonCatData);
        if (ListUtil.isEmpty(mJsonCatData)) {
            LogsOut.v(TAG, "剧集节目获取成功->数据是空的");
        } else {
            setCurrCategory(mJsonCatData);
            List<Live> cate_series = SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
            binding.setVodList(cate_series);
            if (!ListUtil.isEmpty(cate_series)) {
                Live live = cate_series.get(0);
                binding.setSelectVod(live);
            }
        }
    }

    @Override
    public void iSportCategoryGetSuccess(List<Object> categoryList) {
        LogsOut.i(TAG, "iSportCategoryGetSuccess");
        if (categoryList != null) {
            List<Category> cateList = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++) {

                Competition map = (Competition) categoryList.get(i);
                Category category = new Category();
                category.setId(Integer.parseInt(map.getGame_id()));
                category.setTitle(map.getGame_name());
                cateList.add(category);
            }
            SeparateS1Product.setSportHighlightCategoryList(cateList);

            LogsOut.i(TAG, "categoryList = " + cateList.size());
            LogsOut.i(TAG, "categoryList = " + cateList);
            getSportList();
        }
    }

    @Override
    public void iSportChannelGetSuccess(List<Object> channelList) {

        LogsOut.i(TAG, "iSportChannelGetSuccess");
        if (channelList != null) {
            // One reply arrives per sport category; the lists are shown once all have arrived.
            int cateSize = SeparateS1Product.getSportHighlightCategoryList().size();
            List<Live> lives = new ArrayList<>();
            // The reply arrives as List<Object>, so it is cast through a raw List to read the
            // PlayMatch elements.
            for (PlayMatch playMatch : (List<PlayMatch>) (List) channelList) {
                LogsOut.i(TAG, "playMatch = " + playMatch);

                Live live = new Live();
                // The league id becomes the Live's category id. This is what
                // getSportHighlightPlayListByCate later groups by.
                int cateid = Integer.parseInt(playMatch.getLeague_id());
                live.setCateid(cateid);
                live.setId(playMatch.getMatch_id());
                live.setMatch_id(playMatch.getMatch_id());
                // Release and kickoff both get the formatted kickoff date, and the thumb serves as
                // both background and icon.
                live.setRelease(formatDate(playMatch.getKickoff()));
                live.setKickoff(formatDate(playMatch.getKickoff()));
                live.setTitle(playMatch.getOverview());
                live.setBackground(playMatch.getThumb());
                live.setIcon(playMatch.getThumb());
                // Marks these items as sport highlights, as opposed to movie or series entries.
                live.setType("premiumSport");

                lives.add(live);
            }


            LogsOut.i(TAG, "lives = " + lives.size());
            LogsOut.i(TAG, "lives = " + lives);
            // Each reply replaces the entries the store holds for its league.
            SeparateS1Product.addSportHighlightPlayList(lives);
            // every category's reply arrived: show the loaded lists
            if (++sportReplyCount >= cateSize) {
                MyLoadingDialog.dismiss();
                iSportGetSuccess();
            }
        }
    }

    /**
     * Called from getSportList when there are no categories and after the last play-list reply,
     * and binds the sport store the same way iMovieGetSuccess binds movies.
     */
    public void iSportGetSuccess() {
        LogsOut.v(TAG, "Sport节目获取成功");
        MyLoadingDialog.dismiss();
        List<Category> mJsonCatData = SeparateS1Product.getSportHighlightCategoryList();
        binding.setCateList(mJsonCatData);

        if (ListUtil.isEmpty(mJsonCatData)) {
            LogsOut.v(TAG, "电影节目获取成功->节目是空的");
        } else {
            setCurrCategory(mJsonCatData);
            List<Live> category_movies = SeparateS1Product.getSportHighlightPlayListByCate(binding.getCurrCategory());
            binding.setVodList(category_movies);
            LogsOut.v(TAG, "设置节目数据：" + (category_movies == null ? 0 : category_movies.size()));
            if (!ListUtil.isEmpty(category_movies)) {
                Live live = category_movies.get(0);
                binding.setSelectVod(live);
            }
        }
    }

    /**
     * Left empty because this screen does not use league match lists, play links or sport failure
     * reports.
     */
    @Override
    public void iSportListGetSuccess(List<Matches> matchesList) {

    }

    @Override
    public void iSportPlayLinkGetSuccess(List<PlayLink> channelList) {

    }

    @Override
    public void iSportGetFail(int err_num) {

    }

    /**
     * Continues the action the unlock dialog interrupted. Type 8 plays the item the same way an
     * unlocked grid click does, and type 1 switches to the category. In the type 1 path any
     * non-movie category is looked up in the series store.
     */
    @Override
    public void iUnlockSuccess(int iEType, Object objSet) {
        LogsOut.v(TAG, "解锁成功");
        if (iEType == 8) {
            Live itemLive = (Live) objSet;
            SeparateS1Product.setCurrLive(itemLive);
            Intent intent = new Intent();
            intent.setClass(VodAndSerialsActivity.this, PremiumVodPlayerActivity.class);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(VodAndSerialsActivity.this, intent);
        } else if (iEType == 1) {
            Category category = (Category) objSet;


            binding.setCurrCategory(category);
            List<Live> vodList;
            if (category.getType() == SeparateS1Product.CATEGORY_MOVIE) {
                vodList = SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
                binding.setVodList(vodList);
                if (ListUtil.isEmpty(vodList)) {
                    return;
                }
            } else {
                vodList = SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
                binding.setVodList(vodList);
                if (ListUtil.isEmpty(vodList)) {
                    return;
                }
            }
            // Reached only with a non-empty list, so the first item can be selected.
            binding.setSelectVod(vodList.get(0));
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError");
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
        stopOneDialog();
    }

}
