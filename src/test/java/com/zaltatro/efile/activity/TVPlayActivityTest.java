package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zaltatro.efile.LiveSession;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentTVMovie;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: TV mode plays the current channel behind its tabs; the channels tab switches channel; the top bar opens the movie list. */
@RunWith(RobolectricTestRunner.class)
public class TVPlayActivityTest {
    @Before
    public void setUp() throws Exception {
        LiveSession.start();
    }

    @After
    public void tearDown() {
        LiveSession.stop();
    }

    @Test
    public void playsAndSwitchesFromChannelsTab() throws Exception {
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId("201"));
        TVPlayActivity act = Robolectric.buildActivity(TVPlayActivity.class).setup().get();
        IjkVideoView player = act.findViewById(R.id.tv_ijk_player);
        assertTrue(LiveSession.waitFor(player::isPlaying));
        // the channels tab lists the playing category (Sports: 201, 202)
        act.findViewById(R.id.rl_oklist_top_channels).performClick();
        ListView okList = (ListView) ((android.view.View) act.findViewById(R.id.category_football).getParent().getParent()).findViewById(R.id.channel_list_listview);
        assertTrue(LiveSession.waitFor(() -> okList.getAdapter() != null && okList.getAdapter().getCount() == 2));
        okList.performItemClick(null, 1, 1);
        assertEquals("202", SeparateS1Product.getCurrLive().getId());
        assertTrue(LiveSession.waitFor(player::isPlaying));

        act.findViewById(R.id.rl_oklist_top_movie).performClick();
        assertTrue(LiveSession.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag(FragmentTVMovie.class.getSimpleName()) != null));
    }
}
