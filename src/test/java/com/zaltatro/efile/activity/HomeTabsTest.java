package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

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
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J13 and J14: the live tab and the Movie, Kids, Sports and Apps tabs open their next screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = HomeSession.start();
        HomeSession.loadLive(context);
    }

    @After
    public void tearDown() {
        HomeSession.stop();
    }

    @Test
    public void liveTabPlaysPreviewShowsEpgAndOpensFullScreen() {
        HomeS1Activity home = HomeSession.openHome(context).get();
        FragmentChannel channel = HomeSession.fragment(home, FragmentChannel.class);
        assertNotNull(channel.binding.getCurrHomeProgram());
        HomeSession.waitFor(() -> channel.binding.homeLivIjkPlayer.isPlaying());
        HomeSession.waitFor(() -> channel.binding.getCurrHomeProgram().getEpgList() != null
                && !channel.binding.getCurrHomeProgram().getEpgList().isEmpty());
        HomeSession.waitFor(() -> SeparateS1Product.getmJsonLiveRecData() != null);

        channel.startFullPlay();
        assertEquals(IJKPlayerS1Activity.class.getName(), next(home, "Player"));
        assertEquals(channel.binding.getCurrHomeProgram(), SeparateS1Product.getCurrLive());
    }

    @Test
    public void movieKidsAndSportsTabsOpenTheVodScreen() {
        HomeS1Activity home = HomeSession.openHome(context).get();
        FragmentMovieBindingImpl movie = ReflectionHelpers.getField(HomeSession.fragment(home, FragmentMovie.class), "binding");
        HomeSession.waitFor(() -> movie.homeCategoryList.getAdapter() != null && movie.homeRecGrid.getAdapter() != null);
        click(movie.homeCategoryList, 0);
        assertEquals(VodAndSerialsActivity.class.getName(), next(home, "VodAndSerials"));
        assertEquals(SeparateS1Product.CATEGORY_MOVIE, SeparateS1Product.getCurrCategory().getType());
        movie.homeRecGrid.performItemClick(null, 0, 0);
        assertEquals(PremiumVodPlayerActivity.class.getName(), next(home, "PremiumVod"));
        assertEquals(SeparateS1Product.getmJsonMovieRecData().getList().get(0), SeparateS1Product.getCurrLive());

        FragmentKidsBinding kids = ReflectionHelpers.getField(HomeSession.fragment(home, FragmentKids.class), "binding");
        HomeSession.waitFor(() -> kids.getReclist() != null);
        kids.rlMovie1.performClick();
        assertEquals(VodAndSerialsActivity.class.getName(), next(home, "VodAndSerials"));
        assertEquals(4, SeparateS1Product.getCurrCategory().getType());

        FragmentRecSportsBindingImpl sports = ReflectionHelpers.getField(HomeSession.fragment(home, FragmentRecSports.class), "binding");
        HomeSession.waitFor(() -> sports.homeCategoryList.getAdapter() != null);
        click(sports.homeCategoryList, 0);
        assertEquals(VodAndSerialsActivity.class.getName(), next(home, "VodAndSerials"));
        assertEquals(SeparateS1Product.CATEGORY_SPORT, SeparateS1Product.getCurrCategory().getType());
    }

    @Test
    public void launcherModeAddsAppsTabListingInstalledApps() {
        // this app is the default home, and one other app is installed
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName self = new ComponentName(context, HomeS1Activity.class);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(self);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(self, home);
        ComponentName other = new ComponentName("org.example.clock", "org.example.clock.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(other, launcher);

        HomeS1Activity activity = HomeSession.openHome(context).get();
        assertEquals(7, activity.binding.homTopCustomList.getTabCount());
        FragmentAppsBindingImpl apps = ReflectionHelpers.getField(HomeSession.fragment(activity, FragmentApps.class), "binding");
        assertTrue(apps.appsGrid.getAdapter().getCount() >= 1);
        int index = -1;
        for (int i = 0; i < apps.appsGrid.getAdapter().getCount(); i++) {
            if (apps.appsGrid.getAdapter().getItem(i).toString().contains("org.example.clock")) index = i;
        }
        assertTrue(index >= 0);
        apps.appsGrid.performItemClick(null, index, index);
        assertEquals("org.example.clock.Main", next(activity, "clock"));
    }

    private static void click(HListView list, int position) {
        list.getChildAt(position).performClick();
    }

    private static String next(HomeS1Activity home, String part) {
        Intent intent;
        while ((intent = shadowOf(home).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().contains(part)) {
                return intent.getComponent().getClassName();
            }
        }
        throw new AssertionError("not started: " + part);
    }
}
