/*
 * Robolectric tests of the static lookups in SeparateS1Product. They feed the store login info, a
 * token, Gson-parsed JSON, EPG data and DB_DAO rows, then check the lists, items and URLs it
 * derives. The store is static and outlives each test, so it is cleared, and the adult flag is
 * turned off, before each test; it is cleared again after.
 */
package com.zaltatro.efile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lookups of the global store: server lists, EPG by time and date, play URLs, recommendations, lists. */
@RunWith(RobolectricTestRunner.class)
public class SeparateS1ProductTest {
    /**
     * Two categories: News (id 1) with lives 11 and 12, and Adult (id 2, level 18) with live 21.
     * Category ids are numbers, while live ids are strings.
     */
    private static final String LIVE_JSON = "{\"list\":["
            + "{\"id\":1,\"title\":\"News\",\"list\":[{\"id\":\"11\",\"title\":\"N1\",\"type\":\"premiumLive\"},{\"id\":\"12\",\"title\":\"N2\",\"type\":\"premiumLive\"}]},"
            + "{\"id\":2,\"title\":\"Adult\",\"level\":18,\"list\":[{\"id\":\"21\",\"title\":\"A1\",\"type\":\"premiumLive\"}]}]}";

    @Before
    public void setUp() {
        // The true argument is passed both here and in tearDown, so each test starts from the same
        // emptied store.
        SeparateS1Product.clear(true);
        SeparateS1Product.setIsShowAdult(false);
    }

    @After
    public void tearDown() {
        SeparateS1Product.clear(true);
    }

    private static EpgData epg(int start, int stop, String date) {
        EpgData data = new EpgData();
        data.setStart(start);
        data.setStop(stop);
        data.setTime_date(date);
        return data;
    }

    @Test
    public void epgLookupsFollowTheClockAndTheDate() {
        // EPG start and stop are in epoch seconds. The 60-second overlap keeps current running,
        // and next in the future, unless the test takes more than a minute.
        int now = (int) (System.currentTimeMillis() / 1000);
        EpgData past = epg(now - 7200, now - 3600, "d");
        EpgData current = epg(now - 3600, now + 60, "d");
        EpgData next = epg(now + 60, now + 3600, "d");
        List<EpgData> list = Arrays.asList(past, current, next);
        assertSame(current, SeparateS1Product.getCurrEpgDataByList(list));
        assertSame(next, SeparateS1Product.getNextEpgDataByList(list));
        // An entry that has already ended counts as a playback date, and one that has not yet
        // started does not.
        assertTrue(SeparateS1Product.isPlaybackEpgDate(past));
        assertFalse(SeparateS1Product.isPlaybackEpgDate(next));

        EpgInfo info = new EpgInfo();
        EpgData a = epg(1, 2, "05-01");
        EpgData b = epg(2, 3, "05-01");
        EpgData c = epg(3, 4, "05-02");
        info.setData(Arrays.asList(a, b, c));
        // One entry per date, the first found: a for 05-01 and c for 05-02.
        assertEquals(Arrays.asList(a, c), SeparateS1Product.getEpgDataList(info));
        // All entries of the given date, in list order.
        assertEquals(Arrays.asList(a, b), SeparateS1Product.getEpgTimeList(info, "05-01"));
    }

    @Test
    public void playUrlsUseTheFirstServerAndToken() {
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setUrl_live(new String[]{"http://live:1", "http://live:2"});
        info.setUrl_vod(new String[]{"http://vod:1"});
        SeparateS1Product.setLoginSuccessInfo(info);
        SeparateS1Product.setToken("abc");
        Live live = new Live();
        live.setId("11");
        // Only the first live server is used, and the token goes in as a query parameter.
        assertEquals("http://live:1/live/11.m3u8?token=abc", SeparateS1Product.getPlayUrlByLive(live));
        assertEquals(live.getUrlPlay(), SeparateS1Product.getPlayUrlById("11"));
        // The VOD URL is the first VOD server, then the type, id and extension, then the token.
        assertEquals("http://vod:1/series/e1.mp4?token=abc", SeparateS1Product.getMoviePlayUrlById("series", "e1", "mp4"));
        EpgData data = epg(100, 200, "d");
        data.setLiveId("11");
        // The playback URL carries the EPG entry's start and stop seconds ahead of the token.
        assertEquals("http://live:1/playback/11.m3u8?start=100&stop=200&token=abc", SeparateS1Product.getPlayBackUrlById(data));
    }

    @Test
    public void adultCategoriesShowOnlyWhenAllowed() {
        SeparateS1Product.setmJsonData(new Gson().fromJson(LIVE_JSON, JsonLiveAll.class));
        List<Category> cates = SeparateS1Product.getAllLiveCategoryList();
        // With adult hidden, only News is listed, yet a lookup by id still finds live 21 and flags
        // it as adult.
        assertEquals(1, cates.size());
        assertTrue(SeparateS1Product.getLiveByLiveId("21").getIsAdult());
        assertEquals("N1", SeparateS1Product.getFirstLive().getTitle());
        SeparateS1Product.setIsShowAdult(true);
        cates = SeparateS1Product.getAllLiveCategoryList();
        assertEquals(2, cates.size());
        assertEquals(1, cates.get(1).getIndexCategory());
        // The result of 2 matches News, whose id is 1 and which holds N1 and N2.
        assertEquals(2, SeparateS1Product.getLiveListByCategory(1).size());
    }

    @Test
    public void lockedAndHistoryListsComeFromTheDatabase() {
        SeparateS1Product.setmJsonData(new Gson().fromJson(LIVE_JSON, JsonLiveAll.class));
        DB_DAO dao = DB_DAO.getInstance(RuntimeEnvironment.getApplication());
        Live n2 = SeparateS1Product.getLiveByLiveId("12");
        dao.addLock(n2);
        dao.addHis(SeparateS1Product.getLiveByLiveId("11"));
        dao.addHis(n2);
        List<Live> locks = SeparateS1Product.getAllLockList();
        // assertSame shows that the lock list returns the store's own Live instance, not a copy
        // made from the database.
        assertSame(n2, locks.get(0));
        assertTrue(n2.getIsLocked());
        // The last history entry is the one added most recently.
        assertSame(n2, SeparateS1Product.getLastHisLive());
        // reloading the data keeps the lock from the database
        SeparateS1Product.setmJsonData(new Gson().fromJson(LIVE_JSON, JsonLiveAll.class));
        // The JSON is parsed again into new objects, yet live 12 is still locked, so loading
        // reapplies locks from the database.
        assertTrue(SeparateS1Product.getLiveByLiveId("12").getIsLocked());
        dao.deleteLock(SeparateS1Product.getLiveByLiveId("12"));
        assertEquals(new ArrayList<Live>(), SeparateS1Product.getAllLockList());
        // After the row is deleted, both the list and the flag clear without the data being
        // reloaded.
        assertFalse(SeparateS1Product.getLiveByLiveId("12").getIsLocked());
    }
}
