/*
 * Data binding adapters that take model objects from layout expressions and push them into Android
 * views. They load images with Glide, start playback on IjkVideoView or VideoView, set text and
 * visibility, and rebuild list adapters. Most list binders build a fresh adapter, compute a row
 * index with -1 for no match, and pass that same index to setClickedPosition and setSelection.
 * Some of them apply it again in a posted runnable. Play and picture URLs come from
 * SeparateS1Product, using the login info, token and EPG lookups. EPG code compares EpgData start
 * and stop values with System.currentTimeMillis()/1000, which is seconds, and compares dates with
 * the string from TimeUtils.getCurrDate. The only state in the class is the constant log tag, so
 * each adapter works from its arguments and those static lookups each time data binding calls it.
 */
package com.zaltatro.efile.controls.datebindings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.AppsAdapter;
import com.zaltatro.efile.controls.adapter.GridViewSynopsisSeriesAdapter;
import com.zaltatro.efile.controls.adapter.HomeCategoryAdapter;
import com.zaltatro.efile.controls.adapter.HomeChannelAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgDateAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainCategoryAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainChannelAdapter;
import com.zaltatro.efile.controls.adapter.MenuEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.MovieChannelAdapter;
import com.zaltatro.efile.controls.adapter.MovieChannelHorizontalAdapter;
import com.zaltatro.efile.controls.adapter.MyHisFavAdapter;
import com.zaltatro.efile.controls.adapter.PlayerRecRecyclerAdapter;
import com.zaltatro.efile.controls.adapter.RecordAdapter;
import com.zaltatro.efile.controls.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleInfoAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleLanguageAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleSeriesAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleVideoAdapter;
import com.zaltatro.efile.controls.adapter.VodMainCategoryAdapter;
import com.zaltatro.efile.controls.anima.SpaceItemDecoration2;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData;
import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MemoryUtil;
import com.zaltatro.efile.utils.QRCodeUtil;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import j.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Written through data binding
 */
public class DateBindingProgramUtil {
    /**
     * Log tag passed to the LogsOut calls throughout this class.
     */
    private static final String TAG = "DateBindingProgramUtil:wqm";

    /**
     * 主页背景图片
     */
    @BindingAdapter(requireAll = false, value = {"loadHomeRecBackgroundImageUrl", "backgroundListIndex", "defRecImage"})
    public static void bindHomeRecBackgroundImage(ImageView imageView, List<Object> list, int index, Drawable defImage) {
        // url stays null in three cases: the list is null, the index is not below the list size,
        // or the element is neither a Live nor a Category. Glide treats a null model as a failed
        // load, so the view then shows defImage.
        String url = null;
        if (list != null && index < list.size()) {
            Object object = list.get(index);
            if (object instanceof Live) {
                url = ((Live) object).getBackground();
            } else if (object instanceof Category) {
                url = ((Category) object).getBackground();
            }
        }
        LogsOut.v(TAG, "加载推荐图片:" + index + ";" + url);
        // defImage is both the placeholder and the error image, so the view never goes blank while
        // loading or after a failure. DiskCacheStrategy.RESOURCE keeps the decoded result on disk,
        // not the downloaded source.
        RequestOptions options = new RequestOptions().placeholder(defImage).error(defImage).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Glide.with(imageView) ties the request to the view's lifecycle, and into(imageView)
        // replaces any earlier request on the same view, so a rebind cancels the previous load.
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * 主页小图标
     */
    @BindingAdapter(requireAll = false, value = {"loadHomeRecImageUrl", "listIndex"})
    public static void bindHomeRecImage(ImageView imageView, List<Object> list, int index) {
        // Same lookup as the background binder, but it reads the icon. The transparent placeholder
        // and error color leave nothing visible until an icon actually loads.
        String url = null;
        if (list != null && index < list.size()) {
            Object object = list.get(index);
            if (object instanceof Live) {
                url = ((Live) object).getIcon();
            } else if (object instanceof Category) {
                url = ((Category) object).getIcon();
            }
        }
        LogsOut.v(TAG, "加载小图标：" + index + ";" + url);
        RequestOptions options = new RequestOptions().placeholder(R.color.transparent).error(R.color.transparent).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * 主页文字显示
     */
    @BindingAdapter(requireAll = false, value = {"loadHomeRecText", "textListIndex"})
    public static void bindHomeRecText(TextView textView, List<Object> list, int index) {
        LogsOut.v(TAG, "推荐文字显示：" + index);
        // A Category supplies getTitle while a Live supplies getTitleRec, so the two types show
        // different fields in the same slot.
        String titleRec = null;
        if (list != null && index < list.size()) {
            Object object = list.get(index);
            if (object instanceof Live) {
                titleRec = ((Live) object).getTitleRec();
            } else if (object instanceof Category) {
                titleRec = ((Category) object).getTitle();
            }
            // Text is shown only for a Live or Category entry whose title passes the StringUtils.isEmpty check.
            // Every other path falls through to INVISIBLE, so the slot keeps its layout space.
            // That includes a null list, an index past the end, or another element type.
            if (!StringUtils.isEmpty(titleRec)) {
                textView.setText(titleRec);
                textView.setVisibility(View.VISIBLE);
                return;
            }
        }
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * 主页分类列表显示
     */
    @BindingAdapter(requireAll = false, value = {"homeLiveCategoryList", "homeLiveCategory"})
    public static void bindHomeLiveCateListAdapter(HListView hListView, List<Category> list, Category currCategory) {
        // A null or empty list returns without touching the view, so any adapter set earlier stays
        // in place.
        LogsOut.v(TAG, "主页分类列表显示：" + (list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            HomeCategoryAdapter categoryAdapter = new HomeCategoryAdapter(list);
            hListView.setAdapter(categoryAdapter);
            // With no current category the index stays -1, and that value is passed as-is to both
            // setClickedPosition and setSelection.
            int index = -1;
            if (currCategory != null) {
                index = currCategory.getIndexCategory();
            }
            categoryAdapter.setClickedPosition(index);
            hListView.setSelection(index);
        }
    }

    /**
     * 主页分类标题
     */
    @BindingAdapter("homeCategoryTitle")
    public static void bindHomeCategoryTitle(MarqueeTextView textView, Category category) {
        // A null category leaves the previous text on the view.
        LogsOut.v(TAG, "绑定epg时间：" + (category == null ? null : category.toString()));
        if (category != null) {
            textView.setText(category.getTitle());
        }
    }

    /**
     * 主页直播列表显示
     */
    @BindingAdapter(requireAll = false, value = {"homeLiveList", "homeLivePlaying"})
    public static void bindHomeLiveListAdapter(HomeLivingLeftListView homeLevel1ListView, List<Live> list, Live playingLive) {
        // Rebuilds the home channel list and highlights the playing channel. The first element
        // whose equals matches playingLive wins.
        LogsOut.v(TAG, "主页直播节目列表显示：" + (list == null ? 0 : list.size()) + ";" +
                playingLive);
        if (!ListUtil.isEmpty(list)) {
            HomeChannelAdapter channelAdapter = new HomeChannelAdapter(list);
            homeLevel1ListView.setAdapter(channelAdapter);
            int index = -1;
            // This log line dereferences playingLive whenever the list is non-empty, so
            // homeLivePlaying must be bound together with homeLiveList.
            LogsOut.v(TAG, "主页直播分组id比较：" + playingLive.getCateid() + ";" + list.get(0).getCateid());
            for (int i = 0; i < list.size(); i++) {
                Live live = list.get(i);
                // The match uses Live.equals, not an id comparison like the full-screen list
                // binder. Null entries are skipped rather than compared.
                if (live != null && playingLive.equals(live)) {
                    index = i;
                    break;
                }
            }
            LogsOut.v(TAG, "主页直播分组id比较2：" + index);
            channelAdapter.setClickedPosition(index);
            homeLevel1ListView.setSelection(index);
            // index is reassigned inside the loop, so it can't be captured by the anonymous
            // Runnable. The final copy exists for that capture.
            final int newIndex = index;
            // The same selection is set again 1000 ms later. A selection made before the new
            // adapter's rows are laid out is applied once more at that point.
            homeLevel1ListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeLevel1ListView.setSelection(newIndex);
                }
            }, 1000);

        }
    }

    @BindingAdapter("liveImageUrl")
    public static void bindHomeLiveImage(ImageView imageView, Live live) {
        LogsOut.v(TAG, "自动加载图片：" + live);
        // URL choice: the icon is used when non-null, even if it is an empty string. Otherwise the
        // URL is built from the first picture base URL in the login info. For example, base B and
        // channel id 12 give B/ch/12.jpg.
        String url = null;
        if (live != null) {
            if (live.getIcon() != null) {
                url = live.getIcon();
            } else {
                AccountSuccessInfo loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
                // Without login info or with no picture URLs, url stays null and Glide shows the
                // banner drawable.
                if (loginSuccessInfo != null) {
                    String[] urls = loginSuccessInfo.getUrl_picture();
                    if (urls != null && urls.length > 0) {
                        url = urls[0] + "/ch/" + live.getId() + ".jpg";
                        LogsOut.v(TAG, "拼接图片地址：" + url);
                    }
                }
            }
        }
        LogsOut.v(TAG, "加载图片：" + url);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.banner).error(R.drawable.banner).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }


    /**
     * 主页播放页播放
     */
    @BindingAdapter(requireAll = false, value = "homePlayerUrl")
    public static void bindHomePlayer(IjkVideoView ijkView, Live playingLive) {
        LogsOut.v(TAG, "ijkView自动播放:" + ";节目：" + playingLive);
        // Plays only when a token is present. With an empty token nothing is called on the player.
        if (playingLive != null) {
            try {
                String token = SeparateS1Product.getToken();
                if (!StringUtils.isEmpty(token)) {
                    // 先获取到播放地址，再播放
                    String url = SeparateS1Product.getPlayUrlByLive(playingLive);
                    AccountSuccessInfo loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
                    // For accounts whose product ID is 913379, the live's free path replaces the
                    // resolved play URL, but only when that path passes the same StringUtils.isEmpty check.
                    // Otherwise the URL from getPlayUrlByLive is kept.
                    if (loginSuccessInfo != null && loginSuccessInfo.getProductID() == 913379 && !StringUtils.isEmpty(playingLive.getPathFree())) {
                        url = playingLive.getPathFree();
                    }
                    // setVideoPath is followed directly by start, with no wait for preparation in
                    // this method.
                    ijkView.setVideoPath(url);
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 免费节目播放
     */
    @BindingAdapter(requireAll = false, value = "freePlayerUrl")
    public static void bindFreePlayer(IjkVideoView ijkView, Live live) {
        LogsOut.v(TAG, "ijkView自动播放:" + ";节目：" + (live == null ? null : live.toString()));
        // Unlike bindHomePlayer, there is no token check: the live's free path is played directly
        // whenever it is non-empty.
        if (live != null) {
            try {
                if (!StringUtils.isEmpty(live.getPathFree())) {
                    ijkView.setVideoPath(live.getPathFree());
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 主页epg文字显示
     */
    @BindingAdapter(requireAll = false, value = "epgText")
    public static void bindEpgTextView(TextView epgTextView, List<EpgData> epgDataList) {
        LogsOut.v(TAG, "主页epg文字显示：");
        // EPG entry selection is done by SeparateS1Product.getCurrEpgDataByList. A null or empty
        // list, or no current entry, hides the text but keeps its layout space.
        if (!ListUtil.isEmpty(epgDataList)) {
            EpgData currEpgData = SeparateS1Product.getCurrEpgDataByList(epgDataList);
            if (currEpgData != null) {
                epgTextView.setVisibility(View.VISIBLE);
                // Format is "(start-end)title". For example, time_start "20:00", time_end "21:00"
                // and title "News" give "(20:00-21:00)News".
                epgTextView.setText("(" + currEpgData.getTime_start() + "-" + currEpgData.getTime_end() + ")" + currEpgData.getTitle());
                return;
            }
        }
        epgTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * 直播节目列表epg标题显示
     */
    @BindingAdapter(requireAll = false, value = "epgLiveText")
    public static void bindEpgLiveTextView(TextView epgTextView, List<EpgData> epgDataList) {
        LogsOut.v(TAG, "直播模块epg文字显示：");
        // Same current-entry lookup as bindEpgTextView, but only the title is shown.
        if (!ListUtil.isEmpty(epgDataList)) {
            EpgData currEpgData = SeparateS1Product.getCurrEpgDataByList(epgDataList);
            if (currEpgData != null) {
                epgTextView.setVisibility(View.VISIBLE);
                epgTextView.setText(currEpgData.getTitle());
                return;
            }
        }
        epgTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * 直播inforbar当前epg显示
     */
    @BindingAdapter(requireAll = false, value = "epgInforbarCurrText")
    public static void bindEpgInforbarTextView(MarqueeTextView epgTextView, List<EpgData> epgDataList) {
        LogsOut.v(TAG, "直播模块inforbar当前epg文字显示：");
        // Unlike bindEpgTextView, this puts the title first and formats the times from the numeric
        // start and stop values through TimeUtils.getHMSTime, not from the time_start/time_end
        // strings.
        if (!ListUtil.isEmpty(epgDataList)) {
            EpgData currEpgData = SeparateS1Product.getCurrEpgDataByList(epgDataList);
            if (currEpgData != null) {
                epgTextView.setVisibility(View.VISIBLE);
                epgTextView.setText(currEpgData.getTitle() + "(" + TimeUtils.getHMSTime(currEpgData.getStart()) + "-"
                        + TimeUtils.getHMSTime(currEpgData.getStop()) + ")");
                return;
            }
        }
        epgTextView.setVisibility(View.INVISIBLE);

    }

    /**
     * 直播inforbar下一个epg显示
     */
    @BindingAdapter(requireAll = false, value = "epgInforbarNextText")
    public static void bindEpgInforbarNextTextView(MarqueeTextView epgTextView, List<EpgData> epgDataList) {
        LogsOut.v(TAG, "直播模块inforbar下一个epg文字显示：");
        if (!ListUtil.isEmpty(epgDataList)) {
            // Same layout as the current-entry inforbar text, but the entry comes from
            // getNextEpgDataByList.
            EpgData nextEpgData = SeparateS1Product.getNextEpgDataByList(epgDataList);
            if (nextEpgData != null) {
                epgTextView.setVisibility(View.VISIBLE);
                epgTextView.setText(nextEpgData.getTitle() + "(" + TimeUtils.getHMSTime(nextEpgData.getStart()) + "-"
                        + TimeUtils.getHMSTime(nextEpgData.getStop()) + ")");
                return;
            }
        }
        epgTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * 点播节目详情播放
     *
     */
    @BindingAdapter(requireAll = false, value = "moviePlayUrl")
    public static void bindMoviePlayer(IjkVideoView ijkView, Live playingLive) {
        // Nothing is played unless the live has a playing episode. Exceptions from URL building or
        // the player are caught and printed.
        try {
            if (playingLive != null && playingLive.getPlayingMovieDetailEp() != null) {
                // The empty initial value only matters for the log line; both branches assign
                // playUrl before it is used.
                String playUrl = "";
                // The prefix passed to getMoviePlayUrlById is "movie" by default and "series" when
                // isSeriesType accepts the live's type.
                String prefixUrl = "movie";
                if (SeparateS1Product.isSeriesType(playingLive.getType())) {
                    prefixUrl = "series";
                }
                //自己的节目特殊处理
                if (StringUtils.equals(playingLive.getType(), "premiumSport")) {
                    playUrl = playingLive.getPlayingMovieDetailEp().getLink();
                    ijkView.setVideoPath(playUrl, false);
                } else {
                    playUrl = SeparateS1Product.getMoviePlayUrlById(prefixUrl, playingLive.getPlayingMovieDetailEp().getId(), playingLive.getPlayingMovieDetailEp().getFormat());
                    ijkView.setVideoPath(playUrl);
                }
                LogsOut.i(TAG, "播放 " + playUrl);
                ijkView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * epg时间列表显示图标
     */
    @BindingAdapter(requireAll = false, value = "showEpgTimeIcon")
    public static void bindEpgTimeIconAdapter(ImageView imageView, EpgData currEpgData) {
        LogsOut.v(TAG, "epg时间列表显示图片：");
        // A null entry leaves the icon unchanged.
        if (currEpgData != null) {
            // start is compared in seconds. An entry that starts later than now gets the checked
            // timer icon if subscribed, and the normal timer icon otherwise.
            if (currEpgData.getStart() > System.currentTimeMillis()/1000) {
                if (currEpgData.getIsSub()) {
                    imageView.setImageResource(R.drawable.ic_timer_checked);
                } else {
                    imageView.setImageResource(R.drawable.ic_timer_normal);
                }
            } else {
                // For entries already started or finished, the playback icon is set only when the
                // channel is found and getBack is true. Otherwise no image is set and the view
                // keeps whatever it showed before.
                Live live = SeparateS1Product.getLiveByLiveId(currEpgData.getLiveId());
                if (live != null && live.getBack()) {
                    imageView.setImageResource(R.drawable.ollist_playback);
                }
            }
        }
    }

    /**
     * 直播节目epg时间列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @BindingAdapter(requireAll = false, value = {"showEpgTimeList", "showSelectEpg", "isSubList"})
    public static void bindEpgTimeListAdapter(final OkListEpgDateListView epgTimeListView, final EpgInfo epgInfo, String showSelectEpg, boolean isSubList) {
        // Two modes. The normal mode lists one date of the given EpgInfo. The subscription mode,
        // when isSubList is true, lists stored subscriptions from DB_DAO instead. The class is
        // marked as needing API level 24 (N).
        LogsOut.v(TAG, "epg时间列表显示：是否预约列表：" + isSubList);
        if (!isSubList) {
            // Either input missing hides the list entirely with GONE, rather than leaving an empty
            // space.
            if (epgInfo == null || showSelectEpg == null) {
                epgTimeListView.setVisibility(View.GONE);

            } else {
                epgTimeListView.setVisibility(View.VISIBLE);
                List<EpgData> epgDataList = SeparateS1Product.getEpgTimeList(epgInfo, showSelectEpg);
                // An empty day leaves the old adapter in place while the view is still made
                // visible.
                if (!ListUtil.isEmpty(epgDataList)) {

                    LivingEpgTimeAdapter livingEpgTimeAdapter = new LivingEpgTimeAdapter(epgDataList);
                    epgTimeListView.setAdapter(livingEpgTimeAdapter);
                    int epgIndex = -1;
                    String currDate = TimeUtils.getCurrDate();
                    // Only when showing today is an entry highlighted. The first entry whose stop
                    // is still in the future is chosen, and the default is the last entry if all
                    // have ended. For example, now 1000 with stops 900, 1100, 1300 gives index 1;
                    // stops 800, 900 give index 1, the last entry. Other dates keep -1.
                    if (StringUtils.equals(currDate, showSelectEpg)) {
                        epgIndex = epgDataList.size() - 1;
                        for (int i = 0; i < epgDataList.size(); i++) {
                            if (System.currentTimeMillis() / 1000 < epgDataList.get(i).getStop()) {
                                LogsOut.v(TAG, "成功定位到epg时间：" + i + ";" + epgDataList.get(i).getStop() + "当前日期：" + currDate);
                                epgIndex = i;
                                break;
                            }
                        }
                    }

                    livingEpgTimeAdapter.setClickedPosition(epgIndex);
                    epgTimeListView.setSelection(epgIndex);
                }
            }
        } else {
            epgTimeListView.setVisibility(View.VISIBLE);
            // All subscriptions are read from the database. A non-null date narrows them with
            // getSubEpgTimeList; a null date keeps the full list.
            List<EpgData> epgDataList = DB_DAO.getInstance(epgTimeListView.getContext()).getAllSubList();
            if (showSelectEpg != null) {
                epgDataList = SeparateS1Product.getSubEpgTimeList(epgDataList, showSelectEpg);
            }
            // The adapter is replaced even when the list is empty, so the view is cleared in that
            // case.
            epgTimeListView.setAdapter(new LivingEpgTimeAdapter(epgDataList));
            if (!ListUtil.isEmpty(epgDataList)) {
                // Focus is requested in a 1 ms delayed runnable, only when there are rows, so the
                // request runs after the new adapter is attached.
                epgTimeListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        epgTimeListView.requestFocus();
                    }
                }, 1);
            }
        }
    }

    /**
     * 直播节目epg日期列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @BindingAdapter(requireAll = false, value = {"showEpgDateList", "isSubList"})
    public static void bindEpgDateListAdapter(final OkListEpgDateListView epgDateListView, final EpgInfo epgInfo, boolean isSubList) {
        LogsOut.v(TAG, "epg日期列表显示：");
        if (!isSubList) {
            // A null EpgInfo or an empty date list leaves the view untouched in normal mode.
            if (epgInfo != null) {
                List<EpgData> epgDataList = SeparateS1Product.getEpgDataList(epgInfo);
                if (!ListUtil.isEmpty(epgDataList)) {
                    // Today's date is located with StringUtils.equalsIgnoreCase. If no entry matches, nothing is
                    // highlighted.
                    int epgIndex = -1;
                    for (int i = 0; i < epgDataList.size(); i++) {
                        if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), epgDataList.get(i).getTime_date())) {
                            LogsOut.v(TAG, "成功定位到epg日期：" + i);
                            epgIndex = i;
                            break;
                        }
                    }

                    LivingEpgDateAdapter livingEpgDateAdapter = new LivingEpgDateAdapter(epgDataList);
                    epgDateListView.setAdapter(livingEpgDateAdapter);
                    livingEpgDateAdapter.setClickedPosition(epgIndex);
                    epgDateListView.setSelection(epgIndex);
                }
            }
        } else {
            // Subscription mode converts stored subscriptions with getSubEpgDataList and sets no
            // highlight or selection.
            List<EpgData> epgDataList = DB_DAO.getInstance(epgDateListView.getContext()).getAllSubList();
            epgDateListView.setAdapter(new LivingEpgDateAdapter(SeparateS1Product.getSubEpgDataList(epgDataList)));

        }
    }

    /**
     * 全屏直播分类列表
     */
    @BindingAdapter(requireAll = false, value = {"fullLiveCategoryList", "fullLiveCategory"})
    public static void bindFullLiveCateListAdapter(OkListCategoryListView okListCategoryListView, List<Category> list, Category currCategory) {
        // Same steps as the home category binder, using the full-screen list view and
        // LivingMainCategoryAdapter.
        LogsOut.v(TAG, "全屏分类列表显示：" + (list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            LivingMainCategoryAdapter categoryAdapter = new LivingMainCategoryAdapter(list);
            okListCategoryListView.setAdapter(categoryAdapter);
            int index = -1;
            if (currCategory != null) {
                index = currCategory.getIndexCategory();
            }
            categoryAdapter.setClickedPosition(index);
            okListCategoryListView.setSelection(index);
            // The selection is applied again in a runnable posted to the view. That runnable runs
            // after the current binding call returns.
            final int newIndex = index;
            okListCategoryListView.post(new Runnable() {
                @Override
                public void run() {
                    okListCategoryListView.setSelection(newIndex);
                }
            });
        }
    }

    /**
     * 全屏直播节目列表
     */
    @BindingAdapter(requireAll = false, value = {"fullLiveList", "fullLivePlaying", "fullLiveCategory", "isShowSearch", "isShowChannelList"})
    public static void bindFullLiveListAdapter(OkListChannelListView okListChannelListView, List<Live> list, Live playingLive, Category currCategory, boolean isShowSearch, boolean isShowChannelList) {
        // Only a null list returns early. An empty list still installs an empty adapter, unlike
        // the category binders, which check ListUtil.isEmpty.
        LogsOut.v(TAG, "全屏直播节目列表显示：" + (list == null ? 0 : list.size()));
        if (list != null) {
            // Hidden channels are dropped while order is kept. Each element must be non-null
            // because getIsHidden is called on it. The adapter gets this new list, so later
            // changes to the bound list don't reach it.
            List<Live> newLiveList = new ArrayList<>();
            //跳过隐藏节目
            for (Live live : list) {
                if (!live.getIsHidden()) {
                    newLiveList.add(live);
                }
            }

            LivingMainChannelAdapter channelAdapter = new LivingMainChannelAdapter(newLiveList, currCategory);

            okListChannelListView.setAdapter(channelAdapter);

            // In search mode the adapter is installed but no row is highlighted or selected.
            if (isShowSearch) {
                return;
            }

            int index = -1;
            if (playingLive != null) {
                for (int i = 0; i < newLiveList.size(); i++) {
                    Live live = newLiveList.get(i);
                    // A row matches only when the id (compared with the null-safe
                    // StringUtils.equals) and the cateid are both equal. A channel listed under
                    // two categories is therefore highlighted only in the category it is playing
                    // from.
                    if (StringUtils.equals(live.getId(), playingLive.getId())&&live.getCateid()==playingLive.getCateid()) {
                        index = i;
                        break;
                    }
                }
            }
            // The highlight and selection are applied only while the channel list is shown. They
            // are applied again after 1 ms, together with a focus request.
            if (isShowChannelList) {
                channelAdapter.setClickedPosition(index);
                okListChannelListView.setSelection(index);
                final int newIndex = index;
                okListChannelListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        channelAdapter.setClickedPosition(newIndex);
                        okListChannelListView.setSelection(newIndex);
                        okListChannelListView.requestFocus();
                    }
                }, 1);
            }

        }
    }

    /**
     * 搜索九宫格
     */
    @BindingAdapter(requireAll = false, value = "searchGridView")
    public static void bindFullSearchListAdapter(GridView gridView, boolean isSearchStatus) {
        LogsOut.v(TAG, "搜索九宫格：" + isSearchStatus);
        // The grid has 48 fixed keys: 26 letters A to Z, 12 accented letters, then the digits 1 to
        // 9 and 0. The trailing comma in the initializer adds no element.
        final String[] searchKeys = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                "S", "T", "U", "V", "W", "X", "Y", "Z", "ç", "â", "ã", "á", "à", "ê", "é", "õ", "ô", "ó", "í","ú",
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",};
        // isSearchStatus is only logged. The grid is rebuilt with the same keys each time the
        // attribute changes. Arrays.asList returns a fixed-size list backed by the array.
        gridView.setAdapter(new SearchGridViewAdapter(gridView.getContext(), Arrays.asList(searchKeys)));
    }

    /**
     * 全屏电影分类列表
     */
    @BindingAdapter(requireAll = false, value = {"fullVodCategoryList", "fullVodCategory"})
    public static void bindFullMoveCateListAdapter(OkListCategoryListView okListCategoryListView, List<Category> list, Category currCategory) {
        // Same steps as bindFullLiveCateListAdapter, with VodMainCategoryAdapter.
        LogsOut.v(TAG, "全屏电影分类列表显示：" + (list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            VodMainCategoryAdapter categoryAdapter = new VodMainCategoryAdapter(list);
            okListCategoryListView.setAdapter(categoryAdapter);
            int index = -1;
            if (currCategory != null) {
                index = currCategory.getIndexCategory();
            }
            categoryAdapter.setClickedPosition(index);
            okListCategoryListView.setSelection(index);
            final int newIndex = index;
            okListCategoryListView.post(new Runnable() {
                @Override
                public void run() {
                    okListCategoryListView.setSelection(newIndex);
                }
            });
        }
    }

    /**
     * 电影播放菜单剧集列表
     */
    @BindingAdapter(requireAll = false, value = {"showMovieEpList"})
    public static void bindMoviePlayMenuProgramListAdapter(GridView gridView, Live playingLive) {
        if (playingLive != null) {
            // The adapter is created from getEpMap even when that is null. The highlight step
            // below runs only when both the map and a playing episode exist.
            GridViewSynopsisSeriesAdapter synopsisSeriesAdapter = new GridViewSynopsisSeriesAdapter(gridView.getContext(), playingLive.getEpMap());
            gridView.setAdapter(synopsisSeriesAdapter);
            MovieDetailEp currMovieDetailEp = playingLive.getPlayingMovieDetailEp();

            if (currMovieDetailEp != null && playingLive.getEpMap() != null) {
                // indexOf relies on MovieDetailEp.equals and yields -1 when the playing episode
                // isn't in the list. That -1 then goes to setPlay and setSelection.
                int index = playingLive.getEpMap().indexOf(currMovieDetailEp);
                synopsisSeriesAdapter.setPlay(index);
                gridView.setSelection(index);
            }

        }
    }

    /**
     * 电影图片链接
     */
    @BindingAdapter("loadMovieImageUrl")
    public static void bindLoadMovieImage(ImageView imageView, Live liveInfoChannel) {
        String url = null;
        // Image source: the icon when non-null. Otherwise the URL is built from the first picture
        // base URL with a folder chosen by type: mv for VOD, sr for series, ch for anything else.
        // The VOD test comes first, so a type accepted by both checks gets mv.
        if (liveInfoChannel != null) {
            if (liveInfoChannel.getIcon() != null) {
                url = liveInfoChannel.getIcon();
            } else {
                AccountSuccessInfo loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
                if (loginSuccessInfo != null) {
                    String[] urls = loginSuccessInfo.getUrl_picture();
                    if (urls != null && urls.length > 0) {
                        if (SeparateS1Product.isVodType(liveInfoChannel.getType())) {
                            url = urls[0] + "/mv/" + liveInfoChannel.getId() + ".jpg";
                        } else if (SeparateS1Product.isSeriesType(liveInfoChannel.getType())) {
                            url = urls[0] + "/sr/" + liveInfoChannel.getId() + ".jpg";
                        } else {
                            url = urls[0] + "/ch/" + liveInfoChannel.getId() + ".jpg";
                        }
                        LogsOut.v(TAG, "拼接图片地址：" + url);
                    }
                }
            }
        }
        LogsOut.v(TAG, "加载图片：" + url);
        // The placeholder is the launcher image, or the banner for "premiumSport" entries. The
        // error image is always the launcher image, so failed loads never show the banner.
        int imgRes = R.drawable.ic_launcher2;
        //自己的节目特殊处理
        if (liveInfoChannel != null && "premiumSport".equals(liveInfoChannel.getType())) {
            imgRes = R.drawable.banner;
        }
        // RoundedCorners(6) rounds corners with a 6-pixel radius after decoding.
        RequestOptions options = new RequestOptions().placeholder(imgRes).error(R.drawable.ic_launcher2).f().diskCacheStrategy(j_2.b).transform(new RoundedCorners(6));
        // Trimming comes before the digit test below, so a numeric string with surrounding spaces
        // still takes the Integer path.
        url = url != null ? url.trim() : null;
        // A URL made only of digits is passed as an Integer to load(Integer) instead of as a string
        // to load(String), for example "2131230800". Integer.valueOf throws on digit strings above
        // 2147483647, and the exception is not caught here.
        if (url != null && url.matches("[0-9]{1,}")) {
            LogsOut.v(TAG, "加载图片1：" + url);
            Glide.with(imageView).load(Integer.valueOf(url)).apply(options).into(imageView);
        } else {
            LogsOut.v(TAG, "加载图片2：" + url);
            Glide.with(imageView).load(url).apply(options).into(imageView);
        }
    }

    /**
     * 电影节目列表显示
     */
    @BindingAdapter(requireAll = false, value = {"movieList"})
    public static void bindMovieListAdapter(CustomGridView_Not_UP gridView, List<Live> list) {
        LogsOut.v(TAG, "电影节目列表显示：" + (list == null ? 0 : list.size()));
        // The grid layout is chosen from the first element alone. A "premiumSport" type gets 3
        // columns with the horizontal adapter; anything else, including a null or empty list, gets
        // 5 columns with MovieChannelAdapter.
        BaseAdapter adapter;
        //带单独节目样式的判断
        boolean isPremiumSportGrid = false;
        if (!ListUtil.isEmpty(list) && "premiumSport".equals(list.get(0).getType())) {
            isPremiumSportGrid = true;
        }
        if (isPremiumSportGrid) {
            gridView.setNumColumns(3);
            adapter = new MovieChannelHorizontalAdapter(list);
        } else {
            gridView.setNumColumns(5);
            adapter = new MovieChannelAdapter(list);
        }

        gridView.setAdapter(adapter);
    }

    /**
     * 横向相关节目列表
     */
    @BindingAdapter(requireAll = false, value = {"relList"})
    public static void bindRelListAdapter(HListView hListView, List<Live> list) {
        LogsOut.v(TAG, "电影节目列表显示2：" + (list == null ? 0 : list.size()));
        // The list goes to the adapter unchanged, with no null or empty check here.
        BaseAdapter adapter = new MovieChannelAdapter(list);
        hListView.setAdapter(adapter);
    }

    /**
     * 详情页推荐列表
     */
    @BindingAdapter(requireAll = false, value = "detailRecList")
    public static void bindDetailRecAdapter(RecyclerView recyclerView, List<Live> list) {
        LogsOut.v(TAG, "详情列表  " + (list == null ? null : list.size()));
        // A new horizontal LinearLayoutManager replaces any earlier one on each bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Existing SpaceItemDecoration2 instances are removed from the last index down, so a
        // removal never shifts an index still to be visited. Without this step every rebind would
        // add one more decoration and the spacing would grow.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof SpaceItemDecoration2) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // Exactly one SpaceItemDecoration2(5, 5) is present after each bind.
        recyclerView.addItemDecoration(new SpaceItemDecoration2(5, 5));
        recyclerView.setAdapter(new PlayerRecRecyclerAdapter(list));
    }

    /**
     * 我的历史列表
     */
    @BindingAdapter(requireAll = false, value = {"myHisList"})
    public static void bindMyHisListAdapter(HListView hListView, List<Live> list) {
        LogsOut.v(TAG, "我的历史节目列表显示：" + (list == null ? 0 : list.size()));
        MyHisFavAdapter hisFavAdapter = new MyHisFavAdapter(list);
        hListView.setAdapter(hisFavAdapter);
        // Both listener callbacks have empty bodies.
        hListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 录制节目列表
     */
    @BindingAdapter(requireAll = false, value = {"recordList", "recordPlaying"})
    public static void bindRecordListAdapter(OkListChannelListView okListChannelListView, List<Live> list, Live recordPlaying) {
        LogsOut.v(TAG, "录制节目列表显示：" + (list == null ? 0 : list.size()));
        // Only a null list returns early. The row to highlight is found with indexOf, which uses
        // Live.equals, and is -1 without a playing recording.
        if (list != null) {
            RecordAdapter channelAdapter = new RecordAdapter(okListChannelListView.getContext(), list);
            okListChannelListView.setAdapter(channelAdapter);
            int index = -1;
            if (recordPlaying != null) {
                index = list.indexOf(recordPlaying);
            }
            channelAdapter.setClickedPosition(index);
            okListChannelListView.setSelection(index);
            final int newIndex = index;
            // As in the full-screen channel list, highlight and selection are applied again after
            // 1 ms together with a focus request.
            okListChannelListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    channelAdapter.setClickedPosition(newIndex);
                    okListChannelListView.setSelection(newIndex);
                    okListChannelListView.requestFocus();
                }
            }, 1);

        }
    }

    /**
     * 录制节目图片
     */
    @BindingAdapter("loadRecordImageUrl")
    public static void bindRecordImage(ImageView imageView, Live live) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_launcher2).error(R.drawable.ic_launcher2).f().diskCacheStrategy(j_2.b).transform(new RoundedCorners(6));
        // The image model is the live's free path, not its icon. A null live gives a null model,
        // and Glide shows the launcher image.
        String url = live != null ? live.getPathFree() : null;
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * 电影剧集列表显示
     */
    @BindingAdapter(requireAll = false, value = {"movieEpList"})
    public static void bindMovieEpListAdapter(GridView gridView, List<MovieDetailEp> episode) {
        LogsOut.v(TAG, "电影节目列表显示：" + (episode == null ? 0 : episode.size()));
        // The episode list is handed to the adapter as-is, including null.
        GridViewSynopsisSeriesAdapter adapter = new GridViewSynopsisSeriesAdapter(gridView.getContext(), episode);
        gridView.setAdapter(adapter);
    }


    /**
     * 电影剧集数显示
     *
     */
    @BindingAdapter(requireAll = false, value = "MoviePlayMenuSetNum")
    public static void bindMoviePlayMenuSetNum(TextView movieSetNum, List<MovieDetailEp> epMap) {
        // Shows the episode range as "1 - N". For example, 12 episodes give "1 - 12". A null or
        // empty list leaves the previous text.
        if (epMap != null && epMap.size() > 0) {
            movieSetNum.setText("1 - " + epMap.size());
        }
    }

    /**
     * 播放/暂停
     */
    @BindingAdapter("loadPlayOrPause")
    public static void bindPlayPauseView(ImageView playPauseView, MovieDetailEp isPlaying) {
        LogsOut.v(TAG, "显示暂停/播放：" + isPlaying);
        // The icon is shown only for an episode that is not playing; a playing episode or a null
        // one hides it. bringToFront reorders the view within its parent so it is drawn above its
        // siblings.
        if (isPlaying != null) {
            if (!isPlaying.getIsPlaying()) {
                LogsOut.v(TAG, "显示：");
                playPauseView.bringToFront();
                playPauseView.setVisibility(View.VISIBLE);
                return;
            } else {
                LogsOut.v(TAG, "隐藏：");
            }
        }
        playPauseView.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置系统apps列表
     */
    @BindingAdapter("setAppsAdapter")
    public static void setAppsAdapter(CustomGridView_Not_UP gridView, List listData) {
        LogsOut.v(TAG, "刷新应用列表----------------------------------：");
        // The raw list is handed to the adapter as-is on each refresh.
        AppsAdapter appsAdapter = new AppsAdapter(listData);
        gridView.setAdapter(appsAdapter);
    }


    /**
     * 设置选台历史/收藏删除
     */
    @BindingAdapter(requireAll = false, value = {"favHisLockList", "isEditMod"})
    public static void bindFavListAdapter(CustomGridView_Not_UP gridView, List<Live> list, boolean isEditMod) {
        LogsOut.v(TAG, "电影节目列表显示2：" + (list == null ? 0 : list.size()));
        // setDelStatus is called on the new adapter right after it is attached, so the edit mode
        // set before goes with the replaced adapter.
        MovieChannelAdapter adapter = new MovieChannelAdapter(list);
        gridView.setAdapter(adapter);
        adapter.setDelStatus(isEditMod);

    }

    /**
     * 加载选台历史/收藏文字
     */
    @BindingAdapter("loadFavHisText")
    public static void bindFavHisText(TextView textView, Live live) {
        if (live != null) {
            // A title made only of hex digits is parsed with decimal parseInt and passed to
            // setText(int), which looks the number up as a string resource id.
            if (live.getTitle() != null && live.getTitle().matches("^[A-Fa-f0-9]+$")) {
                try {
                    textView.setText(Integer.parseInt(live.getTitle()));
                } catch (Exception e) {
                    e.printStackTrace();
                    textView.setText(live.getTitle());
                }
            } else {
                textView.setText(live.getTitle());
            }
        }
    }

    /**
     * usb 状态 对应图片
     */
    @BindingAdapter(requireAll = false, value = {"freshStatus", "mediatype"})
    public static void bindHomebarStatus(ImageView usbImageView, boolean freshStatus, int mediatype) {
        String type = "";
        LogsOut.v(TAG, "refreshStatus：" + mediatype);
        // mediatype 1 checks "usb" and 2 checks "sd". Any other value passes the empty string to
        // MemoryUtil.isExternelStorageExists.
        if (mediatype == 1) {
            type = "usb";
        } else if (mediatype == 2) {
            type = "sd";
        }
        if (MemoryUtil.isExternelStorageExists(usbImageView.getContext(), type)) {
            usbImageView.setVisibility(View.VISIBLE);
        } else {
            usbImageView.setVisibility(View.GONE);
        }
    }

    /**
     * epg回看播放
     */
    @BindingAdapter(requireAll = false, value = "playerLiveEpgUrl")
    public static void loadLiveEpgPlayer(IjkVideoView ijkView, EpgData currEpgData) {
        LogsOut.v(TAG, "ijkView自动播放点播节目：" + (currEpgData == null ? null : currEpgData.toString()));
        if (currEpgData != null) {
            try {
                // Order matters: the playback URL is set, playback starts, then it seeks to the
                // saved progress. The long progress is cast to int, which truncates it. The
                // progress dialog is shown last; exceptions are caught and printed.
                ijkView.setVideoPath(SeparateS1Product.getPlayBackUrlById(currEpgData));
                ijkView.start();
                ijkView.seekTo((int) currEpgData.getCurrPlaybackProgress());
                NoFocusProgressDialog.show(ijkView.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * epg进度条
     */
    @BindingAdapter(requireAll = false, value = {"seekbarEpgValue"})
    public static void bindSeekBarEpgValue(SeekBar seekbar, EpgData epgData) {
        if (epgData != null) {
            // The bar spans the program's length in seconds, and progress is the time elapsed
            // since its start. For example, start 1000, stop 4600 and now 2800 give max 3600 and
            // progress 1800. SeekBar clamps values outside 0 to max, so before the start it shows
            // 0 and after the end it shows full.
            seekbar.setMax(epgData.getStop() - epgData.getStart());
            seekbar.setProgress((int) (System.currentTimeMillis()/1000 - epgData.getStart()));
        }
    }

    /**
     * 欢迎默认播放
     */
    @BindingAdapter(requireAll = false, value = {"welcomPlayerUrl", "welcomPlayerList"})
    public static void bindWelcomPlayer(VideoView videoView, String path, List listSoundPath) {
        LogsOut.v(TAG, "ijkView自动播放2:" + ";节目：" + path);
        if (videoView != null) {
            try {
                // The path is set whenever it is non-empty. Playback starts only when no custom
                // sound list is bound; with a sound list the video is stopped instead.
                if (!StringUtils.isEmpty(path)) {
                    videoView.setVideoPath(path);
                    if (ListUtil.isEmpty(listSoundPath)) {
                        //无自定义音乐播放背景
                        videoView.start();
                    } else {
                        //有自定义音乐播放背景
                        videoView.stopPlayback();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * epg日期列表显示
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @BindingAdapter(requireAll = false, value = {"showEpgMenuDateList", "curPlayingEpgMenuData"})
    public static void bindEpgMenuDateListAdapter(final GridView gridView_livingMenuEpgDate, EpgInfo currEpgInfo, final EpgData selectEpgData) {
        LogsOut.v(TAG, "回看epg日期列表显示：");
        // A null EpgInfo or an empty date list leaves the grid untouched.
        if (currEpgInfo != null) {
            List<EpgData> epgDataList = SeparateS1Product.getEpgDataList(currEpgInfo);
            if (!ListUtil.isEmpty(epgDataList)) {
                int epgIndex = -1;
                //首先找到当前播放的epg日期
                for (int i = 0; i < epgDataList.size(); i++) {
                    if (StringUtils.equalsIgnoreCase(selectEpgData.getTime_date(), epgDataList.get(i).getTime_date())) {
                        LogsOut.v(TAG, "当前epg日期：" + i);
                        epgIndex = i;
                        break;
                    }
                }

                // Only if that date isn't listed does today's date get highlighted. If neither is
                // found, the index stays -1.
                if (epgIndex == -1) {
                    for (int i = 0; i < epgDataList.size(); i++) {
                        if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), epgDataList.get(i).getTime_date())) {
                            LogsOut.v(TAG, "成功定位到epg日期：" + i);
                            epgIndex = i;
                            break;
                        }
                    }
                }
                LogsOut.v(TAG, "index：" + epgIndex);
                LivingEpgDateAdapter livingEpgDateAdapter = new LivingEpgDateAdapter(epgDataList);
                gridView_livingMenuEpgDate.setAdapter(livingEpgDateAdapter);
                livingEpgDateAdapter.setClickedPosition(epgIndex);
                gridView_livingMenuEpgDate.setSelection(epgIndex);

            }
        }
    }

    /**
     * epg时间列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @BindingAdapter(requireAll = false, value = {"showLiveEpgTimeList"})
    public static void bindLiveEpgTimeListAdapter(final OkListEpgDateListView okListEpgDateListView, List<EpgData> listEpgData) {
        LogsOut.v(TAG, "epg界面epg时间列表显示：");
        // A null or empty list leaves the view untouched.
        if (!ListUtil.isEmpty(listEpgData)) {
            //如果是当前日期，则选择第一个尚未结束的
            int index = -1;
            String currDate = TimeUtils.getCurrDate();
            // Whether the list is today's is decided from the first entry's date alone. Today's
            // lists highlight the first entry not yet ended and otherwise the last; other dates
            // use -1.
            if (StringUtils.equals(currDate, listEpgData.get(0).getTime_date())) {
                index = listEpgData.size() - 1;
                for (int i = 0; i < listEpgData.size(); i++) {
                    if (System.currentTimeMillis() / 1000 < listEpgData.get(i).getStop()) {
                        LogsOut.v(TAG, "成功定位到epg时间：" + i);
                        index = i;
                        break;
                    }
                }
            }

            LivingEpgTimeAdapter livingEpgTimeAdapter = new LivingEpgTimeAdapter(listEpgData);
            okListEpgDateListView.setAdapter(livingEpgTimeAdapter);
            livingEpgTimeAdapter.setClickedPosition(index);
            okListEpgDateListView.setSelection(index);
        }
    }

    /**
     * epg菜单列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @BindingAdapter(requireAll = false, value = {"showEpgMenuEpgInfo", "playingEpgMenuData", "selectEpgMenuData"})
    public static void bindEpgTimeListAdapter(final GridView menuEpgTimeListView, EpgInfo currEpgInfo, EpgData playingEpgMenuData, EpgData selectEpgMenuData) {
        // An overload of bindEpgTimeListAdapter bound through different attributes and a GridView.
        // It highlights the entry on air now and selects the one marked as playing.
        LogsOut.v(TAG, "显示menu菜单epg列表");
        if (currEpgInfo != null) {
            // selectEpgMenuData is dereferenced for its date whenever currEpgInfo is non-null, so
            // it must be bound with it.
            List<EpgData> epgDataList = SeparateS1Product.getEpgTimeList(currEpgInfo, selectEpgMenuData.getTime_date());
            MenuEpgTimeAdapter menuEpgTimeAdapter = new MenuEpgTimeAdapter(epgDataList);
            menuEpgTimeListView.setAdapter(menuEpgTimeAdapter);

            EpgData currEpgData = SeparateS1Product.getCurrEpgData(currEpgInfo);
            int currIndex = -1;
            if (epgDataList != null && currEpgData != null) {
                for (int i = 0; i < epgDataList.size(); i++) {
                    // Entries are matched by equal start time, not by object identity.
                    if (epgDataList.get(i).getStart() == currEpgData.getStart()) {
                        currIndex = i;
                        break;
                    }
                }
            }

            menuEpgTimeAdapter.setClickedPosition(currIndex);
            if (epgDataList != null && playingEpgMenuData != null) {
                int selectIndex = -1;
                //标记当前播放的
                for (int i = 0; i < epgDataList.size(); i++) {
                    EpgData epgData = epgDataList.get(i);
                    // The matching entry is flagged with setIsPlaying(true) on the EpgData object
                    // itself. Flags set on entries by earlier calls are not cleared here.
                    if (epgData.getStart() == playingEpgMenuData.getStart()) {
                        epgData.setIsPlaying(true);
                        selectIndex = i;
                        break;
                    }
                }
                //定位焦点到当前播放
                menuEpgTimeListView.setSelection(selectIndex);
            }
        }
    }

    /**
     * 网络字幕列表
     */
    @BindingAdapter(requireAll = false, value = {"subtitlesSpinner", "currSubtitles"})
    public static void bindOnlineSubtitleAdapter(Spinner spinner, List<SubtitlesRequestResultData> list, SubtitlesRequestResultData currSubtitles) {
        LogsOut.v(TAG, "网络字幕->字幕列表：" + currSubtitles);
        // A null list becomes an empty one so the adapter and indexOf still work. The index is -1
        // when the current item is null or not in the list, and that -1 goes to both
        // setClickedPosition and setSelection.
        if (list == null) {
            list = new ArrayList<>();
        }
        SubtitleInfoAdapter subtitleInfoAdapter = new SubtitleInfoAdapter(list);
        spinner.setAdapter(subtitleInfoAdapter);
        int index = list.indexOf(currSubtitles);
        subtitleInfoAdapter.setClickedPosition(index);
        spinner.setSelection(index);
    }

    /**
     * 网络字幕语言列表
     */
    @BindingAdapter(requireAll = false, value = {"subtitleLanguageSpinner", "currSubtitleLanguage"})
    public static void bindOnlineSubtitleLanguageAdapter(Spinner spinner, List<String> list, String currLanguage) {
        LogsOut.v(TAG, "网络字幕->语言列表：" + currLanguage);
        // Same steps as the subtitle list binder, matching the current language string with
        // indexOf.
        if (list == null) {
            list = new ArrayList<>();
        }
        SubtitleLanguageAdapter languageAdapter = new SubtitleLanguageAdapter(list);
        spinner.setAdapter(languageAdapter);
        int index = list.indexOf(currLanguage);
        languageAdapter.setClickedPosition(index);
        spinner.setSelection(index);
    }

    /**
     * 网络字幕电影列表
     */
    @BindingAdapter(requireAll = false, value = {"subtitleMoveSpinner", "currSubtitleMove"})
    public static void bindOnlineSubtitleMoveAdapter(Spinner spinner, List<SubtitleSearchRequestResultData> list, SubtitleSearchRequestResultData currMove) {
        LogsOut.v(TAG, "网络字幕->电影列表：" + currMove);
        // Same steps as the subtitle list binder, for movie search results.
        if (list == null) {
            list = new ArrayList<>();
        }
        SubtitleVideoAdapter videoAdapter = new SubtitleVideoAdapter(list);
        spinner.setAdapter(videoAdapter);
        int index = list.indexOf(currMove);
        videoAdapter.setClickedPosition(index);
        spinner.setSelection(index);
    }

    /**
     * 网络字幕剧集列表
     */
    @BindingAdapter(requireAll = false, value = {"subtitleSeriesSpinner", "currSubtitleSeries"})
    public static void bindOnlineSubtitleSeriesAdapter(Spinner spinner, List<SubtitleSeriesRequestResultData> list, SubtitleSeriesRequestResultData currSeries) {
        LogsOut.v(TAG, "网络字幕->剧集列表：" + currSeries);
        // Same steps as the subtitle list binder, for series results.
        if (list == null) {
            list = new ArrayList<>();
        }
        SubtitleSeriesAdapter seriesAdapter = new SubtitleSeriesAdapter(list);
        spinner.setAdapter(seriesAdapter);
        int index = list.indexOf(currSeries);
        seriesAdapter.setClickedPosition(index);
        spinner.setSelection(index);
    }

    /**
     * 跳过/加锁节目列表
     */
    @BindingAdapter(requireAll = false, value = {"showSkipList", "showSkipType", "showSkipSearch"})
    public static void bindSkipListAdapter(HomeLivingLeftListView listView, List<Live> list, int skipType, String searchKey) {
        LogsOut.v(TAG, "跳过模块列表显示：" + (list == null ? 0 : list.size()));
        // A null or empty list leaves the previous adapter. skipType 1 keeps hidden channels; any
        // other value keeps locked ones.
        if (!ListUtil.isEmpty(list)) {
            List<Live> skipList = new ArrayList<>();
            Iterator<Live> iterator = list.iterator();
            if (skipType == 1) {
                while (iterator.hasNext()) {
                    Live live = iterator.next();
                    if (live.getIsHidden()) {
                        skipList.add(live);
                    }
                }
            } else {
                while (iterator.hasNext()) {
                    Live live = iterator.next();
                    if (live.getIsLocked()) {
                        skipList.add(live);
                    }
                }
            }
            List<Live> searchList = new ArrayList<>();
            // The search removes spaces from the lowercased title but only trims and lowercases
            // the key. For example, the key "bbc one" does not match the title "BBC One", because
            // the title becomes "bbcone"; the key "bbcone" does match. Titles must be non-null.
            if (!StringUtils.isEmpty(searchKey)) {
                for (Live live : skipList) {
                    if (live.getTitle().toLowerCase().replace(" ", "").contains(searchKey.trim().toLowerCase())) {
                        searchList.add(live);
                    }
                }
                skipList = searchList;
            }
            // The single-argument LivingMainChannelAdapter constructor is used here, with no
            // category.
            listView.setAdapter(new LivingMainChannelAdapter(skipList));
        }
    }

    /**
     * 跳过/加锁节目数标题
     */
    @BindingAdapter({"textSkipList", "showSkipType"})
    public static void bindSkipListTitle(TextView textView, List<Live> list, int skipType) {
        LogsOut.v(TAG, "节目隐藏：" + (list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            List<Live> skipList = new ArrayList<>();
            Iterator<Live> iterator = list.iterator();
            Context context = textView.getContext();
            int titleRes;
            // skipType selects hidden or locked channels and the matching label, with the same
            // rule as bindSkipListAdapter.
            if (skipType == 1) {
                while (iterator.hasNext()) {
                    Live live = iterator.next();
                    if (live.getIsHidden()) {
                        skipList.add(live);
                    }
                }
                titleRes = R.string.skiplist;
            } else {
                while (iterator.hasNext()) {
                    Live live = iterator.next();
                    if (live.getIsLocked()) {
                        skipList.add(live);
                    }
                }
                titleRes = R.string.locklist;
            }
            // Text is the label, a colon, and the count. For example, 3 hidden channels give the
            // skiplist label followed by ":3". A null or empty list leaves the old text, so a
            // count of 0 is never written here.
            textView.setText(context.getText(titleRes) + ":" + skipList.size());
        }
    }

    /**
     * 跳过模块全部节目列表
     */
    @BindingAdapter(requireAll = false, value = {"showAllSkipPList", "showSkipPLSearch"})
    public static void bindSkipPListAdapter(HomeLivingLeftListView listView, List<Live> list, String searchKey) {
        LogsOut.v(TAG, "跳过模块节目列表显示：" + (list == null ? 0 : list.size()));
        if (!ListUtil.isEmpty(list)) {
            List<Live> searchList = new ArrayList<>();
            // Same search rule as the skip list, applied to the full channel list.
            if (!StringUtils.isEmpty(searchKey)) {
                for (Live live : list) {
                    if (live.getTitle().toLowerCase().replace(" ", "").contains(searchKey.trim().toLowerCase())) {
                        searchList.add(live);
                    }
                }
                list = searchList;
            }
            listView.setAdapter(new LivingMainChannelAdapter(list));
        }
    }

    /**
     * 升级说明，按";"分行显示
     */
    @BindingAdapter("loadUpdateText")
    public static void bindUpdateText(TextView textView, UpdateInfo updateInfo) {
        if (updateInfo != null) {
            // A null UpdateInfo leaves the text unchanged. An empty description sets an empty
            // builder, which clears it.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!StringUtils.isEmpty(updateInfo.getDescription())) {
                // Each piece split on ";" is enlarged 1.5 times and followed by " \n". For
                // example, "a;b" gives "a \nb \n". split drops trailing empty pieces but keeps a
                // leading one.
                for (String line : updateInfo.getDescription().split(";")) {
                    if (line != null) {
                        SpannableString spannableString = new SpannableString(line);
                        spannableString.setSpan(new RelativeSizeSpan(1.5F), 0, line.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.append(spannableString);
                        builder.append(" \n");
                    }
                }
            }
            textView.setText(builder);
        }
    }

    /**
     * 显示二维码
     */
    @BindingAdapter("bitmapUrl")
    public static void loadBitmapImage(ImageView imageView, String url) {
        LogsOut.v(TAG, "显示二维码：" + url);
        imageView.getLayoutParams();
        // Width comes from the y300 dimension and height from x300. Both are pixel sizes that
        // depend on the device's resource values.
        int width = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.y300);
        int height = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.x300);
        LogsOut.v(TAG, "宽：" + width + ";高：" + height);
        LogsOut.v(TAG, "链接：" + url);
        // The QR bitmap is built on the calling thread before Glide is involved. Glide then only
        // displays the finished bitmap, with the launcher image as placeholder and error image.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, width, height, "UTF-8", "H", null,
                Color.BLACK, Color.WHITE, null, 0.2F, null);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_launcher2).error(R.drawable.ic_launcher2).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView).load(bitmap).apply(options).into(imageView);
    }

    /**
     * 显示二维码（无边距）
     */
    @BindingAdapter("bitmapUrl2")
    public static void loadBitmapImage2(ImageView imageView, String url) {
        LogsOut.v(TAG, "显示二维码：" + url);
        imageView.getLayoutParams();
        int width = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.y300);
        int height = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.x300);
        LogsOut.v(TAG, "宽：" + width + ";高：" + height);
        LogsOut.v(TAG, "链接：" + url);
        // Same as loadBitmapImage except for the sixth argument to createQRCodeBitmap, which is
        // "0" here instead of null.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, width, height, "UTF-8", "H", "0",
                Color.BLACK, Color.WHITE, null, 0.2F, null);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_launcher2).error(R.drawable.ic_launcher2).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView).load(bitmap).apply(options).into(imageView);
    }

    /**
     * 设置背景
     */
    @BindingAdapter("backgroundImage")
    public static void loadbackgroundImage(RelativeLayout relativeLayout, int type) {
        LogsOut.v(TAG, "设置背景：" + type);
        int backgroundRes;
        // Type 0 uses the settings background drawable, 1 plain black and 2 the dialog title
        // drawable. Any other type returns and leaves the current background.
        if (type == 0) {
            backgroundRes = R.drawable.join_tv_setting_bg;
        } else if (type == 1) {
            backgroundRes = R.color.black;
        } else if (type == 2) {
            backgroundRes = R.drawable.new_dialog_title_bg;
        } else {
            return;
        }
        relativeLayout.setBackgroundResource(backgroundRes);
    }
}
