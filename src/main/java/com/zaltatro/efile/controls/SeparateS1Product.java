/*
 * Process-wide static store shared by the screens. It holds the login info and token, the
 * downloaded live, movie and series catalogues, recommendations per type, sports highlights,
 * subtitles, and the current channel and category. Each catalogue setter runs prepare first, which
 * numbers the items and copies favourite, lock and hidden flags from DB_DAO, so later lookups see
 * those flags. Lookups walk the Categorys lists in order and return null or an empty list when
 * data is missing. Play URLs join the first server address in the login info with the URL-encoded
 * token. The epg helpers compare programme start and stop seconds with the current time.
 */
package com.zaltatro.efile.controls;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleInfo;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局数据：登录信息和 token，直播/电影/剧集/推荐/体育集锦数据，当前节目和分组，以及节目、epg 的查找和播放地址。
 */
public class SeparateS1Product {
    private static final String TAG = "SeparateS1Product";

    public static final String TYPE_LIVE = "premiumLive";
    public static final String TYPE_VOD = "premiumVod";
    public static final String TYPE_SERIES = "premiumSeries";
    public static final String TYPE_SERIES_REC = "premiumSeriesRec";
    /** 保活更新了分组的节目后发出的本地广播，cateid 为该分组 */
    public static final String ACTION_UPDATE_LIVE = "ACTION_UPDATE_LIVE";
    /** 分组类型 */
    public static final int CATEGORY_MOVIE = 2;
    public static final int CATEGORY_SERIES = 3;
    public static final int CATEGORY_SPORT = -4;

    /** 推荐类型：HttpPostRecGet 的 id，也是推荐数据里的 type */
    public static final int REC_TYPE_MOVIE = 1;
    public static final int REC_TYPE_SERIES = 2;
    public static final int REC_TYPE_KIDS = 3;
    public static final int REC_TYPE_LIVE = 4;

    private static String token;
    private static AccountSuccessInfo loginSuccessInfo;
    private static JsonLiveAll mJsonData;
    private static JsonMovieAll mJsonMovieData;
    private static JsonMovieAll mJsonSeriesData;
    /**
     * Keyed by JsonRecAll.getType(). The setter and getter read and write it inside synchronized
     * (recMap) blocks.
     */
    private static final Map<Integer, JsonRecAll> recMap = new HashMap<>();
    private static Live currLive;
    private static Category currCategory;
    /**
     * Boxed so that null means the preference has not been read yet. clear(true) resets it, so the
     * next getIsShowAdult reads the preference again.
     */
    private static Boolean isShowAdult;
    private static List<Category> sportHighlightCategoryList;
    private static List<Live> sportHighlightPlayList;
    private static List<SubtitleInfo> subtitleInfoList;

    /* ---------------- 登录 ---------------- */

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SeparateS1Product.token = token;
    }

    /**
     * 从不返回 null：没有登录信息时用保存的服务器地址（aaa_*_url），没有保存过就用默认地址（R.array.model_server_*）。
     */
    public static synchronized AccountSuccessInfo getLoginSuccessInfo() {
        // Built once and cached, so later changes to the saved addresses are not seen until
        // setLoginSuccessInfo or clear(true). Without a context the info has no server lists at
        // all.
        if (loginSuccessInfo == null) {
            AccountSuccessInfo info = new AccountSuccessInfo();
            Context context = MyApplication.context();
            if (context != null) {
                info.setUrl_account(getServerList(context, "aaa_account_url", R.array.model_server_account));
                info.setUrl_live(getServerList(context, "aaa_live_url", R.array.model_server_live));
                info.setUrl_vod(getServerList(context, "aaa_vod_url", R.array.model_server_vod));
                info.setUrl_picture(getServerList(context, "aaa_picture_url", R.array.model_server_picture));
            }
            loginSuccessInfo = info;
        }
        return loginSuccessInfo;
    }

    private static String[] getServerList(Context context, String key, int defaultRes) {
        String saved = MySharedPreferences.getStringSec(context, key, "");
        if (saved != null && saved.length() > 0) {
            // The saved value holds all addresses in one string separated by ';'. For example,
            // "a;b" gives two addresses in that order.
            return saved.split(";");
        }
        return context.getResources().getStringArray(defaultRes);
    }

    public static synchronized void setLoginSuccessInfo(AccountSuccessInfo info) {
        loginSuccessInfo = info;
    }

    public static String getShowSN(Context context) {
        String sn = getLoginSuccessInfo().getSn();
        if (sn == null || sn.length() == 0) {
            // Used when the login info carries no sn.
            sn = MySharedPreferences.getStringSec(context, "register_eidt1", "");
        }
        return sn;
    }

    /**
     * 清除数据。all 为 false 时保留登录信息（服务器地址、账号），true 时全部清除。
     */
    public static synchronized void clear(boolean all) {
        LogsOut.v(TAG, "clear:" + all);
        // Downloaded data and the current choice are always dropped. The login info and the adult
        // setting go only when all is true.
        token = null;
        mJsonData = null;
        mJsonMovieData = null;
        mJsonSeriesData = null;
        recMap.clear();
        currLive = null;
        currCategory = null;
        sportHighlightCategoryList = null;
        sportHighlightPlayList = null;
        subtitleInfoList = null;
        if (all) {
            loginSuccessInfo = null;
            isShowAdult = null;
        }
    }

    /* ---------------- 当前选择 ---------------- */

    public static Live getCurrLive() {
        return currLive;
    }

    public static void setCurrLive(Live live) {
        currLive = live;
    }

    public static Category getCurrCategory() {
        return currCategory;
    }

    public static void setCurrCategory(Category category) {
        currCategory = category;
    }

    public static boolean getIsShowAdult() {
        if (isShowAdult == null) {
            Context context = MyApplication.context();
            // The "hideadult" preference defaults to true, so adult content is shown only when it
            // was set to false. Without a context it stays hidden.
            isShowAdult = context != null && !MySharedPreferences.getBooleanValue(context, "hideadult", true);
        }
        return isShowAdult;
    }

    public static void setIsShowAdult(boolean show) {
        isShowAdult = show;
    }

    public static List<SubtitleInfo> getSubtitleInfoList() {
        return subtitleInfoList;
    }

    public static void setSubtitleInfoList(List<SubtitleInfo> list) {
        subtitleInfoList = list;
    }

    /* ---------------- 直播 ---------------- */

    public static JsonLiveAll getmJsonData() {
        return mJsonData;
    }

    public static void setmJsonData(JsonLiveAll jsonLiveAll) {
        // prepare runs before the field is assigned, so the catalogue's items already carry their
        // flags and indexes when getmJsonData returns it.
        prepare(jsonLiveAll == null ? null : jsonLiveAll.getList(), 0, TYPE_LIVE);
        mJsonData = jsonLiveAll;
    }

    /**
     * 保活发现分组版本更新后，用新下载的分组替换同 id 分组的节目
     */
    public static void updateCategorys(Categorys categorys) {
        if (categorys == null || mJsonData == null || mJsonData.getList() == null) {
            return;
        }
        for (Categorys old : mJsonData.getList()) {
            // Every group with a matching id is updated, not only the first.
            if (old.getId() == categorys.getId()) {
                old.setList(categorys.getList());
                old.setVersion(categorys.getVersion());
            }
        }
        // prepare runs again over all live groups, so indexNative is renumbered across the whole
        // list and the new items get their flags from the database. The broadcast then tells
        // listeners which group changed.
        prepare(mJsonData.getList(), 0, TYPE_LIVE);
        Context context = MyApplication.context();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent(ACTION_UPDATE_LIVE).putExtra("cateid", categorys.getId()));
        }
    }

    /**
     * 给节目补上分组 id、类型、序号、成人标志，以及数据库中的收藏和加锁状态
     */
    private static void prepare(List<Categorys> cates, int cateType, String liveType) {
        if (cates == null) {
            return;
        }
        // Empty lists keep the contains checks working when there is no context or the database
        // read throws; every item then gets false flags.
        List<Live> favs = new ArrayList<>();
        List<Live> locks = new ArrayList<>();
        List<Live> skips = new ArrayList<>();
        Context context = MyApplication.context();
        if (context != null) {
            try {
                favs = DB_DAO.getInstance(context).getLiveList(DB_DAO.TABLE_FAV);
                locks = DB_DAO.getInstance(context).getLiveList(DB_DAO.TABLE_LOCK);
                skips = DB_DAO.getInstance(context).getLiveList(DB_DAO.TABLE_SKIP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The counter runs across groups, not per group. For example, two groups of three items
        // get 0..2 and then 3..5.
        int index = 0;
        for (Categorys cate : cates) {
            if (cate == null) {
                continue;
            }
            // cateType 0, used for live, keeps the group type from the server. Movies and series
            // are stamped with CATEGORY_MOVIE or CATEGORY_SERIES.
            if (cateType != 0) {
                cate.setType(cateType);
            }
            if (cate.getList() == null) {
                continue;
            }
            for (Live live : cate.getList()) {
                if (live == null) {
                    continue;
                }
                if (live.getType() == null) {
                    live.setType(liveType);
                }
                // A cateid of 0 counts as unset and is taken from the enclosing group.
                if (live.getCateid() == 0) {
                    live.setCateid(cate.getId());
                }
                // Groups with level above 17 count as adult. The flag is only ever set here, never
                // cleared.
                if (cate.getLevel() > 17) {
                    live.setIsAdult(true);
                }
                live.setIndexNative(index++);
                // contains relies on Live.equals to match full catalogue items against the partial
                // rows read from the database.
                live.setIsFav(favs.contains(live));
                live.setIsLocked(locks.contains(live));
                live.setIsHidden(skips.contains(live));
            }
        }
    }

    private static List<Categorys> liveCates() {
        return mJsonData == null || mJsonData.getList() == null ? new ArrayList<Categorys>() : mJsonData.getList();
    }

    /**
     * 直播分组，不显示成人时去掉成人分组。indexCategory 是在返回列表中的位置。
     */
    public static List<Category> getAllLiveCategoryList() {
        List<Category> list = new ArrayList<>();
        for (Categorys cate : liveCates()) {
            // indexCategory is set on the shared Categorys object, so it holds the position in the
            // list built most recently. For example, with groups A, adult B and C and adults
            // hidden, A gets 0 and C gets 1.
            if (cate.getLevel() > 17 && !getIsShowAdult()) {
                continue;
            }
            cate.setIndexCategory(list.size());
            list.add(cate);
        }
        return list;
    }

    public static Category getLiveCategoryByID(int id) {
        return findCategory(liveCates(), id);
    }

    /**
     * 分组里没有隐藏的节目
     */
    public static List<Live> getLiveListByCategory(int cateId) {
        // Uses the same id search as getLiveCategoryByID; an unknown id gives an empty list.
        return listOf(findCategory(liveCates(), cateId), false);
    }

    public static Live getLiveByLiveId(String id) {
        return findLive(liveCates(), id);
    }

    public static Live getFirstLive() {
        for (Category cate : getAllLiveCategoryList()) {
            // Hidden items are skipped, and adult items are passed over even when adult groups are
            // shown.
            for (Live live : listOf((Categorys) cate, false)) {
                if (!live.getIsAdult()) {
                    return live;
                }
            }
        }
        return null;
    }

    /**
     * 最近看过的、还在直播数据里的频道
     */
    public static Live getLastHisLive() {
        // History comes newest first, so the newest live-type entry still in the catalogue is
        // returned. Entries for channels no longer in the data are skipped.
        for (Live his : getDbList(DB_DAO.TABLE_HIS)) {
            if (TYPE_LIVE.equals(his.getType())) {
                Live live = getLiveByLiveId(his.getId());
                if (live != null) {
                    return live;
                }
            }
        }
        return null;
    }

    /**
     * 全部直播节目（按 id 去重）。includeHidden 为 false 时去掉隐藏的节目。
     */
    public static List<Live> getAllLiveList(boolean includeHidden) {
        return allOf(liveCates(), includeHidden);
    }

    /* ---------------- 电影、剧集 ---------------- */

    public static JsonMovieAll getmJsonMovieData() {
        return mJsonMovieData;
    }

    public static void setmJsonMovieData(JsonMovieAll data) {
        prepare(data == null ? null : data.getList(), CATEGORY_MOVIE, TYPE_VOD);
        mJsonMovieData = data;
    }

    public static JsonMovieAll getmJsonSeriesData() {
        return mJsonSeriesData;
    }

    public static void setmJsonSeriesData(JsonMovieAll data) {
        prepare(data == null ? null : data.getList(), CATEGORY_SERIES, TYPE_SERIES);
        mJsonSeriesData = data;
    }

    private static List<Categorys> movieCates() {
        return mJsonMovieData == null || mJsonMovieData.getList() == null ? new ArrayList<Categorys>() : mJsonMovieData.getList();
    }

    private static List<Categorys> seriesCates() {
        return mJsonSeriesData == null || mJsonSeriesData.getList() == null ? new ArrayList<Categorys>() : mJsonSeriesData.getList();
    }

    public static List<Category> getMoveCategoryList() {
        return categoriesOf(movieCates());
    }

    public static List<Category> getSeriesCategoryList() {
        return categoriesOf(seriesCates());
    }

    public static List<Live> getMovieListByCategory(int cateId) {
        return listOf(findCategory(movieCates(), cateId), false);
    }

    public static List<Live> getMovieListByCate(Category category) {
        return category == null ? new ArrayList<Live>() : getMovieListByCategory(category.getId());
    }

    public static List<Live> getSeriesListByCate(Category category) {
        return category == null ? new ArrayList<Live>() : listOf(findCategory(seriesCates(), category.getId()), false);
    }

    public static Category getMovieCategoryByID(int id) {
        return findCategory(movieCates(), id);
    }

    public static Category getMovieFirstCategoryByLiveID(String liveId) {
        for (Categorys cate : movieCates()) {
            // Searching one group at a time returns the first group, in catalogue order, that
            // lists the id.
            if (findLive(Collections.singletonList(cate), liveId) != null) {
                return cate;
            }
        }
        return null;
    }

    public static Live getFirstMovie() {
        for (Categorys cate : movieCates()) {
            List<Live> list = listOf(cate, false);
            if (!list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * 最近看过的、还在电影数据里的电影
     */
    public static Live getLastHisMovie() {
        for (Live his : getDbList(DB_DAO.TABLE_HIS)) {
            if (isVodType(his.getType())) {
                Live live = findLive(movieCates(), his.getId());
                if (live != null) {
                    return live;
                }
            }
        }
        return null;
    }

    public static List<Live> getAllMoveList(boolean includeHidden) {
        return allOf(movieCates(), includeHidden);
    }

    public static List<Live> getAllSeriesList(boolean includeHidden) {
        return allOf(seriesCates(), includeHidden);
    }

    public static boolean isVodType(String type) {
        return TYPE_VOD.equals(type);
    }

    public static boolean isSeriesType(String type) {
        return TYPE_SERIES.equals(type);
    }

    public static boolean isSeriesOrSeriesRecType(String type) {
        return TYPE_SERIES.equals(type) || TYPE_SERIES_REC.equals(type);
    }

    /* ---------------- 推荐 ---------------- */

    /**
     * 所有推荐共用一个存放处，按推荐数据的 type 区分
     */
    public static void setJsonVodRecData(JsonRecAll recAll) {
        if (recAll != null) {
            synchronized (recMap) {
                // A new download of the same type replaces the earlier one.
                recMap.put(recAll.getType(), recAll);
            }
        }
    }

    public static JsonRecAll getRec(int type) {
        synchronized (recMap) {
            return recMap.get(type);
        }
    }

    public static JsonRecAll getmJsonLiveRecData() {
        return getRec(REC_TYPE_LIVE);
    }

    public static JsonRecAll getmJsonMovieRecData() {
        return getRec(REC_TYPE_MOVIE);
    }

    public static JsonRecAll getmJsonSeriesRecData() {
        return getRec(REC_TYPE_SERIES);
    }

    public static JsonRecAll getmJsonKidsRecData() {
        return getRec(REC_TYPE_KIDS);
    }

    /* ---------------- 体育集锦 ---------------- */

    /**
     * 没有设置过时为 null
     */
    public static List<Category> getSportHighlightCategoryList() {
        return sportHighlightCategoryList;
    }

    public static void setSportHighlightCategoryList(List<Category> list) {
        if (list != null) {
            for (Category category : list) {
                // Every group is stamped with CATEGORY_SPORT before the list is stored.
                category.setType(CATEGORY_SPORT);
            }
        }
        sportHighlightCategoryList = list;
    }

    /**
     * 一个联赛的回复替换该联赛已有的集锦
     */
    public static void addSportHighlightPlayList(List<Live> lives) {
        if (sportHighlightPlayList == null) {
            sportHighlightPlayList = new ArrayList<>();
        }
        if (lives != null) {
            for (Live live : lives) {
                // For each incoming item, all stored items of its league (cateid) are removed, and
                // then the whole batch is appended. For example, with leagues 1 and 2 stored, a
                // reply for league 1 replaces league 1 and keeps league 2.
                for (Iterator<Live> it = sportHighlightPlayList.iterator(); it.hasNext(); ) {
                    if (it.next().getCateid() == live.getCateid()) {
                        it.remove();
                    }
                }
            }
            sportHighlightPlayList.addAll(lives);
        }
    }

    public static List<Live> getSportHighlightPlayListByCate(Category category) {
        List<Live> list = new ArrayList<>();
        if (category != null && sportHighlightPlayList != null) {
            for (Live live : sportHighlightPlayList) {
                if (live.getCateid() == category.getId()) {
                    list.add(live);
                }
            }
        }
        return list;
    }

    /* ---------------- 历史、收藏、加锁 ---------------- */

    public static List<Live> getAllHisList() {
        return getDbList(DB_DAO.TABLE_HIS);
    }

    public static List<Live> getAllFavList() {
        return getDbList(DB_DAO.TABLE_FAV);
    }

    public static List<Live> getAllLockList() {
        return getDbList(DB_DAO.TABLE_LOCK);
    }

    /**
     * 数据库里的节目，换成节目数据中的同一节目（保存的只有基本信息）
     */
    private static List<Live> getDbList(String table) {
        List<Live> list = new ArrayList<>();
        Context context = MyApplication.context();
        if (context == null) {
            return list;
        }
        for (Live saved : DB_DAO.getInstance(context).getLiveList(table)) {
            // A saved row has only basic fields, so it is swapped for the full object from the
            // loaded catalogue when one matches.
            Live live = findLive(saved);
            if (live == null) {
                live = saved;
                // When nothing matches, the partial row is returned with flags taken from its
                // table. For example, a row from fav gets isFav true and isLocked false.
                live.setIsFav(DB_DAO.TABLE_FAV.equals(table));
                live.setIsLocked(DB_DAO.TABLE_LOCK.equals(table));
            }
            list.add(live);
        }
        return list;
    }

    /**
     * 在直播、电影、剧集数据中找同一节目（同 id 同类型）
     */
    public static Live findLive(Live target) {
        if (target == null) {
            return null;
        }
        // Only TYPE_LIVE, TYPE_VOD and TYPE_SERIES choose a catalogue. TYPE_SERIES_REC or any
        // other type returns null.
        List<Categorys> cates = TYPE_LIVE.equals(target.getType()) ? liveCates()
                : isVodType(target.getType()) ? movieCates() : isSeriesType(target.getType()) ? seriesCates() : null;
        if (cates == null) {
            return null;
        }
        Live live = findLive(cates, target.getId());
        // The match found by id is returned only if target.equals it, so the result also depends
        // on how Live defines equality.
        return target.equals(live) ? live : null;
    }

    /* ---------------- 播放地址 ---------------- */

    private static String firstUrl(String[] urls) {
        // With no address the result is an empty prefix, giving a URL that starts with "/live/".
        return urls == null || urls.length == 0 ? "" : urls[0];
    }

    private static String encodedToken() {
        try {
            // URL-encoding keeps characters such as '&' or '+' in the token from breaking the
            // query string. A null token becomes an empty value.
            return URLEncoder.encode(token == null ? "" : token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 直播地址：{live}/live/{id}.m3u8?token=..
     */
    public static String getPlayUrlById(String id) {
        // Example: with live address {live} and id "5", the result is {live}/live/5.m3u8?token=
        // followed by the encoded token.
        return firstUrl(getLoginSuccessInfo().getUrl_live()) + "/live/" + id + ".m3u8?token=" + encodedToken();
    }

    public static String getPlayUrlByLive(Live live) {
        if (live == null) {
            return null;
        }
        String url = getPlayUrlById(live.getId());
        // The URL is also stored on the item itself.
        live.setUrlPlay(url);
        return url;
    }

    /**
     * 点播地址：{vod}/{movie|series}/{id}.{format}?token=..
     */
    public static String getMoviePlayUrlById(String prefix, String id, String format) {
        // Example: prefix "movie", id "12" and format "mp4" give {vod}/movie/12.mp4?token=... A
        // null or empty format drops the extension.
        String ext = format == null || format.length() == 0 ? "" : "." + format;
        return firstUrl(getLoginSuccessInfo().getUrl_vod()) + "/" + prefix + "/" + id + ext + "?token=" + encodedToken();
    }

    /**
     * 回看地址：{live}/playback/{liveId}.m3u8?start=..&stop=..&token=..
     */
    public static String getPlayBackUrlById(EpgData epgData) {
        return firstUrl(getLoginSuccessInfo().getUrl_live()) + "/playback/" + epgData.getLiveId() + ".m3u8?start="
                + epgData.getStart() + "&stop=" + epgData.getStop() + "&token=" + encodedToken();
    }

    /* ---------------- epg ---------------- */

    private static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 正在播出的节目：start <= 现在 < stop
     */
    public static EpgData getCurrEpgDataByList(List<EpgData> list) {
        int index = currIndex(list);
        return index < 0 ? null : list.get(index);
    }

    private static int currIndex(List<EpgData> list) {
        if (list != null) {
            long now = nowSec();
            for (int i = 0; i < list.size(); i++) {
                EpgData data = list.get(i);
                // start is inclusive and stop exclusive, in epoch seconds. The first programme in
                // list order that covers now wins.
                if (data != null && data.getStart() <= now && now < data.getStop()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 下一个节目：正在播出的后一个；没有正在播出的就是第一个还没开始的
     */
    public static EpgData getNextEpgDataByList(List<EpgData> list) {
        if (list == null) {
            return null;
        }
        int index = currIndex(list);
        if (index >= 0) {
            // When the current programme is the last in the list, there is no next one.
            return index + 1 < list.size() ? list.get(index + 1) : null;
        }
        long now = nowSec();
        for (EpgData data : list) {
            // Returns the first entry in list order whose start is after now; for a list sorted by
            // start, that is the next programme to begin.
            if (data != null && data.getStart() > now) {
                return data;
            }
        }
        return null;
    }

    public static EpgData getCurrEpgData(EpgInfo epgInfo) {
        return epgInfo == null ? null : getCurrEpgDataByList(epgInfo.getData());
    }

    public static EpgData getNextEpgData(EpgInfo epgInfo) {
        return epgInfo == null ? null : getNextEpgDataByList(epgInfo.getData());
    }

    /**
     * 日期列表：每个日期的第一个节目
     */
    public static List<EpgData> getEpgDataList(EpgInfo epgInfo) {
        return getSubEpgDataList(epgInfo == null ? null : epgInfo.getData());
    }

    /**
     * 某一天（time_date）的节目
     */
    public static List<EpgData> getEpgTimeList(EpgInfo epgInfo, String date) {
        return getSubEpgTimeList(epgInfo == null ? null : epgInfo.getData(), date);
    }

    public static List<EpgData> getSubEpgTimeList(List<EpgData> list, String date) {
        List<EpgData> result = new ArrayList<>();
        if (list != null) {
            for (EpgData data : list) {
                // A null date matches nothing, giving an empty list.
                if (data != null && date != null && date.equals(data.getTime_date())) {
                    result.add(data);
                }
            }
        }
        return result;
    }

    public static List<EpgData> getSubEpgDataList(List<EpgData> list) {
        Map<String, EpgData> dates = new LinkedHashMap<>();
        if (list != null) {
            for (EpgData data : list) {
                // Keeps the first entry for each date in the order met. For example, entries dated
                // d1, d1, d2 give the first d1 entry and the d2 entry.
                if (data != null && data.getTime_date() != null && !dates.containsKey(data.getTime_date())) {
                    dates.put(data.getTime_date(), data);
                }
            }
        }
        return new ArrayList<>(dates.values());
    }

    /**
     * 已经开始的节目可以回看
     */
    public static boolean isPlaybackEpgDate(EpgData epgData) {
        // Strictly earlier than now, so a programme starting in the current second is not yet
        // offered for playback.
        return epgData != null && epgData.getStart() < nowSec();
    }

    /* ---------------- 查找 ---------------- */

    private static Category findCategory(List<Categorys> cates, int id) {
        for (Categorys cate : cates) {
            if (cate != null && cate.getId() == id) {
                return cate;
            }
        }
        return null;
    }

    private static Live findLive(List<Categorys> cates, String id) {
        if (id == null) {
            return null;
        }
        for (Categorys cate : cates) {
            if (cate == null || cate.getList() == null) {
                continue;
            }
            for (Live live : cate.getList()) {
                if (live != null && id.equals(live.getId())) {
                    return live;
                }
            }
        }
        return null;
    }

    private static List<Live> listOf(Category category, boolean includeHidden) {
        List<Live> list = new ArrayList<>();
        // Only Categorys carry item lists, so a plain Category or null gives an empty list.
        if (category instanceof Categorys && ((Categorys) category).getList() != null) {
            for (Live live : ((Categorys) category).getList()) {
                if (live != null && (includeHidden || !live.getIsHidden())) {
                    list.add(live);
                }
            }
        }
        return list;
    }

    private static List<Live> allOf(List<Categorys> cates, boolean includeHidden) {
        Map<String, Live> all = new LinkedHashMap<>();
        for (Categorys cate : cates) {
            for (Live live : listOf(cate, includeHidden)) {
                // Deduplicates by id, keeping the first occurrence in group order, so an item
                // listed in several groups appears once.
                if (!all.containsKey(live.getId())) {
                    all.put(live.getId(), live);
                }
            }
        }
        return new ArrayList<>(all.values());
    }

    private static List<Category> categoriesOf(List<Categorys> cates) {
        List<Category> list = new ArrayList<>();
        for (Categorys cate : cates) {
            if (cate != null) {
                // The index is the position in the returned list; null entries are skipped and
                // take no position.
                cate.setIndexCategory(list.size());
                list.add(cate);
            }
        }
        return list;
    }
}
