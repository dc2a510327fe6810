package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.zaltatro.efile.myyahoo.SetWeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: the home screen behind a seeded session. */
@RunWith(RobolectricTestRunner.class)
public class HomeS1ActivityTest {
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
    public void homeShowsSixTabsAndStatusBarOpensScreens() {
        HomeS1Activity home = HomeSession.openHome(context).get();
        assertEquals(6, home.binding.homTopCustomList.getTabCount());
        assertEquals(1, home.binding.viewPagerHome.getCurrentItem());

        home.binding.homTopCustomList.selectTab(2);
        assertEquals(2, home.binding.viewPagerHome.getCurrentItem());

        home.home_statusbar_search_onclick(null);
        assertEquals(SearchActivity.class.getName(), next(home).getComponent().getClassName());
        home.home_statusbar_weateriv_onclick(null);
        assertEquals(SetWeatherActivity.class.getName(), next(home).getComponent().getClassName());
        home.home_statusbar_shop_onClick(null);
        assertEquals(OnlineShopActivity.class.getName(), next(home).getComponent().getClassName());
    }

    private static Intent next(HomeS1Activity home) {
        Intent intent;
        // skips what the screen starts by itself (update screen, services)
        while ((intent = shadowOf(home).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && !intent.getComponent().getClassName().contains("Update")) {
                return intent;
            }
        }
        throw new AssertionError("nothing started");
    }
}
