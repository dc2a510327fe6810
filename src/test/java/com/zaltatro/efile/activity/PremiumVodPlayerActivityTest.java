package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J34 (VOD player: detail, episodes, play, menu, online subtitles) and J38 (ad banner). */
@RunWith(RobolectricTestRunner.class)
public class PremiumVodPlayerActivityTest {

    @Before
    public void seed() throws Exception {
        HomeSession.start();
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    private static PremiumVodPlayerActivity open(String id, String type) {
        Live live = new Live();
        live.setId(id);
        live.setType(type);
        SeparateS1Product.setCurrLive(live);
        return Robolectric.buildActivity(PremiumVodPlayerActivity.class).setup().get();
    }

    @Test
    public void seriesDetailPlaysEpisodesInTurn() throws Exception {
        PremiumVodPlayerActivity activity = open("s1", SeparateS1Product.TYPE_SERIES);
        final Live live = SeparateS1Product.getCurrLive();
        final IjkVideoView player = activity.findViewById(R.id.movie_player);
        final AdapterView<?> episodes = activity.findViewById(R.id.movie_ep_grid);
        HomeSession.waitFor(() -> player.isPlaying());
        assertEquals("A small town by a big river.", live.getDes());
        assertEquals(3, episodes.getAdapter().getCount());
        assertEquals("s1e1", live.getPlayingMovieDetailEp().getId());
        assertTrue(DB_DAO.getInstance(activity).getLiveList(DB_DAO.TABLE_HIS).contains(live));

        episodes.performItemClick(null, 1, 1);
        assertEquals("s1e2", live.getPlayingMovieDetailEp().getId());
        HomeSession.waitFor(() -> player.isPlaying());
    }

    @Test
    public void menuSavesFavouriteAndShowsOnlineSubtitle() throws Exception {
        PremiumVodPlayerActivity activity = open("m1", SeparateS1Product.TYPE_VOD);
        final Live live = SeparateS1Product.getCurrLive();
        final IjkVideoView player = activity.findViewById(R.id.movie_player);
        HomeSession.waitFor(() -> player.isPlaying());

        assertFalse(activity.findViewById(R.id.tv_menu_fav).isShown());
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(activity.findViewById(R.id.tv_menu_fav).isShown());
        activity.findViewById(R.id.tv_menu_fav).performClick();
        assertTrue(live.getIsFav());
        assertTrue(DB_DAO.getInstance(activity).getLiveList(DB_DAO.TABLE_FAV).contains(live));
        // the record entry downloads the playing movie
        activity.findViewById(R.id.tv_menu_record).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("url").startsWith(HomeSession.url + "/movie/m1.mp4"));

        ((Switch) activity.findViewById(R.id.onlinesubtitle_switch)).setChecked(true);
        HomeSession.waitFor(() -> SeparateS1Product.getSubtitleInfoList() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("The road is long.", ((TextView) activity.findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void adBannerIsPlacedOnTheDetailScreen() throws Exception {
        PremiumVodPlayerActivity activity = open("m2", SeparateS1Product.TYPE_VOD);
        final ViewGroup ads = activity.findViewById(R.id.rela_ads);
        HomeSession.waitFor(() -> ads.getChildCount() == 1);
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }
}
