/*
 * Robolectric tests that drive the home screen's tabs and status bar through openHome and the
 * fragment helper of SessionTestSupport, then check which activity was started and what
 * SeparateS1Product holds as the current live item or category. Fragment bindings are read by
 * reflection, and most checks first poll with waitFor until the tab's data has arrived. The
 * launcher-mode test registers package manager entries before openHome, as the tab count is
 * checked as soon as the screen opens.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;

import com.zaltatro.efile.activity.fragments.FragmentApps;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.activity.fragments.FragmentKids;
import com.zaltatro.efile.activity.fragments.FragmentMovie;
import com.zaltatro.efile.activity.fragments.FragmentRecSports;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.databinding.FragmentAppsBindingImpl;
import com.zaltatro.efile.databinding.FragmentKidsBinding;
import com.zaltatro.efile.databinding.FragmentMovieBindingImpl;
import com.zaltatro.efile.databinding.FragmentRecSportsBindingImpl;
import com.zaltatro.efile.myyahoo.SetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** J12 the home screen, J13 its live tab and J14 the Movie, Kids, Sports and Apps tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends SessionTestSupport {

    @Test
    public void j12_homeShowsSixTabsAndStatusBarOpensScreens() {
        HomeS1Activity home = openHome();
        assertEquals(6, home.binding.homTopCustomList.getTabCount());
        // Home opens on the second page, and selecting a tab moves the pager to the same index.
        assertEquals(1, home.binding.viewPagerHome.getCurrentItem());
        home.binding.homTopCustomList.selectTab(2);
        assertEquals(2, home.binding.viewPagerHome.getCurrentItem());

        // Each status bar handler is called directly with a null view and must start its screen.
        home.home_statusbar_search_onclick(null);
        nextStarted(SearchActivity.class);
        home.home_statusbar_weateriv_onclick(null);
        nextStarted(SetWeatherActivity.class);
        home.home_statusbar_shop_onClick(null);
        nextStarted(OnlineShopActivity.class);
    }

    @Test
    public void j13_liveTabPlaysPreviewShowsEpgAndOpensFullScreen() {
        FragmentChannel channel = fragment(openHome(), FragmentChannel.class);
        assertNotNull(channel.binding.getCurrHomeProgram());
        // The preview player must actually play, then the EPG line and the recommendation data
        // must load.
        waitFor("preview", channel.binding.homeLivIjkPlayer::isPlaying);
        waitFor("EPG line", () -> channel.binding.getCurrHomeProgram().getEpgList() != null
                && !channel.binding.getCurrHomeProgram().getEpgList().isEmpty());
        waitFor("recommendations", () -> SeparateS1Product.getmJsonLiveRecData() != null);

        channel.startFullPlay();
        nextStarted(IJKPlayerS1Activity.class);
        // The full-screen player receives the same program the preview showed.
        assertEquals(channel.binding.getCurrHomeProgram(), SeparateS1Product.getCurrLive());

        // a tap on the focused preview opens the full-screen player once
        View preview = channel.binding.homeLivIjkPlayer;
        preview.requestFocus();
        // A down and an up at the same point 50 ms apart form a tap.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        nextStarted(IJKPlayerS1Activity.class);
        // A second start would mean the tap opened the player twice.
        assertThrows(AssertionError.class, () -> nextStarted(IJKPlayerS1Activity.class));
    }

    @Test
    public void j14_movieKidsAndSportsTabsOpenTheVodScreen() {
        HomeS1Activity home = openHome();
        FragmentMovieBindingImpl movie = ReflectionHelpers.getField(fragment(home, FragmentMovie.class), "binding");
        waitFor("movie tab", () -> movie.homeCategoryList.getAdapter() != null && movie.homeRecGrid.getAdapter() != null);
        // The first category row opens the VOD screen with the movie category current.
        movie.homeCategoryList.getChildAt(0).performClick();
        nextStarted(VodAndSerialsActivity.class);
        assertEquals(SeparateS1Product.CATEGORY_MOVIE, SeparateS1Product.getCurrCategory().getType());
        movie.homeRecGrid.performItemClick(null, 0, 0);
        nextStarted(PremiumVodPlayerActivity.class);
        // The first recommendation becomes the current item in the premium player.
        assertEquals(SeparateS1Product.getmJsonMovieRecData().getList().get(0), SeparateS1Product.getCurrLive());

        FragmentKidsBinding kids = ReflectionHelpers.getField(fragment(home, FragmentKids.class), "binding");
        waitFor("kids tab", () -> kids.getReclist() != null);
        kids.rlMovie1.performClick();
        nextStarted(VodAndSerialsActivity.class);
        // The first kids tile selects a category of type 4.
        assertEquals(4, SeparateS1Product.getCurrCategory().getType());

        FragmentRecSportsBindingImpl sports = ReflectionHelpers.getField(fragment(home, FragmentRecSports.class), "binding");
        waitFor("sports tab", () -> sports.homeCategoryList.getAdapter() != null);
        sports.homeCategoryList.getChildAt(0).performClick();
        nextStarted(VodAndSerialsActivity.class);
        assertEquals(SeparateS1Product.CATEGORY_SPORT, SeparateS1Product.getCurrCategory().getType());
    }

    @Test
    public void j14_liveChannelOnKidsTabOpensTheLivePlayer() {
        FragmentKidsBinding kids = ReflectionHelpers.getField(fragment(openHome(), FragmentKids.class), "binding");
        waitFor("kids tab", () -> kids.getReclist() != null);
        kids.rlMovie2.performClick();
        nextStarted(IJKPlayerS1Activity.class);
        // The second kids tile is a live channel and opens the live player on channel 301.
        assertEquals("301", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void j14_launcherModeAddsAppsTabListingInstalledApps() {
        // this app is the default home, and one other app is installed
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName self = new ComponentName(context, HomeS1Activity.class);
        packages.addActivityIfNotPresent(self);
        // Registering this activity for the home and default categories makes the app the default
        // home.
        packages.addIntentFilterForActivity(self, filter(Intent.CATEGORY_HOME, Intent.CATEGORY_DEFAULT));
        ComponentName clock = new ComponentName("org.example.clock", "org.example.clock.Main");
        packages.addActivityIfNotPresent(clock);
        packages.addIntentFilterForActivity(clock, filter(Intent.CATEGORY_LAUNCHER));

        HomeS1Activity home = openHome();
        // Launcher mode adds a seventh tab for apps.
        assertEquals(7, home.binding.homTopCustomList.getTabCount());
        FragmentAppsBindingImpl apps = ReflectionHelpers.getField(fragment(home, FragmentApps.class), "binding");
        int index = -1;
        for (int i = 0; i < apps.appsGrid.getAdapter().getCount(); i++) {
            // Finds the other app's entry by its package name in the item's text.
            if (apps.appsGrid.getAdapter().getItem(i).toString().contains("org.example.clock")) index = i;
        }
        assertTrue(index >= 0);
        apps.appsGrid.performItemClick(null, index, index);
        nextStarted(clock.getClassName());
    }

    private static IntentFilter filter(String... categories) {
        // A filter for the main action with the given categories, as launchers and home screens
        // declare.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        for (String category : categories) filter.addCategory(category);
        return filter;
    }
}
