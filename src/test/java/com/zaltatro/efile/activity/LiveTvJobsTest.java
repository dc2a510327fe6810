/*
 * Drives the live-TV screens through Robolectric on the session SessionTestSupport provides. Tests
 * choose a current channel with openOnChannel, build an activity, then send key presses or item
 * clicks. They poll with waitFor until asynchronous playback, EPG downloads or list loads finish.
 * SeparateS1Product holds shared static state (the current Live, the channel list and the login
 * info) that carries results from one screen to the next. Assertions therefore read that state
 * after each step rather than looking inside the activities.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentEpgMenu;
import com.zaltatro.efile.activity.fragments.FragmentPlaybackInforbar;
import com.zaltatro.efile.activity.fragments.FragmentTVFootball;
import com.zaltatro.efile.activity.fragments.FragmentTVMovie;
import com.zaltatro.efile.activity.fragments.FragmentTVSeries;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.SubscribeMatchServier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** J20-J26: the live players, catch-up, speed test, channel management, free lists and football. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvJobsTest extends SessionTestSupport {

    /**
     * Sets the current channel before the activity is built, so that setup() already sees it. A
     * null id clears the current channel, and the screen then starts with none.
     */
    private static <T extends Activity> T openOnChannel(Class<T> type, String liveId) {
        SeparateS1Product.setCurrLive(liveId == null ? null : SeparateS1Product.getLiveByLiveId(liveId));
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void waitForList(ListView list, int count) {
        // Waits until the list is visible, has an adapter and holds exactly count entries. A
        // longer or shorter list keeps it waiting, so count also works as a check on the
        // category's size.
        waitFor(count + " list entries", () -> list.isShown() && list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    @Test
    public void j20_playerPlaysSwitchesFromTheOkListAndOpensCatchUp() {
        // Channel 101 is looked up in the session's channel list. The player gives it a play URL
        // that carries a token query, which is checked below.
        IJKPlayerS1Activity player = openOnChannel(IJKPlayerS1Activity.class, "101");
        IjkVideoView video = player.findViewById(R.id.live_ijk_player);
        waitFor("playing", video::isPlaying);
        // The play URL is built from the server base and the channel id, then a token parameter.
        assertTrue(SeparateS1Product.getCurrLive().getUrlPlay().startsWith(base + "/live/101.m3u8?token="));

        // OK shows the channel list of the playing category; a click plays that channel
        pressKey(player, KeyEvent.KEYCODE_DPAD_CENTER);
        ListView channels = player.findViewById(R.id.channel_list_listview);
        // Three entries is the size of channel 101's category in the session data.
        waitForList(channels, 3);
        // Position 1 is the second entry, channel 102. The null view and the id equal to the
        // position make a click without a real row view.
        channels.performItemClick(null, 1, 1);
        assertEquals("102", SeparateS1Product.getCurrLive().getId());
        waitFor("playing 102", video::isPlaying);
        assertTrue(SeparateS1Product.getCurrLive().getUrlPlay().startsWith(base + "/live/102.m3u8"));
        // Choosing a channel hides the list again, so a second OK press opens the EPG rather than
        // the channel list.
        assertFalse(channels.isShown());

        // the EPG of the channel comes from the server; a programme that has begun opens catch-up
        pressKey(player, KeyEvent.KEYCODE_DPAD_CENTER);
        ListView times = player.findViewById(R.id.epgtime_list_listview);
        // The EPG arrives from the server asynchronously, so the adapter is polled until it holds
        // entries.
        waitFor("EPG", () -> times.getAdapter() != null && times.getAdapter().getCount() > 0);
        EpgData past = (EpgData) times.getAdapter().getItem(0);
        // Start times are in seconds, which is why the current milliseconds are divided by 1000.
        // Only a programme that has already begun can open catch-up.
        assertTrue(past.getStart() < System.currentTimeMillis() / 1000);
        times.performItemClick(null, 0, 0);
        nextStarted(EpgActivity.class);
        // The clicked entry reaches the catch-up screen through the current channel object, not
        // through the intent.
        assertSame(past, SeparateS1Product.getCurrLive().getPlayingEpgData());
        assertTrue(player.isFinishing());
    }

    @Test
    public void j20_zappingOntoALockedChannelAsksForTheCode() {
        // The lock flag is set on the shared Live object before the player opens, so zapping finds
        // 102 locked.
        SeparateS1Product.getLiveByLiveId("102").setIsLocked(true);
        IJKPlayerS1Activity player = openOnChannel(IJKPlayerS1Activity.class, "101");
        // DOWN zaps to the next channel, 102. Because that channel is locked, the current channel
        // stays 101 until the code is given.
        pressKey(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("101", SeparateS1Product.getCurrLive().getId());
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.codeET)).setText(BaseActivity.PWD_LOCK_DEF);
        // PWD_LOCK_DEF is the default parental code, so confirming with it completes the switch to
        // 102.
        pin.findViewById(R.id.positiveButton).performClick();
        assertEquals("102", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void j20_changingTheChannelShowsTheInfoBarWithItsProgrammes() {
        IJKPlayerS1Activity player = openOnChannel(IJKPlayerS1Activity.class, "101");
        // Zapping to 102 shows the info bar and starts an EPG fetch for that channel.
        pressKey(player, KeyEvent.KEYCODE_DPAD_DOWN);
        Live live = SeparateS1Product.getLiveByLiveId("102");
        // The channel's EPG list is filled asynchronously, so it is polled before the bar is read.
        waitFor("EPG titles", () -> live.getEpgList() != null);
        // Runs the posted UI work that writes the programme titles into the bar.
        idle();
        View bar = player.findViewById(R.id.tv_currepg);
        assertTrue(bar.isShown());
        // Each line shows a programme title followed by an opening parenthesis. Index 0 is the
        // current programme and index 1 the next one.
        assertTrue(((TextView) bar).getText().toString().startsWith(live.getEpgList().get(0).getTitle() + "("));
        assertTrue(((TextView) player.findViewById(R.id.tv_nextepg)).getText().toString().startsWith(live.getEpgList().get(1).getTitle() + "("));
        // Progress above zero means part of the current programme has already passed.
        assertTrue(((SeekBar) player.findViewById(R.id.m_seekbar)).getProgress() > 0);
        // Moving the main looper on by five seconds lets the bar's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(bar.isShown());
    }

    @Test
    public void j21_tvModePlaysAndSwitchesFromTheChannelsTab() {
        // Channel 201 is in the Sports category, which holds 201 and 202.
        TVPlayActivity tv = openOnChannel(TVPlayActivity.class, "201");
        IjkVideoView video = tv.findViewById(R.id.tv_ijk_player);
        waitFor("playing", video::isPlaying);
        // the channels tab lists the playing category (Sports: 201, 202)
        tv.findViewById(R.id.rl_oklist_top_channels).performClick();
        // The OK list's ListView is reached through the grandparent of the football category view,
        // which contains channel_list_listview for this tab.
        ListView okList = ((View) tv.findViewById(R.id.category_football).getParent().getParent()).findViewById(R.id.channel_list_listview);
        waitForList(okList, 2);
        // Position 1 is channel 202.
        okList.performItemClick(null, 1, 1);
        assertEquals("202", SeparateS1Product.getCurrLive().getId());
        waitFor("playing 202", video::isPlaying);

        // the movie list, not loaded yet, is downloaded and then shown in the movie tab
        tv.findViewById(R.id.rl_oklist_top_movie).performClick();
        // The movie fragment is found by its simple class name tag. Three categories show that the
        // download has finished and been bound.
        waitFor("movie categories", () -> {
            FragmentTVMovie movie = (FragmentTVMovie) tv.getSupportFragmentManager().findFragmentByTag(FragmentTVMovie.class.getSimpleName());
            return movie != null && movie.binding.categoryListListview.getCount() == 3;
        });
    }

    @Test
    public void j21_tvMenuSearchesChannelsAndShowsTheMobileAppQrCode() {
        // Fetches the update XML before the menu opens, and fails early if the pull returns null.
        assertNotNull(GetServerUrl.pullUpdateXml(context));
        TVPlayActivity tv = openOnChannel(TVPlayActivity.class, "101");
        tv.findViewById(R.id.rl_oklist_top_menu).performClick();
        View menu = fragment(tv, TVPlayActivity.TvMenuFragment.class).getView();
        menu.findViewById(R.id.rl_search).performClick();
        GridView keys = menu.findViewById(R.id.search_gv);
        // Grid positions 18 and 15 type the two letters checked below, in that order.
        keys.performItemClick(null, 18, 18);
        keys.performItemClick(null, 15, 15);
        // Lets the search filter run over the channel list.
        idle();
        ListView found = menu.findViewById(R.id.channel_list_listview);
        assertEquals("SP", ((TextView) menu.findViewById(R.id.search_tv_value)).getText().toString());
        // Only one channel in the session list matches the typed prefix.
        assertEquals(1, found.getCount());
        assertEquals("Sport Arena", ((Live) found.getItemAtPosition(0)).getTitle());

        menu.findViewById(R.id.rl_mobileapp).performClick();
        idle();
        ImageView qr = menu.findViewById(R.id.iv_qrcode);
        assertTrue(qr.isShown());
        // The QR bitmap is set asynchronously, so the drawable is polled until it becomes a
        // BitmapDrawable.
        waitFor("QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void j21_tvTopBarSeriesItemOpensTheSeriesListThatPlaysTheChosenSeries() {
        TVPlayActivity tv = openOnChannel(TVPlayActivity.class, "101");
        tv.findViewById(R.id.rl_oklist_top_series).performClick();
        // Waits for the series fragment to be added and for its category list to hold two entries.
        waitFor("series categories", () -> tv.getSupportFragmentManager().findFragmentByTag(FragmentTVSeries.class.getSimpleName()) != null
                && fragment(tv, FragmentTVSeries.class).binding.categoryListListview.getCount() == 2);
        FragmentTVSeries series = fragment(tv, FragmentTVSeries.class);
        // The first series in category 1 is "Office Hours".
        series.binding.categoryListListview.performItemClick(null, 1, 1);
        idle();
        ListView list = series.binding.channelListListview;
        assertEquals("Office Hours", ((Live) list.getItemAtPosition(0)).getTitle());
        // Clicking a series starts the VOD player and makes that series the current Live.
        list.performItemClick(null, 0, 0);
        nextStarted(PremiumVodPlayerActivity.class);
        assertEquals("Office Hours", SeparateS1Product.getCurrLive().getTitle());
    }

    @Test
    public void j22_catchUpPlaysTheEntryStepsOnAndGoesBackLive() {
        Live live = SeparateS1Product.getLiveByLiveId("101");
        // Downloads channel 101's EPG directly, with a main-looper handler so results arrive on
        // the thread the test idles.
        new HttpPostEpgGet(context, new Handler(Looper.getMainLooper()), live).toEpgGetForPostV4(0);
        waitFor("EPG", () -> live.getEpgInfo() != null);
        // the EPG version is the download time in seconds
        assertTrue(Math.abs(live.getEpgVersion() - System.currentTimeMillis() / 1000) < 60);
        List<EpgData> epg = live.getEpgInfo().getData();
        // Entry 0 becomes the playing entry that the catch-up screen opens on.
        live.setPlayingEpgData(epg.get(0));

        EpgActivity catchUp = openOnChannel(EpgActivity.class, "101");
        IjkVideoView video = catchUp.findViewById(R.id.premium_player);
        waitFor("playing", video::isPlaying);
        // UP steps to the next entry, index 1, and plays it.
        pressKey(catchUp, KeyEvent.KEYCODE_DPAD_UP);
        assertSame(epg.get(1), live.getPlayingEpgData());
        waitFor("playing the next entry", video::isPlaying);

        // CENTER shows the playback info bar fragment, found by its class-name tag.
        pressKey(catchUp, KeyEvent.KEYCODE_DPAD_CENTER);
        assertNotNull(catchUp.getSupportFragmentManager().findFragmentByTag(FragmentPlaybackInforbar.class.getSimpleName()));
        // the menu lists the playing entry's day; a tap on another date in its date grid lists that day
        EpgData later = epg.get(epg.size() - 1);
        // Gives the last entry a date later than the rest, so it is alone on the last cell of the
        // menu's date grid.
        later.setTime_date("2099-12-31");
        pressKey(catchUp, KeyEvent.KEYCODE_MENU);
        View menu = catchUp.getSupportFragmentManager().findFragmentByTag(FragmentEpgMenu.class.getSimpleName()).getView();
        GridView dates = menu.findViewById(R.id.gv_epgmenu_date);
        GridView programmes = menu.findViewById(R.id.gv_epgmenu_epg);
        idle();
        // The menu opens on the playing entry's day, so its first programme shares entry 1's date.
        assertEquals(epg.get(1).getTime_date(), ((EpgData) programmes.getItemAtPosition(0)).getTime_date());
        // Clicking the last date cell lists only the re-dated entry.
        dates.performItemClick(null, dates.getCount() - 1, dates.getCount() - 1);
        idle();
        assertEquals(1, programmes.getCount());
        assertSame(later, programmes.getItemAtPosition(0));

        // BACK asks first; yes goes back to the live player
        pressKey(catchUp, KeyEvent.KEYCODE_BACK);
        // Confirms the dialog raised by BACK by calling the activity's yes callback with 7,
        // instead of clicking a button.
        catchUp.selfDialogYesClick(7);
        nextStarted(IJKPlayerS1Activity.class);
        assertTrue(catchUp.isFinishing());
    }

    @Test
    public void j22_catchUpWithoutAChannelIgnoresUpAndDown() {
        // With no current channel, UP and DOWN have no entry to step to. The test passes if
        // neither key finishes the screen.
        EpgActivity catchUp = openOnChannel(EpgActivity.class, null);
        pressKey(catchUp, KeyEvent.KEYCODE_DPAD_UP);
        pressKey(catchUp, KeyEvent.KEYCODE_DPAD_DOWN);
        assertFalse(catchUp.isFinishing());
    }

    @Test
    public void j23_speedTestMeasuresThePlayHostThenOneTestPoint() {
        // A play URL on a different host, so the speed test must build its test URL from that
        // host.
        SeparateS1Product.getLiveByLiveId("101").setUrlPlay("http://play.example/live/101.m3u8");
        SpeedTestActivity speed = openOnChannel(SpeedTestActivity.class, "101");
        TextView message = speed.findViewById(R.id.tv_msg);
        List<String> shown = new ArrayList<>();
        // Records every text the message view shows, in order, so the sequence of stages can be
        // compared as a list.
        message.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        speed.findViewById(R.id.bt_start).performClick();
        // Polls while moving the clock forward, so that timed stages can run to the end.
        waitForAdvancingClock("test end", () -> str(R.string.testfinish).contentEquals(message.getText()));
        idle();
        // play host first, then the test point list, the chosen point's download, and the end (each once)
        assertEquals(Arrays.asList(str(R.string.start_testing_wait), str(R.string.server_speed_testing), str(R.string.network_server_searching),
                str(R.string.network_speed_testing), str(R.string.testfinish)), shown);
        // the play host's speed-test port, the replacement's, not a path under the channel's URL
        assertTrue(ShadowLog.getLogsForTag("SpeedTestActivity").stream()
                .anyMatch(log -> log.msg.equals("testDownlowdtype2 http://play.example:8765/resource/speedtest.ts")));
        // the play host's gauge shows the speed of the download, which ends before the first tick
        StringBuilder shownSpeed = new StringBuilder();
        // A Canvas whose drawText only appends the string captures the text the gauge paints,
        // without a real bitmap.
        speed.findViewById(R.id.speedbardl).draw(new Canvas() {
            public void drawText(String text, float x, float y, Paint paint) { shownSpeed.append(text); }
        });
        // The drawn text is used as the failure message, so a mismatch shows what the gauge
        // painted.
        assertTrue(shownSpeed.toString(), shownSpeed.toString().endsWith("Mb/s"));
    }

    @Test
    public void j24_menuOpensChannelManagementWhereSkipAndLockAreSaved() {
        // MENU on the player with no current channel opens channel management in skip mode, type
        // 1.
        pressKey(openOnChannel(IJKPlayerS1Activity.class, null), KeyEvent.KEYCODE_MENU);
        Intent skipIntent = nextStarted(LivingProListManageActivity.class);
        assertEquals(1, skipIntent.getIntExtra("key_skip_type", 0));
        // Toggling position 0 in skip mode stores that channel in the skip table.
        Live skipped = toggleInChannelManagement(skipIntent, 0);
        assertTrue(DB_DAO.getInstance(context).getLiveList(DB_DAO.TABLE_SKIP).contains(skipped));

        // Type 2 is lock mode. Position 1 toggles a different channel from the skipped one.
        Live locked = toggleInChannelManagement(new Intent(context, LivingProListManageActivity.class).putExtra("key_skip_type", 2), 1);
        assertTrue(DB_DAO.getInstance(context).getLiveList(DB_DAO.TABLE_LOCK).contains(locked));

        // a fresh channel list takes both flags from the database
        SeparateS1Product.setmJsonData(SeparateS1Product.getmJsonData());
        assertTrue(SeparateS1Product.getLiveByLiveId(skipped.getId()).getIsHidden());
        assertTrue(SeparateS1Product.getLiveByLiveId(locked.getId()).getIsLocked());
    }

    private static Live toggleInChannelManagement(Intent intent, int position) {
        // Builds the management screen from the given intent, clicks the given position, and
        // returns the Live at that position after the toggle.
        LivingProListManageActivity manage = Robolectric.buildActivity(LivingProListManageActivity.class, intent).setup().get();
        ListView list = manage.findViewById(R.id.lv_prolist);
        // At least two entries are required, because callers use both position 0 and position 1.
        waitFor("channel list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(null, position, position);
        return (Live) list.getAdapter().getItem(position);
    }

    @Test
    public void j25_freeListPlaysAndTheQuranListReplacesIt() {
        // The free product id switches the player to the free layout and the free channel list.
        SeparateS1Product.getLoginSuccessInfo().setProductID(IJKPlayerS1Activity.FREE_PRODUCT_ID);
        boolean[] loaded = new boolean[1];
        // Only success is recorded. The other callbacks do nothing, so a failure shows up as a
        // waitFor timeout.
        ILiveGet listener = new ILiveGet() {
            public void liveGetSuccess(boolean isNative) { loaded[0] = true; }
            public void liveGetFail(int indexUrl, int error) { }
            public void liveGetShowProgress(int progress, String text) { }
            public void networkError() { }
        };
        // Fetches the free list, starting from URL index 0.
        new HttpPostFreeLiveGet(context, new LiveGetHandler(listener)).toLiveGetForPostV4(0);
        waitFor("free list", () -> loaded[0] && listener != null);
        assertEquals("Free News", SeparateS1Product.getFirstLive().getTitle());

        IJKPlayerS1Activity player = openOnChannel(IJKPlayerS1Activity.class, null);
        // The free layout uses home_liv_ijk_player instead of live_ijk_player, so a null here
        // means the wrong layout was inflated.
        IjkVideoView video = player.findViewById(R.id.home_liv_ijk_player);
        assertNotNull("free player layout", video);
        waitFor("playing", video::isPlaying);
        // Free channels play from getPathFree, which is built from the server base and the channel
        // id.
        assertEquals(base + "/live/f1.m3u8", SeparateS1Product.getCurrLive().getPathFree());

        // MENU in the free player replaces the list with the Quran list, whose first entry becomes
        // the current channel.
        pressKey(player, KeyEvent.KEYCODE_MENU);
        waitFor("Quran list", () -> "Al-Fatiha".equals(SeparateS1Product.getCurrLive().getTitle()));
        waitFor("playing the Quran list", video::isPlaying);
    }

    @Test
    public void j26_footballScheduleReminderIsSavedAndFires() {
        // The match and subscription lists are static in DataFactory, so they are cleared to keep
        // earlier tests from leaking entries in.
        DataFactory.mMatchList.clear();
        DataFactory.mSubscribeMatchIdList.clear();
        TVPlayActivity tv = openOnChannel(TVPlayActivity.class, null);
        FragmentTVFootball football = openFootball(tv, null);
        ListView matches = football.binding.matchListview;
        // Four matches are expected for today's schedule.
        waitFor("matches", () -> matches.getAdapter() != null && matches.getAdapter().getCount() == 4);
        int running = 0;
        while (((Matches) matches.getAdapter().getItem(running)).getCurrent_minute() == 0) running++;
        Matches match = (Matches) matches.getAdapter().getItem(running);
        // Clicking a match subscribes to it. The match is saved in Dao_SubMatch and the reminder
        // service is started.
        matches.performItemClick(null, running, running);
        assertEquals(match.getMatch_id(), Dao_SubMatch.getInstance(tv).getAll().get(0).getMatch_id());
        Intent service = shadowOf(tv.getApplication()).getNextStartedService();
        assertEquals(SubscribeMatchServier.class.getName(), service.getComponent().getClassName());

        // Runs the started service with start id 1. It shows a toast naming the first team and
        // removes the saved subscription.
        Robolectric.buildService(SubscribeMatchServier.class, service).create().startCommand(0, 1);
        waitFor("kickoff toast", () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(match.getTeam1()));
        assertTrue(Dao_SubMatch.getInstance(tv).getAll().isEmpty());

        // opened again, a tap on tomorrow in the date strip fills the new dialog's match list
        football.dismiss();
        // Passing the dismissed fragment makes openFootball wait for a new instance.
        FragmentTVFootball again = openFootball(tv, football);
        // 86400000 ms is one day. Match ids begin with their date in yyyyMMdd form, so tomorrow's
        // matches start with this string.
        String tomorrow = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86400000L));
        // Position 4 in the date strip is tomorrow.
        again.binding.dateListview.performItemClick(null, 4, 4);
        waitFor("tomorrow's matches", () -> ((Matches) again.binding.matchListview.getAdapter().getItem(0)).getMatch_id().startsWith(tomorrow));
    }

    /** Opens the football dialog from the TV top bar; a new one when the previous is given. */
    private static FragmentTVFootball openFootball(TVPlayActivity tv, FragmentTVFootball previous) {
        // Tapping the top-bar football item adds the dialog fragment tagged with its simple class
        // name.
        tv.findViewById(R.id.rl_oklist_top_football).performClick();
        String tag = FragmentTVFootball.class.getSimpleName();
        // Requiring an instance other than previous keeps the dismissed dialog from being returned
        // while it is still registered.
        waitFor("football dialog", () -> tv.getSupportFragmentManager().findFragmentByTag(tag) instanceof FragmentTVFootball
                && tv.getSupportFragmentManager().findFragmentByTag(tag) != previous);
        return (FragmentTVFootball) tv.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
