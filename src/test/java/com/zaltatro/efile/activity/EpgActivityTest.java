package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.zaltatro.efile.LiveSession;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentEpgMenu;
import com.zaltatro.efile.activity.fragments.FragmentPlaybackInforbar;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J22: catch-up plays the chosen EPG entry, steps to the next one, shows inforbar and menu, and goes back to live. */
@RunWith(RobolectricTestRunner.class)
public class EpgActivityTest {
    @Before
    public void setUp() throws Exception {
        LiveSession.start();
    }

    @After
    public void tearDown() {
        LiveSession.stop();
    }

    @Test
    public void playsEntryStepsAndGoesLive() throws Exception {
        Live live = SeparateS1Product.getLiveByLiveId("101");
        new HttpPostEpgGet(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), live).toEpgGetForPostV4(0);
        assertTrue(LiveSession.waitFor(() -> live.getEpgInfo() != null));
        // the EPG version is the download time in seconds
        assertTrue(Math.abs(live.getEpgVersion() - System.currentTimeMillis() / 1000) < 60);
        List<EpgData> epg = live.getEpgInfo().getData();
        EpgData first = epg.get(0);
        live.setPlayingEpgData(first);
        SeparateS1Product.setCurrLive(live);

        EpgActivity act = Robolectric.buildActivity(EpgActivity.class).setup().get();
        IjkVideoView player = act.findViewById(R.id.premium_player);
        assertTrue(LiveSession.waitFor(player::isPlaying));

        act.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertSame(epg.get(1), live.getPlayingEpgData());
        assertTrue(LiveSession.waitFor(player::isPlaying));

        act.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertNotNull(act.getSupportFragmentManager().findFragmentByTag(FragmentPlaybackInforbar.class.getSimpleName()));
        act.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertNotNull(act.getSupportFragmentManager().findFragmentByTag(FragmentEpgMenu.class.getSimpleName()));

        // BACK asks first; yes goes back to the live player
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        act.selfDialogYesClick(7);
        assertEquals(IJKPlayerS1Activity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
