package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zaltatro.efile.LiveSession;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** J20: the full-screen player plays the current channel, switches from the OK list and opens catch-up. */
@RunWith(RobolectricTestRunner.class)
public class IJKPlayerS1ActivityTest {
    @Before
    public void setUp() throws Exception {
        LiveSession.start();
    }

    @After
    public void tearDown() {
        LiveSession.stop();
    }

    @Test
    public void playsSwitchesAndOpensCatchUp() throws Exception {
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId("101"));
        IJKPlayerS1Activity act = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup().get();
        IjkVideoView player = act.findViewById(R.id.live_ijk_player);
        assertTrue(LiveSession.waitFor(player::isPlaying));
        assertTrue(SeparateS1Product.getCurrLive().getUrlPlay().startsWith(LiveSession.base + "/live/101.m3u8?token="));

        // OK shows the channel list of the playing category; a click plays that channel
        act.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        ListView channels = act.findViewById(R.id.channel_list_listview);
        assertTrue(LiveSession.waitFor(() -> channels.isShown() && channels.getAdapter() != null && channels.getAdapter().getCount() == 3));
        channels.performItemClick(null, 1, 1);
        assertEquals("102", SeparateS1Product.getCurrLive().getId());
        assertTrue(LiveSession.waitFor(player::isPlaying));
        assertTrue(SeparateS1Product.getCurrLive().getUrlPlay().startsWith(LiveSession.base + "/live/102.m3u8"));
        assertFalse(channels.isShown());

        // the EPG of the channel comes from the server; a programme that has begun opens catch-up
        act.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        ListView times = act.findViewById(R.id.epgtime_list_listview);
        assertTrue(LiveSession.waitFor(() -> times.getAdapter() != null && times.getAdapter().getCount() > 0));
        EpgData past = (EpgData) times.getAdapter().getItem(0);
        assertTrue(past.getStart() < System.currentTimeMillis() / 1000);
        times.performItemClick(null, 0, 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(EpgActivity.class.getName(), next.getComponent().getClassName());
        assertSame(past, SeparateS1Product.getCurrLive().getPlayingEpgData());
        assertTrue(act.isFinishing());
    }
}
