/*
 * Robolectric tests that drive the VOD screens against the local test server at base, through the
 * static SeparateS1Product store. Each test first puts a category or title into that store and
 * then builds the activity. Because loading is asynchronous, the tests wait with waitFor before
 * acting through item clicks, key presses or WebView client callbacks. They then check views, the
 * store, the DB_DAO tables or the next started activity. The download tests create
 * MovieDownloadService themselves and register its binder, so that a bindService made by the code
 * under test receives that binder.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.MovieDownloadService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** J33-J38: the VOD browser, the VOD player, search, the shop, movie download and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest extends SessionTestSupport {

    /**
     * Only the type is set on a fresh Category, so the browser loads whatever that type alone
     * selects. setup() runs the activity through create, start, resume and visible, but its lists
     * may still be loading; callers use grid() to wait for them.
     */
    private static VodAndSerialsActivity openBrowser(int categoryType) {
        Category category = new Category();
        category.setType(categoryType);
        SeparateS1Product.setCurrCategory(category);
        return Robolectric.buildActivity(VodAndSerialsActivity.class).setup().get();
    }

    /** The browser's grid once its first page is in. */
    private static AdapterView<?> grid(VodAndSerialsActivity browser, int count) {
        AdapterView<?> grid = browser.findViewById(R.id.channel_list);
        // count is a minimum, not an exact size: the wait ends once at least count items are in,
        // so tests that need an exact size assert it separately.
        waitFor("grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() >= count);
        return grid;
    }

    private static String firstTitle(AdapterView<?> list) {
        // Assumes the adapter's items are Live objects, and fails with a ClassCastException if
        // they are not.
        return ((Live) list.getAdapter().getItem(0)).getTitle();
    }

    @Test
    public void j33_movieGridOpensThePlayerAndALockedCategoryNeedsThePin() {
        VodAndSerialsActivity browser = openBrowser(SeparateS1Product.CATEGORY_MOVIE);
        AdapterView<?> grid = grid(browser, 1);
        AdapterView<?> categories = browser.findViewById(R.id.category_list_listview);
        // The movie browser lists three categories, and the third (position 2) is the locked one
        // clicked below.
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("Desert Run", firstTitle(grid));

        // the locked category (level 18) shows only after the parental PIN
        categories.performItemClick(null, 2, 2);
        // getLatestDialog is taken to be the PIN dialog, so the category click must be what showed
        // it.
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.codeET)).setText(BaseActivity.PWD_LOCK_DEF);
        // Submitting the default PIN triggers a reload, and the grid's first item turning into m4
        // is the sign that the locked category's list replaced the previous one.
        pin.findViewById(R.id.positiveButton).performClick();
        waitFor("locked category", () -> "m4".equals(((Live) grid.getAdapter().getItem(0)).getId()));

        // With a null view, performItemClick calls the item-click listener directly for position
        // 0. The player reads its title from the store's current live, which the click must have
        // set to m4.
        grid.performItemClick(null, 0, 0);
        nextStarted(PremiumVodPlayerActivity.class);
        assertEquals("m4", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void j33_kidsTileOpensTheCategoryOfItsTitle() {
        // what FragmentKids hands on for a tile: the title's category id with the kids type
        Category kids = new Category();
        // The activity is built inline rather than through openBrowser, because this case needs
        // the category id as well as the type.
        kids.setId(22);
        kids.setType(4);
        SeparateS1Product.setCurrCategory(kids);
        assertEquals("The Paper Kite", firstTitle(grid(Robolectric.buildActivity(VodAndSerialsActivity.class).setup().get(), 1)));
    }

    @Test
    public void j33_seriesFailureRetriesOnTheNextVodServer() throws Exception {
        // one live server, two VOD servers of which the first refuses connections
        SeparateS1Product.getLoginSuccessInfo().setUrl_vod(new String[]{refusingAddress(), base});
        // The array order matters: the refusing address comes first, so the series list appears
        // only if the failed request is retried on the second VOD server, base.
        assertEquals("River Town", firstTitle(grid(openBrowser(SeparateS1Product.CATEGORY_SERIES), 1)));
    }

    @Test
    public void j33_sportHighlightsComeThroughTheMatchViewModel() {
        // grid() waits for at least two items and the next line pins the count to exactly two;
        // each item carries the premiumSport type.
        AdapterView<?> grid = grid(openBrowser(SeparateS1Product.CATEGORY_SPORT), 2);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("premiumSport", ((Live) grid.getAdapter().getItem(0)).getType());
        assertEquals("Reds 2-1 Blues", firstTitle(grid));
    }

    @Test
    public void j33_sportHighlightsOnASecondVisitShowEachMatchOnce() {
        VodAndSerialsActivity first = openBrowser(SeparateS1Product.CATEGORY_SPORT);
        grid(first, 2);
        // The first browser is finished and a new one loads the same category. The count must
        // still be two, so a repeat load must not add the matches a second time.
        first.finish();
        assertEquals(2, grid(openBrowser(SeparateS1Product.CATEGORY_SPORT), 2).getAdapter().getCount());
    }

    /** The VOD player on the given title, once it plays. */
    private static PremiumVodPlayerActivity openPlayer(String id, String type) {
        // The current live must be set before the build, because the player reads it on setup.
        SeparateS1Product.setCurrLive(live(id, type, null));
        PremiumVodPlayerActivity player = Robolectric.buildActivity(PremiumVodPlayerActivity.class).setup().get();
        // The IjkVideoView is looked up once and its isPlaying is polled until it returns true.
        waitFor("playing", ((IjkVideoView) player.findViewById(R.id.movie_player))::isPlaying);
        return player;
    }

    @Test
    public void j34_seriesDetailPlaysEpisodesInTurn() {
        PremiumVodPlayerActivity player = openPlayer("s1", SeparateS1Product.TYPE_SERIES);
        Live live = SeparateS1Product.getCurrLive();
        AdapterView<?> episodes = player.findViewById(R.id.movie_ep_grid);
        assertEquals("A small town by a big river.", live.getDes());
        assertEquals(3, episodes.getAdapter().getCount());
        assertEquals("s1e1", live.getPlayingMovieDetailEp().getId());
        // Opening the player is expected to have written the title into the history table.
        assertTrue(DB_DAO.getInstance(player).getLiveList(DB_DAO.TABLE_HIS).contains(live));

        // The playing episode is checked right after the click, without a wait, so the switch to
        // s1e2 happens synchronously; only the playback itself is waited for.
        episodes.performItemClick(null, 1, 1);
        assertEquals("s1e2", live.getPlayingMovieDetailEp().getId());
        waitFor("playing episode 2", ((IjkVideoView) player.findViewById(R.id.movie_player))::isPlaying);
    }

    @Test
    public void j34_detailThatTheFirstServerRefusesComesFromTheNext() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // The -1 length sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            SeparateS1Product.getLoginSuccessInfo().setUrl_vod(new String[]{"http://127.0.0.1:" + failing.getAddress().getPort(), base});
            Live movie = live("m1", SeparateS1Product.TYPE_VOD, null);
            SeparateS1Product.setCurrLive(movie);
            Robolectric.buildActivity(PremiumVodPlayerActivity.class).setup();
            // The wait reads the description from the same Live object that was put in the store,
            // so the detail fetch is expected to fill that object in place.
            waitFor("movie detail", () -> "A courier crosses the desert with a message that cannot wait.".equals(movie.getDes()));
            Live series = live("s1", SeparateS1Product.TYPE_SERIES, null);
            SeparateS1Product.setCurrLive(series);
            Robolectric.buildActivity(PremiumVodPlayerActivity.class).setup();
            waitFor("series detail", () -> "A small town by a big river.".equals(series.getDes()));
        } finally {
            // stop(0) frees the port at once, and the finally block does this even when a wait
            // fails.
            failing.stop(0);
        }
    }

    @Test
    public void j34_okShowsTheInfoBarAndASecondOkPausesWithThePlayMark() {
        PremiumVodPlayerActivity player = openPlayer("s1", SeparateS1Product.TYPE_SERIES);
        View playMark = player.findViewById(R.id.inforbar_play);
        // The first DPAD_CENTER only brings up the info bar, with the series title and "Episode
        // 1". While the title plays, the play mark stays invisible.
        pressKey(player, KeyEvent.KEYCODE_DPAD_CENTER);
        // idle() runs the work posted to the main looper by the key press before the views are
        // read.
        idle();
        TextView title = player.findViewById(R.id.inforbar_program);
        assertTrue(title.isShown());
        assertEquals("River Town", title.getText().toString());
        assertEquals("Episode 1", ((TextView) player.findViewById(R.id.inforbar_episode)).getText().toString());
        assertEquals(View.INVISIBLE, playMark.getVisibility());

        // The second DPAD_CENTER pauses playback and shows the play mark.
        pressKey(player, KeyEvent.KEYCODE_DPAD_CENTER);
        idle();
        assertFalse(((IjkVideoView) player.findViewById(R.id.movie_player)).isPlaying());
        assertEquals(View.VISIBLE, playMark.getVisibility());
    }

    @Test
    public void j34_detailListsRelatedAndRecommendedTitlesAndPlaysTheChosenOne() {
        // the home screen's Movie tab loads the movie list and its recommendations
        openHome();
        // Both movie lists must be in the store before getFirstMovie and the detail screen can use
        // them.
        waitFor("movies", () -> SeparateS1Product.getmJsonMovieData() != null && SeparateS1Product.getmJsonMovieRecData() != null);
        SeparateS1Product.setCurrLive(SeparateS1Product.getFirstMovie());
        PremiumVodPlayerActivity player = Robolectric.buildActivity(PremiumVodPlayerActivity.class).setup().get();
        HListView related = player.findViewById(R.id.rel_list);
        RecyclerView recommended = player.findViewById(R.id.detail_rec_list);
        assertEquals("Harbour Lights", ((Live) related.getItemAtPosition(1)).getTitle());
        assertEquals(2, related.getAdapter().getCount());
        assertEquals(3, recommended.getAdapter().getItemCount());

        // getChildAt counts on-screen children, so child 2 is adapter position 2 only while the
        // list sits at its start. That recommendation is m3.
        recommended.getChildAt(2).performClick();
        nextStarted(PremiumVodPlayerActivity.class);
        assertEquals("m3", SeparateS1Product.getCurrLive().getId());
        // The same screen still handles this click after the first launch; related position 1 is
        // Harbour Lights, id m2.
        related.getChildAt(1).performClick();
        nextStarted(PremiumVodPlayerActivity.class);
        assertEquals("m2", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void j34_menuSavesFavouriteDownloadsAndShowsTheOnlineSubtitle() {
        PremiumVodPlayerActivity player = openPlayer("m1", SeparateS1Product.TYPE_VOD);
        Live live = SeparateS1Product.getCurrLive();
        // The favourite entry is hidden until the MENU key opens the menu.
        assertFalse(player.findViewById(R.id.tv_menu_fav).isShown());
        pressKey(player, KeyEvent.KEYCODE_MENU);
        assertTrue(player.findViewById(R.id.tv_menu_fav).isShown());
        player.findViewById(R.id.tv_menu_fav).performClick();
        assertTrue(live.getIsFav());
        assertTrue(DB_DAO.getInstance(player).getLiveList(DB_DAO.TABLE_FAV).contains(live));
        // the record entry downloads the playing movie
        player.findViewById(R.id.tv_menu_record).performClick();
        // startsWith allows anything after the path, such as a query string, in the url extra.
        assertTrue(nextStarted(MovieDownloadActivity.class).getStringExtra("url").startsWith(base + "/movie/m1.mp4"));

        ((Switch) player.findViewById(R.id.onlinesubtitle_switch)).setChecked(true);
        waitFor("subtitles", () -> SeparateS1Product.getSubtitleInfoList() != null);
        // idleFor moves the paused main-looper clock forward by 1500 ms and runs the delayed tasks
        // due in that time; the subtitle line for that point is "The road is long.".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("The road is long.", ((TextView) player.findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void j35_keysFilterAllListsAndOpenTheRightPlayer() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Read straight after setup, the latest dialog is the loading dialog the list fetchers
        // opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        AdapterView<?> results = search.findViewById(R.id.serach_channel_list);
        // the loading dialog the fetchers showed goes once the three lists are in
        waitFor("three lists, then no loading dialog", () -> SeparateS1Product.getmJsonData() != null
                && SeparateS1Product.getmJsonMovieData() != null && SeparateS1Product.getmJsonSeriesData() != null
                && !loading.isShowing());

        AdapterView<?> keys = search.findViewById(R.id.search_gv);
        typeOnKeyGrid(keys, "RIVER");
        assertEquals("RIVER", ((TextView) search.findViewById(R.id.search_tv_value)).getText().toString());
        // Of the three lists, only series s1 matches RIVER.
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        nextStarted(PremiumVodPlayerActivity.class);
        assertEquals("s1", SeparateS1Product.getCurrLive().getId());

        // The search text is cleared before the second word is typed.
        search.findViewById(R.id.search_clear).performClick();
        typeOnKeyGrid(keys, "WORLDNEWS");
        assertEquals("World News 24", firstTitle(results));
        results.performItemClick(null, 0, 0);
        // A live-channel result opens IJKPlayerS1Activity, not the VOD player used for series.
        nextStarted(IJKPlayerS1Activity.class);
    }

    private static void typeOnKeyGrid(AdapterView<?> keys, String text) {
        // Every key is scanned for each character, and each key whose item prints as that
        // character is clicked. A character with no key is skipped without notice, and one with
        // two matching keys is clicked twice. String.valueOf treats String and Character items
        // alike.
        for (char c : text.toCharArray()) {
            for (int i = 0; i < keys.getAdapter().getCount(); i++) {
                if (String.valueOf(c).equals(String.valueOf(keys.getAdapter().getItem(i)))) keys.performItemClick(null, i, i);
            }
        }
        // Posted work runs once after all clicks, not after each one.
        idle();
    }

    @Test
    public void j36_shopFallsBackFromHomeUrlToShopUrlAndBackCloses() throws Exception {
        OnlineShopActivity shop = Robolectric.buildActivity(OnlineShopActivity.class).setup().get();
        String homeUrl = shop.getString(R.string.homeUrl);
        String shopUrl = shop.getString(R.string.shopUrl);
        // The WebView is taken as the first child of the agent_web container.
        WebView web = (WebView) ((ViewGroup) shop.findViewById(R.id.agent_web)).getChildAt(0);
        assertEquals(homeUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // both pages are the server replacement's
        for (String url : new String[]{homeUrl, shopUrl}) {
            // Only the path of each URL is requested, on base, which shows that the test server
            // serves both pages.
            assertEquals(200, ((HttpURLConnection) new URL(base + Uri.parse(url).getPath()).openConnection()).getResponseCode());
        }

        // a 404 elsewhere is only logged; on homeUrl the shop page is loaded instead
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, request(homeUrl + "/x"), notFound());
        assertEquals(homeUrl, shadowOf(web).getLastLoadedUrl());
        // A 404 on homeUrl itself makes the client load shopUrl instead.
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, request(homeUrl), notFound());
        assertEquals(shopUrl, shadowOf(web).getLastLoadedUrl());

        assertFalse(shop.isFinishing());
        // Only the ACTION_DOWN event is sent, and that alone finishes the activity.
        shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shop.isFinishing());
    }

    private static WebResourceResponse notFound() {
        // Headers and the body stream are null; only the status and reason are used here.
        return new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
    }

    private static WebResourceRequest request(String url) {
        // Builds a main-frame GET request that is not a redirect, has no gesture and has no
        // headers, for feeding the client's error callback.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static File downloadDirectory() {
        // Only the Downloads folder is created; the etvDownloadMovie subfolder is returned but not
        // made here.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "etvDownloadMovie");
        dir.getParentFile().mkdirs();
        return dir;
    }

    /** What the system does on bindService: the service's onBind (which starts the download) answers the binding. */
    private static MovieDownloadService.DownloadBinder bindDownload(String filename, String url) {
        // The service is built with the same filename and url extras that the download screen
        // uses.
        Application app = (Application) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MovieDownloadService.class).putExtra("filename", filename).putExtra("url", url);
        // create() runs onCreate, and onBind is then called directly; by this document's own
        // account, that call starts the download.
        IBinder binder = Robolectric.buildService(MovieDownloadService.class, intent).create().get().onBind(intent);
        // From now on, a bindService with an equal intent receives this binder under the service's
        // component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, MovieDownloadService.class), binder);
        return (MovieDownloadService.DownloadBinder) binder;
    }

    @Test
    public void j37_downloadScreenContinuesTheDownloadAndPlaysTheMovie() throws Exception {
        File dir = downloadDirectory();
        String url = base + "/movie/m1.mp4";
        MovieDownloadService.DownloadBinder binder = bindDownload("Desert Run.mp4", url);
        // The download that onBind started is stopped at once, so the screen opened next finds it
        // paused.
        binder.stopDownload();
        Intent intent = new Intent(context, MovieDownloadActivity.class).putExtra("filename", "Desert Run.mp4").putExtra("url", url);
        MovieDownloadActivity screen = Robolectric.buildActivity(MovieDownloadActivity.class, intent).setup().get();
        TextView status = screen.findViewById(R.id.tv_status);
        // paused after its first block; once that thread has stopped, the pause icon continues it
        waitFor("paused download", () -> ShadowLog.getLogsForTag("MovieDownloadService").stream().anyMatch(log -> log.msg.equals("下载暂停！")));
        screen.findViewById(R.id.iv_pause).performClick();
        waitFor("finished download", () -> str(R.string.download_finished).contentEquals(status.getText()));
        assertEquals("100%", ((TextView) screen.findViewById(R.id.tv_progress)).getText().toString());
        // The file is looked up as "DesertRun.mp4" although the extra says "Desert Run.mp4", so
        // the saved name drops the space. Its size must equal the server's Content-Length.
        assertEquals(new URL(url).openConnection().getContentLengthLong(), new File(dir, "DesertRun.mp4").length());

        AdapterView<?> list = screen.findViewById(R.id.downloaded_listview);
        assertEquals("DesertRun.mp4", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        waitFor("playing the file", ((IjkVideoView) screen.findViewById(R.id.movie_download_player))::isPlaying);
        assertEquals("DesertRun.mp4", ((TextView) screen.findViewById(R.id.inforbar_program)).getText().toString());
    }

    /** Downloads from a server that answers as given; the message the download ends with. */
    private static String downloadMessage(HttpHandler answer) throws Exception {
        // Only the Downloads folder is needed; the subfolder is left to the service.
        downloadDirectory();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", answer);
        server.start();
        try {
            // A one-element array lets the anonymous callback write a value that the enclosing
            // method reads.
            String[] message = new String[1];
            MovieDownloadService.DownloadBinder binder = bindDownload("answer.mp4", "http://127.0.0.1:" + server.getAddress().getPort() + "/answer.mp4");
            binder.setDownloadCallBack(new MovieDownloadService.DownloadCallBack() {
                public void onMessage(String m) { message[0] = m; }
                public void onProgress(int progress) { }
                public void onFinished() { }
                public void onData(String dataType, String dataValue) { }
            });
            waitFor("error message", () -> message[0] != null);
            // After the message the binder must report that it is no longer downloading.
            assertFalse(binder.isDownloading);
            return message[0];
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void j37_brokenTransferStopsInsteadOfRetryingForever() throws Exception {
        AtomicInteger rangeRequests = new AtomicInteger();
        String message = downloadMessage(exchange -> {
            // Requests with a Range header are counted as resume attempts.
            boolean range = exchange.getRequestHeaders().getFirst("Range") != null;
            if (range) rangeRequests.incrementAndGet();
            // announces 1000 bytes and sends none
            exchange.sendResponseHeaders(range ? 206 : 200, 1000);
            exchange.close();
        });
        assertEquals(str(R.string.toast_net_request_error), message);
        assertEquals(1, rangeRequests.get());
    }

    @Test
    public void j37_refusedDownloadEndsWithTheServersAnswer() throws Exception {
        String message = downloadMessage(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // The message is the request-error string with the HTTP status appended, here 404.
        assertEquals(str(R.string.toast_download_request_error) + 404, message);
    }

    @Test
    public void j38_adBannerIsPlacedOnTheDetailScreen() {
        ViewGroup ads = openPlayer("m2", SeparateS1Product.TYPE_VOD).findViewById(R.id.rela_ads);
        // Exactly one child is expected in the ads container, and it must be an AdView.
        waitFor("ad banner", () -> ads.getChildCount() == 1);
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }
}
